/*
 * Reacts to the collage entry on the main screen: it opens the image gallery for up to nine picks
 * and then may show an interstitial. Whether an ad appears depends on the purchase flag, the
 * ads_show switch, the "home_college" entry in Splash.adsList, the one-shot home-screen flag, and
 * a tap counter checked against the configured threshold. A loaded MainActivity.interstitialAd is
 * preferred, and the InterstitialAds activity is the fallback. The static
 * AppOpenManager.isAdShowing is set in h and cleared in l.
 */
package ads2;

import android.content.Context;
import android.content.Intent;

import com.cyrivia.birthdaywishes.Activity.InterstitialAds;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.MyAppActivity;
import com.cyrivia.birthdaywishes.Splash;
import com.cyrivia.birthdaywishes.media_gallery.Gallery;
import app.appopen.AppOpenManager;
import settings.PickConfig;

import java.util.ArrayList;

public final class CollageNavigationListener extends ce.g_2 {
    public final MainActivity activity;

    public CollageNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Raises AppOpenManager.isAdShowing after the parent's handling has run; l clears it again.
     */
    @Override
    public final void h(Context context, ArrayList<String> iimages) {
        super.h(context, iimages);
        AppOpenManager.isAdShowing = true;
    }

    /**
     * The gallery opens first and any ad is started after it, so the ad appears over the gallery.
     */
    @Override
    public final void l() {
        AppOpenManager.isAdShowing = false;
        // Static limit that the gallery reads; it is set before the intent so the collage pick is
        // capped at 9 images.
        PickConfig.maxImages = 9;
        Intent galleryIntent = new Intent(activity, Gallery.class);
        galleryIntent.putExtra("Gallery", "collage");
        activity.startActivity(galleryIntent);
        // A purchased user or a false ads_show ends here. Because isUserPurchased defaults to
        // true, no ad is shown until false has been stored.
        if (!AdPrefs.isUserPurchased(activity) && AdPrefs.getAdsShow(activity)) {
            // Every entry named "home_college" is handled, so duplicate entries could each count a
            // tap or show an ad on the same tap.
            for (int i = 0; i < Splash.adsList.size(); i++) {
                if (Splash.adsList.get(i).getAdsName().equals("home_college")) {
                    if (Splash.adsList.get(i).getEnableAds()) {
                        if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                            // The home-screen flag bypasses the counter and is cleared after a
                            // show. If nothing is shown (no loaded ad and no "cross_promotion"
                            // fallback), the flag stays set for the next tap.
                            if (AdPrefs.isHomeScreenAdsEnabled(activity)) {
                                if (MainActivity.interstitialAd != null) {
                                    MainActivity.interstitialAd.show(activity);
                                    // Sets the shared adsDisabled flag on appHelper whenever the
                                    // Google interstitial is shown.
                                    MyAppActivity.appHelper.adsDisabled = true;
                                    AdPrefs.setHomeScreenAds(activity, false);
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(activity, "home_college", "home_college_click");
                                } else if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                    Intent intent = new Intent(activity, InterstitialAds.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                    AdPrefs.setHomeScreenAds(activity, false);
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(activity, "home_college", "home_college_click");
                                }
                            } else {
                                // Counter path. With AdsCount 3, taps 1 and 2 only count up and
                                // tap 3 shows an ad and resets to 0. If nothing could be shown,
                                // the counter stays at or above the threshold, so the next tap
                                // tries again.
                                AdPrefs.adClickCount++;
                                if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(activity)) {
                                    if (MainActivity.interstitialAd != null) {
                                        MainActivity.interstitialAd.show(activity);
                                        MyAppActivity.appHelper.adsDisabled = true;
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(activity, "home_college", "home_college_click");
                                    } else if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                        Intent intent = new Intent(activity, InterstitialAds.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        activity.startActivity(intent);
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(activity, "home_college", "home_college_click");
                                    }
                                }
                            }
                        } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                            if (AdPrefs.isHomeScreenAdsEnabled(activity)) {
                                Intent intent = new Intent(activity, InterstitialAds.class);
                                activity.startActivity(intent);
                                AdPrefs.setHomeScreenAds(activity, false);
                                AdPrefs.adClickCount = 0;
                                AdPrefs.logButtonClick(activity, "home_college", "home_college_click");
                            } else {
                                AdPrefs.adClickCount++;
                                if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(activity)) {
                                    Intent intent = new Intent(activity, InterstitialAds.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(activity, "home_college", "home_college_click");
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
