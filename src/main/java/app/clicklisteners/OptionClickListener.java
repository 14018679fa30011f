/*
 * Another action-keyed click router over AppCompatActivity screens. It opens the open-ad
 * call-to-action URL stored in the pref_language preferences and backs out of the feedback screen.
 * It opens the quote screen and then applies the same home-screen ad rules used by the reminder
 * button. It also opens the native ad info URL, shows a save/share dialog for a card, and shares
 * an app recommendation as plain text. Ad state (AdPrefs.adClickCount, the home-screen flag,
 * MainActivity.interstitialAd and Splash.adsList) is shared with the other listeners, so clicks on
 * any ad-counted button move the same counter.
 */
package app.clicklisteners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrivia.birthdaywishes.Activity.InterstitialAds;
import com.cyrivia.birthdaywishes.Activity.OnresumeApp_Ad;
import com.cyrivia.birthdaywishes.FeedbackActivity;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.MyAppActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Saveshare_ImageActivity;
import com.cyrivia.birthdaywishes.Splash;
import com.cyrivia.birthdaywishes.bdaycard.CardEditActivity;
import com.cyrivia.birthdaywishes.bdayquote.QuoteActivty;
import com.cyrivia.birthdaywishes.fragment.Setting_Fragment;

import ads2.AdPrefs;

import savedialog.SaveDialogClickListener;
import savedialog.ShareDialogClickListener;

// Shared click handler; the action index selects which screen's behaviour runs.
public final class OptionClickListener implements View.OnClickListener {
    /**
     * Values 0–4 have cases; every other value reaches the default, which expects a
     * Setting_Fragment.
     */
    public final int action;
    /**
     * Each case casts this to its own screen type, so it must match the action.
     */
    public final AppCompatActivity activity;

