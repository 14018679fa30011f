/*
 * Dispatches clicks for several unrelated screens through one listener: the constructor stores an
 * action code and a target object, and onClick casts the target to the type that code expects
 * before acting on it. The caller must pair each code with the right target type, because a
 * mismatch fails with a ClassCastException only when the view is clicked. The branches open an ad
 * or policy link, request image permissions, dismiss or build dialogs, or go back. The frame
 * editor's text button also advances the static AdPrefs.adClickCount, which decides when the
 * shared interstitial or the cross promotion screen appears.
 */
package app.clicklisteners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.cyrivia.birthdaywishes.Activity.InterstitialAds;
import com.cyrivia.birthdaywishes.Activity.OpenApp_Ad;
import com.cyrivia.birthdaywishes.LanguageActivity;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.MyAppActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Splash;
import com.cyrivia.birthdaywishes.ad.InterstitialAdHome;
import com.cyrivia.birthdaywishes.creation_module.MyPhotoShowingActivity;
import com.cyrivia.birthdaywishes.creation_module.DeleteConfirmListener;
import com.cyrivia.birthdaywishes.frame_module.TextActivity;
import com.cyrivia.birthdaywishes.frame_module.stickerview.FrameEditActivity;
import com.cyrivia.birthdaywishes.media_gallery.Gallery;

import ads2.AdPrefs;
import ads2.CollageNavigationListener;

import creation.ui.DismissShowingListener;

import java.util.ArrayList;
import java.util.Objects;

public final class MultiScreenClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Codes 0 to 6 have their own cases, and every other value
     * falls to the default branch, which expects a Gallery target.
     */
    public final int action;
    /**
     * Held as Object and cast per action. Action 4 checks it for null before use, and the other
     * branches do not.
     */
    public final Object target;

    public MultiScreenClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OpenApp_Ad openAppAd = (OpenApp_Ad) this.target;
                Intent callToActionIntent = new Intent("android.intent.action.VIEW");
                // The link is whatever was last saved under open_ad_call_to_action_url in the
                // pref_language preferences, so changing that stored value changes where the view
                // intent goes.
                callToActionIntent.setData(Uri.parse(openAppAd.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("open_ad_call_to_action_url", "")));
                openAppAd.startActivity(callToActionIntent);
                break;
            case 1:
                LanguageActivity languageActivity = (LanguageActivity) this.target;
                languageActivity.onBackPressed();
                break;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                String[] permissions;
                // On API 33 and later the array holds the single READ_MEDIA_IMAGES permission. On
                // earlier releases, for example API 30, it holds the two storage permissions
                // instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
                } else {
                    permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                }

                // The request receives a null third argument and a CollageNavigationListener built
                // around the same main activity as its callback object.
                com.nabinbhandari.android.permissions.Permissions.a(mainActivity, permissions, null, new CollageNavigationListener(mainActivity));
                break;
            case 3:
                InterstitialAdHome adHome = (InterstitialAdHome) this.target;
                Uri privacyUri = Uri.parse("https://appmaker.example/application/privacy_policy.html");
                adHome.startActivity(new Intent("android.intent.action.VIEW", privacyUri));
                break;
            case 4:
                AlertDialog dialog = (AlertDialog) this.target;
                // The null and isShowing checks make a second click, or a click after the dialog
                // has already closed, do nothing instead of dismissing twice.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case 5:
                MyPhotoShowingActivity photoActivity = (MyPhotoShowingActivity) this.target;
                // The builder takes the photo screen's activity field as its context rather than
                // the MyPhotoShowingActivity object itself.
                AlertDialog.Builder builder = new AlertDialog.Builder(photoActivity.activity);
                builder.setMessage(R.string.collage_lib_delete_message);
                DeleteConfirmListener deleteListener = new DeleteConfirmListener(photoActivity);
                builder.setPositiveButton(R.string.yes, deleteListener);
                DismissShowingListener cancelListener = new DismissShowingListener();
                builder.setNegativeButton(R.string.no, cancelListener);
                // With cancel disabled, back presses and outside touches leave the dialog open, so
                // it closes only through the yes or no button.
                builder.setCancelable(false);
                AlertDialog deleteDialog = builder.create();
                deleteDialog.show();
                break;
            case 6:
                FrameEditActivity frameEditActivity = (FrameEditActivity) this.target;
                ImageView backgroundImage = FrameEditActivity.backgroundImage;

                int index;
                // The labelled block and the while loop together act as an index loop over
                // Splash.adsList. Breaking to adLoop is the only way out, and it happens once
                // index reaches the list size, so an empty list runs no ad logic at all.
                adLoop:
                {
                    // The text screen is started before any ad logic, so the ad decision never
                    // holds back navigation. Its result comes back under TEXT.
                    frameEditActivity.startActivityForResult(new Intent(frameEditActivity, TextActivity.class), frameEditActivity.TEXT);
                    // Count the click and show an interstitial or cross promotion ad for this button
                    if (!AdPrefs.isUserPurchased(frameEditActivity) && AdPrefs.getAdsShow(frameEditActivity)) {
                        index = 0;

                        while (true) {
                            if (index >= Splash.adsList.size()) {
                                break adLoop;
                            }

                            if (Objects.equals(Splash.adsList.get(index).getAdsName(), "edit_frame_btn_text") && Splash.adsList.get(index).getEnableAds()) {
                                if ("ad_units".equals(Splash.adsList.get(index).getPublishers())) {
                                    // The counter is static and shared with other buttons, and it
                                    // grows only for enabled entries named edit_frame_btn_text.
                                    // For example, with getAdsCount at 3 and the counter at 2,
                                    // this click makes it 3 and passes the threshold.
                                    ++AdPrefs.adClickCount;
                                    if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(frameEditActivity)) {
                                        InterstitialAd interstitialAd = MainActivity.interstitialAd;
                                        // When no interstitial is loaded and the entry's fallback
                                        // is not cross_promotion, nothing is shown and the counter
                                        // is not reset, so the next click compares an even higher
                                        // count.
                                        if (interstitialAd != null) {
                                            interstitialAd.show(frameEditActivity);
                                            // Only the interstitial path sets adsDisabled. The cross
                                            // promotion paths leave it as it was.
                                            MyAppActivity.appHelper.adsDisabled = true;
                                            AdPrefs.adClickCount = 0;
                                            AdPrefs.logButtonClick(frameEditActivity, "edit_frame_btn_text", "edit_frame_btn_text_click");
                                        } else if ("cross_promotion".equals(Splash.adsList.get(index).getAdfailed())) {
                                            frameEditActivity.startActivity(new Intent(frameEditActivity, InterstitialAds.class));
                                            AdPrefs.adClickCount = 0;
                                            AdPrefs.logButtonClick(frameEditActivity, "edit_frame_btn_text", "edit_frame_btn_text_click");
                                        }
                                    }
                                } else if ("cross_promotion".equals(Splash.adsList.get(index).getPublishers())) {
                                    ++AdPrefs.adClickCount;
                                    if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(frameEditActivity)) {
                                        frameEditActivity.startActivity(new Intent(frameEditActivity, InterstitialAds.class));
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(frameEditActivity, "edit_frame_btn_text", "edit_frame_btn_text_click");
                                    }
                                }
                            }

                            ++index;
                        }
                    }
                }
                break;
            default:
                // Reached for any action code outside 0 to 6.
                Gallery gallery = (Gallery) this.target;
                ArrayList selectedImagePaths = Gallery.selectedImagePaths;
                // The static selection list read above is not used before the gallery handles its
                // back press.
                gallery.onBackPressed();
        }

    }
}
