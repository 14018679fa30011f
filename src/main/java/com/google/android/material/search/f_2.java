/*
 * Routes a button click to one of eight screen actions: open a call-to-action link taken from ad
 * preferences, show a rating dialog, go back, or start a screen and then maybe show an ad. The
 * reminder and frame branches read ad settings from Splash.adsList and share the static click
 * counter AdPrefs.adClickCount. A matching, enabled entry decides whether the counter is bumped
 * and which kind of ad appears once it reaches the count configured in AdPrefs.
 */
package com.google.android.material.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;


import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.cyrivia.birthdaywishes.Activity.InterstitialAds;
import com.cyrivia.birthdaywishes.LanguageActivity;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.MyAppActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Saveshare_ImageActivity;
import com.cyrivia.birthdaywishes.Splash;
import com.cyrivia.birthdaywishes.bdayquote.QuoteActivty;
import com.cyrivia.birthdaywishes.bdayreminder.Set_reminder;
import com.cyrivia.birthdaywishes.bdayreminder.Show_alarm;
import com.cyrivia.birthdaywishes.creation_module.MyCreationActivity;
import com.cyrivia.birthdaywishes.creation_module.MyPhotoShowingActivity;
import com.cyrivia.birthdaywishes.frame_module.smarttab.TabActivity;
import com.cyrivia.birthdaywishes.frame_module.stickerview.FrameEditActivity;
import com.cyrivia.birthdaywishes.media_gallery.Gallery;

import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import ads2.AdPrefs;

/**
 * One listener for several screens: action picks the branch, and activity must be the screen type
 * that branch casts to, or the cast throws ClassCastException. Every action outside 1 to 7 takes
 * the Gallery branch.
 */
public final class f_2 implements View.OnClickListener {
    /**
     * Chooses the onClick branch; it is set once in the constructor, so one instance always
     * performs the same action.
     */
    public final int action;
    /**
     * Typed only as KeyEvent.Callback so that any screen fits; each branch casts it to the single
     * concrete type it needs.
     */
    public final KeyEvent.Callback activity;

