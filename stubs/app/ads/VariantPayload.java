// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/VariantMessage.java
// (a protobuf-lite message with no fields here; only its default instance is asked for).
package app.ads;

public final class VariantPayload {
    public static final VariantPayload DEFAULT_INSTANCE = new VariantPayload();

    public static VariantPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
