package ads;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.cyrivia.birthdaywishes.MainActivity;

/**
 * Consent info updated (no consent form is needed here): once ads may be requested, the Mobile Ads
 * SDK starts, at most once per MainActivity.
 */
public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MainActivity activity;

    public ConsentSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        if (activity.consentInfo.a() && !activity.adsInitialized.getAndSet(true)) {
            MobileAds.initialize(activity);
        }
    }
}
