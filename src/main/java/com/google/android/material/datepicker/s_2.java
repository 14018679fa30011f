package com.google.android.material.datepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ads2.AdPrefs;

/**
 * One click listener for several screens: action picks the branch and activity is that branch's
 * screen.
 */
public final class s_2 implements View.OnClickListener {
    public final int action;
    public final Activity activity;

    public s_2(int action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1:
                // OnresumeApp_Ad information icon
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(activity.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("open_info_url", ""))));
                return;
            case 2:
                // share screen cross-promotion ad
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdPrefs.getNativeAdCallToActionUrl((AppCompatActivity) activity))));
                return;
            case 3:
                // InterstitialAdHome close
                activity.finish();
                return;
            case 4:
                // card editor house banner
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdPrefs.getBannerCallToActionUrl(activity))));
                return;
            case 5:
                // my creations back
            case 6:
                // creation viewer back
                activity.onBackPressed();
                return;
            case 7:
                // settings privacy policy
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://appmaker.example/application/privacy_policy.html")));
                return;
        }
    }
}
