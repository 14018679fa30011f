/*
 * Routes clicks from several screens through one listener: the action code picks a branch, and the
 * stored activity is cast to the screen type that branch expects. Branches open ad links, step
 * through onboarding pages, return from the share screen to the matching editor, open the sticker
 * picker, or pass the gallery selection on. Several branches scan Splash.adsList for an enabled
 * entry named after their button. They then show MainActivity's shared interstitial, or the
 * InterstitialAds cross promotion screen when none is loaded or the entry asks for it. Whenever
 * one of these is shown, the static AdPrefs.adClickCount is reset and the click is logged.
 */
package app.clicklisteners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.cyrivia.birthdaywishes.Activity.InterstitialAds;
import com.cyrivia.birthdaywishes.Activity.OpenApp_Ad;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.MyAppActivity;
import com.cyrivia.birthdaywishes.OnboradingActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Saveshare_ImageActivity;
import com.cyrivia.birthdaywishes.Splash;
import com.cyrivia.birthdaywishes.bdaycard.CardEditActivity;
import com.cyrivia.birthdaywishes.bdayreminder.Set_reminder;
import com.cyrivia.birthdaywishes.creation_module.MyCreationActivity;
import com.cyrivia.birthdaywishes.fragment.Setting_Fragment;
import com.cyrivia.birthdaywishes.frame_module.StickerActivity;
import com.cyrivia.birthdaywishes.frame_module.smarttab.TabActivity;
import com.cyrivia.birthdaywishes.frame_module.stickerview.FrameEditActivity;
import com.cyrivia.birthdaywishes.media_gallery.Gallery;
import com.cyrivia.birthdaywishes.newcollage.collage.CollageMakerActivity;

import ads2.AdPrefs;

