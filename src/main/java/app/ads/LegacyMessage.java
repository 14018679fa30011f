/*
 * Holds a string field and a list field, with one default instance created and registered when the
 * class loads. dynamicMethod answers integer-keyed requests with a flag, the message info, a new
 * message, a builder or the default instance, and getDefaultInstance returns that shared instance.
 */
package app.ads;

/**
 * Deprecated generated message with a string field and a list field.
 */
@Deprecated
public final class LegacyMessage extends GeneratedMessage
    implements GeneratedMessageOwner {
  public static final int VERSION_CODE;
  private static final LegacyMessage DEFAULT_INSTANCE;
  private String value = "";
  private ProtoList fields = ArrayProtoList.EMPTY;

  static {
    VERSION_CODE = 0;
    LegacyMessage defaultInstance = new LegacyMessage();
    DEFAULT_INSTANCE = defaultInstance;
    // The object registered here is the one stored in DEFAULT_INSTANCE, so both lookups yield the
    // same instance.
    GeneratedMessage.registerDefaultInstance(
        LegacyMessage.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(int id, GeneratedMessage arg) {
    // Ids start at 1, so id 3 becomes case 2 and returns the message info; id 0 or ids above 6
    // return null.
    switch (id - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] of =
            new Object[] {
              "", "", LegacyDescriptor.class
            };
        LegacyMessage defaultInstance = DEFAULT_INSTANCE;
        return new MessageInfo(
            defaultInstance, "", of);
      case 3:
        return new LegacyMessage();
      case 4:
        return new MessageBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  /** Gets the default instance. */
  public static LegacyMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
