/*
 * Shows the finished greeting image from the shared AppConstants.previewBitmap and offers share,
 * edit, rate, home and back actions, plus ads driven by the remote entries in Splash.adsList. For
 * non-purchasers with ads on, onCreate wires the buttons and may request a native ad for the
 * share_screen_native entry under a frequency counter. Back and home check their own entries and
 * either show MainActivity's interstitial or open the InterstitialAds cross-promotion screen,
 * sharing AdPrefs.adClickCount with other screens. Share sends a saved file through a
 * FileProvider. onDestroy destroys any native ad and, when finishing, recycles the preview bitmap.
 */
package com.cyrivia.birthdaywishes;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.datepicker.s_2;
import com.google.android.material.search.f_2;
import com.google.android.material.search.j_2;
import com.google.android.play.core.appupdate.d_2;
import com.cyrivia.birthdaywishes.Activity.InterstitialAds;
import com.cyrivia.birthdaywishes.frame_module.stickerview.FrameEditActivity;

import ads2.AdPrefs;
import ads2.NativeAdLoadedListener;
import ads2.SaveShareAdListener;

import app.clicklisteners.NavigationClickListener;
import app.clicklisteners.OptionClickListener;
import app.frames.AppConstants;
import app.listeners.MenuClickListener;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

import rating.RatingListener;

public class Saveshare_ImageActivity extends AppCompatActivity implements View.OnClickListener, RatingListener {
    public static final int INITIAL_STATE = 0;
    public ImageView finalImage;
    public LinearLayout instaButton, facebookButton, whatsappButton, shareButton, editButton, rateButton;
    public ImageView backButton, homeButton;
    public Dialog loadingDialog;
    public SharedPreferences prefs;
    /**
     * Destroyed in onDestroy when non-null; this class never assigns it itself.
     */
    public NativeAd nativeAd;
    public FrameLayout adPlaceholder;

