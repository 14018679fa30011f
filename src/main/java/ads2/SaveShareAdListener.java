/*
 * Handles load results for the save-and-share screen's ad. On success it makes the container
 * visible. On failure, if the Splash.adsList entry at adIndex asks for "cross_promotion", it
 * replaces the container's content with the local cross layout filled by the activity's
 * populateAdView.
 */
package ads2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Saveshare_ImageActivity;
import com.cyrivia.birthdaywishes.Splash;

public final class SaveShareAdListener extends AdListener {
    public final Saveshare_ImageActivity activity;
    /**
     * Read from Splash.adsList only when a callback fires, so it must still point at the same
     * entry after any config refresh.
     */
    public final int adIndex;
    public final FrameLayout container;

    public SaveShareAdListener(Saveshare_ImageActivity activity, int adIndex, FrameLayout container) {
        this.activity = activity;
        this.adIndex = adIndex;
        this.container = container;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if ("cross_promotion".equals(Splash.adsList.get(adIndex).getAdfailed())) {
            RelativeLayout adView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.nativead_main_cross, null);
            // This is the same filler NativeAdLoadedListener uses for screen type 0, so both paths
            // show the same fallback layout.
            activity.populateAdView(adView);
            container.removeAllViews();
            container.addView(adView);
        }
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        container.setVisibility(View.VISIBLE);
    }
}
