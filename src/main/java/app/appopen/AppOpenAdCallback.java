/*
 * Handles full-screen events of an app-open ad for AppOpenManager. On show it raises the shared
 * isAdShowing flag; on dismiss it clears the cached ad and the flag, then asks the manager to load
 * the next ad.
 */
package app.appopen;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        try {
            AppOpenManager manager = this.appOpenManager;
            // Clearing appOpenAd first lets loadAd pass its null check and request a new ad
            // instead of returning early.
            manager.appOpenAd = null;
            AppOpenManager.isAdShowing = false;
            manager.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isAdShowing = true;
    }
}
