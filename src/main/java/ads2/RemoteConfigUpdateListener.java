/*
 * Applies the ads remote-config value. It logs update errors, and on an update that includes the
 * ads key it activates the config and then re-reads it. applyConfig decodes the JSON with Gson
 * into NewAdsModel, copies its fields into "pref_language", and then rebuilds Splash.adsList. The
 * ad listeners and AdPrefs readers depend on that list and those keys. applyConfig also runs from
 * the fetch completion listener, so the same writes happen both at startup and on live updates.
 */
package ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.cyrivia.birthdaywishes.Ads.AdsRemoteConfig.AdsData;
import com.cyrivia.birthdaywishes.Ads.AdsRemoteConfig.NewAdsModel;
import com.cyrivia.birthdaywishes.Splash;

public final class RemoteConfigUpdateListener implements cb.c_2 {
    public final Splash splash;

    public RemoteConfigUpdateListener(Splash splash) {
        this.splash = splash;
    }

    /**
     * The error is passed as the throwable, so its stack trace appears in the log along with the
     * message.
     */
    @Override
    public final void a(cb.h_2 configUpdateError) {
        Log.w("TAG", "Config update error with code: " + configUpdateError.getMessage(), configUpdateError);
    }

    @Override
    public final void b(cb.a_2 configUpdate) {
        // Only an update whose `a` contains this key causes a reactivation; other updates are
        // ignored.
        if (configUpdate.a.contains("birthday_cake_ads_1_4_18")) {
            // An update is only fetched; its values are read once it is activated.
            splash.remoteConfig.activate().addOnCompleteListener(task -> applyConfig());
        }
    }

    /**
     * Parses the config value into "pref_language" and Splash.adsList; the fetch completion
     * listener runs it too.
     */
    public final NewAdsModel applyConfig() {
        // Gson gives null for a null or empty string. The model and its native, banner,
        // interstitial and open-app sections must all be non-null, or the getter calls below throw
        // NullPointerException before adsList is rebuilt.
        NewAdsModel newAdsModel = new Gson().fromJson(splash.remoteConfig.f.d("birthday_cake_ads_1_4_18"), NewAdsModel.class);
        Context applicationContext = splash;
        com.airbnb.lottie.e_2.c(applicationContext, "pref_language", Context.MODE_PRIVATE, "interstitialconfig", newAdsModel.getInterAds());
        // Writes the config's home-screen value on each apply, which restores a flag that
        // CollageNavigationListener had cleared after its one-shot ad.
        AdPrefs.setHomeScreenAds(splash, newAdsModel.getHome_screen_ads());
        // Stored as AdsCount, the tap threshold that CollageNavigationListener compares with
        // AdPrefs.adClickCount.
        splash.getSharedPreferences("pref_language", Context.MODE_PRIVATE).edit().putInt("AdsCount", newAdsModel.getUser_click_counter()).apply();
        splash.getSharedPreferences("pref_language", Context.MODE_PRIVATE).edit().putBoolean("app_live_status", newAdsModel.getApp_live_status()).apply();
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "new_package", newAdsModel.getNew_package());
        splash.getSharedPreferences("pref_language", Context.MODE_PRIVATE).edit().putBoolean("updated_status", newAdsModel.getUpdated_status()).apply();
        // apply() then commit() on one editor: the commit writes to disk on the calling thread
        // before the method continues.
        SharedPreferences.Editor updatedTypeEditor = splash.getSharedPreferences("pref_language", Context.MODE_PRIVATE).edit();
        updatedTypeEditor.putInt("updated_type", newAdsModel.getUpdated_type());
        updatedTypeEditor.apply();
        updatedTypeEditor.commit();
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "Purchase_key", newAdsModel.getPurchase_key());
        // The master switch read by AdPrefs.getAdsShow; the collage listener shows nothing while
        // it is false.
        splash.getSharedPreferences("pref_language", Context.MODE_PRIVATE).edit().putBoolean("ads_show", newAdsModel.getAds_show()).apply();
        // The native, banner, interstitial and open-app creative fields below are written under
        // the keys that the AdPrefs getters read back.
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "native_ad_app_icon", newAdsModel.get_native().getAd_app_icon());
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "native_ad_body", newAdsModel.get_native().getAd_body());
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "native_ad_headline", newAdsModel.get_native().getAd_headline());
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "native_ad_call_to_action_url", newAdsModel.get_native().getAd_call_to_action_url());
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "native_ad_media", newAdsModel.get_native().getAd_media());
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "native_ad_call_to_action", newAdsModel.get_native().getAd_call_to_action());
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "native_info_url", newAdsModel.get_native().getInfo_url());
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "banner_ad_media", newAdsModel.getBanner().getAd_media());
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "banner_ad_call_to_action_url", newAdsModel.getBanner().getAd_call_to_action_url());
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "interstitial_ad_media", newAdsModel.getInterstitial().getAd_media());
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "inter_ad_call_to_action_url", newAdsModel.getInterstitial().getAd_call_to_action_url());
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "inter_ad_headline", newAdsModel.getInterstitial().getAd_headline());
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "inter_info_url", newAdsModel.getInterstitial().getInfo_url());
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "open_ad_media", newAdsModel.getOpenapp().getAd_media());
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "open_ad_app_icon", newAdsModel.getOpenapp().getAd_app_icon());
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "open_ad_headline", newAdsModel.getOpenapp().getAd_headline());
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "open_ad_call_to_action", newAdsModel.getOpenapp().getAd_call_to_action());
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "open_ad_call_to_action_url", newAdsModel.getOpenapp().getAd_call_to_action_url());
        com.airbnb.lottie.e_2.c(splash, "pref_language", Context.MODE_PRIVATE, "open_info_url", newAdsModel.getOpenapp().getInfo_url());
        // All preference writes happen before the list is cleared. Between the clear and the
        // refill, a listener holding an old adIndex would find a shorter list.
        Splash.adsList.clear();
        // Each entry is copied field by field into a new AdsData, so adsList holds fresh objects
        // in the same order as the config. Listener indexes depend on that order.
        for (int i = 0; i < newAdsModel.getAds_data().size(); i++) {
            AdsData adsData = new AdsData();
            adsData.setAdsName(newAdsModel.getAds_data().get(i).getAdsName());
            adsData.setAdsType(newAdsModel.getAds_data().get(i).getAdsType());
            adsData.setIdAds(newAdsModel.getAds_data().get(i).getIdAds());
            adsData.setFrequency(newAdsModel.getAds_data().get(i).getFrequency());
            adsData.setEnableAds(newAdsModel.getAds_data().get(i).getEnableAds());
            adsData.setAdfailed(newAdsModel.getAds_data().get(i).getAdfailed());
            adsData.setPublishers(newAdsModel.getAds_data().get(i).getPublishers());
            Splash.adsList.add(adsData);
        }
        // Returned for the fetch caller; the activation callback above ignores it.
        return newAdsModel;
    }
}
