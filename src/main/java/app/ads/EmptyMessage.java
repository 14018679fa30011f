/*
 * Builds ConfigData around the EmptyPayload default instance, ignoring the int argument.
 */
package app.ads;

public final class EmptyMessage extends ConfigData {

    public EmptyMessage() {
        super(EmptyPayload.getDefaultInstance());
    }

    public EmptyMessage(int i) {
        super(EmptyPayload.getDefaultInstance());
    }
}
