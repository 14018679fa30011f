// Stand-in for an unreached Mobile Ads library internal used by GbidFlagWriter (writeTo), ExperimentIdsAppender and AppSetIdListener (write) in src/main/java/app/ads.
package app.ads;

public interface BundleWriter {
    default void write(Object target) {
    }

    default void writeTo(Object target) {
    }
}
