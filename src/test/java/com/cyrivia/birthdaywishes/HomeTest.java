/*
 * Exercises the home screen and the screens it leads to (settings, feedback, the in-house ad list
 * and the older interstitial screen) under Robolectric. Each test starts from shared preferences
 * that mark the app live with ads on and the user unpaid. Static ad state is also emptied, because
 * those statics outlive a single activity. Helpers build the home activity and drain the main
 * looper, make ad rules, report which screen a tap starts and search a view tree. Network cases go
 * through LocalHttps or the Play Core fake update manager.
 */
package com.cyrivia.birthdaywishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrivia.birthdaywishes.Ads.AdsRemoteConfig.AdsData;
import com.cyrivia.birthdaywishes.AgeCalculator.AgeCalculatorActivity;
import com.cyrivia.birthdaywishes.Premium.PremiumActivity;
import com.cyrivia.birthdaywishes.ad.InterstitialAdHome;
import com.cyrivia.birthdaywishes.bdaycard.CardEditActivity;
import com.cyrivia.birthdaywishes.bdayquote.QuoteActivty;
import com.cyrivia.birthdaywishes.bdayreminder.Set_reminder;
import com.cyrivia.birthdaywishes.creation_module.MyCreationActivity;
import com.cyrivia.birthdaywishes.fragment.Setting_Fragment;
import com.cyrivia.birthdaywishes.frame_module.smarttab.TabActivity;
import com.cyrivia.birthdaywishes.houseAdd.HouseAds;
import com.cyrivia.birthdaywishes.media_gallery.Gallery;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.sun.net.httpserver.HttpsServer;

import ads2.AdPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;


