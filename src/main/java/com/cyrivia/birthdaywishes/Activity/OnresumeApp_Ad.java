/*
 * Builds an app-open style ad screen from the openapp_ad layout. Headline and call-to-action text
 * come from open_ad_* keys in the "pref_language" preferences, and media and app-icon image
 * sources are loaded through Glide. The continue text and the media image get listeners built with
 * this activity and 0, and the info icon gets a separate one. The layout and preference keys match
 * OpenApp_Ad, and the two screens differ only in the listener classes attached. Back presses are
 * ignored.
 */
package com.cyrivia.birthdaywishes.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.clicklisteners.MainClickListener;
import app.clicklisteners.OptionClickListener;

import com.google.android.material.datepicker.s_2;
import com.cyrivia.birthdaywishes.R;

public class OnresumeApp_Ad extends AppCompatActivity {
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
        callToActionText.setText(getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("open_ad_call_to_action", ""));
        // Both image requests use the application context, so Glide does not tie them to this
        // activity's lifecycle.
        com.bumptech.glide.Glide.with(getApplicationContext()).load(getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("open_ad_media", "")).into(mediaImage);
        com.bumptech.glide.Glide.with(getApplicationContext()).load(getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("open_ad_app_icon", "")).into(appIconImage);

        continueText.setOnClickListener(new MainClickListener(OnresumeApp_Ad.this, 0));
        mediaImage.setOnClickListener(new OptionClickListener(OnresumeApp_Ad.this, 0));

        // This listener takes the value first and the activity second, the reverse of the two
        // listeners above.
        infoImage.setOnClickListener(new s_2(1, this));
    }



    @Override
    public final void onBackPressed() {
        // Prevent back navigation
    }

}
