/*
 * Builds ConfigData around the VariantPayload default instance; the int argument is ignored.
 */
package app.ads;

public final class VariantMessage extends ConfigData implements GeneratedMessageOwner {

    public VariantMessage() {
        super(VariantPayload.getDefaultInstance());
    }

    public VariantMessage(int i) {
        super(VariantPayload.getDefaultInstance());
    }
}
