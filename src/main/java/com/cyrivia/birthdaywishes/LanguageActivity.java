/*
 * Lets the user pick the app language from a fixed list of 13 entries shown in a RecyclerView,
 * with the language code stored in AdPrefs passed in as the current choice. Taps on a row go to a
 * LanguageSelectListener set on the adapter, while the done area and the back button go to shared
 * click-listener classes. Above the list, a native ad may load. Whether it does depends on
 * purchase state, the global ads switch, the "Language_Native" entry in Splash.adsList, that
 * entry's enable flag and a frequency counter. populateAdView fills a native ad layout from values
 * cached in AdPrefs rather than from a live ad object.
 */
package com.cyrivia.birthdaywishes;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.search.f_2;
import com.google.android.material.textfield.a_2;
import com.cyrivia.birthdaywishes.Model.LanguageModelClass;

import ads2.AdPrefs;
import ads2.BannerAdListener;
import ads2.NativeAdLoader;

import app.clicklisteners.LaunchClickListener;
import app.clicklisteners.MultiScreenClickListener;
import app.ui.LanguageAdapter;

import java.util.ArrayList;
import java.util.Objects;

import callbacks.LanguageSelectListener;

public class LanguageActivity extends AppCompatActivity{
    public static final int DEFAULT_VALUE = 0;
    public RelativeLayout doneLayout;
    public RecyclerView languageRecyclerView;
    public SharedPreferences.Editor prefsEditor;
    public ArrayList<LanguageModelClass> languageList = new ArrayList<>();
    public LanguageAdapter languageAdapter;
    public AppCompatImageView backButton;

    public LanguageActivity() {
        new ArrayList<>();
    }

    @Override
    public final void onBackPressed() {
        // During the first run, back leaves the app: it sets the shared exit flag and closes every
        // activity in the task. Once the first run is over it behaves as normal back navigation.
        if (!AdPrefs.isFirstTime(this)) {
            MyAppActivity.appHelper.adsDisabled = true;
            finishAffinity();
        } else
            super.onBackPressed();
    }


    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Context.getColor(int) needs API 23, which is why the status bar tint sits behind this
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            getWindow().setStatusBarColor(getColor(R.color.header_bg));
        setContentView(R.layout.activity_language);


