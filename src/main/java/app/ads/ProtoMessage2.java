/*
 * A message with three int fields and two long fields whose behaviour is driven by dispatchMethod.
 * A shared default instance is registered at class load, and the method answers numeric ids with
 * schema info, new instances, builders or that default.
 */
package app.ads;

public final class ProtoMessage2 extends GeneratedMessage implements GeneratedMessageOwner {
  private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
  private int flagsA_;
  private int flagsB_;
  private int flagsC_;
  private long timestampA_;
  private long timestampB_;

  static {
    GeneratedMessage.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
  }

  public static ProtoMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dispatchMethod(int methodId, GeneratedMessage generatedMessage) {
    // Ids are shifted down by one, so id 1 gives the byte 1, id 3 the schema, id 4 a new message,
    // id 5 a builder and id 6 the default. Any other id, including 2, gives null.
    switch (methodId - 1) {
      case 0:
        return (byte)1;
      case 2:
        Object[] objects = {"", "", FlagRangeValidator.INSTANCE, "", "", ""};
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ProtoMessage2();
      case 4:
        return new ProtoMessage2Builder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
