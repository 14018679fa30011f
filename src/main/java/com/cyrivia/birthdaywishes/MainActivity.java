/*
 * Runs the home screen. onCreate starts a consent info request, applies the saved language before
 * inflating the layout, then checks for a Play update or a replacement package. It also preloads
 * an interstitial and requests the home and exit native ads, each limited by a shared frequency
 * counter. Settings are read from the pref_language preferences and the Splash.adsList entries.
 * Several ad objects and views sit in static fields that any class can reach. The update flow runs
 * through checkForAppUpdate, installStateListener, showUpdateReadySnackbar and onActivityResult,
 * in that order. Back press opens the exit dialog built in onCreate, and permission and activity
 * results open the card, frame, collage or creation screens.
 */
package com.cyrivia.birthdaywishes;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.cyrivia.birthdaywishes.bdaycard.CardEditActivity;
import com.cyrivia.birthdaywishes.creation_module.MyCreationActivity;
import com.cyrivia.birthdaywishes.frame_module.stickerview.FrameEditActivity;
import com.cyrivia.birthdaywishes.media_gallery.Gallery;

import ads2.AdPrefs;
import ads.ConsentSuccessListener;
import ads2.CrossPromoAdListener;
import ads2.DialogButtonClickListener;
import ads2.DialogDismissClickListener;
import ads2.MediaOrLinkClickListener;
import ads2.MediaOrShareClickListener;
import ads2.NativeBannerAdListener;
import ads2.PremiumClickListener;
import ads2.StoreLinkClickListener;
import ads2.UpdateClickListener;

import app.adrequest.AdRequestFactory;

import app.clicklisteners.MainClickListener;
import app.clicklisteners.MultiScreenClickListener;
import app.clicklisteners.NavigationClickListener;
import app.clicklisteners.OptionClickListener;

import consent.ConsentErrorListener;

import app.frames.AppConstants;

import app.listeners.MenuClickListener;

import nativeads.HomeNativeAdListener;

import rating.RatingListener;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import z6.i1_2;
import z6.n1_2;
import z6.o1_2;
import z6.v_2;

/**
 * Also the RatingListener for the rating prompt: only onRatingSelected acts, and dismiss and
 * cancel do nothing.
 */
