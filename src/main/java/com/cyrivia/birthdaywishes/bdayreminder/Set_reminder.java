/*
 * Runs the screen for entering a birthday reminder. onCreate first decides whether to show a
 * banner, using the remote ad list in Splash.adsList and the purchase flag in AdPrefs. It then
 * binds the name, date, time, save, send and back views and hands one shared Calendar to the time,
 * date and save listeners. The database helper and AlarmManager are stored in public fields after
 * the listeners are attached; they are still set in time because no click is handled before
 * onCreate returns. onBackPressed finishes the screen and may show an interstitial, counting
 * presses in the static AdPrefs.adClickCount that Show_alarm also updates.
 */
package com.cyrivia.birthdaywishes.bdayreminder;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.q0_2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.search.f_2;
import com.cyrivia.birthdaywishes.Activity.InterstitialAds;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.MyAppActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Splash;

import ads2.AdPrefs;

import app.adrequest.AdRequestFactory;

import java.util.Calendar;
import java.util.Objects;

import actions.SaveClickListener;

import app.alarm.ReminderDbHelper;
import app.alarm.TimePickerClickListener;
import app.alarm.DatePickerClickListener;
import app.clicklisteners.NavigationClickListener;

public class Set_reminder extends androidx.appcompat.app.AppCompatActivity {
    public static final int ZERO_FLAG = 0x00000000;
    public AdView adView;
    public RelativeLayout adContainer;
    // an object of DBHelper class
    public ReminderDbHelper dbHelper;
    public EditText nameInput;
    public TextView dateView, timeView, saveButton;
    public String nameText, dateText, timeText;
    public ImageView backButton;
    // an object of AlarmManager class
    public AlarmManager alarmManager;
    public TimePickerDialog timePickerDialog;
    public DatePickerDialog datePickerDialog;
    public ImageView sendButton;
    public int selectedYear, selectedMonth, selectedDay,selectedHour, selectedMinute;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_remider_activity);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setNavigationBarColor(getResources().getColor(R.color.Background));
        adContainer = findViewById(R.id.adMobView);

        // Purchased users get the ad container hidden; otherwise a banner also needs
        // AdPrefs.getAdsShow to be true.
        if (!AdPrefs.isUserPurchased(this)) {
            if (AdPrefs.getAdsShow(this)) {
                // The whole remote list is scanned, so each enabled "reminder_screen_banner" entry
                // bumps the counter and may add its own banner.
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Splash.adsList.get(i).getAdsName().equals("reminder_screen_banner") && Splash.adsList.get(i).getEnableAds()) {
                        // bannerAdCount is static and persists across openings of this screen. A
                        // banner shows while the count is at most the entry's frequency, and the
                        // first opening past it resets the count to 0 without a banner. With
                        // frequency 2, openings one and two show a banner, the third resets, and
                        // the fourth counts 1 and shows again.
                        AdPrefs.bannerAdCount++;
                        if (AdPrefs.bannerAdCount <= Splash.adsList.get(i).getFrequency()) {
                            if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                    AdRequest adRequest = AdRequestFactory.createAdRequest();
                                    adView = new AdView(this);
                                    Display display = getWindowManager().getDefaultDisplay();
                                    DisplayMetrics outMetrics = q0_2.h(display);
                                    float widthPixels = outMetrics.widthPixels;
                                    float density = outMetrics.density;
                                    // Adaptive banners take a width in dp, so pixels are divided
                                    // by density: 1080 px at density 2.75 gives 392.7, truncated
                                    // to 392.
                                    int adWidth = (int) (widthPixels / density);
                                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                                    adView.setAdSize(adSize);
                                    adView.setAdUnitId(Splash.adsList.get(i).getIdAds());
                                    adContainer.addView(adView);
                                    adView.loadAd(adRequest);
                                    // The failure callback runs later, so it needs a final copy of
                                    // the loop index to look up the same ad entry.
                                    final int position = i;
                                    adView.setAdListener(new AdListener() {
                                        // Any adfailed value other than cross_promotion leaves the
                                        // failed AdView in the container with nothing replacing
                                        // it.
                                        @Override
                                        public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
                                            super.onAdFailedToLoad(adError);
                                            // Fall back to the cross-promotion banner when configured
                                             if ("cross_promotion".equals(Splash.adsList.get(position).getAdfailed())) {
                                                adContainer.removeView(adView);
                                                adView.destroy();
                                                loadCrossPromoBanner(Splash.adsList.get(position).getIdAds());
                                             }
                                        }
                                    });
                            } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                        loadCrossPromoBanner(Splash.adsList.get(i).getIdAds());
                            }
                        } else if (AdPrefs.bannerAdCount > Splash.adsList.get(i).getFrequency()) {
                            AdPrefs.bannerAdCount = 0;
                        }
                    }
                }
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
        nameInput = findViewById(R.id.name);
        dateView = findViewById(R.id.date);
        timeView = findViewById(R.id.time);
        saveButton = findViewById(R.id.save);
        sendButton = findViewById(R.id.send);
        backButton = findViewById(R.id.backact);
        sendButton.setOnClickListener(new f_2(this, 4));
        backButton.setOnClickListener(new com.google.android.material.textfield.a_2(5, this));
        // The time, date and save listeners all hold this same Calendar object, so any change one
        // of them makes to it is seen by the others.
        Calendar calendar = Calendar.getInstance();
        // This reads the field once, before any typing happens, so it holds only the layout's
        // initial text.
        nameText = nameInput.getText().toString().trim(); // setting text from name input field

        timeView.setOnClickListener(new TimePickerClickListener(this, calendar));

        dateView.setOnClickListener(new DatePickerClickListener(this, calendar));

        saveButton.setOnClickListener(new SaveClickListener(1 ,this, calendar));

        dbHelper = new ReminderDbHelper(this);
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE); // getting reference of AlarmManager class and assigning AlarmService to it
    }

    /**
     * finish() runs first, so the activity is already closing when an ad is launched from it. Each
     * enabled "reminder_screen_back" entry adds one press to the shared adClickCount. Once the
     * count reaches AdPrefs.getAdsCount, a loaded MainActivity.interstitialAd is shown; failing
     * that, InterstitialAds starts if adfailed is cross_promotion. The count resets only when
     * something is shown, so with neither available the next press tries again. With a threshold
     * of 3, presses one and two only count and the third shows an ad.
     */
    @Override
    public final void onBackPressed() {
        finish();
        if (!AdPrefs.isUserPurchased(this)) {
            if (AdPrefs.getAdsShow(this)) {
                for (int j = 0; j < Splash.adsList.size(); j++) {
                    if (Objects.equals(Splash.adsList.get(j).getAdsName(), "reminder_screen_back") && Splash.adsList.get(j).getEnableAds()) {
                        if ("ad_units".equals(Splash.adsList.get(j).getPublishers())) {
                            AdPrefs.adClickCount++;
                            if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                if (MainActivity.interstitialAd != null) {
                                    MainActivity.interstitialAd.show(this);
                                    // Only the interstitial path sets
                                    // MyAppActivity.appHelper.adsDisabled; the cross-promotion
                                    // paths leave it unchanged.
                                    MyAppActivity.appHelper.adsDisabled = Boolean.TRUE;
                                    AdPrefs.adClickCount = 0;
                                    // Every shown ad is logged under the same button and event
                                    // names, whichever path shows it.
                                    AdPrefs.logButtonClick(this, "reminder_screen_back", "reminder_screen_back_click");
                                }
                                else if ("cross_promotion".equals(Splash.adsList.get(j).getAdfailed())) {
                                    // Show cross-promotion instead
                                    startActivity(new Intent(this, InterstitialAds.class));
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(this, "reminder_screen_back", "reminder_screen_back_click");
                                }
                            }
                        } else if ("cross_promotion".equals(Splash.adsList.get(j).getPublishers())) {
                            AdPrefs.adClickCount++;
                            if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                startActivity(new Intent(this, InterstitialAds.class));
                                AdPrefs.adClickCount = 0;
                                AdPrefs.logButtonClick(this, "reminder_screen_back", "reminder_screen_back_click");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the house banner, whose image comes from AdPrefs.getBannerMedia. It runs directly for
     * cross-promotion entries, or as the fallback when the ad-unit banner fails to load; in that
     * case the failed AdView has already been removed from the container and destroyed.
     */
    public final void loadCrossPromoBanner(String idAds) {
        // This AdView is sized and loaded like the main banner but is not added to adContainer;
        // only bannerView below is. Keeping it in the adView field lets onDestroy destroy it.
        AdRequest adRequest = AdRequestFactory.createAdRequest();
        adView = new AdView(this);
        adView.setAdUnitId(idAds);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = q0_2.h(display);
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);

        // Request ad
        adView.loadAd(adRequest);

        // Prepare cross-promotion banner
        LayoutInflater inflater = LayoutInflater.from(this);
        View bannerView = null;
        // Inflated without a parent, so the view gets its layout params only when addView places
        // it in adContainer.
        bannerView = (RelativeLayout) inflater.inflate(R.layout.banner_ad, null);

        ImageView imageView = bannerView.findViewById(R.id.ad_media);
        // Glide ties the image request to this activity, so the load is dropped when the activity
        // is destroyed.
        com.bumptech.glide.Glide.with(this)
                .load(AdPrefs.getBannerMedia(this))
                .into(imageView);

        // The 4 is passed through to NavigationClickListener unchanged; what it selects is decided
        // in that class.
        imageView.setOnClickListener(new NavigationClickListener(this, 4));

        adContainer.addView(bannerView);
    }

    @Override
    protected void onDestroy() {
        // adView holds only the last AdView created, whichever path made it; null means no banner
        // was created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
