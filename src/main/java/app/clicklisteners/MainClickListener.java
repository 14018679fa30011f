/*
 * Dispatches clicks for a set of screens through one listener keyed by an integer action, casting
 * the stored AppCompatActivity to the screen each case handles. The cases close the resume-ad
 * screen, validate and send a feedback email, and open the reminder or card screen and then
 * possibly an interstitial. Others dismiss a loading dialog, open the banner call-to-action URL,
 * and clear the cache directory. The ad cases share mutable state with other screens: the static
 * AdPrefs.adClickCount counter, MainActivity.interstitialAd, Splash.adsList and the home-screen
 * first-click flag in AdPrefs. In both ad cases the target screen is started first, so any ad
 * appears over the newly opened screen.
 */
package app.clicklisteners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrivia.birthdaywishes.Activity.InterstitialAds;
import com.cyrivia.birthdaywishes.Activity.OnresumeApp_Ad;
import com.cyrivia.birthdaywishes.FeedbackActivity;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.MyAppActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Saveshare_ImageActivity;
import com.cyrivia.birthdaywishes.Splash;
import com.cyrivia.birthdaywishes.bdaycard.CardActivity;
import com.cyrivia.birthdaywishes.bdaycard.CardEditActivity;
import com.cyrivia.birthdaywishes.bdayquote.SpacificCatagory;
import com.cyrivia.birthdaywishes.bdayreminder.Set_reminder;
import com.cyrivia.birthdaywishes.bdayreminder.Show_alarm;
import com.cyrivia.birthdaywishes.fragment.Setting_Fragment;
import com.cyrivia.birthdaywishes.frame_module.TextActivity;

import ads2.AdPrefs;

import java.io.File;
import java.util.Objects;

// Shared click handler; the action index selects which screen's behaviour runs.
public final class MainClickListener implements View.OnClickListener {
    /**
     * Chooses the branch. Values 0–7 have cases; any other value reaches the default, which
     * expects a TextActivity.
     */
    public final int action;
    /**
     * Each case casts this to its own screen type, so it must match the action.
     */
    public final AppCompatActivity activity;

