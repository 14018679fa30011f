// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/OptionMessage.java
// (a protobuf-lite message with no fields here; only its default instance is asked for).
package app.ads;

public final class FallbackPayload {
    public static final FallbackPayload DEFAULT_INSTANCE = new FallbackPayload();

    public static FallbackPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
