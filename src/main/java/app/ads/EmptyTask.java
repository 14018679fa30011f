/*
 * Chooses, from the int argument, the default message instance handed to the base builder; the
 * one-argument form always uses EventMessage.
 */
package app.ads;

public final class EmptyTask extends GeneratedBuilder implements GeneratedMessageOwner {
    public EmptyTask(int i) {
        super(EventMessage.defaultInstance());
    }

    public EmptyTask(int i, int variant) {
        // 3 gives ClientMessage, 4 gives SessionMessage, and any other value gives DeviceMessage.
        // The three-argument form picks ErrorMessage for 6 and GeneralMessage otherwise.
        super(i != 3 ? (i != 4 ? DeviceMessage.defaultInstance() : SessionMessage.defaultInstance()) : ClientMessage.defaultInstance());
    }

    public EmptyTask(int i, Object ignored) {
        super(i != 6 ? GeneralMessage.defaultInstance() : ErrorMessage.defaultInstance());
    }
}