    public OptionClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OnresumeApp_Ad onresumeAd = (OnresumeApp_Ad) this.activity;
                Intent intent = new Intent("android.intent.action.VIEW");
                // The URL is read at click time from the open_ad_call_to_action_url key of the
                // pref_language preferences, so a value stored after the listener was created is
                // still used.
                intent.setData(Uri.parse(onresumeAd.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("open_ad_call_to_action_url", "")));
                onresumeAd.startActivity(intent);
                return;
            case 1:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.activity;
                // Leaves the feedback screen through its normal back handling, without sending
                // anything.
                feedbackActivity.onBackPressed();
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.activity;
                // The quote screen opens first. The ad block below mirrors the reminder button in
                // MainClickListener, with home_quote as the config name and log keys.
                mainActivity.startActivity(new Intent(mainActivity, QuoteActivty.class));
                if (!AdPrefs.isUserPurchased(mainActivity) && AdPrefs.getAdsShow(mainActivity)) {
                    for (int i = 0; i < Splash.adsList.size(); i++) {
                        // Each enabled home_quote entry in the config list runs the ad logic once.
                        if (Splash.adsList.get(i).getAdsName().equals("home_quote") && Splash.adsList.get(i).getEnableAds()) {
                            if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                // While the home-screen flag is set, the first qualifying click
                                // shows an ad immediately and skips the counter.
                                if (AdPrefs.isHomeScreenAdsEnabled(mainActivity)) {
                                    if (MainActivity.interstitialAd != null) {
                                        MainActivity.interstitialAd.show(mainActivity);
                                        MyAppActivity.appHelper.adsDisabled = Boolean.TRUE;
                                        // The first-click flag is cleared when the network ad
                                        // shows or when the cross-promotion fallback opens.
                                        AdPrefs.setHomeScreenAds(mainActivity, Boolean.FALSE);
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(mainActivity, "home_quote", "home_quote_click");
                                    } else if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                        Intent adIntent = new Intent(mainActivity, InterstitialAds.class);
                                        adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mainActivity.startActivity(adIntent);
                                        AdPrefs.setHomeScreenAds(mainActivity, Boolean.FALSE);
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(mainActivity, "home_quote", "home_quote_click");
                                    }
                                } else {
                                    // Counts toward the shared threshold. With getAdsCount at 2,
                                    // every second counted click shows an ad and the counter
                                    // returns to 0.
                                    AdPrefs.adClickCount++;
                                    int clicks = AdPrefs.adClickCount;
                                    if (clicks >= AdPrefs.getAdsCount(mainActivity)) {
                                        if (MainActivity.interstitialAd != null) {
                                            MainActivity.interstitialAd.show(mainActivity);
                                            MyAppActivity.appHelper.adsDisabled = Boolean.TRUE;
                                            AdPrefs.adClickCount = 0;
                                            AdPrefs.logButtonClick(mainActivity, "home_quote", "home_quote_click");
                                        } else if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                            Intent adIntent = new Intent(mainActivity, InterstitialAds.class);
                                            adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mainActivity.startActivity(adIntent);
                                            AdPrefs.adClickCount = 0;
                                            AdPrefs.logButtonClick(mainActivity, "home_quote", "home_quote_click");
                                        }
                                    }
                                }
                            } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                // A promo-only entry opens InterstitialAds on the first click
                                // while the flag is set, then counts toward the same threshold on
                                // later clicks.
                                if (AdPrefs.isHomeScreenAdsEnabled(mainActivity)) {
                                    mainActivity.startActivity(new Intent(mainActivity, InterstitialAds.class));
                                    AdPrefs.setHomeScreenAds(mainActivity, Boolean.FALSE);
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(mainActivity, "home_quote", "home_quote_click");
                                } else {
                                    AdPrefs.adClickCount++;
                                    int clicks = AdPrefs.adClickCount;
                                    if (clicks >= AdPrefs.getAdsCount(mainActivity)) {
                                        Intent adIntent = new Intent(mainActivity, InterstitialAds.class);
                                        adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mainActivity.startActivity(adIntent);
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(mainActivity, "home_quote", "home_quote_click");
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            case 3:
                Intent urlIntent = new Intent("android.intent.action.VIEW");
                // Opens the native ad info link (native_info_url), not AdPrefs.getBannerCallToActionUrl.
                urlIntent.setData(Uri.parse(AdPrefs.getNativeInfoUrl((Saveshare_ImageActivity) this.activity)));
                ((Saveshare_ImageActivity) this.activity).startActivity(urlIntent);
                return;
            case 4:
                CardEditActivity cardEditActivity = (CardEditActivity) this.activity;
                // Locks the sticker view before the save dialog appears.
                cardEditActivity.stickerView.setLocked(true);
                View promptsView = cardEditActivity.getLayoutInflater().inflate(R.layout.save_dilog, null);
                Button imageView1 = promptsView.findViewById(R.id.imageView1);
                Button imageView3 = promptsView.findViewById(R.id.imageView3);
                FrameLayout frmAds = promptsView.findViewById(R.id.frm_adds);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cardEditActivity);
                alertDialogBuilder.setView(promptsView);
                alertDialogBuilder.setCancelable(true);
                AlertDialog alertDialog = alertDialogBuilder.create();
                // ColorDrawable(0) is fully transparent, so only the inflated layout draws a
                // visible background.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // show is skipped while the activity is finishing, which avoids attaching a window
                // to a closing activity. The buttons still get their listeners.
                if (!cardEditActivity.isFinishing()) {
                    alertDialog.show();
                }
                // Both handlers receive the dialog and the card screen, so the save and share
                // actions can act on the card and close the dialog.
                imageView1.setOnClickListener(new SaveDialogClickListener(cardEditActivity, alertDialog));
                imageView3.setOnClickListener(new ShareDialogClickListener(cardEditActivity, alertDialog));
                return;
            default:
                Setting_Fragment settingActivity = (Setting_Fragment) this.activity;
                try {
                    // Sends a fixed recommendation text through a chooser. Any exception from
                    // starting it is ignored.
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", "Birthday_Cake_demo");
                    shareIntent.putExtra("android.intent.extra.TEXT", "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.cyrivia.birthdaywishes\n\n");
                    settingActivity.startActivity(Intent.createChooser(shareIntent, "choose one"));
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
