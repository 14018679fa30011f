// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/CastingFunction.java.
package app.ads;

public interface SignalValue {
}
