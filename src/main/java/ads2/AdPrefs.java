/*
 * Keeps ad and purchase settings as static reads and writes over the "pref_language" preferences
 * file, plus language and first-run values in "is_firstTime", along with process-wide counters
 * that the ad listeners share. RemoteConfigUpdateListener.applyConfig fills most of the
 * "pref_language" keys from remote config, and CollageNavigationListener reads them to decide when
 * to show an interstitial. Each getter opens the file afresh on every call, so it sees the latest
 * value any writer has put there. The counters live only in memory and start at zero again when
 * the process restarts.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import c7.h2_2;
import c7.v1_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyrivia.birthdaywishes.MainActivity;

public final class AdPrefs {
    /**
     * Mutable static counters shared across the app's ad code; none of them is saved to
     * preferences.
     */
    public static int homeAdCounter = 0;
    public static int exitAdCounter = 0;
    public static int frequencyCounter = 0;
    public static int bannerAdCount = 0;
    public static int nativeAdCount = 0;
    public static int bannerCounter = 0;
    public static int bannerCount = 0;
    public static int textBannerCount = 0;
    public static int stickerBannerCount = 0;
    public static int quotesBannerCount = 0;
    public static int listBannerAdCount = 0;
    public static int galleryBannerCount = 0;
    public static int creationBannerCount = 0;
    public static int catBannerCount = 0;
    public static int nativeBannerCount = 0;
    public static int counterQ = 0;
    public static int counterR = 0;
    public static int counterS = 0;
    public static int counterT = 0;
    public static int counterU = 0;
    /**
     * Counts collage taps since the last ad was shown. CollageNavigationListener increments it and
     * compares it with getAdsCount, then sets it back to 0 after each show.
     */
    public static int adClickCount = 0;

    /**
     * Threshold for adClickCount, written from the config's user click counter. With the default
     * of 0, the first increment already reaches it, so every tap qualifies.
     */
    public static int getAdsCount(Context context) {
        return context.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getInt("AdsCount", 0);
    }

    /**
     * Master switch for ads, written from the config's ads_show value. It is false until a config
     * has been applied.
     */
    public static Boolean getAdsShow(Context context) {
        return context.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getBoolean("ads_show", false);
    }

    public static String getBannerCallToActionUrl(Context context) {
        return context.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("banner_ad_call_to_action_url", "");
    }

    public static String getBannerMedia(Context context) {
        return context.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("banner_ad_media", "");
    }

    /**
     * Only the activity's preferences are used here, so any MainActivity works. The flag marks
     * that the next eligible tap should show an ad without waiting for the click counter.
     */
    public static boolean isHomeScreenAdsEnabled(MainActivity mainActivity) {
        return mainActivity.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getBoolean("homeScreen_ads", false);
    }

    /**
     * The default is true, so until setUserPurchased or another writer stores false, callers such
     * as CollageNavigationListener treat the user as purchased and skip ads.
     */
    public static Boolean isUserPurchased(Context context) {
        return context.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getBoolean("is_userPurchased", true);
    }

    /**
     * Reads from "is_firstTime", not "pref_language", so these keys are kept apart from the ad
     * settings that applyConfig overwrites.
     */
    public static String getLanguageCode(Context context) {
        return context.getSharedPreferences("is_firstTime", Context.MODE_PRIVATE).getString("language_code", "");
    }

    public static String getNativeAdAppIcon(Context context) {
        return context.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("native_ad_app_icon", "");
    }

    public static String getNativeAdBody(Context context) {
        return context.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("native_ad_body", "");
    }

    public static String getNativeAdCallToAction(Context context) {
        return context.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("native_ad_call_to_action", "");
    }

    /**
     * Takes an AppCompatActivity only to reach its preferences; any activity gives the same value.
     */
    public static String getNativeAdCallToActionUrl(AppCompatActivity appCompatActivity) {
        return appCompatActivity.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("native_ad_call_to_action_url", "");
    }

    public static String getNativeAdHeadline(Context context) {
        return context.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("native_ad_headline", "");
    }

    public static String getNativeAdMedia(Context context) {
        return context.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("native_ad_media", "");
    }

    public static String getNativeInfoUrl(AppCompatActivity appCompatActivity) {
        return appCompatActivity.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("native_info_url", "");
    }

    public static boolean isFirstTime(Context context) {
        return context.getSharedPreferences("is_firstTime", Context.MODE_PRIVATE).getBoolean("isfirsttime", false);
    }

    /**
     * Builds a bundle whose "button_id" entry holds itemId, then passes it with contentType to the
     * analytics instance through its `a` field and `b` call.
     */
    public static void logButtonClick(Context context, String contentType, String itemId) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle b = new Bundle();
        b.putString("button_id", itemId);
        h2_2 measurement = firebaseAnalytics.a;
        measurement.b(new v1_2(measurement, null, contentType, b, false));
    }

    /**
     * apply() changes the in-memory value at once and writes to disk in the background, so a read
     * right after this already sees the new flag.
     */
    public static void setHomeScreenAds(AppCompatActivity appCompatActivity, Boolean bool) {
        SharedPreferences.Editor editor = appCompatActivity.getSharedPreferences("pref_language", Context.MODE_PRIVATE).edit();
        editor.putBoolean("homeScreen_ads", bool);
        editor.apply();
    }

    public static void setUserPurchased(Context context, Boolean bool) {
        SharedPreferences.Editor editor = context.getSharedPreferences("pref_language", Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_userPurchased", bool);
        editor.apply();
    }

    /**
     * Opens a banner's call-to-action link in a browser or store app.
     */
    public static void redirectActivity(Activity activity, String url) {
        // startActivity throws ActivityNotFoundException when no installed app can handle the VIEW
        // intent for this URI.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
