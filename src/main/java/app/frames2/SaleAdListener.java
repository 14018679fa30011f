/*
 * Ignores the status it receives, so nothing changes when initialization finishes.
 */
package app.frames2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Completion callback passed to MobileAds.initialize by SaleFragment.
 */
public final class SaleAdListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
