/*
 * Handles the load of the creations screen's native ad. On success it makes the container visible.
 * On failure it reads the entry at adIndex in Splash.adsList. Only when that entry's fallback is
 * "cross_promotion" does it inflate the cross-promotion layout, let the activity fill it, and put
 * it in place of the container's contents.
 */
package creation.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Splash;
import com.cyrivia.birthdaywishes.creation_module.MyCreationActivity;

/** The creations screen's native ad: on failure the house ad when the entry falls back to it. */
public final class NativeAdListener extends AdListener {
    public final MyCreationActivity activity;
    public final int adIndex;
    public final FrameLayout container;

    public NativeAdListener(MyCreationActivity activity, int adIndex, FrameLayout container) {
        this.activity = activity;
        this.adIndex = adIndex;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Any other fallback value leaves the container as it was; the constant comes first, so a
        // null fallback compares false instead of throwing.
        if ("cross_promotion".equals(Splash.adsList.get(adIndex).getAdfailed())) {
            RelativeLayout adView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.nativead_main_cross, null);
            activity.populateNativeAd(adView);
            container.removeAllViews();
            container.addView(adView);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        container.setVisibility(View.VISIBLE);
    }
}
