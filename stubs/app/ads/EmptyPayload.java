// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/EmptyMessage.java
// (a protobuf-lite message with no fields here; only its default instance is asked for).
package app.ads;

public final class EmptyPayload {
    public static final EmptyPayload DEFAULT_INSTANCE = new EmptyPayload();

    public static EmptyPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
