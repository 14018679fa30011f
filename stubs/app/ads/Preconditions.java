// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/FlagSetBuilder.java.
package app.ads;

public final class Preconditions {
    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }
}
