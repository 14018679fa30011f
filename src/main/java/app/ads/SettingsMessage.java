/*
 * Holds a single int in a message type whose base class works through u. u maps an operation code
 * to the default instance, a new instance, a new e32 or a y82 built from the default instance. The
 * static block registers DEFAULT_INSTANCE with the base through p.
 */
package app.ads;

public final class SettingsMessage extends
        i72 implements
        o82 {
    private int value_;

    public final int getValue() {
        return value_;
    }
    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * This is static and writes to the instance passed in. Called with the default instance, it
     * changes the value every getDefaultInstance caller sees.
     */
    public static void setValue(SettingsMessage SettingsMessage, int value) {
        SettingsMessage.value_ = value;
    }

    public static SettingsMessage getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE ;
    }

    @Override
    public final Object u(int method, i72 arg) {
        // Switches on method minus one. So 1 yields the byte 1, 4 a new SettingsMessage and 6 the
        // shared default, while 2 and any value outside 1 to 6 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objs;
                String info = "";
                objs = new Object[]{""};

                return new y82(
                        DEFAULT_INSTANCE,
                        info,
                        objs
                );
            }
            case 3:
                return new SettingsMessage();
            case 4:
                return new e32(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }


    private static final SettingsMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SettingsMessage();
        p(
                SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static e32 newBuilder() {
        return (e32) DEFAULT_INSTANCE.g();
    }
}
