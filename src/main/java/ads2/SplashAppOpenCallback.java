package ads2;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.cyrivia.birthdaywishes.Activity.OpenApp_Ad;
import com.cyrivia.birthdaywishes.Splash;

/**
 * Load result of Splash's app-open ad (entry adIndex of Splash.adsList). A loaded ad is shown and
 * Splash goes on once it closes; a failed load opens the launch promotion when the entry says
 * "cross_promotion", else Splash goes on after its delay.
 */
public final class SplashAppOpenCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Splash splash;
    public final int adIndex;

    public SplashAppOpenCallback(Splash splash, int adIndex) {
        this.splash = splash;
        this.adIndex = adIndex;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                splash.proceedAfterDelay();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                splash.proceedAfterDelay();
            }
        });
        appOpenAd.show(splash);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        if ("cross_promotion".equals(Splash.adsList.get(adIndex).getAdfailed())) {
            splash.startActivity(new Intent(splash, OpenApp_Ad.class));
        } else {
            splash.proceedAfterDelay();
        }
    }
}