    public MainClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OnresumeApp_Ad onresumeAd = (OnresumeApp_Ad) this.activity;
                // Dismisses the resume-ad screen by finishing it.
                onresumeAd.finish();
                return;
            case 1:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.activity;
                // equalsIgnoreCase("") is true only for empty text, so a title made of spaces
                // passes. A failed check shows a toast and returns before any intent is built, and
                // the screen stays open.
                if (feedbackActivity.titleInput.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(feedbackActivity, R.string.pleasr_enter_title, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (feedbackActivity.descriptionInput.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(feedbackActivity, "Please enter a description.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // SENDTO with a bare mailto: URI restricts handlers to email apps; the recipient
                // goes in EXTRA_EMAIL.
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                PackageInfo pInfo = null;
                try {
                    // The installed versionName feeds both the subject line and the body.
                    pInfo = feedbackActivity.getPackageManager().getPackageInfo(feedbackActivity.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String version = pInfo.versionName;
                emailIntent.putExtra("android.intent.extra.SUBJECT", "Birthday_Cake_demov." + version + " - Feedback");
                String title = "Title : " + feedbackActivity.titleInput.getText().toString();
                String description = "Description : " + feedbackActivity.descriptionInput.getText().toString();
                String manufacturer = Build.BRAND;
                String model = Build.MODEL;
                String sdk = "Version : " + Build.VERSION.SDK_INT;
                // Body layout: the title and description lines, a blank line, brand and model, the
                // version prefixed with v., then the SDK level. For example, on API 34 the last
                // line reads Version : 34.
                emailIntent.putExtra("android.intent.extra.TEXT", title + "\n" + description + "\n\n" + manufacturer + " " + model + "\nv." + version + "\n" + sdk);
                try {
                    // If no email app resolves, a toast reports it. The feedback screen finishes
                    // in both outcomes.
                    feedbackActivity.startActivity(Intent.createChooser(emailIntent, "Send Email"));
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                    Toast.makeText(feedbackActivity, "No email application is found.", Toast.LENGTH_SHORT).show();
                }
                feedbackActivity.finish();
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.activity;
                // The reminder screen opens first. The ad logic below runs only when the user has
                // not purchased and ads are enabled.
                mainActivity.startActivity(new Intent(mainActivity, Set_reminder.class));
                if (!AdPrefs.isUserPurchased(mainActivity) && AdPrefs.getAdsShow(mainActivity)) {
                    // Scans every config entry. Each enabled entry named home_reminder runs the ad
                    // logic, so duplicate entries would each run it.
                    for (int i = 0; i < Splash.adsList.size(); i++) {
                        if (Splash.adsList.get(i).getAdsName().equals("home_reminder") && Splash.adsList.get(i).getEnableAds()) {
                            // ad_units selects the network interstitial; cross_promotion selects
                            // the in-app promo screen InterstitialAds.
                            if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                // While the home-screen flag is set, the first qualifying click
                                // shows an ad at once without consulting the click counter.
                                if (AdPrefs.isHomeScreenAdsEnabled(mainActivity)) {
                                    if (MainActivity.interstitialAd != null) {
                                        MainActivity.interstitialAd.show(mainActivity);
                                        // Each time the interstitial is shown from here,
                                        // adsDisabled on the shared app helper is set to TRUE.
                                        MyAppActivity.appHelper.adsDisabled = Boolean.TRUE;
                                        // The first-click flag is cleared when the network ad
                                        // shows or when the cross-promotion fallback opens.
                                        AdPrefs.setHomeScreenAds(mainActivity, Boolean.FALSE);
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(mainActivity, "home_reminder", "home_reminder_click");
                                    } else if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                        Intent adIntent = new Intent(mainActivity, InterstitialAds.class);
                                        adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mainActivity.startActivity(adIntent);
                                        AdPrefs.setHomeScreenAds(mainActivity, Boolean.FALSE);
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(mainActivity, "home_reminder", "home_reminder_click");
                                    }
                                } else {
                                    // Later clicks count up in the static counter that every ad
                                    // case increments. With getAdsCount at 3, the third counted
                                    // click shows the ad and resets the counter to 0. If neither
                                    // an ad nor a fallback is available, the counter keeps rising,
                                    // so the next click tries again.
                                    AdPrefs.adClickCount++;
                                    int clicks = AdPrefs.adClickCount;
                                    if (clicks >= AdPrefs.getAdsCount(mainActivity)) {
                                        if (MainActivity.interstitialAd != null) {
                                            MainActivity.interstitialAd.show(mainActivity);
                                            MyAppActivity.appHelper.adsDisabled = Boolean.TRUE;
                                            AdPrefs.adClickCount = 0;
                                            AdPrefs.logButtonClick(mainActivity, "home_reminder", "home_reminder_click");
                                        } else if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                            Intent adIntent = new Intent(mainActivity, InterstitialAds.class);
                                            adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mainActivity.startActivity(adIntent);
                                            AdPrefs.adClickCount = 0;
                                            AdPrefs.logButtonClick(mainActivity, "home_reminder", "home_reminder_click");
                                        }
                                    }
                                }
                            } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                if (AdPrefs.isHomeScreenAdsEnabled(mainActivity)) {
                                    mainActivity.startActivity(new Intent(mainActivity, InterstitialAds.class));
                                    AdPrefs.setHomeScreenAds(mainActivity, Boolean.FALSE);
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(mainActivity, "home_reminder", "home_reminder_click");
                                } else {
                                    AdPrefs.adClickCount++;
                                    int clicks = AdPrefs.adClickCount;
                                    if (clicks >= AdPrefs.getAdsCount(mainActivity)) {
                                        Intent adIntent = new Intent(mainActivity, InterstitialAds.class);
                                        adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mainActivity.startActivity(adIntent);
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(mainActivity, "home_reminder", "home_reminder_click");
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            case 3:
                try {
                    // Dismisses only when the screen is not finishing and the dialog exists and is
                    // showing. Any other click does nothing.
                    if (!((Saveshare_ImageActivity) this.activity).isFinishing() && ((Saveshare_ImageActivity) this.activity).loadingDialog != null && ((Saveshare_ImageActivity) this.activity).loadingDialog.isShowing()) {
                        ((Saveshare_ImageActivity) this.activity).loadingDialog.dismiss();
                        return;
                    }
                    return;
                } catch (OutOfMemoryError error) {
                    error.printStackTrace();
                    return;
                }
            case 4:
                CardEditActivity cardEditActivity = (CardEditActivity) this.activity;
                // Request code 600 identifies the CardActivity result when it comes back to
                // CardEditActivity.
                cardEditActivity.startActivityForResult(new Intent(cardEditActivity, CardActivity.class), 600);
                if (!AdPrefs.isUserPurchased(cardEditActivity) && AdPrefs.getAdsShow(cardEditActivity)) {
                    for (int i = 0; i < Splash.adsList.size(); i++) {
                        // Objects.equals returns false for a null ads name rather than throwing.
                        if (Objects.equals(Splash.adsList.get(i).getAdsName(), "card_screen_btn_card") && Splash.adsList.get(i).getEnableAds()) {
                            // Card entries have no first-click rule: both publisher types go
                            // straight to the shared click counter.
                            if (!"ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                    AdPrefs.adClickCount++;
                                    int clicks = AdPrefs.adClickCount;
                                    if (clicks >= AdPrefs.getAdsCount(cardEditActivity)) {
                                        cardEditActivity.startActivity(new Intent(cardEditActivity, InterstitialAds.class));
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(cardEditActivity, "card_screen_btn_card", "card_screen_btn_card_click");
                                    }
                                }
                            } else {
                                // A network entry counts the click. At the threshold it shows the
                                // loaded interstitial, or the promo screen if adfailed is
                                // cross_promotion. The counter resets only when one of those
                                // opens.
                                AdPrefs.adClickCount++;
                                int clicks = AdPrefs.adClickCount;
                                if (clicks >= AdPrefs.getAdsCount(cardEditActivity)) {
                                    if (MainActivity.interstitialAd != null) {
                                        MainActivity.interstitialAd.show(cardEditActivity);
                                        MyAppActivity.appHelper.adsDisabled = Boolean.TRUE;
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(cardEditActivity, "card_screen_btn_card", "card_screen_btn_card_click");
                                    } else if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                        cardEditActivity.startActivity(new Intent(cardEditActivity, InterstitialAds.class));
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(cardEditActivity, "card_screen_btn_card", "card_screen_btn_card_click");
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            case 5:
                SpacificCatagory categoryActivity = (SpacificCatagory) this.activity;
                // Opens the banner call-to-action URL stored in AdPrefs, read at click time.
                Intent categoryIntent = new Intent("android.intent.action.VIEW");
                // Cases 5, 6 and default are identical apart from the activity type: each opens
                // the URL from AdPrefs.getBannerCallToActionUrl.
                categoryIntent.setData(Uri.parse(AdPrefs.getBannerCallToActionUrl(categoryActivity)));
                categoryActivity.startActivity(categoryIntent);
                return;
            case 6:
                Show_alarm alarmActivity = (Show_alarm) this.activity;
                Intent alarmIntent = new Intent("android.intent.action.VIEW");
                alarmIntent.setData(Uri.parse(AdPrefs.getBannerCallToActionUrl(alarmActivity)));
                alarmActivity.startActivity(alarmIntent);
                return;
            case 7:
                Setting_Fragment settingActivity = (Setting_Fragment) this.activity;
                try {
                    // Deletes the cache directory's contents and shows the clearcache toast. Any
                    // exception is swallowed, and updateCacheSize still runs, so the displayed
                    // size reflects whatever remains.
                    File dir = settingActivity.getCacheDir();
                    if (dir != null && dir.isDirectory()) {
                        Setting_Fragment.deleteRecursively(dir);
                        Toast.makeText(settingActivity, settingActivity.getResources().getString(R.string.clearcache), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
                settingActivity.updateCacheSize();
                return;
            default:
                TextActivity textActivity = (TextActivity) this.activity;
                Intent textIntent = new Intent("android.intent.action.VIEW");
                // Any action outside 0–7 arrives here and opens the banner call-to-action URL from
                // the text screen.
                textIntent.setData(Uri.parse(AdPrefs.getBannerCallToActionUrl(textActivity)));
                textActivity.startActivity(textIntent);
                return;
        }
    }
}
