// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/OptionMessage.java
// (a protobuf-lite message with no fields here; only its default instance is asked for).
package app.ads;

public final class SecondaryPayload {
    public static final SecondaryPayload DEFAULT_INSTANCE = new SecondaryPayload();

    public static SecondaryPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
