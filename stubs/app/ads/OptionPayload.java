// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/OptionMessage.java
// (a protobuf-lite message with no fields here; only its default instance is asked for).
package app.ads;

public final class OptionPayload {
    public static final OptionPayload DEFAULT_INSTANCE = new OptionPayload();

    public static OptionPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
