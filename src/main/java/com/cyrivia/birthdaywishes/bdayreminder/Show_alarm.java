/*
 * Lists saved reminders. onCreate may add a banner under the same frequency rules as Set_reminder,
 * but with its own counter. It then reads every row of the Reminder table into ReminderItem
 * objects and hands them to a ReminderAdapter in a vertical RecyclerView. The database is opened,
 * read and closed within onCreate, so the adapter works only on the copied list, and whether any
 * row was read decides which of the no-reminders text and the list container is visible. Back
 * presses share AdPrefs.adClickCount with Set_reminder, so presses on either screen count toward
 * the same interstitial threshold.
 */
package com.cyrivia.birthdaywishes.bdayreminder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.q0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.search.j_2;
import com.cyrivia.birthdaywishes.Activity.InterstitialAds;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.MyAppActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Splash;

import ads2.AdPrefs;

import app.adrequest.AdRequestFactory;

import java.util.ArrayList;
import java.util.Objects;

import app.alarm.ReminderAdapter;
import app.alarm.ReminderItem;
import app.alarm.ReminderDbHelper;
import app.clicklisteners.MainClickListener;

public class Show_alarm extends androidx.appcompat.app.AppCompatActivity {
    public static final int ZERO_FLAG = 0x00000000;
    public RecyclerView alarmList;
    public ImageView backIcon;
    public TextView noRemindersText;
    public RelativeLayout listContainer;
    /**
     * Filled once in onCreate and then handed to the adapter; it starts empty, so an empty table
     * leaves it empty.
     */
    public ArrayList<ReminderItem> reminders = new ArrayList<>();

    public AdView adView;
    public RelativeLayout adContainer;

