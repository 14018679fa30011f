// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/OptionMessage.java
// (a protobuf-lite message with no fields here; only its default instance is asked for).
package app.ads;

public final class PairPayload {
    public static final PairPayload DEFAULT_INSTANCE = new PairPayload();

    public static PairPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