    public f_2(KeyEvent.Callback activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1:
                LanguageActivity languageActivity = (LanguageActivity) this.activity;
                Intent intent = new Intent("android.intent.action.VIEW");
                // The link is the native-ad call-to-action URL held in AdPrefs for this screen,
                // opened with a plain VIEW intent so the system resolves which app handles it.
                intent.setData(Uri.parse(AdPrefs.getNativeAdCallToActionUrl(languageActivity)));
                languageActivity.startActivity(intent);
                return;
            case 2:
                Saveshare_ImageActivity saveshare_ImageActivity = (Saveshare_ImageActivity) this.activity;
                // Reassigns the activity's prefs field on every click.
                saveshare_ImageActivity.prefs = saveshare_ImageActivity.getSharedPreferences("mypref3", Context.MODE_PRIVATE);
                // rating dialog, skipped when the "orientation" flag is set
                if (!saveshare_ImageActivity.prefs.getBoolean("orientation", false)) {
                    // The rating dialog's settings all live in the builder's p object: button
                    // labels, five rating labels, title, description and colors.
                    ad.a_2 ratingDialogBuilder = new ad.a_2();
                    ad.i_2 positiveButton = ratingDialogBuilder.p.r;
                    positiveButton.q = R.string.submit;
                    // The positive label goes in as a resource id, while the negative label below
                    // goes in as resolved text; h_2 case 6 uses resource ids for both.
                    positiveButton.b(null);
                    String string = saveshare_ImageActivity.getString(R.string.cancel);
                    Intrinsics.checkNotNullParameter(string, "negativeButtonText");
                    // Each text is checked twice, first for null through the Kotlin intrinsic and
                    // then for emptiness through b9.b_2.c with its own message, so an empty
                    // resource string fails here before any fragment is created.
                    b9.b_2.c(!TextUtils.isEmpty(string), "text cannot be empty");
                    ratingDialogBuilder.p.s.b(string);
                    // Five labels, listed from very bad to excellent.
                    ratingDialogBuilder.b(Arrays.asList(new String[]{saveshare_ImageActivity.getString(R.string.very_bad), saveshare_ImageActivity.getString(R.string.not_good), saveshare_ImageActivity.getString(R.string.quite_ok), saveshare_ImageActivity.getString(R.string.very_good), saveshare_ImageActivity.getString(R.string.excellent)}));
                    ratingDialogBuilder.a();
                    string = saveshare_ImageActivity.getString(R.string.rate_the_application);
                    Intrinsics.checkNotNullParameter(string, "title");
                    b9.b_2.c(!TextUtils.isEmpty(string), "title cannot be empty");
                    ratingDialogBuilder.p.u.b(string);
                    String string2 = saveshare_ImageActivity.getString(R.string.please_give_your_feedback);
                    Intrinsics.checkNotNullParameter(string2, "content");
                    b9.b_2.c(!TextUtils.isEmpty(string2), "description cannot be empty");
                    ratingDialogBuilder.p.v.b(string2);
                    ad.a_2.a_3 ratingDialogParams = ratingDialogBuilder.p;
                    ratingDialogParams.z = R.color.yellow;
                    ratingDialogParams.B = R.color.black;
                    ratingDialogParams.y = false;
                    Intrinsics.checkNotNullParameter(ratingDialogParams, "data");
                    // The fragment receives the settings only through its arguments Bundle under
                    // the key "data", so the params object has to remain Serializable.
                    ad.b_2 ratingDialogFragment = new ad.b_2();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", ratingDialogParams);
                    ratingDialogFragment.setArguments(bundle);
                    // Shown on the activity's support fragment manager with an empty tag.
                    ratingDialogFragment.show(saveshare_ImageActivity.getSupportFragmentManager(), "");
                    return;
                }
                // When the flag is set, the click only reloads prefs and shows nothing.
                return;
            case 3:
                ((QuoteActivty) this.activity).onBackPressed();
                return;
            case 4:
                Set_reminder set_reminder = (Set_reminder) this.activity;
                // Show_alarm starts before any ad check, so navigation happens whatever the ad
                // outcome is.
                set_reminder.startActivity(new Intent(set_reminder, Show_alarm.class));
                // count clicks and show an ad once the configured count is reached
                if (!AdPrefs.isUserPurchased(set_reminder) && AdPrefs.getAdsShow(set_reminder)) {
                    // Every entry is scanned with no break, so duplicate entries for this button
                    // each run the logic below and each advance the counter.
                    for (int i5 = 0; i5 < Splash.adsList.size(); i5++) {
                        if (Objects.equals(Splash.adsList.get(i5).getAdsName(), "reminder_screen_btn_reminder")) {
                            if (Splash.adsList.get(i5).getEnableAds()) {
                                // The publishers value picks the source: "ad_units" uses the
                                // loaded interstitial, "cross_promotion" opens InterstitialAds,
                                // and any other value does nothing.
                                if ("ad_units".equals(Splash.adsList.get(i5).getPublishers())) {
                                    // The counter is static and also advanced by the frame branch
                                    // below. With a count of 3, the first two clicks raise it only
                                    // to 1 and 2; the third reaches 3, shows the ad and resets it
                                    // to 0.
                                    if (++AdPrefs.adClickCount >= AdPrefs.getAdsCount(set_reminder)) {
                                        InterstitialAd interstitialAd = MainActivity.interstitialAd;
                                        // With no interstitial loaded, InterstitialAds opens only
                                        // when the entry's adfailed value is "cross_promotion";
                                        // otherwise the counter keeps its value, so the next click
                                        // passes the check again.
                                        if (interstitialAd != null) {
                                            interstitialAd.show(set_reminder);
                                            // After the ad is shown, the app helper's adsDisabled
                                            // flag is set to true, the counter is reset, and the
                                            // click is logged under this button's name.
                                            MyAppActivity.appHelper.adsDisabled = Boolean.valueOf(true);
                                            AdPrefs.adClickCount = 0;
                                            AdPrefs.logButtonClick(set_reminder, "reminder_screen_btn_reminder", "reminder_screen_btn_reminder_click");
                                        } else if ("cross_promotion".equals(Splash.adsList.get(i5).getAdfailed())) {
                                            set_reminder.startActivity(new Intent(set_reminder, InterstitialAds.class));
                                            AdPrefs.adClickCount = 0;
                                            AdPrefs.logButtonClick(set_reminder, "reminder_screen_btn_reminder", "reminder_screen_btn_reminder_click");
                                        }
                                    }
                                } else if ("cross_promotion".equals(Splash.adsList.get(i5).getPublishers())) {
                                    // Cross-promotion entries never use the interstitial and open
                                    // InterstitialAds each time the count is reached.
                                    if (++AdPrefs.adClickCount >= AdPrefs.getAdsCount(set_reminder)) {
                                        set_reminder.startActivity(new Intent(set_reminder, InterstitialAds.class));
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(set_reminder, "reminder_screen_btn_reminder", "reminder_screen_btn_reminder_click");
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            case 5:
                MyCreationActivity myCreationActivity = (MyCreationActivity) this.activity;
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse(AdPrefs.getNativeAdCallToActionUrl(myCreationActivity)));
                myCreationActivity.startActivity(intent2);
                return;
            case 6:
                // Held as a plain Context, but the cast still requires a MyPhotoShowingActivity;
                // this branch and the default one use the banner call-to-action URL instead of the
                // native one.
                Context context = (MyPhotoShowingActivity) this.activity;
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setData(Uri.parse(AdPrefs.getBannerCallToActionUrl(context)));
                context.startActivity(intent3);
                return;
            case 7:
                FrameEditActivity frameEditActivity = (FrameEditActivity) this.activity;
                // Request code 300 routes the TabActivity result back to FrameEditActivity; as in
                // case 4, the screen starts before the ad check.
                frameEditActivity.startActivityForResult(new Intent(frameEditActivity, TabActivity.class), 300);
                if (!AdPrefs.isUserPurchased(frameEditActivity) && AdPrefs.getAdsShow(frameEditActivity)) {
                    // Same scan and counting as case 4, keyed on "edit_frame_btn_frame". Because
                    // both branches advance one counter, with a count of 2 and both entries
                    // enabled, one reminder click followed by one frame click shows an ad.
                    for (int i10 = 0; i10 < Splash.adsList.size(); i10++) {
                        if (Objects.equals(Splash.adsList.get(i10).getAdsName(), "edit_frame_btn_frame")) {
                            if (Splash.adsList.get(i10).getEnableAds()) {
                                if ("ad_units".equals(Splash.adsList.get(i10).getPublishers())) {
                                    if (++AdPrefs.adClickCount >= AdPrefs.getAdsCount(frameEditActivity)) {
                                        InterstitialAd interstitialAd2 = MainActivity.interstitialAd;
                                        if (interstitialAd2 != null) {
                                            interstitialAd2.show(frameEditActivity);
                                            MyAppActivity.appHelper.adsDisabled = Boolean.valueOf(true);
                                            AdPrefs.adClickCount = 0;
                                            AdPrefs.logButtonClick(frameEditActivity, "edit_frame_btn_frame", "edit_frame_btn_frame_click");
                                        } else if ("cross_promotion".equals(Splash.adsList.get(i10).getAdfailed())) {
                                            frameEditActivity.startActivity(new Intent(frameEditActivity, InterstitialAds.class));
                                            AdPrefs.adClickCount = 0;
                                            AdPrefs.logButtonClick(frameEditActivity, "edit_frame_btn_frame", "edit_frame_btn_frame_click");
                                        }
                                    }
                                } else if ("cross_promotion".equals(Splash.adsList.get(i10).getPublishers())) {
                                    if (++AdPrefs.adClickCount >= AdPrefs.getAdsCount(frameEditActivity)) {
                                        frameEditActivity.startActivity(new Intent(frameEditActivity, InterstitialAds.class));
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(frameEditActivity, "edit_frame_btn_frame", "edit_frame_btn_frame_click");
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            default:
                // Opens the banner call-to-action URL from AdPrefs for the Gallery screen, the
                // same way case 6 does.
                Gallery gallery = (Gallery) this.activity;
                Intent intent4 = new Intent("android.intent.action.VIEW");
                intent4.setData(Uri.parse(AdPrefs.getBannerCallToActionUrl(gallery)));
                gallery.startActivity(intent4);
                return;
        }
    }
}
