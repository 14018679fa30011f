/*
 * Handles the full-screen events of the interstitial kept in MainActivity.interstitialAd. Showing
 * the ad clears that field, and failing to show resets the ads-disabled flag. Dismissal resets the
 * flag, zeroes the shared click counter and asks the activity to load the next ad.
 */
package com.cyrivia.birthdaywishes;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads2.AdPrefs;

public final class MainInterstitialCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public MainInterstitialCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        MainActivity.interstitialAd = null;
        MyAppActivity.appHelper.adsDisabled = Boolean.FALSE;
        AdPrefs.adClickCount = 0;

        activity.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        MyAppActivity.appHelper.adsDisabled = Boolean.FALSE;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        MainActivity.interstitialAd = null;
    }
}
