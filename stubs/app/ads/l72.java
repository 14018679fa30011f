// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/SmallRangeValidator.java.
package app.ads;

public interface l72 {
    boolean a(int code);
}
