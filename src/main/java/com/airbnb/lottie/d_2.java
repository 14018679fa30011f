package com.airbnb.lottie;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.cyrivia.birthdaywishes.Ads.AdsRemoteConfig.NewAdsModel;
import com.cyrivia.birthdaywishes.Splash;

import ads2.RemoteConfigUpdateListener;

/**
 * Splash's remote config fetch completion: parses the config into the prefs and Splash.adsList
 * (an empty value, a config not yet fetched, skips the parse), requests the frames catalogue,
 * then connects billing and goes on to the app-open ad or the next screen.
 */
public final class d_2 implements OnCompleteListener<Boolean> {
    public final Splash splash;

    public d_2(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        String config = splash.remoteConfig.f.d("birthday_cake_ads_1_4_18");
        if (!config.isEmpty()) {
            NewAdsModel model = new RemoteConfigUpdateListener(splash).applyConfig();
            splash.requestFrames(model.getFrame_url());
        }
        splash.setupBilling();
        Splash.showAppOpenAd(splash);
    }
}
