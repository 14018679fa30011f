/*
 * Handles load results for a Google ad placed in a MainActivity container. On success it makes the
 * container visible. On failure, if the matching Splash.adsList entry asks for "cross_promotion",
 * it fills the container with the local cross-promotion layout through bindExitAdLayout.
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

public final class CrossPromoAdListener extends AdListener {
    public final MainActivity activity;
    /**
     * Index into Splash.adsList, read only when a callback fires. applyConfig rebuilds that list,
     * so the index must still be in range then, or get() throws IndexOutOfBoundsException.
     */
    public final int adIndex;
    public final FrameLayout container;

    public CrossPromoAdListener(MainActivity activity, int adIndex, FrameLayout container) {
        this.activity = activity;
        this.adIndex = adIndex;
        this.container = container;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if ("cross_promotion".equals(Splash.adsList.get(adIndex).getAdfailed())) {
            RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.nativead_main_cross, null);
            activity.bindExitAdLayout(inflate);
            // Clearing the container first leaves only the cross layout, replacing anything added
            // earlier.
            container.removeAllViews();
            container.addView(inflate);
        }
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        container.setVisibility(View.VISIBLE);
    }
}