import java.util.ArrayList;
import java.util.Objects;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Selects the branch. Codes 0 to 7 have their own cases, and any other value is handled as the
     * gallery's next button.
     */
    public final int action;
    public final AppCompatActivity activity;

    /**
     * Unlike MultiScreenClickListener, the activity comes first and the action code second.
     */
    public NavigationClickListener(AppCompatActivity activity, int  action) {
        this.action=action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OpenApp_Ad openAppAd = (OpenApp_Ad)this.activity;
                Intent openInfoIntent = new Intent("android.intent.action.VIEW");
                // The target comes from the open_info_url value in the pref_language preferences,
                // which is a different key from the call to action link used elsewhere.
                openInfoIntent.setData(Uri.parse(openAppAd.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("open_info_url", "")));
                openAppAd.startActivity(openInfoIntent);
                break;
            case 1:
                MainActivity mainActivity = (MainActivity)this.activity;
                mainActivity.startActivity(new Intent(mainActivity, Setting_Fragment.class));
                break;
            case 2:
                OnboradingActivity onboardingActivity = (OnboradingActivity)this.activity;
                // Pages 0 to 2 each advance the pager by one. Page 3 finishes onboarding, and any
                // other position leaves the screen unchanged.
                int currentPage = onboardingActivity.currentPosition;
                if (currentPage == 0) {
                    onboardingActivity.viewPager.setCurrentItem(1);
                } else if (currentPage == 1) {
                    onboardingActivity.viewPager.setCurrentItem(2);
                } else if (currentPage == 2) {
                    onboardingActivity.viewPager.setCurrentItem(3);
                } else if (currentPage == 3) {
                    SharedPreferences.Editor editor = onboardingActivity.getSharedPreferences("is_firstTime", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isfirsttime", true);
                    // Because apply updates the in-memory preferences at once and writes to disk
                    // in the background, the flag is already visible before MainActivity starts.
                    editor.apply();
                    onboardingActivity.startActivity(new Intent(onboardingActivity, MainActivity.class));
                }
                break;
            case 3:
                Saveshare_ImageActivity shareActivity = (Saveshare_ImageActivity)this.activity;
                // The Edit extra chooses where to return. A value that matches no case starts
                // nothing, but the share screen still finishes below.
                String editType = shareActivity.getIntent().getStringExtra("Edit");
                switch (editType) {
                    case "Collage":
                        Intent mainIntent = new Intent(shareActivity, MainActivity.class);
                        // With CLEAR_TOP, if that screen is already on the back stack, the screens
                        // above it are removed instead of a new copy being stacked on top.
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        shareActivity.startActivity(mainIntent);
                        break;
                    case "Card":
                        Intent cardIntent = new Intent(shareActivity, CardEditActivity.class);
                        cardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        shareActivity.startActivity(cardIntent);
                        break;
                    case "Frame":
                        try {
                            // The tab screen is started with request code 300. If starting it
                            // throws, a long toast replaces the navigation and the stack trace is
                            // printed.
                            shareActivity.startActivityForResult(new Intent(shareActivity, TabActivity.class), 300);
                        } catch (Exception e) {
                            Toast.makeText(shareActivity.getApplicationContext(), R.string.please_try_sometime_later, Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        break;
                }

                // Runs for every edit type, after the start call, so the share screen always
                // leaves the stack.
                shareActivity.finish();
                // Unlike the frame and gallery buttons, this path never compares the counter with
                // getAdsCount. Every click with a matching enabled entry shows an ad or the cross
                // promotion screen, and then zeroes the counter.
                if (!AdPrefs.isUserPurchased(shareActivity) && AdPrefs.getAdsShow(shareActivity)) {
                    for (int i = 0; i < Splash.adsList.size(); i++) {
                        if (Objects.equals(Splash.adsList.get(i).getAdsName(), "share_screen_edit_more") && Splash.adsList.get(i).getEnableAds()) {
                            if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                InterstitialAd interstitialAd = MainActivity.interstitialAd;
                                if (interstitialAd != null) {
                                    interstitialAd.show(shareActivity);
                                    MyAppActivity.appHelper.adsDisabled = true;
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(shareActivity, "share_screen_edit_more", "share_screen_edit_more_click");
                                } else if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                    shareActivity.startActivity(new Intent(shareActivity, InterstitialAds.class));
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(shareActivity, "share_screen_edit_more", "share_screen_edit_more_click");
                                }
                            } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                shareActivity.startActivity(new Intent(shareActivity, InterstitialAds.class));
                                AdPrefs.adClickCount = 0;
                                AdPrefs.logButtonClick(shareActivity, "share_screen_edit_more", "share_screen_edit_more_click");
                            }
                        }
                    }
                }
                break;
            case 4:
                Set_reminder reminderActivity = (Set_reminder)this.activity;
                Intent reminderIntent = new Intent("android.intent.action.VIEW");
                // The reminder and sticker screens open the banner call to action link. The
                // creation screen opens the native ad info link.
                reminderIntent.setData(Uri.parse(AdPrefs.getBannerCallToActionUrl(reminderActivity)));
                reminderActivity.startActivity(reminderIntent);
                break;
            case 5:
                MyCreationActivity creationActivity = (MyCreationActivity)this.activity;
                Intent creationIntent = new Intent("android.intent.action.VIEW");
                // Unlike the reminder and sticker branches, this branch reads the native ad info
                // link from AdPrefs.
                creationIntent.setData(Uri.parse(AdPrefs.getNativeInfoUrl(creationActivity)));
                creationActivity.startActivity(creationIntent);
                break;
            case 6:
                StickerActivity stickerActivity = (StickerActivity)this.activity;
                Intent stickerIntent = new Intent("android.intent.action.VIEW");
                stickerIntent.setData(Uri.parse(AdPrefs.getBannerCallToActionUrl(stickerActivity)));
                stickerActivity.startActivity(stickerIntent);
                break;
            case 7:
                FrameEditActivity frameEditActivity = (FrameEditActivity)this.activity;
                // The sticker picker starts first and reports back under the editor's STICKER
                // request code, so the ad decision below never delays it.
                frameEditActivity.startActivityForResult(new Intent(frameEditActivity, StickerActivity.class), frameEditActivity.STICKER);
                // The counter rises once per click before the purchase and ads-enabled checks, so
                // it grows even when no ad can show. With getAdsCount at 2, the first click leaves
                // it at 1 with no ad, and the second click reaches 2, shows one, and resets it to
                // 0.
                AdPrefs.adClickCount++;
                // Count the click and show an interstitial or cross promotion ad for this button
                if (!AdPrefs.isUserPurchased(frameEditActivity) && AdPrefs.getAdsShow(frameEditActivity)) {
                    // Each enabled entry named "edit_frame_btn_sticker" is handled separately, so
                    // duplicate entries test the counter again.
                    for (int i = 0; i < Splash.adsList.size(); i++) {
                        if (Objects.equals(Splash.adsList.get(i).getAdsName(), "edit_frame_btn_sticker") && Splash.adsList.get(i).getEnableAds()) {
                            if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(frameEditActivity)) {
                                    // If no interstitial is loaded and the fallback is not
                                    // cross_promotion, the counter keeps its value, and the next
                                    // click is tested against the threshold again.
                                    InterstitialAd interstitialAd = MainActivity.interstitialAd;
                                    if (interstitialAd != null) {
                                        interstitialAd.show(frameEditActivity);
                                        MyAppActivity.appHelper.adsDisabled = true;
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(frameEditActivity, "edit_frame_btn_sticker", "edit_frame_btn_sticker_click");
                                    } else if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                        frameEditActivity.startActivity(new Intent(frameEditActivity, InterstitialAds.class));
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(frameEditActivity, "edit_frame_btn_sticker", "edit_frame_btn_sticker_click");
                                    }
                                }
                            } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())
                                    && AdPrefs.adClickCount >= AdPrefs.getAdsCount(frameEditActivity)) {
                                frameEditActivity.startActivity(new Intent(frameEditActivity, InterstitialAds.class));
                                AdPrefs.adClickCount = 0;
                                AdPrefs.logButtonClick(frameEditActivity, "edit_frame_btn_sticker", "edit_frame_btn_sticker_click");
                            }
                        }
                    }
                }
                break;
            default:
                Gallery gallery = (Gallery)this.activity;
                ArrayList selectedImagePaths = Gallery.selectedImagePaths;
                // With nothing cached, the screen stays open and only shows a short toast, using
                // the gallery's galleryActivity field as its context.
                if (Gallery.imageCache.size() == 0) {
                    AppCompatActivity galleryActivity = gallery.galleryActivity;
                    Toast.makeText(galleryActivity, galleryActivity.getResources().getString(R.string.atleastoneimg), Toast.LENGTH_SHORT).show();
                } else {
                    // The Gallery extra decides the hand-off. Any value other than frame or
                    // collage navigates nowhere, but the ad logic below still runs.
                    String galleryType = gallery.getIntent().getStringExtra("Gallery");
                    if (galleryType.equals("frame")) {
                        // For frames only the first cached path is kept, stored in a static field,
                        // and the gallery then finishes.
                        com.google.android.play.core.appupdate.d_2.pickedImagePath = Gallery.imageCache.get(0);
                        gallery.finish();
                    } else if (galleryType.equals("collage")) {
                        Intent collageMakerIntent = new Intent(gallery, CollageMakerActivity.class);
                        // For collages the whole cache list travels to the collage maker under the
                        // collageimg key.
                        collageMakerIntent.putStringArrayListExtra("collageimg", Gallery.imageCache);
                        gallery.startActivity(collageMakerIntent);
                        gallery.finish();
                    }
                    if (!AdPrefs.isUserPurchased(gallery) && AdPrefs.getAdsShow(gallery)) {
                        for (int i = 0; i < Splash.adsList.size(); i++) {
                            if (Objects.equals(Splash.adsList.get(i).getAdsName(), "gallery_screen_btn_next") && Splash.adsList.get(i).getEnableAds()) {
                                if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                    // The pre-increment means the click is counted before the
                                    // comparison. With a threshold of 3 and a count of 2, this
                                    // click reaches 3 and triggers.
                                    if (++AdPrefs.adClickCount >= AdPrefs.getAdsCount(gallery)) {
                                        InterstitialAd interstitialAd = MainActivity.interstitialAd;
                                        if (interstitialAd != null) {
                                            interstitialAd.show(gallery);
                                            MyAppActivity.appHelper.adsDisabled = true;
                                            AdPrefs.adClickCount = 0;
                                            AdPrefs.logButtonClick(gallery, "gallery_screen_btn_next", "gallery_screen_btn_next_click");
                                        } else if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                            gallery.startActivity(new Intent(gallery, InterstitialAds.class));
                                            AdPrefs.adClickCount = 0;
                                            AdPrefs.logButtonClick(gallery, "gallery_screen_btn_next", "gallery_screen_btn_next_click");
                                        }
                                    }
                                } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())
                                        && ++AdPrefs.adClickCount >= AdPrefs.getAdsCount(gallery)) {
                                    gallery.startActivity(new Intent(gallery, InterstitialAds.class));
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(gallery, "gallery_screen_btn_next", "gallery_screen_btn_next_click");
                                }
                            }
                        }
                    }
                }
        }

    }
}
