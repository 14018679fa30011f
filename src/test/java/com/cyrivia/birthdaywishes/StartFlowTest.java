/*
 * Drives the app's start path under Robolectric: the splash screen, after 2.1 s of looper time,
 * opens either the first-run language screen or home, and the tests check the ad, purchase and
 * click-counter values it leaves in AdPrefs. Other tests click through the language list, the
 * onboarding pages and the three promotion screens, reading the next started intent after each
 * click. Static state such as Splash.adsList, AdPrefs.frequencyCounter and MyAppActivity.appHelper
 * carries over between tests in the one JVM, so each test sets what it relies on. The last test
 * drives the process lifecycle itself, so it first removes observers left by other tests and ends
 * with the process stopped.
 */
package com.cyrivia.birthdaywishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.e_2;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.cyrivia.birthdaywishes.Ads.AdsRemoteConfig.AdsData;
import com.cyrivia.birthdaywishes.Activity.InterstitialAds;
import com.cyrivia.birthdaywishes.Activity.OnresumeApp_Ad;
import com.cyrivia.birthdaywishes.Activity.OpenApp_Ad;

import ads2.AdPrefs;

import app.appopen.AppOpenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Builds and fully starts Splash, then advances the main looper 2100 ms so everything the
     * splash schedules within that window runs; if the splash waited longer than that, no started
     * activity would be recorded yet and callers would fail on the intent.
     */
    private static Intent splashNext() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashParsesConfigChecksPurchasesAndOpensLanguageOnFirstRun() throws Exception {
        // Nothing marks the first run as done in a fresh test application, so the splash has to
        // route to LanguageActivity rather than home.
        Intent next = splashNext();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(AdPrefs.isUserPurchased(app));
        assertTrue(AdPrefs.getAdsShow(app));
        // After the splash, adsList holds the parsed ad rules with splash_open_app first, and the
        // stub config's user_click_counter of 3 is stored as the ads count.
        assertTrue(Splash.adsList.size() > 1);
        assertEquals("splash_open_app", Splash.adsList.get(0).getAdsName());
        assertEquals(3, AdPrefs.getAdsCount(app));

        // a realtime update of the ads key is applied
        File config = File.createTempFile("remote_config", ".json");
        // Copies the stub config with the counter changed from 3 to 7; replace needs the exact
        // text including the space after the colon, otherwise the copy is unchanged and the last
        // assertion still sees 3.
        Files.write(config.toPath(), new String(Files.readAllBytes(Paths.get("stubs/remote_config.json")), StandardCharsets.UTF_8)
                .replace("\"user_click_counter\": 3", "\"user_click_counter\": 7").getBytes(StandardCharsets.UTF_8));
        // The property points at the edited copy only inside the try; finally clears it so later
        // tests read the stub again.
        System.setProperty("firebase.remoteconfig.file", config.getPath());
        try {
            b9.e_2.c().b(cb.o_2.class).b("firebase").i.b.e(0L);
            // Idling runs whatever the call above posted to the main looper while the property
            // still names the edited file.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty("firebase.remoteconfig.file");
        }
        // The count becoming 7 without the splash being rebuilt shows the realtime update was
        // applied.
        assertEquals(7, AdPrefs.getAdsCount(app));
    }

    /**
     * A later start (the last store answer was unpaid) shows the splash app-open ad, then goes home; the store's
     * new answer decides whether home shows ads and the premium icon.
     */
    private static MainActivity secondStart() {
        // Setting isfirsttime to true marks the first run as done, so the splash goes home instead
        // of to the language screen; the purchase flag is reset so the splash starts from the
        // unpaid state described above.
        RuntimeEnvironment.getApplication().getSharedPreferences("is_firstTime", 0).edit()
                .putBoolean("isfirsttime", true).commit();
        AdPrefs.setUserPurchased(RuntimeEnvironment.getApplication(), false);
        Intent next = splashNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Home is built with the splash's own intent so its extras reach MainActivity; idling lets
        // posted purchase and ad callbacks update the views before the caller checks them.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void secondStartOpensHomeWithAdsAndThePremiumIconWhileUnpaid() {
        MainActivity home = secondStart();
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_premium).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_adplaceholder).getVisibility());
    }

    @Test
    public void aPaidSubscriptionHidesAdsAndThePremiumIcon() throws Exception {
        // The single purchase is installed before secondStart runs and reset to null in finally,
        // so later tests in the same JVM do not inherit a paid state.
        e_2.setPurchasesForTest(Collections.singletonList(
                new Purchase("{\"purchaseState\":1,\"acknowledged\":true,\"purchaseToken\":\"t\"}", "")));
        try {
            MainActivity home = secondStart();
            assertEquals(View.GONE, home.findViewById(R.id.img_premium).getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.fl_adplaceholder).getVisibility());
        } finally {
            e_2.setPurchasesForTest(null);
        }
    }

    @Test
    public void languageDoneSavesTheTappedLanguageAndOpensOnboarding() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_language);
        // RecyclerView creates rows only after measure and layout; without these calls
        // getChildAt(2) would be null, and the 2000 px height leaves room for at least three rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // The third row, index 2, is the one whose code "de" must be saved when Done is tapped.
        list.getChildAt(2).performClick();
        activity.findViewById(R.id.rl_done).performClick();
        assertEquals("de", AdPrefs.getLanguageCode(activity));
        assertEquals(OnboradingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageScreenShowsItsNativeAd() {
        // The unpaid flag, ads_show set to true and a single enabled Language_Native rule are what
        // let the screen request its native ad; frequencyCounter is a static another test may have
        // advanced, so it is reset to 0.
        AdPrefs.setUserPurchased(RuntimeEnvironment.getApplication(), false);
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_language", 0).edit().putBoolean("ads_show", true).commit();
        AdsData rule = new AdsData();
        rule.setAdsName("Language_Native");
        rule.setIdAds("language-unit");
        rule.setEnableAds(true);
        rule.setFrequency(3);
        rule.setPublishers("ad_units");
        Splash.adsList.clear();
        Splash.adsList.add(rule);
        AdPrefs.frequencyCounter = 0;
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A NativeAdView as the frame's first child shows that the ad loaded after the looper ran
        // and was inflated into native_frame.
        assertTrue(((FrameLayout) activity.findViewById(R.id.native_frame)).getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void onboardingNextWalksThePagesThenMarksTheFirstRunDoneAndOpensHome() {
        OnboradingActivity activity = Robolectric.buildActivity(OnboradingActivity.class).setup().get();
        // Clicks one to three only advance currentPosition to that page and leave the flag unset;
        // the fourth click, past the last page, sets it and starts MainActivity.
        for (int page = 1; page <= 3; page++) {
            activity.findViewById(R.id.rl_next).performClick();
            assertEquals(page, activity.currentPosition);
            assertFalse(AdPrefs.isFirstTime(activity));
        }
        activity.findViewById(R.id.rl_next).performClick();
        assertTrue(AdPrefs.isFirstTime(activity));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void promotionScreensContinueCloseAndOpenTheirInfoLinks() {
        // The first run is marked done and the two info URLs are stored in pref_language, where
        // the promotion screens read the links their info buttons open.
        RuntimeEnvironment.getApplication().getSharedPreferences("is_firstTime", 0).edit()
                .putBoolean("isfirsttime", true).commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_language", 0).edit()
                .putString("open_info_url", "https://appmaker.example/open")
                .putString("inter_info_url", "https://appmaker.example/inter").commit();
        // OpenApp_Ad's Continue starts home and finishes; OnresumeApp_Ad opens open_info_url and
        // finishes on Continue; InterstitialAds opens inter_info_url and finishes on close.
        OpenApp_Ad launch = Robolectric.buildActivity(OpenApp_Ad.class).setup().get();
        launch.findViewById(R.id.txtContinue).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());

        OnresumeApp_Ad resume = Robolectric.buildActivity(OnresumeApp_Ad.class).setup().get();
        resume.findViewById(R.id.information_ad).performClick();
        assertEquals("https://appmaker.example/open", shadowOf(resume).getNextStartedActivity().getDataString());
        resume.findViewById(R.id.txtContinue).performClick();
        assertTrue(resume.isFinishing());

        InterstitialAds interstitial = Robolectric.buildActivity(InterstitialAds.class).setup().get();
        interstitial.findViewById(R.id.information_ad).performClick();
        assertEquals("https://appmaker.example/inter", shadowOf(interstitial).getNextStartedActivity().getDataString());
        interstitial.findViewById(R.id.closeAds).performClick();
        assertTrue(interstitial.isFinishing());
    }

    /**
     * Every earlier test's Application left its AppOpenManager observing this JVM's one ProcessLifecycleOwner, each
     * with no activity left; a device process has one. Only this test's stays.
     */
    @SuppressWarnings("unchecked")
    private static void dropEarlierTestsObservers() throws Exception {
        // mObserverMap is LifecycleRegistry's private observer map, read by reflection; observers
        // are collected first and removed afterwards so the map is not changed while it is being
        // iterated.
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Field observers = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        observers.setAccessible(true);
        List<LifecycleObserver> earlier = new ArrayList<>();
        for (Map.Entry<LifecycleObserver, ?> entry : (Iterable<Map.Entry<LifecycleObserver, ?>>) observers.get(registry)) {
            // Only MyAppActivity.appHelper, the manager made by this test's application, stays
            // registered.
            if (entry.getKey() != MyAppActivity.appHelper) {
                earlier.add(entry.getKey());
            }
        }
        earlier.forEach(registry::removeObserver);
    }

    @Test
    public void appOpenAdLoadsOnStartAndIsShownWhenTheAppReturns() throws Exception {
        // Starting the splash creates this test's application and its appHelper before the earlier
        // observers are dropped.
        splashNext();
        AppOpenManager manager = MyAppActivity.appHelper;
        dropEarlierTestsObservers();
        // as on a device, androidx.startup attaches ProcessLifecycleOwner to the process
        Robolectric.setupContentProvider(InitializationProvider.class, "com.cyrivia.birthdaywishes.androidx-startup");
        // the first started screen brings the process to ON_START
        ActivityController<OnboradingActivity> screen = Robolectric.buildActivity(OnboradingActivity.class).setup();
        // Idling lets ON_START reach the manager and its ad load finish, so appOpenAd holds a
        // loaded ad.
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);
        // to the background (ON_STOP comes 700 ms after the last screen stops) and back
        screen.pause().stop();
        // One second of looper time passes the 700 ms delay so ON_STOP is dispatched; the restart
        // then brings the process back to ON_START, when the ad is due to be shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // shown, dismissed, and the next one loaded
            assertNotSame(loaded, manager.appOpenAd);
            assertNotNull(manager.appOpenAd);
        } finally {
            // the process lifecycle outlives this test: leave it stopped
            screen.pause().stop().destroy();
            // The second one-second idle lets ON_STOP arrive, so the next test's activities start
            // the process from stopped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}
