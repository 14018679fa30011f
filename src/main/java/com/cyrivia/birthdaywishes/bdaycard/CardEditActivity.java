/*
 * Runs a birthday-card editor: a background ImageView sits under a StickerView that holds text and
 * image stickers, with banner and interstitial ad placement driven by the shared Splash.adsList
 * entries. onCreate applies the saved language, sets up the banner, shows a tap-target tutorial
 * until it has been recorded as seen, wires the buttons to external click listeners and starts
 * AssetLoadTask. Child screens report back through onActivityResult, which routes on request code
 * and reads shared AppConstants and SharedData fields to swap the background or add stickers.
 * SaveImageTask snapshots the StickerView on the UI thread, writes it to public Pictures in the
 * background, then opens the share screen when the write succeeded.
 */
package com.cyrivia.birthdaywishes.bdaycard;

import app.adrequest.AdRequestFactory;

import ads2.AdPrefs;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.q0_2;

import cardedit.AssetLoadTask;
import cardedit.SequenceCallback;
import cardedit.TargetCallback;

import app.clicklisteners.MainClickListener;
import app.clicklisteners.OptionClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.datepicker.s_2;
import com.google.android.material.search.j_2;
import com.cyrivia.birthdaywishes.Activity.InterstitialAds;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.MyAppActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Saveshare_ImageActivity;
import com.cyrivia.birthdaywishes.Splash;
import com.cyrivia.birthdaywishes.frame_module.stickerview.StickerView;

import app.shared.SharedData;
import common.ToastHelper;

import app.frames.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import naming.NameGenerator;

import sticker.DrawableSticker;
import sticker.TextStickerBuilder;

/**
 * View references are public fields, so the listener and task classes built with this activity can
 * reach them; they are assigned in onCreate and are null before that.
 */
