/*
 * Same screen as OnresumeApp_Ad: the openapp_ad layout, headline and call-to-action text from
 * open_ad_* keys in "pref_language", and the media image and app icon loaded through Glide. Here
 * the continue text, media image and info icon get LaunchClickListener, MultiScreenClickListener
 * and NavigationClickListener, each built with this activity and 0. The media listener takes these
 * two arguments in the reverse order. A missing key yields an empty string rather than null,
 * because each read passes "" as the default.
 */
package com.cyrivia.birthdaywishes.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.clicklisteners.LaunchClickListener;
import app.clicklisteners.MultiScreenClickListener;
import app.clicklisteners.NavigationClickListener;

import com.cyrivia.birthdaywishes.R;

public class OpenApp_Ad extends AppCompatActivity {
    public TextView continueText, callToActionText, headlineText;
    public ImageView mediaImage, appIconImage, infoImage;

    public static final int DEFAULT_VALUE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.openapp_ad);

        continueText = findViewById(R.id.txtContinue);
        headlineText = findViewById(R.id.tv_headline);
        callToActionText = findViewById(R.id.adv);
        mediaImage = findViewById(R.id.interstitialImg);
        appIconImage = findViewById(R.id.imageView);
        infoImage = findViewById(R.id.information_ad);

        // Load content from SharedPreferences or defaults
        headlineText.setText(getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("open_ad_headline",""));

        // getSharedPreferences with the same name and mode returns the same cached instance, so
        // these repeated lookups all read one file.
        callToActionText.setText(getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("open_ad_call_to_action", ""));

        com.bumptech.glide.Glide.with(getApplicationContext()).load(getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("open_ad_media", "")).into(mediaImage);
        com.bumptech.glide.Glide.with(getApplicationContext()).load(getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("open_ad_app_icon", "")).into(appIconImage);

        continueText.setOnClickListener(new LaunchClickListener(OpenApp_Ad.this, 0));
        mediaImage.setOnClickListener(new MultiScreenClickListener(0, OpenApp_Ad.this));
        infoImage.setOnClickListener(new NavigationClickListener(OpenApp_Ad.this, 0));

    }


    /**
     * Because super is not called, pressing back does not finish this activity.
     */
    @Override
    public final void onBackPressed() {
        // Prevent back navigation

    }



}
