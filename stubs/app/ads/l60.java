// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/PrecacheProgressRunnable.java
// (the owner that receives its events; the ad service is not rebuilt, so the event goes nowhere).
package app.ads;

import java.util.Map;

public class l60 {
    public static void j(l60 owner, Map event) {
    }
}
