package nativeads;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Splash;

/**
 * Native ads of the home screen ("home_main_native") and of its exit dialog ("exit_native"): keeps
 * the loaded ad in MainActivity.nativeAd and renders it into container, as a native ad view for
 * "ad_units" or as the cross-promo card for "cross_promotion".
 */
public final class HomeNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final MainActivity activity;
    public final int adIndex;
    public final FrameLayout container;

    public HomeNativeAdListener(MainActivity activity, int adIndex, FrameLayout container) {
        this.activity = activity;
        this.adIndex = adIndex;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        if (MainActivity.nativeAd != null) {
            MainActivity.nativeAd.destroy();
        }
        MainActivity.nativeAd = nativeAd;
        if ("ad_units".equals(Splash.adsList.get(adIndex).getPublishers())) {
            NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.nativead_main, null);
            activity.populateNativeAdView(nativeAd, adView);
            container.removeAllViews();
            container.addView(adView);
        } else if ("cross_promotion".equals(Splash.adsList.get(adIndex).getPublishers())) {
            RelativeLayout crossView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.nativead_main_cross, null);
            activity.bindExitAdLayout(crossView);
            container.removeAllViews();
            container.addView(crossView);
        }
    }
}
