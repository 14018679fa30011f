/*
 * Routes clicks from several unrelated screens through one View.OnClickListener. The constructor
 * stores the owning Activity and an integer action. onClick switches on that integer and casts the
 * stored Activity to the screen type that case expects. The cases cover the start-up flow (opening
 * the main screen or the language picker and applying the stored language code as the Locale),
 * opening a stored URL in a browser, sharing the photo on screen through a FileProvider URI, and
 * backing out of two screens. Only the caller ties an action to its Activity type, and a
 * mismatched pair throws ClassCastException at the cast.
 */
package app.clicklisteners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.cyrivia.birthdaywishes.Activity.OpenApp_Ad;
import com.cyrivia.birthdaywishes.LanguageActivity;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.OnboradingActivity;
import com.cyrivia.birthdaywishes.ad.InterstitialAdHome;
import com.cyrivia.birthdaywishes.creation_module.MyPhotoShowingActivity;
import com.cyrivia.birthdaywishes.frame_module.stickerview.FrameEditActivity;
import com.cyrivia.birthdaywishes.houseAdd.HouseAds;

import ads2.AdPrefs;

import java.io.File;
import java.util.Locale;

// Shared click handler; the action index selects which screen's behaviour runs.
public final class LaunchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0–4 have their own cases; every other value, negative
     * ones included, reaches the default branch, which expects a HouseAds activity.
     */
    public final int action;
    /**
     * The screen the listener acts on. Each case casts it to its own concrete type, so it must
     * match the action.
     */
    public final Activity activity;

    public LaunchClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OpenApp_Ad openAdActivity = (OpenApp_Ad) this.activity;
                // When AdPrefs.isFirstTime returns true, the stored language is applied and the
                // main screen opens. This screen is then finished, so back does not return to it.
                // Otherwise the language picker opens on top.
                if (AdPrefs.isFirstTime(openAdActivity)) {
                    // Builds a Locale from the stored language code and makes it both the JVM
                    // default and the resources' locale, so strings loaded by MainActivity resolve
                    // in that language.
                    Locale locale = new Locale(AdPrefs.getLanguageCode(openAdActivity));
                    Locale.setDefault(locale);
                    Configuration config = openAdActivity.getResources().getConfiguration();
                    config.setLocale(locale);
                    openAdActivity.getResources().updateConfiguration(config, openAdActivity.getResources().getDisplayMetrics());
                    config.setLayoutDirection(locale);
                    openAdActivity.startActivity(new Intent(openAdActivity, MainActivity.class));
                    openAdActivity.finish();
                    return;
                }
                // Nothing is finished on this path, so leaving the language picker lands back on
                // this screen.
                openAdActivity.startActivity(new Intent(openAdActivity, LanguageActivity.class));
                return;
            case 1:
                LanguageActivity languageActivity = (LanguageActivity) this.activity;
                // Commits any preference edits the language screen staged before navigating away;
                // apply writes them asynchronously. A null editor means nothing was staged.
                SharedPreferences.Editor editor = languageActivity.prefsEditor;
                if (editor != null) {
                    editor.apply();
                }
                // The isfirstmain boolean in the is_firstTime preferences decides the route. Until
                // it is true, the onboarding screen opens and no locale is applied here.
                if (!languageActivity.getSharedPreferences("is_firstTime", Context.MODE_PRIVATE).getBoolean("isfirstmain", false)) {
                    languageActivity.startActivity(new Intent(languageActivity, OnboradingActivity.class));
                    return;
                }
                Locale locale2 = new Locale(AdPrefs.getLanguageCode(languageActivity));
                Locale.setDefault(locale2);
                // Unlike case 0, this passes a fresh Configuration that carries only the chosen
                // locale, not the current configuration.
                Configuration config2 = new Configuration();
                config2.locale = locale2;
                languageActivity.getResources().updateConfiguration(config2, languageActivity.getResources().getDisplayMetrics());
                languageActivity.startActivity(new Intent(languageActivity, MainActivity.class));
                return;
            case 2:
                InterstitialAdHome adHomeActivity = (InterstitialAdHome) this.activity;
                // loadAd runs before the browser intent is built, so it happens even when opening
                // the URL then fails.
                adHomeActivity.loadAd(0, "1");
                try {
                    // Opens selectedUrl with ACTION_VIEW and then finishes the screen. Any
                    // exception from parsing or starting is printed, finish is skipped, and the
                    // screen stays open.
                    Intent browserIntent = new Intent("android.intent.action.VIEW");
                    browserIntent.setData(Uri.parse(adHomeActivity.selectedUrl));
                    adHomeActivity.startActivity(browserIntent);
                    adHomeActivity.finish();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                MyPhotoShowingActivity photoActivity = (MyPhotoShowingActivity) this.activity;
                // Stores the pager's visible page as currentIndex so the shared file is the photo
                // on screen; for example, page 2 shares photoPaths.get(2).
                photoActivity.currentIndex = photoActivity.galleryView.getCurrentItem();
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The authority is the package name plus ".provider" and must match the app's
                    // declared FileProvider. Otherwise getUriForFile throws and the catch only
                    // prints it.
                    String authority = photoActivity.getPackageName() + ".provider";
                    File file = new File(photoActivity.photoPaths.get(photoActivity.currentIndex));
                    Uri photoUri = FileProvider.getUriForFile(photoActivity, authority, file);
                    shareIntent.setData(Uri.parse(""));
                    shareIntent.setType("image/*");
                    shareIntent.putExtra("android.intent.extra.STREAM", photoUri);
                    // Started from the screen's activity field, with FLAG_ACTIVITY_NEW_TASK added
                    // above.
                    photoActivity.activity.startActivity(shareIntent);
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            case 4:
                FrameEditActivity frameActivity = (FrameEditActivity) this.activity;
                ImageView backgroundImage = FrameEditActivity.backgroundImage;
                // Closes the frame editor through its own back handling.
                frameActivity.onBackPressed();
                return;
            default:
                HouseAds houseAds = (HouseAds) this.activity;
                // Any action other than 0–4 arrives here and closes the house-ads screen through
                // its back handling.
                houseAds.onBackPressed();
                return;
        }
    }
}
