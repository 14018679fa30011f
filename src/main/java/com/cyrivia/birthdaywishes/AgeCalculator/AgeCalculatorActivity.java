/*
 * Computes a person's age from a birth date typed into three fields and today's date, which is
 * filled into three other fields, and shows the result. It also shows the time left until the next
 * birthday and the weekday of each of the next five birthdays. onCreate binds the views, places a
 * banner ad chosen from Splash.adsList and AdPrefs, and attaches text watchers. It then calls
 * setCurrentDate. showdata parses all six fields into the shared int fields, rejects impossible
 * input, and adjusts today's values by borrowing days, months or a year before calculateAge reads
 * them. Leaving through the back button or onBackPressed may show an interstitial ad, based on a
 * click counter shared in AdPrefs.
 */
package com.cyrivia.birthdaywishes.AgeCalculator;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.q0_2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.cyrivia.birthdaywishes.Activity.InterstitialAds;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.MyAppActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Splash;

import ads2.AdPrefs;
import app.adrequest.AdRequestFactory;
import app.listeners.DayAdvanceWatcher;
import app.listeners.MenuClickListener;
import app.listeners.MonthAdvanceWatcher;
import app.listeners.YearAdvanceWatcher;
import app.listeners.SecondFieldAdvanceWatcher;
import app.listeners.ThirdFieldAdvanceWatcher;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Objects;

/**
 * Every view is held in a public field bound in onCreate, and the date ints are shared state that
 * showdata writes and calculateAge reads.
 */
