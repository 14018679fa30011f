// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/NullStateHolder.java.
package app.ads;

public interface StateSource {
    boolean isReady();

    int getCode();

    StatusHolder getSession();
}