    @SuppressLint({"WrongViewCast", "MissingInflatedId"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_image_demo);

        Window window = getWindow();
        // Drawing system bar backgrounds is needed for setNavigationBarColor to take effect.
        // Translucent status is cleared so the status bar is not drawn translucent over the
        // layout.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setNavigationBarColor(getResources().getColor(R.color.Background));

        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        instaButton = findViewById(R.id.btn_insta);
        whatsappButton = findViewById(R.id.btn_whatsapp);
        backButton = findViewById(R.id.img_back);
        facebookButton = findViewById(R.id.btn_fb);
        finalImage = findViewById(R.id.finalimag);
        homeButton = findViewById(R.id.btnhome);
        shareButton = findViewById(R.id.btnShare);
        rateButton = findViewById(R.id.brn_rate);
        editButton = findViewById(R.id.btn_edit);

        shareButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        editButton.setOnClickListener(new NavigationClickListener(this, 3));
        rateButton.setOnClickListener(new f_2(this, 2));

        Intent intent = getIntent();
        String imagePath = intent.getStringExtra("imagePath");

        // Holds the "orientation" flag that onRatingSelected sets after a 4 or 5 star rating.
        prefs = getSharedPreferences("Collage", MODE_PRIVATE);
        Log.e("TAG", "ClickListeners: " + AppConstants.previewBitmap);
        // The image comes from the shared static, not from the intent. onDestroy recycles it and
        // sets it to null when the screen finishes, so it must be set again before this screen
        // opens next time.
        finalImage.setImageBitmap(AppConstants.previewBitmap);

        finalImage.setOnClickListener(new com.google.android.material.textfield.a_2(3, this));

        backButton.setOnClickListener(new MenuClickListener(this, 2));
        facebookButton.setOnClickListener(new com.google.android.material.search.h_2(this, 4));

        whatsappButton.setOnClickListener(new com.google.android.material.textfield.h_2(5, this));

        instaButton.setOnClickListener(new j_2(this, 4));

        loadingDialog = new Dialog(this, R.style.CustomDialogTheme);
        String storePath = getIntent().getStringExtra("storePath");

        // Purchasers get no ad and the placeholder takes no space. Others see one only when
        // AdPrefs.getAdsShow is true and an enabled share_screen_native entry exists.
        if (AdPrefs.isUserPurchased(this)) {
            adPlaceholder.setVisibility(View.GONE);
        } else {

            FrameLayout adPlaceholder = findViewById(R.id.fl_adplaceholder);
            if (AdPrefs.getAdsShow(Saveshare_ImageActivity.this)) {
                // Every matching enabled entry is handled, so duplicate entries each bump the
                // counter and may each load an ad into the same placeholder.
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Splash.adsList.get(i).getAdsName().equals("share_screen_native") && Splash.adsList.get(i).getEnableAds()) {

                        // nativeAdCount is static and survives across openings of this screen.
                        // With frequency 2, opens one and two reach counts 1 and 2 and load. Open
                        // three reaches 3 and only resets to 0, and open four loads again, so two
                        // of every three opens load.
                        ++AdPrefs.nativeAdCount;
                        if (AdPrefs.nativeAdCount <= Splash.adsList.get(i).getFrequency()) {

                            try {
                                // Each entry supplies its own ad unit id. The loaded-ad listener
                                // and the ad listener both get the entry index and the
                                // placeholder.
                                AdLoader.Builder builder = new AdLoader.Builder(Saveshare_ImageActivity.this, Splash.adsList.get(i).getIdAds());
                                builder.forNativeAd(new NativeAdLoadedListener(Saveshare_ImageActivity.this, i, adPlaceholder, 0));

                                AdLoader adLoader = builder.withAdListener(new SaveShareAdListener(Saveshare_ImageActivity.this, i, adPlaceholder))
                                        .build();
                                adLoader.loadAd(new AdRequest.Builder().build());

                            } catch (Exception e) {
                                // Any failure while building or starting the load is printed, and
                                // the screen stays without an ad.
                                e.printStackTrace();
                            }

                        } else if (AdPrefs.nativeAdCount > Splash.adsList.get(i).getFrequency()) {
                            AdPrefs.nativeAdCount = 0;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRatingSelected(int i) {
        // Ratings of 4 or 5 send the user to the store listing and record the flag; any other
        // rating opens FeedbackActivity instead.
        if (i == 5 || i == 4) {
            try {
                String packageName = getPackageName();
                // The market scheme needs an app that handles it. Without one,
                // ActivityNotFoundException leads to opening an https listing link for the same
                // package.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));


            } catch (ActivityNotFoundException unused) {
                StringBuilder builder = android.support.v4.media.b_2.i("https://play.google.com/store/apps/details?id=");
                builder.append(getPackageName());
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(builder.toString())));
            }
            // commit writes the flag synchronously, and the return that follows keeps
            // FeedbackActivity from opening for these ratings.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("orientation", true);
            editor.commit();
            return;
        }
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only a successful result for request code 300, with AppConstants.selectedCount at 0,
        // opens the frame editor; other results are ignored.
        if (i2 == RESULT_OK && i == 300 && AppConstants.selectedCount == 0) {
            startActivity(new Intent(this, FrameEditActivity.class));
        }
    }

    @Override
    public void onBackPressed() {

        // The screen is finished first. Any ad or cross-promotion screen below is still launched
        // from this activity while it closes.
        finish();

        if (!AdPrefs.isUserPurchased(this)) {

            if (AdPrefs.getAdsShow(this)) {

                for (int i = 0; i < Splash.adsList.size(); i++) {

                    if (Objects.equals(Splash.adsList.get(i).getAdsName(), "share_screen_back")) {
                        if (Splash.adsList.get(i).getEnableAds()) {
                            if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                // adClickCount is shared with other screens and with
                                // MainInterstitialCallback. With a threshold of 3 from
                                // getAdsCount, two backs only count and the third shows the ad and
                                // resets to 0. If no interstitial is loaded and the fallback is
                                // not cross_promotion, the count stays at or above the threshold,
                                // so the next back tries again.
                                ++AdPrefs.adClickCount;
                                if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {

                                    if (MainActivity.interstitialAd != null) {
                                        MainActivity.interstitialAd.show(this);
                                        // Marked TRUE while the interstitial is up.
                                        // MainInterstitialCallback sets it back to FALSE when an
                                        // ad is dismissed or fails to show.
                                        MyAppActivity.appHelper.adsDisabled = Boolean.TRUE;
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(this, "share_screen_back", "share_screen_back_click");
                                    } else if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                        startActivity(new Intent(Saveshare_ImageActivity.this, InterstitialAds.class));
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(this, "share_screen_back", "share_screen_back_click");
                                    }
                                }
                            } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                // Cross-promotion entries count the same way but need no loaded
                                // ad, so reaching the threshold always opens InterstitialAds.
                                ++AdPrefs.adClickCount;

                                if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                    startActivity(new Intent(Saveshare_ImageActivity.this, InterstitialAds.class));
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(this, "share_screen_back", "share_screen_back_click");
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {


        // Home opens MainActivity and finishes. Unlike back, it uses no click threshold: each tap
        // with an enabled share_screen_home_image entry shows an ad or cross-promotion screen when
        // one is available, and resets adClickCount.
        if (view.getId() == R.id.btnhome) {
            startActivity(new Intent(this, MainActivity.class));
            finish();

            if (!AdPrefs.isUserPurchased(this)) {

                if (AdPrefs.getAdsShow(this)) {

                    for (int i = 0; i < Splash.adsList.size(); i++) {

                        if (Objects.equals(Splash.adsList.get(i).getAdsName(), "share_screen_home_image")) {
                            if (Splash.adsList.get(i).getEnableAds()) {
                                if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {

                                    if (MainActivity.interstitialAd != null) {
                                        MainActivity.interstitialAd.show(this);
                                        MyAppActivity.appHelper.adsDisabled = Boolean.TRUE;
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(this, "share_screen_home_image", "share_screen_home_image_click");
                                    } else if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                        startActivity(new Intent(Saveshare_ImageActivity.this, InterstitialAds.class));
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(this, "share_screen_home_image", "share_screen_home_image_click");
                                    }

                                } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                    startActivity(new Intent(Saveshare_ImageActivity.this, InterstitialAds.class));
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(this, "share_screen_home_image", "share_screen_home_image_click");
                                }
                            }

                        }

                    }
                }
            }
        }

        // Share grants access through the FileProvider whose authority is the package name plus
        // ".provider", so the file must lie under a path that provider exposes. Any failure is
        // only logged.
        if (view.getId() == R.id.btnShare) {

            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", d_2.savedImageFile);
                sharingIntent.setType("image/*");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(sharingIntent, "Share Image"));
            } catch (Exception e) {
                Log.e("TAG", "onClick: " + e);
            }

        }
    }

    /**
     * Writes the bitmap into the MediaStore images collection under the title "Title" and returns
     * the parsed content URI. The JPEG compression goes to an in-memory stream that is not
     * returned.
     */
    public static Uri saveBitmapToUri(Saveshare_ImageActivity Shareme, Bitmap croppedBitmap) {
        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
        return Uri.parse(MediaStore.Images.Media.insertImage(Shareme.getContentResolver(), croppedBitmap, "Title", null));
    }

    /**
     * Fills a custom ad layout from ad fields stored in AdPrefs rather than from a NativeAd
     * object. Images load through Glide on the application context, so the requests are not tied
     * to this activity's lifecycle. The info button and the whole layout get their own click
     * listeners.
     */
    public void populateAdView(RelativeLayout mRelativeLayout) {

        ImageView mMediaView = mRelativeLayout.findViewById(R.id.ad_media);
        Glide.with(getApplicationContext()).load(AdPrefs.getNativeAdMedia(this)).into(mMediaView);

        ImageView adAppIconTXT = mRelativeLayout.findViewById(R.id.ad_app_icon);
        Glide.with(getApplicationContext()).load(AdPrefs.getNativeAdAppIcon(this)).into(adAppIconTXT);

        TextView adBodyTXT = mRelativeLayout.findViewById(R.id.ad_body);
        adBodyTXT.setText(AdPrefs.getNativeAdBody(this));

        TextView adHeadlineTXT = mRelativeLayout.findViewById(R.id.ad_headline);
        adHeadlineTXT.setText(AdPrefs.getNativeAdHeadline(this));

        TextView adCallToActionTXT = mRelativeLayout.findViewById(R.id.ad_call_to_action);
        adCallToActionTXT.setText(AdPrefs.getNativeAdCallToAction(this));

        ImageView mAddInfoButton = mRelativeLayout.findViewById(R.id.information_ad);
        mAddInfoButton.setOnClickListener(new OptionClickListener(Saveshare_ImageActivity.this, 3));
        RelativeLayout mNativeAddLayout = mRelativeLayout.findViewById(R.id.mainlayout);
        mNativeAddLayout.setOnClickListener(new s_2(2, this));
    }

    @Override
    public void onDestroy() {
        // Destroying the native ad releases its resources; a null field means none was stored.
        NativeAd nativeAd2 = nativeAd;
        if (nativeAd2 != null) {
            nativeAd2.destroy();
        }
        // Release the shared preview bitmap once the screen is left for good; a screen that is
        // only recreated (e.g. rotated) shows it again.
        if (isFinishing() && AppConstants.previewBitmap != null) {
            AppConstants.previewBitmap.recycle();
            AppConstants.previewBitmap = null; // Free memory
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only this item id is handled, by running the same back logic as the back button.
        // Returning false leaves other items to default handling.
        if (menuItem.getItemId() != 16908332) {
            return false;
        }
        onBackPressed();
        return true;
    }
}
