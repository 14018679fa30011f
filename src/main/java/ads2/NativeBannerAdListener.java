/*
 * Handles load results for the main screen's native banner. On success it shows the ad's
 * container. On failure the Splash.adsList entry's adfailed value decides the outcome:
 * "cross_promotion" reveals MainActivity.bannerContainer and puts the local cross layout in the
 * container, and "no" hides bannerContainer entirely.
 */
package ads2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Splash;

public final class NativeBannerAdListener extends AdListener {
    public final MainActivity activity;
    /**
     * Position in Splash.adsList, which must still be in range when a callback runs after a config
     * refresh.
     */
    public final int adIndex;
    public final FrameLayout container;

    public NativeBannerAdListener(MainActivity activity, int adIndex, FrameLayout container) {
        this.activity = activity;
        this.adIndex = adIndex;
        this.container = container;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if ("cross_promotion".equals(Splash.adsList.get(adIndex).getAdfailed())) {
            // bannerContainer is made visible before the cross layout is added, so the fallback is
            // not hidden inside a collapsed parent.
            activity.bannerContainer.setVisibility(View.VISIBLE);
            RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.nativead_main_cross, null);
            activity.bindExitAdLayout(inflate);
            container.removeAllViews();
            container.addView(inflate);
        } else if ("no".equals(Splash.adsList.get(adIndex).getAdfailed())) {
            // Any other adfailed value leaves bannerContainer's visibility as it was.
            activity.bannerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Only the inner container is shown here; bannerContainer's visibility is left unchanged
        // on success.
        container.setVisibility(View.VISIBLE);
    }
}
