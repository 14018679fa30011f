// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/FlagSetBuilder.java.
package app.ads;

import android.util.SparseBooleanArray;

public final class FlagSet {
    public final SparseBooleanArray flags;

    public FlagSet(SparseBooleanArray flags) {
        this.flags = flags;
    }
}
