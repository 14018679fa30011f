// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/StringWrapFunction.java.
package app.ads;

public interface zn1 {
    Object apply(Object input);
}
