// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/StatusHolder.java.
package app.ads;

public class StateData {
}
