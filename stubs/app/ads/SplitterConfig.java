// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/Logger.java.
package app.ads;

public final class SplitterConfig {
    public final Object config;

    public SplitterConfig(Object config) {
        this.config = config;
    }
}
