// Stand-in for an unreached Mobile Ads library internal used by GbidFlagWriter, ExperimentIdsAppender and AppSetIdListener (write) in src/main/java/app/ads.
package app.ads;

public interface BundleWriter {
    void write(Object target);
}