public class MainActivity extends AppCompatActivity implements RatingListener {
    /**
     * Static, and set from R.id.framelayout in onCreate, so it points at the view of the
     * MainActivity created most recently.
     */
    public static FrameLayout bannerContainer;
    /**
     * Static and never assigned in this class. onDestroy only destroys it when some other code has
     * set it.
     */
    public static NativeAd nativeAd;
    /**
     * Holds the last interstitial from loadInterstitialAd, or null after a failed load, so readers
     * must check it for null before showing it.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Null until checkForAppUpdate first runs, which is why onStop and installStateListener both
     * test it before unregistering.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Passed to appUpdateManager.startUpdateFlowForResult in checkForAppUpdate. onActivityResult
     * logs any result for this code that is not RESULT_OK and answers it with a toast or dialog.
     */
    public int updateRequestCode = 11;
    /**
     * The two placeholders share the id fl_adplaceholder but come from different view trees. The
     * home one is in activity_main and the exit one is in the inflated exit_dialog view.
     */
    public FrameLayout homeAdPlaceholder, exitAdPlaceholder;
    /**
     * Wraps the exit ad inside the exit dialog. Hiding it hides the whole exit ad area, not only
     * the placeholder.
     */
    public LinearLayout exitAdContainer;
    /**
     * Home screen tiles. Each one gets its own click listener near the end of onCreate.
     */
    public ImageView frameIcon, reminderIcon, calculatorIcon, quoteIcon, creationIcon, cardIcon, collageIcon, settingIcon;
    /**
     * Static, and shown or hidden from AdPrefs.isUserPurchased both in onCreate and again in every
     * onResume.
     */
    public static AppCompatImageView premiumIcon;
    /**
     * Built in onCreate. onBackPressed calls show on it directly, so it must exist before any back
     * press.
     */
    public AlertDialog exitDialog;
    /**
     * Kept from onCreate. Its a() result is one of the two conditions for calling
     * MobileAds.initialize.
     */
    public i1_2 consentInfo;
    /**
     * getAndSet(true) returns the old value, so MobileAds.initialize runs at most once for this
     * instance even if the check is reached again.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    /**
     * Static helper used by both installStateListener and checkForAppUpdate. Length -2 is
     * Snackbar.LENGTH_INDEFINITE, so the bar stays until its Install action is used or it is
     * replaced.
     */
    public static void showUpdateReadySnackbar(MainActivity activity) {
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "New app is ready!", -2);
        snackbar.setAction("Install", new UpdateClickListener(activity));
        int color = activity.getResources().getColor(R.color.black);
        ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(color);
        snackbar.show();
    }


    /**
     * Added to appUpdateManager in checkForAppUpdate. Code 11 (downloaded) shows the install
     * snackbar, code 4 (installed) unregisters this listener, and every other code is only logged.
     */
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public final void onStateUpdate(InstallState state) {
            if (state.installStatus() == 11) {
                showUpdateReadySnackbar(MainActivity.this);
            } else if (state.installStatus() == 4) {
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(this);
                }

            } else {
                Log.i("TAG", "InstallStateUpdatedListener: state: " + state.installStatus());
            }
        }
    };

    /**
     * Registers each asset view with the NativeAdView before filling it, and calls setNativeAd
     * last so the SDK sees every registered view. It is not called from this class.
     */
    public final void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Only registered here. The media content comes from the ad once setNativeAd binds it.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        TextView headlineView = adView.findViewById(R.id.ad_headline);
        adView.setHeadlineView(headlineView);

        TextView bodyView = adView.findViewById(R.id.ad_body);
        adView.setBodyView(bodyView);

        TextView callToActionView = adView.findViewById(R.id.ad_call_to_action);
        adView.setCallToActionView(callToActionView);

        ImageView iconView = adView.findViewById(R.id.ad_app_icon);
        adView.setIconView(iconView);

        // Headline and body are set as given. Only the call to action and the icon are checked for
        // null.
        headlineView.setText(nativeAd.getHeadline());

        if (nativeAd.getCallToAction() == null) {
            // INVISIBLE keeps the button's space in the layout, unlike the icon below, which uses
            // GONE and collapses.
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(nativeAd.getCallToAction());
        }

        bodyView.setText(nativeAd.getBody());
        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }

        // Must stay after every setXxxView call, or the views registered later are not tied to
        // this ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * The ad unit id comes from pref_language key interstitialconfig, default empty. Each call
     * starts a fresh load, and the result only replaces the static interstitialAd when it arrives.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = AdRequestFactory.createAdRequest();
        InterstitialAd.load(this, getSharedPreferences("pref_language", MODE_PRIVATE).getString("interstitialconfig", ""), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        // The full-screen callback receives this activity, so later show and
                        // dismiss events are handled with it.
                        interstitialAd.setFullScreenContentCallback(new MainInterstitialCallback(MainActivity.this));

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                        // Reads MyAppActivity.appHelper, which MyAppActivity.onCreate creates
                        // before any activity starts.
                        MyAppActivity.appHelper.adsDisabled = Boolean.FALSE;
                    }
                });
    }

    /**
     * Fills an exit ad layout from the cross-promo values stored in AdPrefs rather than from a
     * live NativeAd. Images load through Glide with the application context, so those loads follow
     * the app's lifecycle rather than this activity's. It is not called from this class.
     */
    public final void bindExitAdLayout(RelativeLayout layout) {
        Context applicationContext = this.getApplicationContext();
        ImageView mediaView = layout.findViewById(R.id.ad_media);
        com.bumptech.glide.Glide.with(applicationContext).load(AdPrefs.getNativeAdMedia(this)).into(mediaView);
        ImageView appIconView = layout.findViewById(R.id.ad_app_icon);
        com.bumptech.glide.Glide.with(applicationContext).load(AdPrefs.getNativeAdAppIcon(this)).into(appIconView);
        ((TextView) layout.findViewById(R.id.ad_body)).setText(AdPrefs.getNativeAdBody(this));
        ((TextView) layout.findViewById(R.id.ad_headline)).setText(AdPrefs.getNativeAdHeadline(this));
        ((TextView) layout.findViewById(R.id.ad_call_to_action)).setText(AdPrefs.getNativeAdCallToAction(this));
        ((ImageView) layout.findViewById(R.id.information_ad)).setOnClickListener(new MediaOrLinkClickListener(this, 1));
        ((RelativeLayout) layout.findViewById(R.id.mainlayout)).setOnClickListener(new MediaOrShareClickListener(this, 1));
    }

    /**
     * Ratings 4 and 5 open the Play listing; anything else, for example 3, opens FeedbackActivity.
     */
    @Override
    public final void onRatingSelected(int position) {
        if (position == 5 || position == 4) {
            try {
                String pkg = getPackageName();
                Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + pkg));
                startActivity(rateIntent);

            } catch (ActivityNotFoundException e) {
                Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                // The fallback is not wrapped, so a device with no browser either would throw
                // here.
                startActivity(rateIntent);
            }

        } else {
            Intent feed = new Intent(MainActivity.this, FeedbackActivity.class);
            startActivity(feed);
        }
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onCancelled() {
    }

    /**
     * Request 200 opens the card editor and 300 the frame editor, but only on RESULT_OK with
     * AppConstants.selectedCount at 0. Results for updateRequestCode are handled after the switch.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:
                if (resultCode == RESULT_OK) {
                    if (AppConstants.selectedCount == 0) {
                        startActivity(new Intent(MainActivity.this, com.cyrivia.birthdaywishes.bdaycard.CardEditActivity.class));
                    }
                }
                break;
            case 300:
                if (resultCode == RESULT_OK) {
                    if (AppConstants.selectedCount == 0) {
                        startActivity(new Intent(MainActivity.this, FrameEditActivity.class));
                    }
                }
                break;
        }

        // Only logs. The block below still runs for the same result and decides what the user
        // sees.
        if (requestCode == updateRequestCode) {
            if (resultCode != RESULT_OK) {
                Log.e("TAG", "onActivityResult: app download failed");
            }
        }

        // OK shows a toast. CANCELED shows a blocking dialog when updated_type is 1 and a toast
        // otherwise. Any other result shows a toast and runs the update check again.
        if (requestCode == updateRequestCode) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, R.string.update_running, Toast.LENGTH_SHORT).show();
            } else if (resultCode == RESULT_CANCELED) {
                if (getSharedPreferences("pref_language", MODE_PRIVATE).getInt("updated_type", 0) == 1) {
                    Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog);
                    // Built on the Material dialog theme with no title. Its cancel and update
                    // buttons get mode-0 listeners that receive the dialog.
                    View dialogView = getLayoutInflater().inflate(R.layout.dialog_required_update, null);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(dialogView);

                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    // Starts from the window's current attributes, so only width, height and
                    // gravity change: full width, content height, centred.
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.CENTER;

                    AppCompatTextView btnCancel = dialogView.findViewById(R.id.btnRequiredCancel);
                    MaterialButton btnUpdate = dialogView.findViewById(R.id.btnRequiredUpdate);

                    btnCancel.setOnClickListener(new DialogButtonClickListener(0, this, dialog));
                    btnUpdate.setOnClickListener(new DialogDismissClickListener(this, dialog, 0));
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setAttributes(layoutParams);

                    }
                    // Not cancelable, so back and outside taps cannot close it; only its two
                    // buttons can.
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    Toast.makeText(this, R.string.update_canceled, Toast.LENGTH_SHORT).show();
                }
            } else {

                Toast.makeText(this, R.string.update_failed, Toast.LENGTH_SHORT).show();
                // Runs the whole check again, which creates a new AppUpdateManager and registers
                // installStateListener on it.
                checkForAppUpdate();

            }

        }


    }

    /**
     * Does not call super, so back never finishes the activity by itself; the exit dialog's
     * buttons decide what happens.
     */
    @Override
    public final void onBackPressed() {
        exitDialog.show();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The request parameters come from a builder with nothing set on it.
        z8.e_2.a_2 paramsBuilder = new z8.e_2.a_2();
        z8.e_2 params = new z8.e_2(paramsBuilder);
        i1_2 info = v_2.a(this).b();
        consentInfo = info;
        ConsentSuccessListener successListener = new ConsentSuccessListener(this);
        ConsentErrorListener errorListener = new ConsentErrorListener();
        synchronized (info.c) {
            info.d = true;
        }
        // Queue the consent info update on the consent executor.
        o1_2 requester = info.b;
        requester.c.execute(new n1_2(requester, this, params, successListener, errorListener));
        // Checked right after the request is queued on an executor, so a() reflects the consent
        // state at this moment, not the state after the update finishes.
        if (consentInfo.a() && !adsInitialized.getAndSet(true)) {
            MobileAds.initialize(this);
        }
        // Runs before setContentView, so the home layout and every dialog resolve in this locale.
        String lang = AdPrefs.getLanguageCode(MainActivity.this);
        // The code comes from AdPrefs. Locale.setDefault changes the default for the whole
        // process, not only this activity.
        Locale locale_split = new Locale(lang);
        Locale.setDefault(locale_split);
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.setLocale(locale_split);
        res.updateConfiguration(conf, res.getDisplayMetrics());
        conf.setLayoutDirection(locale_split);
        setContentView(R.layout.activity_main);

        b9.e_2.f(this);

        // With app_live_status true, the update check runs only when updated_status is also true.
        // Otherwise, when new_package is set, a blocking dialog offers its store page.
        if (getSharedPreferences("pref_language", MODE_PRIVATE).getBoolean("app_live_status", false)) {
            if (getSharedPreferences("pref_language", MODE_PRIVATE).getBoolean("updated_status", false)) {
                checkForAppUpdate();
            }

        } else {

            // An empty new_package means no dialog. A non-empty value, for example a package name,
            // is passed to StoreLinkClickListener for the Update button.
            if (!getSharedPreferences("pref_language", MODE_PRIVATE).getString("new_package", "").isEmpty()) {
                String newAppPackage = getSharedPreferences("pref_language", MODE_PRIVATE).getString("new_package", "");
                Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog);
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_update, null);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(dialogView);

                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;

                AppCompatButton btnUpdate = dialogView.findViewById(R.id.btnUpdate);
                btnUpdate.setOnClickListener(new StoreLinkClickListener(this, newAppPackage));
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setAttributes(layoutParams);
                // Not cancelable, so the screen stays blocked until the Update button's listener
                // acts.
                dialog.setCancelable(false);
                dialog.show();
            }
        }

        // Preloads on every onCreate, so a recreated activity starts a new load.
        loadInterstitialAd();

        SharedPreferences.Editor editorfirst = getSharedPreferences("is_firstTime", MODE_PRIVATE).edit();
        // Written as true on every onCreate, not only the first one.
        editorfirst.putBoolean("isfirstmain", true);
        editorfirst.apply();


        homeAdPlaceholder = findViewById(R.id.fl_adplaceholder);

        // Purchased users get no home ad. Otherwise each enabled home_main_native entry raises the
        // shared AdPrefs.homeAdCounter and requests an ad while the count is within its frequency.
        // With frequency 3, counts 1 to 3 request an ad and count 4 does not and starts the count
        // again.
        if (AdPrefs.isUserPurchased(MainActivity.this)) {
            homeAdPlaceholder.setVisibility(View.GONE);
        } else {
            homeAdPlaceholder.setVisibility(View.VISIBLE);
            // Same view as homeAdPlaceholder, looked up again by the same id.
            FrameLayout ad = findViewById(R.id.fl_adplaceholder);
            if (AdPrefs.getAdsShow(MainActivity.this)) {
                // Scans every entry, so duplicate home_main_native entries each raise the counter
                // and each request an ad.
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Splash.adsList.get(i).getAdsName().equals("home_main_native")) {
                        if (Splash.adsList.get(i).getEnableAds()) {
                            // AdPrefs.homeAdCounter is static, so the count carries across
                            // onCreate calls for as long as the process lives.
                            AdPrefs.homeAdCounter++;
                            if (AdPrefs.homeAdCounter <= Splash.adsList.get(i).getFrequency()) {
                                try {
                                    // Any exception while building or starting the load is only
                                    // printed, and the placeholder stays visible and empty.
                                    AdLoader.Builder builder = new AdLoader.Builder(MainActivity.this, Splash.adsList.get(i).getIdAds());
                                    // Both listeners get the entry index and the container. The
                                    // native listener receives the loaded ad, and the ad listener
                                    // receives load events.
                                    builder.forNativeAd(new HomeNativeAdListener(MainActivity.this, i, ad));
                                    AdLoader adLoader = builder.withAdListener(new CrossPromoAdListener(MainActivity.this, i, ad)).build();
                                    adLoader.loadAd(new AdRequest.Builder().build());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (AdPrefs.homeAdCounter > Splash.adsList.get(i).getFrequency()) {
                                // Past the frequency, no request is made and the placeholder stays
                                // visible but empty for this onCreate.
                                AdPrefs.homeAdCounter = 0;
                            }
                        }

                    }

                }
            }
        }


        final LayoutInflater inflate = getLayoutInflater();

        // Inflated with no parent because AlertDialog.Builder.setView attaches it.
        @SuppressLint("InflateParams") View alert = inflate.inflate(R.layout.exit_dialog, null);
        // imageView1 and imageView3 are the exit dialog's two buttons despite their ids.
        Button oktext = alert.findViewById(R.id.imageView1);
        Button cancleext = alert.findViewById(R.id.imageView3);
        exitAdPlaceholder = alert.findViewById(R.id.fl_adplaceholder);
        exitAdContainer = alert.findViewById(R.id.bottom);


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(alert);
        // Unlike the update dialogs, this one can be closed with back or an outside tap, which
        // leaves the activity running.
        builder.setCancelable(true);
        exitDialog = builder.create();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Same counting as the home ad, but with exitAdCounter and exit_native. A purchase, ads
        // turned off, a disabled entry or a count past the frequency hides exitAdContainer. With
        // frequency 3, count 4 hides it and starts the count again.
        if (AdPrefs.isUserPurchased(MainActivity.this)) {
            exitAdContainer.setVisibility(View.GONE);
        } else {

            FrameLayout adContainer = exitAdPlaceholder;

            if (AdPrefs.getAdsShow(MainActivity.this)) {
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Splash.adsList.get(i).getAdsName().equals("exit_native")) {
                        if (Splash.adsList.get(i).getEnableAds()) {
                            AdPrefs.exitAdCounter++;
                            if (AdPrefs.exitAdCounter <= Splash.adsList.get(i).getFrequency()) {
                                try {
                                    AdLoader.Builder builder1 = new AdLoader.Builder(MainActivity.this, Splash.adsList.get(i).getIdAds());
                                    builder1.forNativeAd(new HomeNativeAdListener(MainActivity.this, i, adContainer));
                                    // Same flow as the home ad, except that load events go to
                                    // NativeBannerAdListener instead of CrossPromoAdListener.
                                    AdLoader adLoader1 = builder1.withAdListener(new NativeBannerAdListener(MainActivity.this, i, adContainer)).build();
                                    adLoader1.loadAd(new AdRequest.Builder().build());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // The dialog is built on every onCreate, so the container hidden
                                // here becomes visible again on a later onCreate.
                                AdPrefs.exitAdCounter = 0;
                                exitAdContainer.setVisibility(View.GONE);
                            }
                        } else {
                            exitAdContainer.setVisibility(View.GONE);
                        }

                    }
                }
            } else {
                exitAdContainer.setVisibility(View.GONE);
            }
        }

        // The OK button uses MenuClickListener mode 1 and the cancel button uses
        // PremiumClickListener mode 1.
        oktext.setOnClickListener(new MenuClickListener(MainActivity.this, 1));
        cancleext.setOnClickListener(new PremiumClickListener(MainActivity.this, 1));


        frameIcon = findViewById(R.id.lay_frame);
        reminderIcon = findViewById(R.id.lay_reminder);
        calculatorIcon = findViewById(R.id.lay_calculator);
        quoteIcon = findViewById(R.id.lay_quote);
        creationIcon = findViewById(R.id.lay_creation);
        cardIcon = findViewById(R.id.lay_card);
        collageIcon = findViewById(R.id.lay_collage);
        settingIcon = findViewById(R.id.setting);
        bannerContainer = findViewById(R.id.framelayout);


        premiumIcon = findViewById(R.id.img_premium);
        // Mode 0, unlike the exit dialog's cancel button, which uses mode 1 of the same listener.
        premiumIcon.setOnClickListener(new PremiumClickListener(MainActivity.this, 0));

        frameIcon.setOnClickListener(new com.google.android.material.textfield.h_2(3, MainActivity.this));

        calculatorIcon.setOnClickListener(new com.google.android.material.search.j_2(MainActivity.this, 3));
        reminderIcon.setOnClickListener(new MainClickListener(MainActivity.this, 2));
        quoteIcon.setOnClickListener(new OptionClickListener(MainActivity.this, 2));
        creationIcon.setOnClickListener(new MediaOrLinkClickListener(MainActivity.this, 0));
        cardIcon.setOnClickListener(new MediaOrShareClickListener(MainActivity.this, 0));
        collageIcon.setOnClickListener(new MultiScreenClickListener(2, MainActivity.this));
        settingIcon.setOnClickListener(new NavigationClickListener(MainActivity.this, 1));

        // onResume repeats this check, so the icon also follows a purchase made while the activity
        // is paused.
        if (AdPrefs.isUserPurchased(MainActivity.this)) {
            premiumIcon.setVisibility(View.GONE);
        } else {
            premiumIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        // Only the static ad is destroyed. The interstitial and the ad loaders need no release
        // here.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Every code needs all its results granted. When they are not, the case falls through to
        // the next case's identical check, which fails again, so nothing starts.
        switch (requestCode) {
            case 100:
                if (allGranted(grantResults)) {
                    Intent collageIntent = new Intent(this, Gallery.class);
                    collageIntent.putExtra("Gallery", "collage");
                    startActivity(collageIntent);
                    break;
                }
                // fall through
            case 120:
                if (allGranted(grantResults)) {
                    startActivity(new Intent(MainActivity.this, MyCreationActivity.class));
                    break;
                }
                // fall through
            case 130:
                if (allGranted(grantResults)) {
                    startActivity(new Intent(MainActivity.this, CardEditActivity.class));
                    break;
                }
        }
    }

    /** True when there is at least one result and every one is granted. */
    private static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // An empty array, which happens when the request is interrupted, returns false. For
        // {GRANTED, DENIED} the loop returns false at the second entry.
        return grantResults.length > 0;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AdPrefs.isUserPurchased(MainActivity.this)) {
            exitAdContainer.setVisibility(View.GONE);
            premiumIcon.setVisibility(View.GONE);
        } else {

            premiumIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unregisters on every stop. The listener is only registered again when checkForAppUpdate runs
     * next, from onCreate or a failed update result, so a plain stop and resume leaves it
     * unregistered.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
    }

    /**
     * Asks Play for update info. Without a store (or when the app is not installed from it) the
     * task fails and nothing happens.
     */
    public final void checkForAppUpdate() {

        // A new manager replaces the previous reference on every call.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // The install state listener is added before update info is requested. onStop and install
        // code 4 unregister it.
        appUpdateManager.registerListener(installStateListener);

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {

                // updated_type 0 (FLEXIBLE) or 1 (IMMEDIATE) picks the update type. Type 0 is used
                // with the snackbar, type 1 with the blocking dialog in onActivityResult. The flow
                // starts only when an update is available (2) and that type is allowed. Otherwise
                // install status 11 (downloaded) shows the snackbar. Any other updated_type does
                // nothing.
                if (getSharedPreferences("pref_language", MODE_PRIVATE).getInt("updated_type", 0) == 0) {
                    if (appUpdateInfo.updateAvailability() == 2
                            && appUpdateInfo.isUpdateTypeAllowed(0)) {
                        try {
                            // Starts the Play flow with this activity and updateRequestCode, so
                            // its outcome arrives in onActivityResult.
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, MainActivity.this, updateRequestCode);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    } else if (appUpdateInfo.installStatus() == 11) {
                        showUpdateReadySnackbar(MainActivity.this);

                    } else {
                        Log.e("TAG", "checkForAppUpdateAvailability: something else");
                    }
                } else if (getSharedPreferences("pref_language", MODE_PRIVATE).getInt("updated_type", 0) == 1) {
                    if (appUpdateInfo.updateAvailability() == 2
                            && appUpdateInfo.isUpdateTypeAllowed(1)) {
                        try {
                            // Same as the flexible branch. A cancel here leads to the blocking
                            // dialog, because onActivityResult reads updated_type as 1.
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, MainActivity.this, updateRequestCode);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    } else if (appUpdateInfo.installStatus() == 11) {
                        showUpdateReadySnackbar(MainActivity.this);
                    } else {
                        Log.e("TAG", "checkForAppUpdateAvailability: something else");
                    }
                }
            }
        });
    }

}
