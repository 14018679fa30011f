/*
 * Application class that installs MultiDex before onCreate, then sets the static appContext and
 * creates the shared AppOpenManager. MainActivity reads that manager when an interstitial load
 * fails.
 */
package com.cyrivia.birthdaywishes;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import app.appopen.AppOpenManager;

import b9.e_2;

import java.util.ArrayList;

public class MyAppActivity extends Application {
    public static Context appContext;
    public static AppOpenManager appHelper;

    static {
        new ArrayList<>();
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        e_2.f(this);
        appContext = getApplicationContext();
        // Created here, before any activity starts, so MainActivity.loadInterstitialAd can write
        // appHelper.adsDisabled safely.
        appHelper = new AppOpenManager(MyAppActivity.this);

        appContext.getSharedPreferences("Locale Preference", Context.MODE_PRIVATE);

        // Replaces the getApplicationContext value with this Application instance itself.
        appContext = this;
        MultiDex.install(this);

    }

}
