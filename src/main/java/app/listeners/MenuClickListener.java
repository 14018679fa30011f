/*
 * Routes clicks from several screens through one listener, where the kind given at construction
 * picks both the action and the activity subclass the stored activity must be. Kinds 0, 3 and 4,
 * and every value not matched, open the banner call-to-action link from AdPrefs in a VIEW intent.
 * Kind 1 shuts the app down from the exit dialog, kind 2 acts like the back button, and kind 5
 * opens the language screen. Each branch casts the activity, so a kind paired with the wrong
 * screen throws ClassCastException on the first click.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.cyrivia.birthdaywishes.AgeCalculator.AgeCalculatorActivity;
import com.cyrivia.birthdaywishes.LanguageActivity;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.MyAppActivity;
import com.cyrivia.birthdaywishes.Saveshare_ImageActivity;
import com.cyrivia.birthdaywishes.bdaycard.CardActivity;
import com.cyrivia.birthdaywishes.creation_module.MyPhotoCreationActivity;
import com.cyrivia.birthdaywishes.fragment.Setting_Fragment;
import com.cyrivia.birthdaywishes.frame_module.stickerview.FrameEditActivity;

import ads2.AdPrefs;

public final class MenuClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    /**
     * Fixed for the listener's lifetime; it must match the runtime class of activity as cast in
     * the chosen branch of onClick.
     */
    public final int kind;

    public MenuClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AgeCalculatorActivity ageCalculatorActivity = (AgeCalculatorActivity) activity;
                // The link is passed to an implicit VIEW intent, so the system picks the app that
                // opens it.
                ageCalculatorActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AdPrefs.getBannerCallToActionUrl(ageCalculatorActivity))));
                break;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) activity;
                final InterstitialAd interstitialAd = MainActivity.interstitialAd;
                // Sets the shared adsDisabled flag first, then dismisses the exit dialog before
                // finishAffinity finishes this activity and the same-affinity activities below it
                // in the task.
                MyAppActivity.appHelper.adsDisabled = true;
                mainActivity.exitDialog.dismiss();
                mainActivity.finishAffinity();
                break;
            }
            case 2: {
                Saveshare_ImageActivity savesharedImageActivity = (Saveshare_ImageActivity) activity;
                savesharedImageActivity.onBackPressed();
                break;
            }
            case 3: {
                CardActivity cardActivity = (CardActivity) activity;
                final int defaultIndex = CardActivity.defaultIndex;
                cardActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AdPrefs.getBannerCallToActionUrl(cardActivity))));
                break;
            }
            case 4: {
                MyPhotoCreationActivity myPhotoCreationActivity = (MyPhotoCreationActivity) activity;
                final int selectedPosition = MyPhotoCreationActivity.selectedPosition;
                myPhotoCreationActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AdPrefs.getBannerCallToActionUrl(myPhotoCreationActivity))));
                break;
            }
            case 5: {
                // The language screen is started with an explicit intent, using the cast activity
                // as its Context.
                Context context = (Setting_Fragment) activity;
                context.startActivity(new Intent(context, LanguageActivity.class));
                break;
            }
            // Any kind outside 0 to 5 lands here, so such a listener must be built with a
            // FrameEditActivity.
            default: {
                FrameEditActivity frameEditActivity = (FrameEditActivity) activity;
                final ImageView backgroundImage = FrameEditActivity.backgroundImage;
                frameEditActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AdPrefs.getBannerCallToActionUrl(frameEditActivity))));
                break;
            }
        }
    }
}
