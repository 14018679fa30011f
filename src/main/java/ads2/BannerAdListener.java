/*
 * Handles the load events of one ad slot on the language screen. adIndex selects the
 * Splash.adsList entry whose adfailed value decides the fallback, and container is the frame the
 * ad appears in. A failed load with any other adfailed value leaves container as it is, and a
 * successful load only makes it visible and adds no view.
 */
package ads2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.cyrivia.birthdaywishes.LanguageActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Splash;

/**
 * Load events of the language screen's native ad: a failed load shows the screen's promotion card
 * when the entry's adfailed is "cross_promotion"; a load shows the container.
 */
public final class BannerAdListener extends AdListener {
    public final LanguageActivity activity;
    public final int adIndex;
    public final FrameLayout container;

    public BannerAdListener(LanguageActivity activity, int adIndex, FrameLayout container) {
        this.activity = activity;
        this.adIndex = adIndex;
        this.container = container;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // adIndex must be a valid index into Splash.adsList, or get throws.
        if ("cross_promotion".equals(Splash.adsList.get(adIndex).getAdfailed())) {
            RelativeLayout adView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.language_native_cross, null);
            activity.populateAdView(adView);
            // Clearing first leaves the promotion card as the container's only child.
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
