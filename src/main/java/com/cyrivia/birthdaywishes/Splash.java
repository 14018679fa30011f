/*
 * Startup screen. onCreate applies the stored language and starts a billing client with the shared
 * purchase listener. It obtains the "firebase" remote config instance, passes it settings built
 * with 3600 and adds a completion listener bound to this activity. It also registers a realtime
 * update listener. showAppOpenAd picks an app-open ad, the OpenApp_Ad screen or proceedAfterDelay,
 * which posts the next step after two seconds. The static adsList it reads is also read by other
 * screens.
 */
package com.cyrivia.birthdaywishes;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import cb.d_2;
import cb.f_2;
import cb.k_2;

import com.android.billingclient.api.e_2;
import com.android.billingclient.api.o_2;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.assetpacks.k2_2;
import com.cyrivia.birthdaywishes.Activity.OpenApp_Ad;
import com.cyrivia.birthdaywishes.Ads.AdsRemoteConfig.AdsData;

import ads2.AdPrefs;
import ads2.RemoteConfigUpdateListener;
import ads2.SplashAppOpenCallback;

import app.billing.BillingListeners;
import app.frames2.RequestQueueSingleton;

import java.util.ArrayList;
import java.util.Locale;

import m5.j_2;

public class Splash extends AppCompatActivity {

    public e_2 billingClient;

    public f_2 remoteConfig;
    /**
     * Static and shared: Saveshare_ImageActivity reads the same list. It starts empty, and with no
     * entries showAppOpenAd finds no splash_open_app entry and just delays.
     */
    public static ArrayList<AdsData> adsList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        b9.e_2.f(this);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setNavigationBarColor(getResources().getColor(R.color.Background));

        Locale locale = new Locale(AdPrefs.getLanguageCode(this));
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        config.setLayoutDirection(locale);

        j_2 purchaseListener = BillingListeners.purchaseListener;
        new e_2(this, purchaseListener).m(new k2_2());
        remoteConfig = b9.e_2.c().b(cb.o_2.class).b("firebase");

        k_2.a_2 configSettings = new k_2.a_2();
        configSettings.a(3600);
        k_2 configSetting = new k_2(configSettings);
        Tasks.call(remoteConfig.b, new d_2(remoteConfig, configSetting));

        // Passing this activity scopes the completion listener to its lifecycle, so the listener
        // is removed when the activity stops.
        remoteConfig.a().addOnCompleteListener(this, new com.airbnb.lottie.d_2(this));

        // Register the realtime update listener and start listening if any listener is present
        RemoteConfigUpdateListener updateListener = new RemoteConfigUpdateListener(this);
        db.j_2 updateHandler = remoteConfig.i;
        // Adding and checking under the handler's lock keeps the two steps together against other
        // threads. Since a listener was just added, the list is never empty here, so the call with
        // 0L always runs.
        synchronized (updateHandler) {
            updateHandler.a.add(updateListener);
            if (!updateHandler.a.isEmpty()) {
                updateHandler.b.e(0L);
            }
        }
    }

    /**
     * Fetches the frames catalogue from the remote config's frame_url; called once the config is
     * parsed.
     */
    public void requestFrames(String frameUrl) {
        Context applicationContext = getApplicationContext();
        // Uses the application context so the shared queue does not hold this activity.
        RequestQueueSingleton.getInstance(applicationContext).addRequest(new JsonArrayRequest(frameUrl, new android.support.v4.media.b_2(), new b9.f_2()));
    }

    public void setupBilling() {

        j_2 purchaseListener = new j_2(3);
        // The client is stored in the field before the connection call, because the callback reads
        // it back through Splash.this.
        billingClient = new e_2(this, purchaseListener);
        billingClient.m(new com.android.billingclient.api.f_2() {
            @Override
            public void g(com.android.billingclient.api.h_2 result) {
                // Only a result code of 0 leads to the query, with params whose field is set to
                // "subs"; any other code, and the h callback, do nothing.
                if (result.a == 0) {
                    e_2 client = Splash.this.billingClient;
                    o_2.a_2 paramsBuilder = new o_2.a_2();
                    paramsBuilder.a = "subs";
                    client.l(new o_2(paramsBuilder), new s7.e_2(Splash.this));
                }
            }

            @Override
            public void h() {

            }
        });

    }

    public void proceedAfterDelay() {
        // Handler() binds to the calling thread's looper, so this must be called from a thread
        // with one, such as the main thread. The continuation runs 2000 ms later.
        new Handler().postDelayed(new d.k_2(3, this), 2000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Purchasers, or users with ads turned off, go straight to the delayed continuation. A
     * disabled "splash_open_app" entry also delays, and so does a list with no entry of that name.
     * Duplicate entries each act. Exceptions are printed and then also delay.
     */
    public static void showAppOpenAd(Splash splash) {

        if (!AdPrefs.isUserPurchased(splash)) {

            if (AdPrefs.getAdsShow(splash)) {
                try {
                    boolean found = false;
                    for (int i = 0; i < adsList.size(); i++) {

                        // A null ads name throws here. The catch prints it and delays, even if
                        // earlier entries already started an ad or screen.
                        if (adsList.get(i).getAdsName().equals("splash_open_app")) {
                            found = true;
                            if (adsList.get(i).getEnableAds()) {

                                if ("ad_units".equals(adsList.get(i).getPublishers())) {

                                    SplashAppOpenCallback appOpenAdLoadCallback = new SplashAppOpenCallback(splash, i);
                                    AppOpenAd.load(splash, adsList.get(i).getIdAds(), new AdRequest.Builder().build(), appOpenAdLoadCallback);
                                } else if ("cross_promotion".equals(adsList.get(i).getPublishers())) {

                                    // The cross-promotion screen is started without a delayed
                                    // continuation from here.
                                    Intent mainIntent = new Intent(splash, OpenApp_Ad.class);
                                    splash.startActivity(mainIntent);
                                } else {
                                    splash.proceedAfterDelay();
                                }
                            } else {
                                splash.proceedAfterDelay();
                            }
                        }
                    }
                    if (!found) {
                        splash.proceedAfterDelay();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    splash.proceedAfterDelay();
                }
            } else {
                splash.proceedAfterDelay();
            }
        } else {
            splash.proceedAfterDelay();
        }
    }


}
