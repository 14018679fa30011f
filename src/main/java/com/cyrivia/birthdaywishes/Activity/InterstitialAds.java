/*
 * Shows a full-screen interstitial whose headline and image come from the "pref_language"
 * preferences file, read once in onCreate. The image, the info icon and the close button each get
 * a listener object built with this activity and the value 1. Back presses are ignored.
 */
package com.cyrivia.birthdaywishes.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.search.j_2;
import com.cyrivia.birthdaywishes.R;

public class InterstitialAds extends AppCompatActivity {

    public ImageView closeButton, mediaImage, infoImage;
    public TextView headlineText;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, otherwise they return null
        // and the setText and into calls fail.
        setContentView(R.layout.activity_interstitial_ads);

        closeButton = findViewById(R.id.closeAds);
        mediaImage = findViewById(R.id.interstitialImg);
        headlineText = findViewById(R.id.tvAds);
        infoImage = findViewById(R.id.information_ad);

        // Load content from SharedPreferences or defaults
        headlineText.setText(getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("inter_ad_headline", ""));

        // Glide is bound to the application context, so this load is not paused or cleared when
        // the activity stops.
        com.bumptech.glide.Glide.with(getApplicationContext()).load(getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("interstitial_ad_media", "")).into(mediaImage);

        mediaImage.setOnClickListener(new com.google.android.material.search.h_2(InterstitialAds.this, 1));

        infoImage.setOnClickListener(new com.google.android.material.textfield.h_2(1, this));

        closeButton.setOnClickListener(new j_2(InterstitialAds.this, 1));

    }



    @Override
    public final void onBackPressed() {
        // Prevent back navigation
    }

}