public class CardEditActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult compares against to build a text sticker from the
     * returned extras.
     */
    public int textRequestCode = 100;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Request code that onActivityResult compares against to add an image sticker from the sticker
     * assets.
     */
    public int stickerRequestCode = 200;
    public ImageView backButton;
    /**
     * Set in SaveImageTask.onPreExecute from the StickerView drawing cache, then compressed in
     * doInBackground and also published as AppConstants.previewBitmap.
     */
    public Bitmap cardBitmap;
    public ImageView backgroundImage;
    public LinearLayout textButton;
    public LinearLayout stickerButton;
    public LinearLayout framesButton;
    public ImageView doneButton;
    /**
     * Shown while the background from request 600 loads; the Glide listener dismisses it in
     * onResourceReady.
     */
    public ProgressDialog progressDialog;
    public StickerView stickerView;
    /**
     * Holds only the most recently created AdView, from either the ad_units branch or
     * showCrossPromotionBanner; onDestroy destroys whichever instance is stored here.
     */
    public AdView adView;
    public RelativeLayout adContainer;

    @Override
    public final void onPause() {
        super.onPause();
    }


    @Override
    @SuppressLint({"ClickableViewAccessibility", "WrongViewCast", "WrongThread", "MissingInflatedId"})
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // The saved language is applied before setContentView so the inflated layout and the
        // getString calls below resolve against that locale; Locale.setDefault also changes the
        // default locale for the rest of the process.
        String LANG_CODE = AdPrefs.getLanguageCode(CardEditActivity.this);
        Locale myLocale = new Locale(LANG_CODE);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        setContentView(R.layout.activity_card_edit);

        int currentapiVersion = Build.VERSION.SDK_INT;
        Window window = getWindow();
        // Drawing the system bar backgrounds and clearing translucent status is what lets
        // setNavigationBarColor take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setNavigationBarColor(getResources().getColor(R.color.Background));
        if (currentapiVersion >= Build.VERSION_CODES.N) {

            try {
                // allow file:// URIs to be handed to other apps
                //noinspection JavaReflectionMemberAccess
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }


        // Banner setup runs only for users who have not purchased and while AdPrefs allows ads;
        // purchasers get the container hidden instead.
        adContainer = findViewById(R.id.adMobView);
        if (!AdPrefs.isUserPurchased(CardEditActivity.this)) {
            if (AdPrefs.getAdsShow(CardEditActivity.this)) {
                // Every entry is scanned, and each one named card_screen_banner and enabled is
                // acted on, so duplicate entries would each bump the counter and add a view.
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Splash.adsList.get(i).getAdsName().equals("card_screen_banner")) {
                        if (Splash.adsList.get(i).getEnableAds()) {
                            // bannerAdCount is a static counter shared across screens, raised once
                            // per enabled entry on each creation. A banner is shown while the
                            // count is at most the entry's frequency. Once it passes that
                            // frequency it resets to 0 and no banner is shown that time. With
                            // frequency 2 the counts run 1 (show), 2 (show), 3 (reset, no banner),
                            // 1 (show), and so on.
                            int k = AdPrefs.bannerAdCount + 1;
                            AdPrefs.bannerAdCount = k;
                            if (AdPrefs.bannerAdCount <= Splash.adsList.get(i).getFrequency()) {
                                if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                    AdRequest adRequest = AdRequestFactory.createAdRequest();
                                    adView = new AdView(CardEditActivity.this);

                                    // The adaptive banner needs its width in dp: with 1080 pixels
                                    // and density 2.75, 1080 / 2.75 = 392.7, which the int cast
                                    // truncates to 392.
                                    Display display = getWindowManager().getDefaultDisplay();
                                    DisplayMetrics outMetrics = q0_2.h(display);
                                    float widthPixels = outMetrics.widthPixels;
                                    float density = outMetrics.density;
                                    int adWidth = (int) (widthPixels / density);
                                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(CardEditActivity.this, adWidth);
                                    adView.setAdSize(adSize);
                                    adView.setAdUnitId(Splash.adsList.get(i).getIdAds());
                                    adContainer.addView(adView);
                                    adView.loadAd(adRequest);
                                    // The loop index is copied into a final local so the anonymous
                                    // listener can capture it.
                                    int finalI = i;
                                    adView.setAdListener(new AdListener() {
                                        @Override
                                        public final void onAdFailedToLoad(LoadAdError adError) {
                                            // Code to be executed when an ad request fails.
                                            super.onAdFailedToLoad(adError);
                                            // A failed ad unit falls back only when the entry's
                                            // adfailed value is cross_promotion. The failed view
                                            // is removed and destroyed, and the cross-promotion
                                            // banner is built with the same id from the entry.
                                            if ("cross_promotion".equals(Splash.adsList.get(finalI).getAdfailed())) {
                                                adContainer.removeView(adView);
                                                adView.destroy();
                                                String cross_promotions = Splash.adsList.get(finalI).getIdAds();
                                                showCrossPromotionBanner(cross_promotions);
                                            }
                                        }
                                    });

                                } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                    // An entry whose publisher is cross_promotion skips the
                                    // ad-unit view and goes straight to the cross-promotion
                                    // banner.
                                    String cross_promotion = Splash.adsList.get(i).getIdAds();
                                    showCrossPromotionBanner(cross_promotion);
                                }
                            } else if (AdPrefs.bannerAdCount > Splash.adsList.get(i).getFrequency()) {
                                AdPrefs.bannerAdCount = 0;
                            }
                        }
                    }

                }
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
        textButton = findViewById(R.id.btntext);
        String dir = getResources().getString(R.string.directory);
        backButton = findViewById(R.id.img_back);
        framesButton = findViewById(R.id.onlinebtnframes);
        backgroundImage = findViewById(R.id.imgbg);
        stickerButton = findViewById(R.id.btnsticker);
        stickerView = findViewById(R.id.stickerview);
        doneButton = findViewById(R.id.done_btn);

        // Targets run in array order: text, sticker, done. The sequence is built here but not
        // started in this method; it is handed to TargetCallback along with the frames target.
        TapTargetSequence sequence = new TapTargetSequence(this);
        TapTarget[] targets = new TapTarget[3];
        TapTarget textTarget = TapTarget.forView(findViewById(R.id.btntext), getString(R.string.text), getString(R.string.apply_text_your_creation))
                .cancelable(false)
                .targetRadius(60)
                .dimColor(R.color.shade_color);
        targets[0] = textTarget;
        TapTarget stickerTarget = TapTarget.forView(findViewById(R.id.btnsticker), getString(R.string.stickers), getString(R.string.apply_stickers_your_creation))
                .cancelable(false)
                .targetRadius(60)
                .dimColor(R.color.bright_color);
        targets[1] = stickerTarget;
        TapTarget doneTarget = TapTarget.forView(findViewById(R.id.done_btn), getString(R.string.stickers), getString(R.string.apply_stickers_your_creation))
                .cancelable(false)
                .targetRadius(60)
                .dimColor(R.color.ocr_color);
        targets[2] = doneTarget;
        sequence.targets(targets);


        sequence.listener(new SequenceCallback());

        // The put of true lives only in the uncommitted editor, so getBoolean reads the stored
        // value and defaults to true on first run. After the frames target is shown, false is
        // applied, so later launches skip the tutorial. When the check fails, the editor is never
        // applied.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("recordPref", true);
        if (prefs.getBoolean("recordPref", true)) {
            TapTarget framesTarget = TapTarget.forView(findViewById(R.id.onlinebtnframes), getString(R.string.gallery), getString(R.string.choose_your_gallery))
                    .cancelable(false)
                    .targetRadius(60)
                    .dimColor(R.color.original_color);
            TapTargetView.showFor(CardEditActivity.this,
                    framesTarget,
                    new TargetCallback(sequence));
            editor.putBoolean("recordPref", false);
            editor.apply();
        }

        // Each listener receives this activity and an int argument; their behaviour is defined in
        // their own classes.
        backButton.setOnClickListener(new com.google.android.material.search.h_2(this, 5));
        textButton.setOnClickListener(new com.google.android.material.textfield.h_2(6, this));

        stickerButton.setOnClickListener(new j_2(this, 5));

        framesButton.setOnClickListener(new MainClickListener(this, 4));

        doneButton.setOnClickListener(new OptionClickListener(this, 4));


        Intent i = getIntent();
        String s = i.getStringExtra("dvl");

        // A bundled default card image is shown until a child screen supplies another background.
        Glide.with(CardEditActivity.this).load(R.drawable.bday_card_def).into(backgroundImage);


        try {
            String[] StickerData = getAssets().list("sticker");


            String[] arr = getAssets().list("effect");

        } catch (IOException e) {
            e.printStackTrace();
        }

        int width = getApplicationContext().getResources().getDisplayMetrics().widthPixels;


        // Runs with this activity as its context; it is started again from request code 7.
        new AssetLoadTask(this).execute();


    }


    /**
     * finish() runs first, so any interstitial or cross-promotion screen below is started while
     * this activity is already finishing.
     */
    @Override
    public final void onBackPressed() {
        finish();

        if (!AdPrefs.isUserPurchased(CardEditActivity.this)) {
            if (AdPrefs.getAdsShow(CardEditActivity.this)) {
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Objects.equals(Splash.adsList.get(i).getAdsName(), "card_screen_back")) {
                        if (Splash.adsList.get(i).getEnableAds()) {
                            if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                // adClickCount is a static counter shared with other screens,
                                // raised on each back press for an enabled entry. An ad shows once
                                // it reaches AdPrefs.getAdsCount. With a count setting of 3, the
                                // first two presses show nothing and the third shows the ad and
                                // resets the counter to 0.
                                int j = AdPrefs.adClickCount + 1;
                                AdPrefs.adClickCount = j;
                                if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(CardEditActivity.this)) {
                                    InterstitialAd mInterstitialAd = MainActivity.interstitialAd;
                                    if (mInterstitialAd != null) {
                                        mInterstitialAd.show(CardEditActivity.this);
                                        MyAppActivity.appHelper.adsDisabled = Boolean.TRUE;
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(CardEditActivity.this,"card_screen_back","card_screen_back_click");
                                    } else {
                                        if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                            Intent intent = new Intent(CardEditActivity.this, InterstitialAds.class);
                                            startActivity(intent);
                                            AdPrefs.adClickCount = 0;
                                            AdPrefs.logButtonClick(CardEditActivity.this,"card_screen_back","card_screen_back_click");
                                        }
                                    }

                                }
                            } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                int j = AdPrefs.adClickCount + 1;
                                AdPrefs.adClickCount = j;
                                if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(CardEditActivity.this)) {
                                    Intent intent = new Intent(CardEditActivity.this, InterstitialAds.class);
                                    startActivity(intent);
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(CardEditActivity.this,"card_screen_back","card_screen_back_click");
                                }

                            }
                        }
                    }

                }
            }
        }

    }


    /**
     * Several independent blocks each test their own request code. The switch and the text block
     * require RESULT_OK, and so does request 600. Requests 300 and stickerRequestCode run on any
     * result and gate on AppConstants.selectedCount being 0.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 7:
                    // Only results flagged fromAsset restart asset loading; a missing intent or a
                    // false flag leaves the editor unchanged.
                    if (data != null && data.getBooleanExtra("fromAsset",false)) {
                        int pos = data.getIntExtra("position1",0);
                        new AssetLoadTask(this).execute();
                    }
                    break;
                case 98:
                    // The literal string "null" marks no image chosen; any other value clears the
                    // current background bitmap.
                    if (!data.getStringExtra("muri").equals("null")) {
                        backgroundImage.setImageBitmap(null);
                    }
                    break;
            }
        }


        if (RESULT_OK == resultCode) {
            if (requestCode == textRequestCode) {
                try {
                    // Builds a text sticker over a transparent background. Colour defaults to
                    // opaque black 0xFF000000 when the extra is missing.
                    TextStickerBuilder builder = new TextStickerBuilder(this);
                    Context applicationContext = getApplicationContext();
                    builder.setBackgroundBitmap(ContextCompat.getDrawable(
                            applicationContext, R.drawable.transparent_background));
                    builder.text = data.getStringExtra(AppConstants.KEY_NAME);
                    int txtColor = data.getIntExtra(AppConstants.KEY_TXT_COLOR, 0xFF000000);
                    builder.textPaint.setColor(txtColor);
                    // Text size is scaledDensity times 300 pixels, for example 3.0 × 300 = 900 px,
                    // and maxTextSize is pinned to that same starting size.
                    builder.textPaint.setTextSize(builder.context.getResources().getDisplayMetrics().scaledDensity * 300.0F);
                    builder.maxTextSize = builder.textPaint.getTextSize();
                    // load font from assets
                    if (!data.getStringExtra(AppConstants.KEY_TXT_FONT).equalsIgnoreCase("")) {
                        Typeface typeface = Typeface.createFromAsset(getAssets(), data.getStringExtra(AppConstants.KEY_TXT_FONT));
                        builder.textPaint.setTypeface(typeface);
                    }
                    builder.alignment = Layout.Alignment.ALIGN_CENTER;
                    builder.build();
                    stickerView.addText(builder);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }





        if (requestCode == 300) {
            // The background comes from the bitmap left in SharedData by the child screen; when
            // none is there, a toast reports that the data did not load.
            if (AppConstants.selectedCount == 0) {
                try {
                    if (SharedData.bitmap != null) {
                        backgroundImage.setImageBitmap(SharedData.bitmap);
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.data_not_loded, Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        if (requestCode == stickerRequestCode) {
            try {
                if (AppConstants.selectedCount == 0) {
                    // The sticker file name is chosen by using selectedIndex as an index into
                    // frameFolders, relative to the sticker asset folder.
                    try (InputStream in = getAssets().open("sticker/" + AppConstants.frameFolders.get(AppConstants.selectedIndex))) {
                        // try-with-resources closes the asset stream once the drawable has been
                        // decoded from it.
                        Drawable d = Drawable.createFromStream(in, AppConstants.KEY_S_BG);
                        DrawableSticker sticker = new DrawableSticker(d);
                        stickerView.addSticker(sticker);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        // The frame is loaded from the bdaycard asset folder by name, chosen with selectedIndex
        // from frameFolders.
        if (requestCode == 600) {
            if (RESULT_OK == resultCode) {
                if (AppConstants.selectedCount == 0) {
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage(getString(R.string.please_wait));
                    progressDialog.show();
                    Glide.with(CardEditActivity.this)
                            .load("file:///android_asset/bdaycard/" + AppConstants.frameFolders.get(AppConstants.selectedIndex))
                            .listener(new RequestListener<Drawable>() {
                                // Returning false from either callback lets Glide carry on and
                                // update the target itself.
                                @Override
                                public final boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }


                                @Override
                                public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    progressDialog.dismiss();
                                    return false;
                                }
                            })
                            .into(backgroundImage);
                }
            }
        }


    }


    /**
     * Inner class so it can read stickerView and write cardBitmap on the enclosing activity; the
     * snapshot step must run on the UI thread.
     */
    public final class SaveImageTask extends AsyncTask<Void, Void, String> {

        public ProgressDialog progressDialog;

        //UI thread

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            //The current thread has entered into onPreExecute method to show progress bar
            progressDialog = new ProgressDialog(CardEditActivity.this);
            progressDialog.setMessage(getString(R.string.saving_image));
            progressDialog.show();
            try {
                // The drawing cache has to be copied before it is disabled, because disabling it
                // releases the cache bitmap. cardBitmap therefore ends up as the copy, replacing
                // the RGB_565 bitmap created just before. If the view has no size yet, the
                // exception is printed and cardBitmap keeps its earlier value.
                stickerView.setDrawingCacheEnabled(true);
                stickerView.refreshDrawableState();
                stickerView.buildDrawingCache();
                cardBitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.RGB_565);
                cardBitmap = Bitmap.createBitmap(stickerView.getDrawingCache());
                stickerView.setDrawingCacheEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        public final String doInBackground(Void... voids) {
            // n ends up in 0..9999; a name already in use is drawn again below.
            int n = 10000;

            // Saves into the public Pictures directory under a Birthday Frame subfolder; mkdirs is
            // called every time and has no effect when the folder already exists.
            File dir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES + "/Birthday Frame");
            dir.mkdirs();
            Random generator = new Random();
            n = generator.nextInt(n);
            String fname = NameGenerator.buildName("Card_2_", n, (".png"));
            File file = new File(dir, fname);
            // A name already in use is drawn again, so an earlier save is kept.
            while (file.exists()) {
                n = generator.nextInt(10000);
                fname = NameGenerator.buildName("Card_2_", n, (".png"));
                file = new File(dir, fname);
            }

            String savedPath = null;
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);

                // The snapshot is written at quality 100. previewBitmap and the saved-file field
                // are published before the flush, so other screens can read them once
                // onPostExecute starts the share screen.
                cardBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

                AppConstants.previewBitmap = cardBitmap;
                com.google.android.play.core.appupdate.d_2.savedImageFile = file;
                out.flush();
                out.close();
                // savedPath is assigned only after flush and close succeed, so any exception
                // during the write leaves it null and onPostExecute treats the save as failed.
                savedPath = file.getAbsolutePath();
                // Asks the media scanner to index the new file so it shows up in gallery apps.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null,
                        new copy());

                // only announced to the gallery when the file was written
                try {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    sendBroadcast(intent);
                } catch (Exception ignored) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the stream on the failure path; after a normal close, a second close on a
                // FileOutputStream does nothing.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            try {
                // Sending this system broadcast can throw, for example a SecurityException, so any
                // failure is ignored and the saved path is still returned.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "Birthday_Cake_demo")));
            } catch (Exception ignored) {
            }

            // The saved file's path, or null when the save failed.
            return savedPath;
        }

        //UI Thread


        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // After a saved card, the share screen is started and this activity finished before
            // the interstitial logic runs. A failed save keeps the editor open.
            if (result != null) {
                ToastHelper.show(CardEditActivity.this, getString(R.string.image_saved_successfully));
                Log.e("TAG", "onPostExecute: " + AppConstants.previewBitmap);
                Intent i1 = new Intent(CardEditActivity.this, Saveshare_ImageActivity.class);
                i1.putExtra("Edit", "Card");
                startActivity(i1);
                finish();
            }
            // On this path the counter is not checked: an enabled entry shows an ad on every
            // completed save attempt, and each shown ad resets adClickCount to 0.
            if (!AdPrefs.isUserPurchased(CardEditActivity.this)) {
                if (AdPrefs.getAdsShow(CardEditActivity.this)) {
                    for (int i = 0; i < Splash.adsList.size(); i++) {
                        if (Objects.equals(Splash.adsList.get(i).getAdsName(), "card_screen_done_image")) {
                            if (Splash.adsList.get(i).getEnableAds()) {
                                if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                    InterstitialAd mInterstitialAd = MainActivity.interstitialAd;
                                    if (mInterstitialAd != null) {
                                        mInterstitialAd.show(CardEditActivity.this);
                                        MyAppActivity.appHelper.adsDisabled = Boolean.TRUE;
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(CardEditActivity.this,"card_screen_done_image","card_screen_done_image_click");
                                    } else {
                                        // With no loaded interstitial, the fallback screen opens
                                        // only when the entry's adfailed value is cross_promotion.
                                        if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                            Intent intent = new Intent(CardEditActivity.this, InterstitialAds.class);
                                            startActivity(intent);
                                            AdPrefs.adClickCount = 0;
                                            AdPrefs.logButtonClick(CardEditActivity.this,"card_screen_done_image","card_screen_done_image_click");
                                        }
                                    }

                                } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                    Intent intent = new Intent(CardEditActivity.this, InterstitialAds.class);
                                    startActivity(intent);
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(CardEditActivity.this,"card_screen_done_image","card_screen_done_image_click");
                                }
                            }
                        }

                    }
                }
            }


        }

    }


    @Override
    public final void onResume() {
        super.onResume();
        // Clears the sticker view's locked state each time the screen comes back to the
        // foreground.
        stickerView.setLocked(false);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Only the AdView held in the field is destroyed, so it goes before super.onDestroy tears
        // down the window.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Replaces the adView field with a new AdView for the given id and starts its load, then adds
     * an inflated banner_ad layout to the container. That layout's image comes from
     * AdPrefs.getBannerMedia through Glide.
     */
    public final void showCrossPromotionBanner(String adunit_cross) {
        final AdRequest adRequest;
        adRequest = AdRequestFactory.createAdRequest();

        adView = new AdView(CardEditActivity.this);
        adView.setAdUnitId(adunit_cross);

        com.google.android.gms.ads.AdSize adSize;
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = q0_2.h(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(CardEditActivity.this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        // Inflating with a null parent drops the root's layout params, so the container's default
        // params apply when the layout is added.
        RelativeLayout adLayout = (RelativeLayout) LayoutInflater.from(CardEditActivity.this).inflate(R.layout.banner_ad, null);
        ImageView banner_ad = adLayout.findViewById(R.id.ad_media);
        Glide.with(CardEditActivity.this).load(AdPrefs.getBannerMedia(CardEditActivity.this)).into(banner_ad);
        banner_ad.setOnClickListener(new s_2(4, this));


        adContainer.addView(adLayout);

    }
}
