// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/RangeValidator.java.
package app.ads;

public interface EnumRangeChecker {
    boolean isValidCode(int code);
}
