// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/SettingsBuilder.java
// (a protobuf-lite message with no fields here; only its default instance is asked for).
package app.ads;

public final class g42 {
    public static final g42 DEFAULT_INSTANCE = new g42();

    public static g42 A() {
        return DEFAULT_INSTANCE;
    }
}
