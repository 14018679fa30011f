/*
 * Shows an app-open ad each time the whole app comes to the foreground. Activity start and resume
 * callbacks keep myActivity pointing at the current activity, which loadAd and onStart use for
 * preference checks, launching and showing. onStart shows the cached ad when one is held and
 * nothing is on screen; otherwise it calls loadAd. loadAd scans Splash.adsList for the enabled
 * "onresume_open_app" entry and then either requests an AdMob app-open ad or opens OnresumeApp_Ad.
 * AppOpenAdCallback, attached before each show, shares the static isAdShowing flag and the
 * appOpenAd field with this class.
 */
package app.appopen;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.cyrivia.birthdaywishes.Activity.OnresumeApp_Ad;
import com.cyrivia.birthdaywishes.MyAppActivity;
import com.cyrivia.birthdaywishes.Splash;

import ads2.AdPrefs;

import java.util.Objects;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {
    /**
     * Static and shared with AppOpenAdCallback, which sets it true on show and false on dismiss;
     * onStart reads it.
     */
    public static boolean isAdShowing = false;
    /**
     * Holds at most one loaded ad. The load callback sets it, AppOpenAdCallback clears it on
     * dismiss, and while it is non-null loadAd returns without a request.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Last started or resumed activity. It becomes null when that activity is destroyed and stays
     * null until another activity starts.
     */
    public Activity myActivity;
    public MyAppActivity appActivity;
    /**
     * While this is true, onStart returns at once; nothing in this class sets it.
     */
    public Boolean adsDisabled = false;

    /**
     * Both registrations happen here, so the object receives activity and process events as soon
     * as it is built.
     */
    public AppOpenManager(MyAppActivity myApplication) {
        this.appActivity = myApplication;
        this.appActivity.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // Nothing loads when the user has purchased or the ads-show preference is off; both are
        // read through myActivity.
        if (!AdPrefs.isUserPurchased(myActivity) && AdPrefs.getAdsShow(myActivity)) {
            for (int i = 0; i < Splash.adsList.size(); i++) {
                if (Objects.equals(Splash.adsList.get(i).getAdsName(), "onresume_open_app")) {
                    if (Boolean.TRUE.equals(Splash.adsList.get(i).getEnableAds())) {
                        if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                            try {
                                // A cached ad ends the whole method here, so the remaining list
                                // entries are not examined.
                                if (appOpenAd != null) {
                                    return;
                                } else {
                                    // The anonymous callback can only capture effectively final
                                    // locals, so the index is copied to read this entry's failure
                                    // setting later.
                                    final int adIndex = i;
                                    AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                                        @Override
                                        public void onAdLoaded(@NonNull AppOpenAd ad) {
                                            appOpenAd = ad;
                                        }

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            // On a failed load, when the entry's fallback is
                                            // "cross_promotion", the promotion screen opens from
                                            // the current activity instead.
                                            if ("cross_promotion".equals(Splash.adsList.get(adIndex).getAdfailed())) {
                                                Intent promotionIntent = new Intent(appActivity, OnresumeApp_Ad.class);
                                                myActivity.startActivity(promotionIntent);
                                            }
                                        }
                                    };
                                    // Purchase status is checked again just before the request is
                                    // built.
                                    if (!AdPrefs.isUserPurchased(myActivity)) {
                                        AdRequest request = new AdRequest.Builder().build();
                                        AdRequest adRequest = request;

                                        AppOpenAd.load(appActivity, Splash.adsList.get(i).getIdAds(), adRequest,loadCallback);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                            Intent intent = new Intent(appActivity, OnresumeApp_Ad.class);
                            myActivity.startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    /**
     * ProcessLifecycleOwner fires this when the app as a whole moves to the foreground, not on
     * each activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Objects.toString(myActivity);
        if (adsDisabled) {
            return;
        }
        // If no ad is cached, or one is on screen, this start only triggers loading; the ad is
        // shown on a later foreground start. For example, on first launch appOpenAd is null, so
        // loadAd runs; the next return to the foreground shows the ad.
        if (isAdShowing || appOpenAd == null) {
            loadAd();
            return;
        }
        // A fresh callback is attached before every show, so each dismissal clears the ad and
        // starts the next load.
        FullScreenContentCallback fullScreenContentCallback = new AppOpenAdCallback(this);
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(myActivity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Started activities become the target for showing ads and launching the promotion screen.
        myActivity = activity;

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        myActivity = activity;

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only the current activity clears the reference when destroyed, until the next start or
        // resume.
        if (myActivity == activity) {
            myActivity = null;
        }
    }
}