@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void liveAppWithAds() {
        // The "pref_language" file holds the flags the screens read: live status, whether ads
        // show, the purchase flag and the interstitial unit. commit writes them before any
        // activity reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_language", 0).edit()
                .putBoolean("app_live_status", true).putBoolean("ads_show", true)
                .putBoolean("is_userPurchased", false).putString("interstitialconfig", "inter-unit").commit();
        // Splash.adsList, the ad counters and MainActivity.interstitialAd are static, so values
        // from an earlier test would otherwise carry over.
        Splash.adsList.clear();
        AdPrefs.homeAdCounter = 0;
        AdPrefs.exitAdCounter = 0;
        MainActivity.interstitialAd = null;
    }

    private static MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work the activity posts while starting, such as ad loads, so the test
        // sees its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Builds an enabled rule with frequency 3 that falls back to "cross_promotion" when it fails;
     * name picks the placement and unit picks the ad unit.
     */
    private static AdsData rule(String name, String unit, String publishers) {
        AdsData rule = new AdsData();
        rule.setAdsName(name);
        rule.setIdAds(unit);
        rule.setEnableAds(true);
        rule.setFrequency(3);
        rule.setPublishers(publishers);
        rule.setAdfailed("cross_promotion");
        return rule;
    }

    private static String clickOpens(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so consecutive calls on one
        // activity each see the next screen started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachHomeButtonOpensItsScreen() {
        MainActivity activity = home();
        // The premium button shows because the setup marks the user unpaid.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_premium).getVisibility());
        assertEquals(PremiumActivity.class.getName(), clickOpens(activity, R.id.img_premium));
        assertEquals(AgeCalculatorActivity.class.getName(), clickOpens(activity, R.id.lay_calculator));
        assertEquals(Set_reminder.class.getName(), clickOpens(activity, R.id.lay_reminder));
        assertEquals(QuoteActivty.class.getName(), clickOpens(activity, R.id.lay_quote));
        assertEquals(Setting_Fragment.class.getName(), clickOpens(activity, R.id.setting));

        // Frames open for a result with request code 300, so the home screen hears back when the
        // frame screen closes.
        activity.findViewById(R.id.lay_frame).performClick();
        ShadowActivity.IntentForResult frames = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TabActivity.class.getName(), frames.intent.getComponent().getClassName());
        assertEquals(300, frames.requestCode);

        // With the image permission already held, the collage button goes straight to the gallery
        // and tags the start with "collage".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        activity.findViewById(R.id.lay_collage).performClick();
        Intent collage = shadowOf(activity).getNextStartedActivity();
        assertEquals(Gallery.class.getName(), collage.getComponent().getClassName());
        assertEquals("collage", collage.getStringExtra("Gallery"));

        // creations and cards ask for the image permission; the answer opens the screen
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        activity.findViewById(R.id.lay_creation).performClick();
        ShadowActivity.PermissionsRequest creations = shadowOf(activity).getLastRequestedPermission();
        assertEquals(120, creations.requestCode);
        // Clearing earlier starts ensures that whatever starts next comes from the permission
        // answer alone.
        shadowOf(activity).clearNextStartedActivities();
        activity.onRequestPermissionsResult(120, creations.requestedPermissions, granted);
        assertEquals(MyCreationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.lay_card).performClick();
        ShadowActivity.PermissionsRequest cards = shadowOf(activity).getLastRequestedPermission();
        assertEquals(130, cards.requestCode);
        shadowOf(activity).clearNextStartedActivities();
        // A denial for request 130 starts nothing; only the grant opens the card editor.
        activity.onRequestPermissionsResult(130, cards.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onRequestPermissionsResult(130, cards.requestedPermissions, granted);
        assertEquals(CardEditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsCancelOrLeave() {
        MainActivity activity = home();
        // Back opens the exit dialog instead of closing; imageView3 dismisses it and keeps the
        // screen, while imageView1 finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.findViewById(R.id.imageView3).performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        activity.exitDialog.findViewById(R.id.imageView1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeAndExitNativeAdsFillTheirPlaceholders() {
        // Both rules are in place before the activity is built, because it reads them while
        // starting.
        Splash.adsList.add(rule("home_main_native", "native-unit", "ad_units"));
        Splash.adsList.add(rule("exit_native", "", "ad_units"));
        // The headline stored in preferences is what the cross-promo card shows.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_language", 0).edit()
                .putString("native_ad_headline", "Our other app").commit();
        MainActivity activity = home();
        FrameLayout homeAd = activity.findViewById(R.id.fl_adplaceholder);
        NativeAdView adView = (NativeAdView) homeAd.getChildAt(0);
        // The home native ad is inflated into its placeholder, and its body names the unit from
        // the rule.
        assertEquals("Ad unit native-unit", ((TextView) adView.findViewById(R.id.ad_body)).getText().toString());
        assertNotNull(MainActivity.nativeAd);
        // the exit ad fails (empty unit) and falls back to the cross-promo card
        assertEquals("Our other app", ((TextView) activity.exitAdPlaceholder.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void theInterstitialIsKeptAndReloadedAfterItIsShown() {
        MainActivity activity = home();
        assertNotNull(MainActivity.interstitialAd);
        // Showing the ad with two recorded clicks resets the count to zero, and a fresh
        // interstitial is loaded, so one is ready again.
        AdPrefs.adClickCount = 2;
        MainActivity.interstitialAd.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, AdPrefs.adClickCount);
        assertNotNull(MainActivity.interstitialAd);
    }

    @Test
    public void updateResultsAndTheDownloadedUpdateAreAnswered() {
        MainActivity activity = home();
        // An accepted update flow only shows a toast saying the update is running.
        activity.onActivityResult(activity.updateRequestCode, Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.update_running), ShadowToast.getTextOfLatestToast());

        // With updated_type set to 1, cancelling the flow shows the required-update dialog, which
        // stays open for the rest of the test.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_language", 0).edit().putInt("updated_type", 1).commit();
        activity.onActivityResult(activity.updateRequestCode, Activity.RESULT_CANCELED, null);
        Dialog required = ShadowDialog.getLatestDialog();
        assertTrue(required.isShowing());

        // The fake manager replaces the real one and gets the activity's install listener, so
        // scripted download events reach the activity; 2 is the available version code given to
        // the fake.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(activity);
        activity.appUpdateManager = updates;
        updates.registerListener(activity.installStateListener);
        updates.setUpdateAvailable(2);
        updates.startUpdateFlowForResult(updates.getAppUpdateInfo().getResult(), 0, activity, activity.updateRequestCode);
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        // The snackbar appears only after the posted listener callback runs.
        shadowOf(Looper.getMainLooper()).idle();
        View content = activity.findViewById(android.R.id.content);
        // The snackbar has no known id in the window's view tree, so the helper searches from the
        // root.
        SnackbarContentLayout bar = find(content.getRootView(), SnackbarContentLayout.class);
        assertEquals("New app is ready!", bar.getMessageView().getText().toString());
        bar.getActionView().performClick();
        // Tapping the action completes the update, which the fake reports by showing its install
        // splash.
        assertTrue(updates.isInstallSplashScreenVisible());

        // Cancelling the required update finishes the home screen.
        required.findViewById(R.id.btnRequiredCancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMovedAppOffersItsNewPackageOnlyWhenOneIsGiven() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pref_language", 0);
        // When the app is marked not live and no new package is stored, no dialog appears.
        prefs.edit().putBoolean("app_live_status", false).commit();
        home();
        assertNull(ShadowDialog.getLatestDialog());

        // Once a package name is stored, the dialog appears, and its button opens the store page
        // for that package.
        prefs.edit().putString("new_package", "com.example.next").commit();
        MainActivity activity = home();
        Dialog moved = ShadowDialog.getLatestDialog();
        assertTrue(moved.isShowing());
        moved.findViewById(R.id.btnUpdate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.next",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Searches depth-first in child order and returns the first view of the given type, the
     * starting view included, or null when the tree holds none.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void settingsRowsDoTheirJobs() throws Exception {
        // 1536 zero bytes in the cache give 1536 / 1024 = 1.5, shown as "1.5 KB"; clearing deletes
        // the file and the size drops to "0 Bytes".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "frame.png");
        Files.write(cached.toPath(), new byte[1536]);
        Setting_Fragment settings = Robolectric.buildActivity(Setting_Fragment.class).setup().get();
        TextView size = settings.findViewById(R.id.cachesize);
        assertEquals("1.5 KB", size.getText().toString());
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.version)).getText().toString());
        settings.findViewById(R.id.clearcache).performClick();
        assertFalse(cached.exists());
        assertEquals("0 Bytes", size.getText().toString());

        assertEquals(LanguageActivity.class.getName(), clickOpens(settings, R.id.language));
        assertEquals(FeedbackActivity.class.getName(), clickOpens(settings, R.id.feedback));
        settings.findViewById(R.id.privacypolicy).performClick();
        assertEquals("https://appmaker.example/application/privacy_policy.html",
                shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.shareapp).performClick();
        // The share intent arrives wrapped in a chooser, so the real intent is read from
        // EXTRA_INTENT.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.cyrivia.birthdaywishes"));

        // The rating dialog is shown after looper work, hence the idle; a 5-star rating confirmed
        // with the positive button opens the app's store page.
        settings.findViewById(R.id.rateapp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        find(rating.getWindow().getDecorView(), RatingBar.class).setRating(5);
        rating.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.cyrivia.birthdaywishes",
                shadowOf(settings).getNextStartedActivity().getDataString());

        // The back button finishes the settings screen.
        settings.findViewById(R.id.backsetting).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void feedbackSendsAMailWithVersionAndDevice() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.SendEmail).performClick();
        // An empty title is answered with a toast asking for one.
        assertEquals(feedback.getString(R.string.pleasr_enter_title), ShadowToast.getTextOfLatestToast());
        feedback.titleInput.setText("Crash");
        feedback.descriptionInput.setText("On save");
        feedback.findViewById(R.id.SendEmail).performClick();
        // As with sharing, the mail intent sits inside a chooser under EXTRA_INTENT.
        Intent mail = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Birthday_Cake_demov.1.0 - Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body holds the title, the description, a blank line, then brand and model, the app
        // version and the SDK level.
        assertEquals("Title : Crash\nDescription : On save\n\n" + Build.BRAND + " " + Build.MODEL + "\nv.1.0\nVersion : "
                + Build.VERSION.SDK_INT, mail.getStringExtra(Intent.EXTRA_TEXT));
        // The screen closes once the mail is handed off.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void houseAdsListNotInstalledAppsWithAnImage() throws Exception {
        // The server answers for a host mapped to this machine, so the screen's real HTTPS request
        // reaches the stub JSON below.
        HttpsServer server = LocalHttps.create("appmaker.example");
        String store = "https://play.google.com/store/apps/details?id=";
        // Of the five entries, the first names this app's own package, the second has the image
        // "null" and the fourth has no url; the list shown ends up with one card, the third entry.
        byte[] body = ("{\"data\":["
                + "{\"id\":\"1\",\"package_name\":\"com.cyrivia.birthdaywishes\",\"single_image\":\"https://appmaker.example/1.png\",\"url\":\"" + store + "1\"},"
                + "{\"id\":\"2\",\"package_name\":\"com.other.two\",\"single_image\":\"null\",\"url\":\"" + store + "2\"},"
                + "{\"id\":\"3\",\"package_name\":\"com.other.three\",\"single_image\":\"https://appmaker.example/3.png\",\"url\":\"" + store + "3\"},"
                + "{\"id\":\"4\",\"package_name\":\"com.other.four\",\"single_image\":\"https://appmaker.example/4.png\"},"
                + "{\"id\":\"5\",\"package_name\":\"com.other.five\",\"single_image\":\"https://appmaker.example/5.png\",\"url\":\"" + store + "5\"}]}")
                .getBytes(StandardCharsets.UTF_8);
        server.createContext("/in-house-ads", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            HouseAds houseAds = Robolectric.buildActivity(HouseAds.class).setup().get();
            // The response arrives on another thread, so the loop waits up to 500 × 20 ms = 10 s
            // for an adapter, idling the main looper each time to deliver the result.
            for (int i = 0; i < 500 && houseAds.recyclerView.getAdapter() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            RecyclerView grid = houseAds.recyclerView;
            assertEquals(1, grid.getAdapter().getItemCount());
            // Measuring and laying out the grid creates its view holders; without them
            // findViewHolderForAdapterPosition returns null.
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 1920);
            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            // The card starts the store page through the application context, so the intent is
            // read from the application's shadow.
            assertEquals(store + "3", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

            // Back shows a dialog whose imageView1 finishes the screen, as on the home screen.
            houseAds.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(R.id.imageView1).performClick();
            assertTrue(houseAds.isFinishing());
        } finally {
            // Stopping the server in finally frees port 443 even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void theOldInterstitialScreenStartsAndCloses() {
        InterstitialAdHome screen = Robolectric.buildActivity(InterstitialAdHome.class).setup().get();
        // The close button finishes the screen.
        screen.findViewById(R.id.close).performClick();
        assertTrue(screen.isFinishing());
    }
}