        // Purchased users skip the whole ad block, and only ad_bottom is hidden for them.
        if (!AdPrefs.isUserPurchased(this)) {
            // Both ad views are made visible first. Each path that does not load an ad then hides
            // only ad_bottom, so native_frame stays visible in those paths.
            findViewById(R.id.native_frame).setVisibility(View.VISIBLE);
            findViewById(R.id.ad_bottom).setVisibility(View.VISIBLE);
            FrameLayout frameLayout=findViewById(R.id.native_frame);
            if (AdPrefs.getAdsShow(this)) {
                // The loop scans the whole list and handles every entry named "Language_Native".
                // If the name appeared twice, the counter would go up twice in one visit.
                for (int i=0;i<Splash.adsList.size();i++){
                    if(Objects.equals(Splash.adsList.get(i).getAdsName(), "Language_Native")){
                        if (Boolean.TRUE.equals(Splash.adsList.get(i).getEnableAds())) {
                            // The counter is static on AdPrefs, so it keeps counting across visits
                            // while the process lives. With a frequency of 2, the first two visits
                            // load an ad and the third hides ad_bottom and starts the count again.
                            AdPrefs.frequencyCounter++;
                            // The check runs after the increment, so a frequency of 0 never loads
                            // an ad.
                            if(AdPrefs.frequencyCounter<=Splash.adsList.get(i).getFrequency()){
                                try {
                                    // The list index goes to both the ad loader and the listener,
                                    // so they can find the same entry in Splash.adsList.
                                    final int id = i;
                                    AdLoader.Builder builder = new AdLoader.Builder(this, Splash.adsList.get(i).getIdAds());
                                    builder.forNativeAd(new NativeAdLoader(this, id,this,frameLayout));

                                    AdLoader adLoader = builder.withAdListener(new BannerAdListener(this,id,frameLayout)).build();

                                    adLoader.loadAd(new AdRequest.Builder().build());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            else
                            {
                                if(AdPrefs.frequencyCounter>Splash.adsList.get(i).getFrequency()){
                                    AdPrefs.frequencyCounter=0;
                                }
                                findViewById(R.id.ad_bottom).setVisibility(View.GONE);
                            }

                        }else
                        {
                            // With the entry turned off, only ad_bottom is hidden for this visit,
                            // and the counter does not change.
                            findViewById(R.id.ad_bottom).setVisibility(View.GONE);
                        }
                    }
                }
            } else
                findViewById(R.id.ad_bottom).setVisibility(View.GONE);
        }
        else
        {
            findViewById(R.id.ad_bottom).setVisibility(View.GONE);
        }

        doneLayout = findViewById(R.id.rl_done);
        languageRecyclerView = findViewById(R.id.rv_language);
        backButton = findViewById(R.id.back);

        languageList.add(new LanguageModelClass(R.drawable.flag_english, "English", "en", "English"));
        languageList.add(new LanguageModelClass(R.drawable.flag_bengali, "Bangla", "bn", "বাংলা"));
        languageList.add(new LanguageModelClass(R.drawable.flag_jermany, "German", "de", "Deutsch"));
        languageList.add(new LanguageModelClass(R.drawable.flag_hindi, "Hindi", "hi","हिंदी"));
        languageList.add(new LanguageModelClass(R.drawable.flag_japan, "Japanese", "ja","日本語"));
        languageList.add(new LanguageModelClass(R.drawable.flag_korean, "Korean", "ko","한국인"));
        languageList.add(new LanguageModelClass(R.drawable.flag_marathi, "Marathi", "mr","मराठी"));
        languageList.add(new LanguageModelClass(R.drawable.flag_russian, "Russian", "ru","Русский"));
        languageList.add(new LanguageModelClass(R.drawable.flag_spanish, "Spanish", "es","Española"));
        languageList.add(new LanguageModelClass(R.drawable.flag_thai, "Thai", "th","แบบไทย"));
        languageList.add(new LanguageModelClass(R.drawable.flag_hindi, "Gujarati", "gu", "ગુજરાતી"));
        languageList.add(new LanguageModelClass(R.drawable.flag_greece, "Greek", "el","Ελληνικά"));
        languageList.add(new LanguageModelClass(R.drawable.flag_vietname, "Vietnamese", "vi","Tiếng Việt"));

        // The adapter receives the saved language code so it can mark the current choice among
        // these entries.
        languageAdapter = new LanguageAdapter(this, languageList, AdPrefs.getLanguageCode(this));
        languageRecyclerView.setAdapter(languageAdapter);
        languageAdapter.notifyDataSetChanged();
        // The listener is set after the adapter is attached but before any tap can reach it.
        languageAdapter.listener = new LanguageSelectListener(this);
        doneLayout.setOnClickListener(new LaunchClickListener(this,1));
        backButton.setOnClickListener(new MultiScreenClickListener(1,this));
    }
    /**
     * Requires an adView whose layout has the icon, body, headline, call-to-action, native_layout
     * and information_ad ids. The text and icon come from AdPrefs getters, and Glide loads the
     * icon asynchronously into the ImageView. The native_layout and information_ad views get click
     * listeners created with this activity and the values 1 and 2.
     */
    public final void populateAdView(RelativeLayout adView) {
        ImageView imageView = adView.findViewById(R.id.ad_app_icon);
        Glide.with(this)
                .load(AdPrefs.getNativeAdAppIcon(this))
                .into(imageView);

        TextView adBody = adView.findViewById(R.id.ad_body);
        adBody.setText(AdPrefs.getNativeAdBody(this));
        TextView adHeadline = adView.findViewById(R.id.ad_headline);
        adHeadline.setText(AdPrefs.getNativeAdHeadline(this));
        TextView adCallToAction = adView.findViewById(R.id.ad_call_to_action);
        adCallToAction.setText(AdPrefs.getNativeAdCallToAction(this));

        ((RelativeLayout) adView.findViewById(R.id.native_layout)).setOnClickListener(new f_2(this, 1));

        ((LinearLayout) adView.findViewById(R.id.information_ad)).setOnClickListener(new a_2(2,this));
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so until the first run is over the back button stays hidden and
        // system back exits the app.
        if (!AdPrefs.isFirstTime(this))
            backButton.setVisibility(View.GONE);
    }

}
