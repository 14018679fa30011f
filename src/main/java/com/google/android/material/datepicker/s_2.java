package com.google.android.material.datepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ads2.AdPrefs;

/**
 * One click listener for several screens: p picks the branch and q is that branch's screen.
 */
public final class s_2 implements View.OnClickListener {
    public final int p;
    public final Activity q;

    public s_2(int i, Activity activity) {
        this.p = i;
        this.q = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.p) {
            case 1:
                // OnresumeApp_Ad information icon
                q.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(q.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("open_info_url", ""))));
                return;
            case 2:
                // share screen cross-promotion ad
                q.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdPrefs.getNativeAdCallToActionUrl((AppCompatActivity) q))));
                return;
            case 3:
                // InterstitialAdHome close
                q.finish();
                return;
            case 4:
                // card editor house banner
                q.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdPrefs.getBannerCallToActionUrl(q))));
                return;
            case 5:
                // my creations back
            case 6:
                // creation viewer back
                q.onBackPressed();
                return;
            case 7:
                // settings privacy policy
                q.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://appmaker.example/application/privacy_policy.html")));
                return;
        }
    }
}