@SuppressWarnings({"MissingInflatedId", "FieldCanBeLocal", "deprecation"})
public class AgeCalculatorActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // Text forms of today's date from setCurrentDate; the month is 1-based and unpadded here.
    public String currentYearText;
    public String currentMonthText;
    public String currentDayText;

    // nd1 to nd5 receive the next five birthday dates and nv1 to nv5 their weekday names.
    // txtnbdaymonth and txtnbdayday show the time left until the next birthday.
    public TextView texterror, textyear, textmonth, txtday, txtnbdaymonth, txtnbdayday, nd1, nd2, nd3, nd4, nd5, nv1, nv2, nv3, nv4, nv5, curMonth, curYear, curday;
    public ImageView imgsetdate, btnback;
    public EditText etbdate, etbmonth, etbyear;
    public LinearLayout btnclear;
    public DatePickerDialog datePicker;
    // Today's day, month and year as parsed by showdata; the borrow branches there change them
    // before calculateAge runs, so they no longer match the screen.
    public int currentDay = 0, currentMonth = 0, currentYear = 0;
    // Birth day, month and year parsed from etbdate, etbmonth and etbyear.
    public int curd = 0, curm = 0, cury = 0;

    public LinearLayout tvbordr;

    // Only the most recently created AdView is referenced here, and onDestroy destroys that one.
    public AdView adView;
    public RelativeLayout adContainer;

    // Reads today's date in the default time zone. Calendar.MONTH is zero-based, which is why 1 is
    // added before the month is shown or stored.
    public final void setCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        currentYearText = String.valueOf(year);
        currentMonthText = String.valueOf(month + 1);
        currentDayText = String.valueOf(day);

        curYear.setText(currentYearText);

        // Month and day are padded to two digits, so March (MONTH 2) is shown as "03" and day 7 as
        // "07"; the year is written as is.
        if (month + 1 < 10){
            curMonth.setText(String.format("%02d", month + 1));
        } else {
            curMonth.setText(currentMonthText);
        }

        if (day < 10) {
            curday.setText(String.format("%02d",day));
        } else {
            curday.setText(currentDayText);
        }

        // Focus goes to the birth day field so typing starts with the day.
        etbdate.requestFocus();
    }
    // Builds the cross-promotion banner. It inflates banner_ad, loads the image from
    // AdPrefs.getBannerMedia into ad_media with Glide, and adds the inflated view to adContainer.
    // It also creates and loads an AdView with the given string as its unit id. onCreate calls it
    // directly for cross_promotion entries and as the fallback when an AdMob banner fails to load.
    public final void showBannerAd(String cross_promotion) {
        AdRequest adRequest = AdRequestFactory.createAdRequest();
        adView = new AdView(this);
        adView.setAdUnitId(cross_promotion);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = q0_2.h(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Adaptive banner sizes take a width in dp: 1080 px at density 2.75 gives 392.7, truncated
        // to 392.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        // Inflating with a null parent means the layout params of banner_ad's root are not applied
        // until the view is added to adContainer.
        @SuppressLint("InflateParams") View result2 = LayoutInflater.from(this).inflate(R.layout.banner_ad, null);
        ImageView adMedia = result2.findViewById(R.id.ad_media);
        com.bumptech.glide.Glide.with(this).load(AdPrefs.getBannerMedia(this)).into(adMedia);
        adMedia.setOnClickListener(new MenuClickListener(this, 0));
        adContainer.addView(result2);
    }

    // Closes the screen with finish() instead of calling super, then counts the exit toward an
    // interstitial. Each enabled "age_calculator_back" entry raises the shared
    // AdPrefs.adClickCount. With getAdsCount equal to 3, the first two exits only count and the
    // third shows an ad and resets the counter to 0. When no interstitial is loaded and adfailed
    // is not cross_promotion, the counter is not reset, so the next exit tries again. The same
    // logic runs in the btnback listener; change both together.
    @Override
    public final void onBackPressed() {
        finish();
        if (!AdPrefs.isUserPurchased(this)) {
            if (AdPrefs.getAdsShow(this)) {
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Objects.equals(Splash.adsList.get(i).getAdsName(), "age_calculator_back")) {
                        if (Splash.adsList.get(i).getEnableAds()) {
                            if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                AdPrefs.adClickCount++;
                                if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                    InterstitialAd interstitialAd = MainActivity.interstitialAd;
                                    if (interstitialAd != null) {
                                        interstitialAd.show(this);
                                        // Setting appHelper.adsDisabled to TRUE happens only when
                                        // an AdMob interstitial is actually shown, not on the
                                        // cross-promotion path.
                                        MyAppActivity.appHelper.adsDisabled = Boolean.TRUE;
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(this, "age_calculator_back", "age_calculator_back_click");
                                    } else {
                                        if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                            Intent intent = new Intent(this, InterstitialAds.class);
                                            startActivity(intent);
                                            AdPrefs.adClickCount = 0;
                                            AdPrefs.logButtonClick(this, "age_calculator_back", "age_calculator_back_click");
                                        }
                                    }
                                }
                            } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                AdPrefs.adClickCount++;
                                if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                    Intent intent = new Intent(this, InterstitialAds.class);
                                    startActivity(intent);
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(this, "age_calculator_back", "age_calculator_back_click");
                                }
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
        setContentView(R.layout.activity_agecalculator);

        adContainer = findViewById(R.id.adMobView);
        if (!AdPrefs.isUserPurchased(this)) {
            if (AdPrefs.getAdsShow(this)) {
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Splash.adsList.get(i).getAdsName().equals("age_calculator_banner")) {
                        if (Splash.adsList.get(i).getEnableAds()) {
                            AdPrefs.bannerCount++;
                            if (AdPrefs.bannerCount <= Splash.adsList.get(i).getFrequency()) {
                                if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                    AdRequest adRequest = AdRequestFactory.createAdRequest();
                                    adView = new AdView(this);
                                    Display display = getWindowManager().getDefaultDisplay();
                                    DisplayMetrics outMetrics = q0_2.h(display);
                                    float widthPixels = outMetrics.widthPixels;
                                    float density = outMetrics.density;
                                    int adWidth = (int) (widthPixels / density);
                                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                                    adView.setAdSize(adSize);
                                    adView.setAdUnitId(Splash.adsList.get(i).getIdAds());
                                    adContainer.addView(adView);
                                    adView.loadAd(adRequest);
                                    // The loop variable is not effectively final, so a copy is
                                    // captured for use inside the anonymous listener.
                                    int index = i;
                                    adView.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdFailedToLoad(LoadAdError adError) {
                                            super.onAdFailedToLoad(adError);
                                            if ("cross_promotion".equals(Splash.adsList.get(index).getAdfailed())) {
                                                adContainer.removeView(adView);
                                                adView.destroy();
                                                showBannerAd(Splash.adsList.get(index).getIdAds());
                                            }
                                        }
                                    });
                                } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                    showBannerAd(Splash.adsList.get(i).getIdAds());
                                }
                            } else if (AdPrefs.bannerCount > Splash.adsList.get(i).getFrequency()) {
                                AdPrefs.bannerCount = 0;
                            }
                        }
                    }
                }
            }
        } else {
            // Users who have purchased see no ad area at all.
            adContainer.setVisibility(View.GONE);
        }

        // Views must be bound before setCurrentDate at the end of onCreate, because it writes into
        // curday, curMonth and curYear and focuses etbdate.
        curday = findViewById(R.id.curdate);
        curMonth = findViewById(R.id.etcurmonth);
        curYear = findViewById(R.id.etcuryear);

        etbdate = findViewById(R.id.etbdate);
        etbmonth = findViewById(R.id.etbmonth);
        etbyear = findViewById(R.id.etbyear);

        btnclear = findViewById(R.id.btnclear);
        imgsetdate = findViewById(R.id.imgsetbdate);

        texterror = findViewById(R.id.texterror);
        tvbordr = findViewById(R.id.textview4bordr);
        textyear = findViewById(R.id.textyearvalue);
        textmonth = findViewById(R.id.textmonthvalue);
        txtday = findViewById(R.id.textdayvalue);
        txtnbdaymonth = findViewById(R.id.txtnbdaymonth);
        txtnbdayday = findViewById(R.id.txtnbdayday);

        nd1 = findViewById(R.id.nd1);
        nd2 = findViewById(R.id.nd2);
        nd3 = findViewById(R.id.nd3);
        nd4 = findViewById(R.id.nd4);
        nd5 = findViewById(R.id.nd5);

        nv1 = findViewById(R.id.nv1);
        nv2 = findViewById(R.id.nv2);
        nv3 = findViewById(R.id.nv3);
        nv4 = findViewById(R.id.nv4);
        nv5 = findViewById(R.id.nv5);

        btnback = findViewById(R.id.btnback);
        LinearLayout clickAge = findViewById(R.id.calculateage);

        // Same exit and interstitial counting as onBackPressed, reached from the on-screen back
        // icon.
        btnback.setOnClickListener(view -> {
            finish();
            if (!AdPrefs.isUserPurchased(this)) {
                if (AdPrefs.getAdsShow(this)) {
                    for (int i = 0; i < Splash.adsList.size(); i++) {
                        if (Objects.equals(Splash.adsList.get(i).getAdsName(), "age_calculator_back")) {
                            if (Splash.adsList.get(i).getEnableAds()) {
                                if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                    AdPrefs.adClickCount++;
                                    if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                        InterstitialAd interstitialAd = MainActivity.interstitialAd;
                                        if (interstitialAd != null) {

                                            interstitialAd.show(this);
                                            MyAppActivity.appHelper.adsDisabled = Boolean.TRUE;
                                            AdPrefs.adClickCount = 0;
                                            AdPrefs.logButtonClick(this, "age_calculator_back", "age_calculator_back_click");
                                        } else {
                                            if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                                Intent intent = new Intent(this, InterstitialAds.class);
                                                startActivity(intent);
                                                AdPrefs.adClickCount = 0;
                                                AdPrefs.logButtonClick(this, "age_calculator_back", "age_calculator_back_click");
                                            }

                                        }
                                    }
                                } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                    AdPrefs.adClickCount++;
                                    if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                        Intent intent = new Intent(this, InterstitialAds.class);
                                        startActivity(intent);
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(this, "age_calculator_back", "age_calculator_back_click");
                                    }
                                }

                            }
                        }
                    }
                }
            }
        });

        // Results are reset to "00" before the birth fields are emptied, and focus returns to the
        // day field for new input.
        btnclear.setOnClickListener(view -> {
            showEmptyResult();
            etbdate.setText("");
            etbmonth.setText("");
            etbyear.setText("");
            etbdate.requestFocus();
        });

        // Focus is requested on each of the three current-date fields in turn; only the last
        // request, on the year field, keeps focus.
        imgsetdate.setOnClickListener(view -> {
            curday.requestFocus();
            curMonth.requestFocus();
            curYear.requestFocus();
        });

        // Watchers are attached before setCurrentDate runs, so its setText calls on curday and
        // curMonth also reach SecondFieldAdvanceWatcher and ThirdFieldAdvanceWatcher.
        etbdate.addTextChangedListener(new DayAdvanceWatcher(this));
        etbmonth.addTextChangedListener(new MonthAdvanceWatcher(this));
        etbyear.addTextChangedListener(new YearAdvanceWatcher(this));
        curday.addTextChangedListener(new SecondFieldAdvanceWatcher(this));
        curMonth.addTextChangedListener(new ThirdFieldAdvanceWatcher(this));
        setCurrentDate();
    }

    // The AdView is destroyed before super.onDestroy so it releases its resources while the
    // activity still exists.
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    // Validates the six fields and picks a branch by comparing today's day, month and year with
    // the birth values. Branches that would give a zero or future age show the check_dates error
    // and reset the results. The other branches adjust today's values where needed and call
    // calculateAge, whose results therefore depend on those adjustments.
    @SuppressLint("SetTextI18n")
    public void showdata(View v) {

        // Every field parses in turn. If one parse fails, all six values are set to 0, and zeros
        // are then rejected by the range check below. parseInt accepts the zero-padded text
        // written by setCurrentDate.
        try {
            curd = Integer.parseInt(etbdate.getText().toString());
            curm = Integer.parseInt(etbmonth.getText().toString());
            cury = Integer.parseInt(etbyear.getText().toString());

            currentDay = Integer.parseInt(curday.getText().toString());
            currentMonth = Integer.parseInt(curMonth.getText().toString());
            currentYear = Integer.parseInt(curYear.getText().toString());
        } catch (Exception e) {
            e.getMessage();
            curd = curm = cury = currentDay = currentMonth = currentYear = 0;
        }
        // The result border is shown for both errors and successful results.
        tvbordr.setVisibility(View.VISIBLE);
        // Values are checked field by field: days only against 31 and months against 12, whatever
        // the month. A birth year after today's year is rejected here; later birth dates within
        // the same year fall to the branches below.
        if (((curd <= 0 || curm <= 0 || cury <= 0) || (currentDay <= 0 || currentMonth <= 0 || currentYear <= 0)) || (curd > 31 || curm > 12) || (currentDay > 31 || currentMonth > 12) || (currentYear < cury)) {
            texterror.setTextColor(getResources().getColor(R.color.red));
            texterror.setText(R.string.check_dates);
            showEmptyResult();
        } else if (currentDay > curd && currentMonth == curm && currentYear > cury) {
            calculateAge();
        } else if (currentDay == curd && currentMonth == curm && currentYear == cury) {
            texterror.setTextColor(getResources().getColor(R.color.red));
            texterror.setText(R.string.check_dates);
            showEmptyResult();
        } else if (currentDay > curd && currentMonth == curm && currentYear == cury) {
            calculateAge();
        } else if (currentDay < curd && currentMonth == curm && currentYear == cury) {
            texterror.setTextColor(getResources().getColor(R.color.red));
            texterror.setText(R.string.check_dates);
            showEmptyResult();
        } else if (currentDay == curd && currentMonth < curm && currentYear == cury) {
            texterror.setTextColor(getResources().getColor(R.color.red));
            texterror.setText(R.string.check_dates);
            showEmptyResult();
        } else if (currentDay == curd && currentMonth > curm && currentYear == cury) {
            calculateAge();
        } else if (currentDay == curd && currentMonth == curm && currentYear > cury) {
            calculateAge();
        } else if (currentDay < curd && currentMonth < curm && currentYear == cury) {
            texterror.setTextColor(getResources().getColor(R.color.red));
            texterror.setText(R.string.check_dates);
            showEmptyResult();
        } else if (currentDay > curd && currentMonth < curm && currentYear == cury) {
            texterror.setTextColor(getResources().getColor(R.color.red));
            texterror.setText(R.string.check_dates);
            showEmptyResult();
        } else if (currentDay < curd && currentMonth > curm && currentYear == cury) {
            // Same year, birth day not yet reached in a later month: borrow 31 days from one
            // month. Born 20-3-2024, today 5-8-2024 gives 36-20 = 16 days and 7-3 = 4 months.
            currentDay += 31;
            --currentMonth;
            calculateAge();
        } else if (currentDay > curd && currentMonth > curm && currentYear == cury) {
            calculateAge();
        } else if (currentDay < curd && currentMonth <= curm) {
            currentDay += 31;
            currentMonth += 11;
            --currentYear;
            calculateAge();
        } else if (currentDay >= curd && currentMonth > curm) {
            calculateAge();
        } else if (currentDay >= curd && currentMonth < curm) {
            // Day reached or passed but the birth month is still ahead: add 12 months and drop a
            // year. Born 10-8-2000, today 20-3-2024 gives 10 days, 15-8 = 7 months and 23 years.
            currentMonth += 12;
            --currentYear;
           calculateAge();
        } else if (currentDay < curd && currentMonth > curm) {
            currentDay += 31;
            --currentMonth;
          calculateAge();
        }

    }

    // Subtracts the birth values from today's values as showdata left them. Because showdata
    // already borrowed, day and month differences come out as a plain age. It then fills the
    // next-birthday fields, the five upcoming birthdays and the age fields, and clears any error
    // text.
    public final void calculateAge(){

        texterror.setText("");
        int dayResult = currentDay - curd;
        int monthResult = currentMonth - curm;
        int yearResult = currentYear - cury;

        double monthResultTemp = yearResult * 12 + monthResult;
        int totalDays = (int) (monthResultTemp * 4.35);
        totalDays = (7 * totalDays);

        totalDays += dayResult;

        if (monthResult == 0) {
        }

        // Time left until the next birthday
        if (currentMonth == curm && currentDay > curd) {
            int nextMonths = 11 + curm - currentMonth;
            int nextDays = curd + 30 - currentDay;
            if (nextDays < 10) {
                txtnbdayday.setText(String.format("%02d", nextDays));
            } else {
                txtnbdayday.setText(nextDays + "");
            }
            if (nextMonths < 10) {
                txtnbdaymonth.setText(String.format("%02d",nextMonths));
            } else {
                txtnbdaymonth.setText(nextMonths + "");
            }
        }

        // Birthday later in the same month: only days remain, and months show 00. Today 3-6, born
        // 10-6 gives 07 days.
        if (currentMonth == curm && currentDay < curd) {
            int nextDays = curd - currentDay;
            if (nextDays < 10) {
                txtnbdayday.setText(String.format("%02d", nextDays));
            } else {
                txtnbdayday.setText(nextDays + "");
            }
            txtnbdaymonth.setText(String.format("%02d", 0));
        } else if (currentMonth == curm && currentDay == curd) {
            txtnbdayday.setText(String.format("%02d", 0));
            txtnbdaymonth.setText("12");
        } else if (currentMonth < curm && currentDay < curd) {
            int nextMonths = curm - currentMonth;
            int nextDays = curd - currentDay;
            if (nextDays < 10) {
                txtnbdayday.setText(String.format("%02d", nextDays));
            } else {
                txtnbdayday.setText(nextDays + "");
            }
            if (nextMonths < 10) {
                txtnbdaymonth.setText(String.format("%02d", nextMonths));
            } else {
                txtnbdaymonth.setText(nextMonths + "");
            }
        } else if (currentMonth < curm && currentDay > curd) {
            int nextDays = curd + 30 - currentDay;
            int nextMonths = curm - 1 - currentMonth;
            if (nextDays < 10) {
                txtnbdayday.setText(String.format("%02d",nextDays));
            } else {
                txtnbdayday.setText(nextDays + "");
            }
            if (nextMonths < 10) {
                txtnbdaymonth.setText(String.format("%02d",nextMonths));
            } else  {
                txtnbdaymonth.setText(nextMonths + "");
            }
        } else if (currentMonth > curm && currentDay > curd) {
            int nextMonths = 11 + curm - currentMonth;
            int nextDays = curd + 31 - currentDay;
            if (nextDays < 10) {
                txtnbdayday.setText(String.format("%02d",nextDays));
            } else {
                txtnbdayday.setText(nextDays + "");
            }
            if (nextMonths < 10) {
                txtnbdaymonth.setText(String.format("%02d",nextMonths));
            } else {
                txtnbdaymonth.setText(nextMonths + "");
            }
        } else if (currentMonth > curm && currentDay <= curd) {
            // Birth month has passed and the birth day is not earlier: no day borrow. Today 10-8,
            // born 20-3 gives 12+3-8 = 7 months and 10 days.
            int nextMonths = 12 + curm - currentMonth;
            int nextDays = curd - currentDay;
            if (nextDays < 10) {
                txtnbdayday.setText(String.format("%02d", nextDays));
            } else {
                txtnbdayday.setText(nextDays + "");
            }
            if (nextMonths < 10) {
                txtnbdaymonth.setText(String.format("%02d",nextMonths));
            } else {
                txtnbdaymonth.setText(nextMonths + "");
            }
        }
        // Birthday dates and weekdays for the next five years
        Calendar calendar = Calendar.getInstance();
        // Each of the five if blocks matches exactly one pass of the loop. currentYear is the
        // adjusted value, so after a year borrow the list starts one year earlier. With today
        // 5-3-2024 and born 20-8-2000, currentYear is 2023 and the first entry is 20-8-2024.
        for (int k1 = currentYear + 1; k1 <= currentYear + 5; k1++) {
            if (k1 == currentYear + 1) {
                // Calendar.set keeps the time-of-day fields from getInstance. The default lenient
                // calendar turns 29-2 in a non-leap year into 1 March for the weekday, while the
                // nd text still shows 29-2.
                calendar.set(currentYear + 1, curm - 1, curd + 0);
                // Dates are written unpadded as day-month-year, for example 5-3-2025.
                nd1.setText(curd + "-" + curm + "-" + (currentYear + 1));
                DateFormatSymbols dfs = new DateFormatSymbols();
                String[] weekdays1 = dfs.getWeekdays();
                // getWeekdays is indexed by the Calendar day constants, SUNDAY = 1 to SATURDAY =
                // 7, so DAY_OF_WEEK indexes it directly; names follow the default locale.
                String todaysDay1 = weekdays1[calendar.get(Calendar.DAY_OF_WEEK)];
                nv1.setText(todaysDay1);
            }
            if (k1 == currentYear + 2) {
                calendar.set(currentYear + 2, curm - 1, curd + 0);
                DateFormatSymbols dfs = new DateFormatSymbols();
                String[] weekdays2 = dfs.getWeekdays();
                String todaysDay2 = weekdays2[calendar.get(Calendar.DAY_OF_WEEK)];
                nd2.setText(curd + "-" + curm + "-" + (currentYear + 2));
                nv2.setText(todaysDay2);
            }
            if (k1 == currentYear + 3) {
                calendar.set(currentYear + 3, curm - 1, curd + 0);
                DateFormatSymbols dfs = new DateFormatSymbols();
                String[] weekdays3 = dfs.getWeekdays();
                String todaysDay3 = weekdays3[calendar.get(Calendar.DAY_OF_WEEK)];
                nd3.setText(curd + "-" + curm + "-" + (currentYear + 3));
                nv3.setText(todaysDay3);
            }
            if (k1 == currentYear + 4) {
                calendar.set(currentYear + 4, curm - 1, curd + 0);
                DateFormatSymbols dfs = new DateFormatSymbols();
                String[] weekdays4 = dfs.getWeekdays();
                String todaysDay4 = weekdays4[calendar.get(Calendar.DAY_OF_WEEK)];
                nd4.setText(curd + "-" + curm + "-" + (currentYear + 4));
                nv4.setText(todaysDay4);
            }
            if (k1 == currentYear + 5) {
                calendar.set(currentYear + 5, curm - 1, curd);
                DateFormatSymbols dfs = new DateFormatSymbols();
                String[] weekdays5 = dfs.getWeekdays();
                String todaysDay5 = weekdays5[calendar.get(Calendar.DAY_OF_WEEK)];
                nd5.setText(curd + "-" + curm + "-" + (currentYear + 5));
                nv5.setText(todaysDay5);
            }
        }
        // The keyboard is hidden using the window token of any view in the layout, here texterror,
        // so the results are not covered.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(texterror.getWindowToken(), 0);

        // Values below 10 are padded to two digits, so 7 years shows as "07" to match the "00"
        // placeholders.
        if (yearResult < 10) {
            textyear.setText(String.format("%02d", yearResult));
        } else {
            textyear.setText(yearResult + "");
        }
        if (monthResult < 10) {
            textmonth.setText(String.format("%02d", monthResult));
        } else {
            textmonth.setText(monthResult + "");
        }
        if (dayResult < 10) {
            txtday.setText(String.format("%02d", dayResult));
        } else {
            txtday.setText(dayResult + "");
        }
    }
    // Resets the five numeric outputs to "00" but leaves the upcoming-birthday lists and the error
    // text unchanged. The clear button and every rejected branch of showdata use it.
    public final void showEmptyResult() {
        textyear.setText("00");
        textmonth.setText("00");
        txtday.setText("00");
        txtnbdaymonth.setText("00");
        txtnbdayday.setText("00");
    }
}
