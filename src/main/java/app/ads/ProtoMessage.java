/*
 * A message type whose shared default instance is registered with MessageBase when the class
 * loads; dynamicMethod answers numbered requests from the base class.
 */
package app.ads;

public final class ProtoMessage extends MessageBase implements GeneratedMessageOwner {
    /**
     * Created before the static block runs, so registration gets a non-null instance.
     */
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bits;
    private int status;
    private PairPayload first;
    private PairPayload second;

    static {
        MessageBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, MessageBase other) {
        // Request numbers start at 1: 1 returns byte 1, 3 message info with StatusVerifier, 4 a
        // new instance, 5 a builder, and 6 the default instance; 2 and any other number return
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", StatusVerifier.INSTANCE, "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
