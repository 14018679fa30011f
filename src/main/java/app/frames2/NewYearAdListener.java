/*
 * Receives the MobileAds.initialize result, which NewYearFragment requests only after attaching
 * its grid.
 */
package app.frames2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Completion callback passed to MobileAds.initialize by NewYearFragment.
 */
public final class NewYearAdListener implements OnInitializationCompleteListener {
    /**
     * Empty: the status is never read.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
