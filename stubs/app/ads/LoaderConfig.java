// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/DefaultLoader.java
// (a protobuf-lite message with no fields here; only its default instance is asked for).
package app.ads;

public final class LoaderConfig {
    public static final LoaderConfig DEFAULT_INSTANCE = new LoaderConfig();

    public static LoaderConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