    /**
     * Follows the same flow as the entry screen's back handling, but keyed on
     * "reminder_List_back". Each matching enabled entry adds a press, and at AdPrefs.getAdsCount
     * presses a loaded interstitial is shown; otherwise InterstitialAds starts when adfailed is
     * cross_promotion. The count returns to 0 only when one of these runs, and finish() is called
     * before any of it.
     */
    @Override
    public final void onBackPressed() {
        finish();
        if (!AdPrefs.isUserPurchased(this)) {
            if (AdPrefs.getAdsShow(this)) {
                for (int j = 0; j < Splash.adsList.size(); j++) {
                    if (Objects.equals(Splash.adsList.get(j).getAdsName(), "reminder_List_back") && Splash.adsList.get(j).getEnableAds()) {
                        if ("ad_units".equals(Splash.adsList.get(j).getPublishers())) {
                            AdPrefs.adClickCount++;
                            if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                if (MainActivity.interstitialAd != null) {
                                    MainActivity.interstitialAd.show(this);
                                    MyAppActivity.appHelper.adsDisabled = Boolean.TRUE;
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(this, "reminder_List_back", "reminder_List_back_click");
                                }
                                else if ("cross_promotion".equals(Splash.adsList.get(j).getAdfailed())) {
                                    // Show cross-promotion instead
                                    startActivity(new Intent(this, InterstitialAds.class));
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(this, "reminder_List_back", "reminder_List_back_click");
                                }
                            }
                        } else if ("cross_promotion".equals(Splash.adsList.get(j).getPublishers())) {
                            // A cross_promotion publisher skips the interstitial check and
                            // launches InterstitialAds as soon as the shared count reaches the
                            // threshold.
                            AdPrefs.adClickCount++;
                            if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                startActivity(new Intent(this, InterstitialAds.class));
                                AdPrefs.adClickCount = 0;
                                AdPrefs.logButtonClick(this, "reminder_List_back", "reminder_List_back_click");
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_alarm);
        adContainer = findViewById(R.id.adMobView);
        // Purchased users never see a banner; the container is hidden instead.
        if (!AdPrefs.isUserPurchased(this)) {
            if (AdPrefs.getAdsShow(this)) {
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Splash.adsList.get(i).getAdsName().equals("reminder_List_banner") && Splash.adsList.get(i).getEnableAds()) {
                        // listBannerAdCount is a separate static counter from bannerAdCount, so
                        // the list and entry screens rotate banners independently. With frequency
                        // 3, openings one to three show a banner, and the fourth pushes the count
                        // to 4 and resets it to 0 without one.
                        AdPrefs.listBannerAdCount++;
                        if (AdPrefs.listBannerAdCount <= Splash.adsList.get(i).getFrequency()) {
                            if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                    AdRequest adRequest = AdRequestFactory.createAdRequest();
                                    adView = new AdView(this);
                                    Display display = getWindowManager().getDefaultDisplay();
                                    DisplayMetrics outMetrics = q0_2.h(display);
                                    float widthPixels = outMetrics.widthPixels;
                                    float density = outMetrics.density;
                                    // Pixel width divided by density gives dp: 720 px at density
                                    // 2.0 is 360 dp, the width the adaptive banner is sized for.
                                    int adWidth = (int) (widthPixels / density);
                                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                                    adView.setAdSize(adSize);
                                    adView.setAdUnitId(Splash.adsList.get(i).getIdAds());
                                    adContainer.addView(adView);
                                    adView.loadAd(adRequest);
                                    // The failure callback runs after the loop, so it captures a
                                    // final copy of the index to find the same entry.
                                    final int position = i;
                                    adView.setAdListener(new AdListener() {
                                        // Only a cross_promotion adfailed value swaps the failed
                                        // banner for the house banner; otherwise the failed AdView
                                        // stays in the container.
                                        @Override
                                        public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
                                            super.onAdFailedToLoad(adError);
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
                        } else if (AdPrefs.listBannerAdCount > Splash.adsList.get(i).getFrequency()) {
                            AdPrefs.listBannerAdCount = 0;
                        }
                    }
                }
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
        alarmList = findViewById(R.id.rv);
        backIcon = findViewById(R.id.backre);
        noRemindersText = findViewById(R.id.no_reminders);
        listContainer = findViewById(R.id.rl_recycler);

        backIcon.setOnClickListener(new j_2(this, 7));

        ReminderDbHelper dbHelper = new ReminderDbHelper(this); // object of DBHelper class
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase(); // getting a writable database

        Cursor cursor = sqLiteDatabase.rawQuery("select * from Reminder", null); // the cursor contains the data that we got from the raw query that we passed in the rawQuery() method
        if (cursor != null && cursor.moveToFirst()) { // if the cursor is not null and moveToFirst() method returns true, then we got the data
            do {
                ReminderItem model = new ReminderItem();// object is created
                // Columns are read by position: 1 is title, 2 date and 3 time, and column 0 is not
                // read. This depends on the Reminder table keeping that column order for select *.
                model.title = cursor.getString(1);
                model.date = cursor.getString(2);
                model.time = cursor.getString(3);

                reminders.add(model); // adding all items
            } while (cursor.moveToNext()); // loop continues
        }
        // The null check is repeated because the loop is skipped both for a null cursor and for an
        // empty one, and only the empty one needs closing.
        if (cursor != null) {
            cursor.close();
        }
        // The database is closed before the adapter is built, so nothing below touches it.
        sqLiteDatabase.close();
        if (reminders.size() == 0) { // if there are no reminders
            // then show no reminders TextView and hide RecyclerView
            noRemindersText.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.GONE);
        } else { // otherwise hide no reminders and show RecyclerView
            noRemindersText.setVisibility(View.GONE);
            listContainer.setVisibility(View.VISIBLE);
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        alarmList.setLayoutManager(layoutManager);
        // The adapter is attached even when the list is empty; in that case its container is
        // simply hidden.
        ReminderAdapter adapter = new ReminderAdapter(this, reminders); // reminders are passed to the adapter
        alarmList.setAdapter(adapter); // adapter is set to the RecyclerView
    }

    /**
     * Adds the cross-promotion banner, loading its image from the stored banner media into
     * ad_media. It runs directly for cross-promotion entries, or after an ad-unit banner fails, in
     * which case the failed view has already been removed from the container and destroyed.
     */
    public final void loadCrossPromoBanner(String idAds) {
        // The new AdView replaces the field so that onDestroy destroys it. It is loaded but not
        // added to adContainer, which receives only the inflated banner_ad view.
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
        View bannerView;
        // Inflated with no parent; it gets layout params when addView places it in the container.
        bannerView = (RelativeLayout) inflater.inflate(R.layout.banner_ad, null);

        ImageView imageView = bannerView.findViewById(R.id.ad_media);
        // Glide's request is tied to this activity, so it is dropped when the activity is
        // destroyed.
        com.bumptech.glide.Glide.with(this)
                .load(AdPrefs.getBannerMedia(this))
                .into(imageView);

        // The 6 goes to MainClickListener unchanged; what it selects is decided in that class.
        imageView.setOnClickListener(new MainClickListener(this, 6));

        adContainer.addView(bannerView);
    }

    @Override
    protected void onDestroy() {
        // Only the most recent AdView is destroyed, whichever path created it last; null means no
        // banner was attempted.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
