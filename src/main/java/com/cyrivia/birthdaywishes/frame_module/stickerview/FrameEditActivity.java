/*
 * Runs the frame editor screen. The background bitmap comes from SharedData and fills
 * backgroundImage, and a picked photo is drawn into camera_Img on each resume. Text and drawable
 * stickers come back from other screens through onActivityResult, sorted by request code, and are
 * added to stickerView. onCreate wires the toolbar buttons, sets up the banner from the
 * Splash.adsList settings, starts an AssetLoadTask and shows a guided tour the first time.
 * SaveImageTask copies stickerView on the UI thread, writes the copy to the public Pictures folder
 * on a worker thread, and then opens the share screen and may show an interstitial. onBackPressed
 * and the save path both read and reset AdPrefs.adClickCount, which paces interstitials.
 */
package com.cyrivia.birthdaywishes.frame_module.stickerview;

import app.shared.SharedData;
import common.ToastHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Layout;
import android.util.Base64;
import android.util.DisplayMetrics;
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

import com.bumptech.glide.Glide;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.search.f_2;
import com.cyrivia.birthdaywishes.Activity.InterstitialAds;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.MyAppActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Saveshare_ImageActivity;
import com.cyrivia.birthdaywishes.Splash;
import com.cyrivia.birthdaywishes.media_gallery.Gallery;

import ads2.AdPrefs;

import app.clicklisteners.MultiScreenClickListener;
import app.clicklisteners.LaunchClickListener;
import app.clicklisteners.NavigationClickListener;
import app.listeners.MenuClickListener;
import app.frames.AppConstants;
import app.frames.ScaleRotateTouchListener;

import app.adrequest.AdRequestFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Objects;
import java.util.Random;

import cardedit.AssetLoadTask;
import cardedit.SequenceCallback;
import cardedit.TargetCallback;

import sticker.DrawableSticker;
import sticker.TextStickerBuilder;

public class FrameEditActivity extends AppCompatActivity {

    /**
     * GALLERY, EDIT and BACKGROUND are fixed request codes, while TEXT and STICKER are instance
     * fields; onActivityResult compares each of them with the returned requestCode.
     */
    public static final int GALLERY = 98;
    public ImageView backButton;
    /**
     * camera_Img and backgroundImage are static, so each new instance of this screen repoints them
     * at its own views in onCreate.
     */
    public static ImageView camera_Img;
    public StickerView stickerView;
    public LinearLayout frameButton, textButton, stickerButton, galleryButton;
    /**
     * Holds the copy of stickerView taken in SaveImageTask.onPreExecute on the UI thread.
     * doInBackground then reads it on the worker thread, and it is null when taking the copy
     * failed.
     */
    public Bitmap drawingBitmap;
    public static final int EDIT = 7;
    public int TEXT = 100;
    public int STICKER = 200;
    public static final int BACKGROUND = 300;
    public static ImageView backgroundImage;
    public RelativeLayout adContainer;
    public AdView adView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case EDIT: {
                    if (intent != null) {
                        // fromAsset defaults to false, so an EDIT result without that extra
                        // changes nothing.
                        boolean fromAsset = intent.getBooleanExtra("fromAsset", false);
                        if (fromAsset) {
                            int position = intent.getIntExtra("position1", 0);
                            // Reloads assets with a new AssetLoadTask, the same task that onCreate
                            // starts when the screen is created.
                            new AssetLoadTask(this).execute();
                        }
                    }
                    break;
                }
                case GALLERY:
                    // The background is cleared when the muri extra holds anything other than the
                    // literal string null; that string leaves the background as it is.
                    if (!intent.getStringExtra("muri").equals("null")) {
                        backgroundImage.setImageBitmap(null);
                    }
                    break;
            }
        }

        if (RESULT_OK == resultCode && requestCode == TEXT) {
            try {
                // A new TextStickerBuilder gets the returned text, colour, size, font and centre
                // alignment, is built, and is then handed to stickerView.
                TextStickerBuilder ts = new TextStickerBuilder(this);
                ts.setBackgroundBitmap(ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.transparent_background));
                ts.text = intent.getStringExtra(AppConstants.KEY_NAME);
                // The colour defaults to black when the caller sent no colour extra.
                int color = intent.getIntExtra(AppConstants.KEY_TXT_COLOR, Color.BLACK);
                ts.textPaint.setColor(color);
                // With a scaledDensity of 3.0, this sets a text size of 900 px. The size is then
                // copied into the builder's maxTextSize field.
                ts.textPaint.setTextSize(300 * ts.context.getResources().getDisplayMetrics().scaledDensity);
                float textsize = ts.textPaint.getTextSize();
                ts.maxTextSize = textsize;
                // An empty font path keeps the paint's default typeface, and a non-empty one is
                // loaded from the app assets. A font asset that can't be found, or a missing font
                // extra, ends in the catch below.
                if (!intent.getStringExtra(AppConstants.KEY_TXT_FONT).equalsIgnoreCase("")) {
                    Typeface tf1 = Typeface.createFromAsset(getAssets(), intent.getStringExtra(AppConstants.KEY_TXT_FONT));
                    ts.textPaint.setTypeface(tf1);
                }
                Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
                ts.alignment = alignment;
                ts.build();
                stickerView.addText(ts);
            } catch (Exception e) {
                // A failure is reported with a toast, and no text sticker is added.
                e.getMessage();
                Toast.makeText(getApplicationContext(), getString(R.string.data_not_loded), Toast.LENGTH_LONG).show();
            }
        }
        // BACKGROUND does not read the result intent; it shows the bitmap already held in
        // SharedData.bitmap, and a null bitmap gives the data-not-loaded toast.
        if (requestCode == BACKGROUND && AppConstants.selectedCount == 0) {
            try {
                if (SharedData.bitmap != null) backgroundImage.setImageBitmap(SharedData.bitmap);
                else
                    Toast.makeText(getApplicationContext(), getString(R.string.data_not_loded), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This also runs whatever the result code is. Only IOException is caught, so selectedIndex
        // must be a valid index into frameFolders.
        if (requestCode == STICKER) {
            try {
                if (AppConstants.selectedCount == 0){
                    // The entry of frameFolders at selectedIndex is opened relative to the sticker
                    // asset directory.
                    String path = "sticker/" + AppConstants.frameFolders.get(AppConstants.selectedIndex);
                    InputStream istr = null;
                    istr = getAssets().open(path);
                    // KEY_S_BG is passed as the drawable's source name. The stream is closed right
                    // after decoding, before the sticker is added.
                    Drawable d = Drawable.createFromStream(istr, AppConstants.KEY_S_BG);
                    istr.close();
                    stickerView.addSticker(new DrawableSticker(d));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        if (!AdPrefs.isUserPurchased(this)){
            if (AdPrefs.getAdsShow(this)){
                // The loop has no break, so every entry named edit_frame_back is checked and
                // counted.
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Objects.equals(Splash.adsList.get(i).getAdsName(), "edit_frame_back")){
                        if (Splash.adsList.get(i).getEnableAds()){
                            if (Objects.equals(Splash.adsList.get(i).getPublishers(), "ad_units")){
                                AdPrefs.adClickCount++;
                                if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)){
                                    // If no interstitial is loaded and the fallback is not
                                    // cross_promotion, the count is not reset, so the next back
                                    // press tries again.
                                    if (MainActivity.interstitialAd != null) {
                                        MainActivity.interstitialAd.show(this);
                                        MyAppActivity.appHelper.adsDisabled = Boolean.TRUE;
                                        AdPrefs.adClickCount=0;
                                        AdPrefs.logButtonClick(this,"edit_frame_back","edit_frame_back_click");
                                    } else if (Objects.equals(Splash.adsList.get(i).getAdfailed(), "cross_promotion")){
                                        Intent intent = new Intent(this, InterstitialAds.class);
                                        startActivity(intent);
                                        AdPrefs.adClickCount=0;
                                        AdPrefs.logButtonClick(this,"edit_frame_back","edit_frame_back_click");
                                    }
                                }
                            } else if (Objects.equals(Splash.adsList.get(i).getPublishers(), "cross_promotion")){
                                AdPrefs.adClickCount++;
                                if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)){
                                    Intent intent = new Intent(this, InterstitialAds.class);
                                    startActivity(intent);
                                    AdPrefs.adClickCount=0;
                                    AdPrefs.logButtonClick(this,"edit_frame_back","edit_frame_back_click");
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "WrongViewCast", "WrongThread", "MissingInflatedId"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or those lookups return
        // null.
        setContentView(R.layout.edit_activity);
        Window window = getWindow();
        // Setting FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets setNavigationBarColor take
        // effect. Clearing the translucent status flag keeps the status bar from being drawn
        // translucent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setNavigationBarColor(getResources().getColor(R.color.Background));

        adContainer = findViewById(R.id.adMobView);

        // Users who purchased get a hidden ad container. When ads are merely switched off, the
        // container keeps its layout but nothing is added to it.
        if (!AdPrefs.isUserPurchased(this)){
            if (AdPrefs.getAdsShow(this)){
                    for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Splash.adsList.get(i).getAdsName().equals("edit_frame_banner")){
                        if (Splash.adsList.get(i).getEnableAds()){
                            // Every opening with this banner enabled counts up. A banner is
                            // requested only while the count is at most the configured frequency;
                            // with frequency 3, openings one to three show it and the fourth resets the count.
                            AdPrefs.bannerCounter++;
                            if (AdPrefs.bannerCounter <= Splash.adsList.get(i).getFrequency()) {
                                if (Objects.equals(Splash.adsList.get(i).getPublishers(), "ad_units")){
                                    AdRequest request = AdRequestFactory.createAdRequest();
                                    adView = new AdView(this);
                                    DisplayMetrics metrics = q0_2.h(getWindowManager().getDefaultDisplay());
                                    // The adaptive banner width is given in dp as widthPixels
                                    // divided by density; for example, 1080 px at density 3.0
                                    // gives 360.
                                    AdSize bannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                                            (int) (metrics.widthPixels / metrics.density));
                                    adView.setAdSize(bannerAdSize);
                                    adView.setAdUnitId(Splash.adsList.get(i).getIdAds());
                                    adContainer.addView(adView);
                                    adView.loadAd(request);
                                    // position copies the loop index into a final local so the
                                    // listener can read the same adsList entry later.
                                    final int position = i;
                                    adView.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdFailedToLoad(LoadAdError adError) {
                                            // Call the superclass implementation to handle the ad load failure.
                                            super.onAdFailedToLoad(adError);
                                            if (Objects.equals(Splash.adsList.get(position).getAdfailed(), "cross_promotion")){
                                                // The failed AdView is removed and destroyed before
                                                // showCrossPromotionAd stores a new AdView in
                                                // adView.
                                                adContainer.removeView(adView);
                                                adView.destroy();
                                                showCrossPromotionAd(Splash.adsList.get(position).getIdAds());
                                            }
                                        }
                                    });
                                } else if (Objects.equals(Splash.adsList.get(i).getPublishers(), "cross_promotion")){
                                    showCrossPromotionAd(Splash.adsList.get(i).getIdAds());
                                }
                            } else if (AdPrefs.bannerCounter > Splash.adsList.get(i).getFrequency()) {
                                AdPrefs.bannerCounter = 0;
                            }
                        } else {
                            // A disabled edit_frame_banner entry hides the ad container.
                            adContainer.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }


        if (Build.VERSION.SDK_INT >= 24) {
            // Allow file:// URIs to be passed to other apps
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        textButton = findViewById(R.id.btntext);
        String directory = getResources().getString(R.string.directory);
        backButton = findViewById(R.id.img_back);
        frameButton = findViewById(R.id.onlinebtnframes);
        backgroundImage = findViewById(R.id.imgbg);
        LinearLayout cake_linearlay = findViewById(R.id.cakelinearlay);
        camera_Img = findViewById(R.id.imggallery);
        stickerButton = findViewById(R.id.btnsticker);
        stickerView = findViewById(R.id.stickerview);
        galleryButton = findViewById(R.id.gallry);
        ImageView done = findViewById(R.id.done_btn);
        done.setOnClickListener(new com.google.android.material.search.h_2(this, 7));

        String[] stickers = null;
        String[] mEffects = null;
        String sticker = "sticker";
        String effect = "effect";
        try {
            stickers = getAssets().list(sticker);
             mEffects = getAssets().list(effect);
        } catch (IOException e) {
            e.printStackTrace();
        }

        int width = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        // AssetLoadTask runs here once when the screen is created, and runs again after an EDIT
        // result from assets.
        new AssetLoadTask(this).execute();

        ScaleRotateTouchListener touchListener = new ScaleRotateTouchListener();
        camera_Img.setOnTouchListener(touchListener);
        touchListener.rotationEnabled = true;
        camera_Img.setOnTouchListener(touchListener);

        backButton.setOnClickListener(new LaunchClickListener(this, 4));

        textButton.setOnClickListener(new MultiScreenClickListener(6, this));

        stickerButton.setOnClickListener(new NavigationClickListener(this, 7));

        frameButton.setOnClickListener(new f_2(this, 7));

        galleryButton.setOnClickListener(new com.google.android.material.textfield.a_2(7, this));

        // The background is set here and again in onStart, so a bitmap placed in SharedData while
        // the screen was stopped shows when it comes back.
        try {
            if (SharedData.bitmap != null) backgroundImage.setImageBitmap(SharedData.bitmap);
            else
                Toast.makeText(getApplicationContext(), R.string.data_not_loded, Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The tour sequence holds four targets but is not started here. It is passed to
        // TargetCallback, which the first-time gallery target below uses.
        TapTargetSequence tst = new TapTargetSequence(this);
        TapTarget[] targets = new TapTarget[4];

        TapTarget frameTarget = TapTarget.forView(
                findViewById(R.id.onlinebtnframes), getString(R.string.frame),
                getString(R.string.try_new_frame))
                .cancelable(false)
                .targetRadius(60)
                .dimColor(R.color.original_color);
        targets[0] = frameTarget;

        TapTarget textTarget = TapTarget.forView(
                findViewById(R.id.btntext), getString(R.string.text),
                getString(R.string.apply_text_your_creation))
                .cancelable(false)
                .targetRadius(60)
                .dimColor(R.color.shade_color);
        targets[1] = textTarget;

        TapTarget stickerTarget = TapTarget.forView(
                findViewById(R.id.btnsticker), getString(R.string.stickers),
                getString(R.string.apply_stickers_your_creation))
                .cancelable(false)
                .targetRadius(60)
                .dimColor(R.color.bright_color);
        targets[2] = stickerTarget;

        TapTarget doneTarget = TapTarget.forView(
                findViewById(R.id.done_btn), getString(R.string.stickers),
                getString(R.string.apply_stickers_your_creation))
                .cancelable(false)
                .targetRadius(60)
                .dimColor(R.color.ocr_color);
        targets[3] = doneTarget;

        tst.targets(targets);
        tst.listener(new SequenceCallback());

        // The recordPref put on the editor is not visible to getBoolean until apply runs.
        // first_time therefore reads the stored value, which defaults to true.
        SharedPreferences pre = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor edit1 = pre.edit();
        edit1.putBoolean("recordPref", true);


        boolean first_time = pre.getBoolean("recordPref", true);

        // The first time, only the gallery target is shown, with the sequence passed into its
        // callback. recordPref is then stored as false, so the tour is not shown on later
        // openings.
        if (first_time) {

            TapTarget galleryTarget = TapTarget.forView(findViewById(R.id.gallry), getString(R.string.gallery), getString(R.string.choose_your_gallery))
                    .cancelable(false)
                    .targetRadius(60)
                    .dimColor(R.color.original_color);
            TapTargetView.showFor(this, galleryTarget, new TargetCallback(tst));
            edit1.putBoolean("recordPref", false);
            edit1.apply();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // A null SharedData.bitmap clears the background here, whereas onCreate shows a toast
            // instead.
            this.backgroundImage.setImageBitmap(SharedData.bitmap);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            Bitmap bitmap=null;
            // When d_2.pickedImagePath is set, the file it names is decoded on every resume. If
            // decoding fails, bitmap stays null and the camera image is cleared.
            if(com.google.android.play.core.appupdate.d_2.pickedImagePath!=null) {
                File imageFile = new File(com.google.android.play.core.appupdate.d_2.pickedImagePath);
                // try-with-resources closes the stream even when decoding throws.
                try (FileInputStream fis = new FileInputStream(imageFile)) {
                    BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
                    // ARGB_8888 keeps full colour and alpha in the decoded photo.
                    bmpOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    bitmap = BitmapFactory.decodeStream(fis, null, bmpOptions);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                camera_Img.setImageBitmap(bitmap);
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        // stickerView is unlocked on every resume, whatever state it was left in.
        stickerView.setLocked(false);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Only the AdView currently in adView is destroyed here; showCrossPromotionAd replaces the
        // field with a new one.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Every requested permission must be granted; from API 33 only one is requested.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if ((requestCode == 100) && granted) {
            Intent intent = new Intent(FrameEditActivity.this, Gallery.class);
            intent.putExtra("Gallery", "frame");
            startActivity(intent);
        }
    }

    /**
     * The work is split across threads. onPreExecute copies stickerView on the UI thread,
     * doInBackground writes the file on a worker thread, and onPostExecute reports and navigates
     * on the UI thread. The copy must therefore exist before doInBackground reads drawingBitmap.
     */
    public final class SaveImageTask extends AsyncTask<Void, Void, String> {
        public ProgressDialog pd;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The progress dialog stays up until onPostExecute dismisses it.
            pd = new ProgressDialog(FrameEditActivity.this);
            pd.setMessage(getString(R.string.saving_image));
            pd.show();
            try {
                // The drawing cache is enabled, built and copied with Bitmap.createBitmap before
                // caching is turned off, because turning it off destroys the cached bitmap.
                stickerView.setDrawingCacheEnabled(true);
                stickerView.refreshDrawableState();
                stickerView.buildDrawingCache();
                drawingBitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.RGB_565);
                drawingBitmap = Bitmap.createBitmap(stickerView.getDrawingCache());
                stickerView.setDrawingCacheEnabled(false);
            } catch (Exception e) {
                // Any failure while taking the copy leaves drawingBitmap null, so the write below
                // fails and the save returns null.
                drawingBitmap = null;
                e.printStackTrace();
            }
        }


        @Override
        public String doInBackground(Void... unused) {
            Bitmap bitmap ;
            // Files go to Birthday Frame under the shared Pictures directory; mkdirs returns false
            // when the folder already exists, and that result is ignored.
            File baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/Birthday Frame");
            baseDir.mkdirs();
            // The name ends with a random number from 0 to 9999, for example Frame_2_4821.png. A
            // new number is drawn while the name is already taken.
            String filename = "Frame_2_" + (new Random().nextInt(10000)) + ".png";
            File imageFile = new File(baseDir, filename);
            while (imageFile.exists()) {
                filename = "Frame_2_" + (new Random().nextInt(10000)) + ".png";
                imageFile = new File(baseDir, filename);
            }
            String savedPath = null;
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(imageFile);
                drawingBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                // The saved bitmap is also kept in AppConstants.previewBitmap, and the file in
                // d_2.savedImageFile.
                AppConstants.previewBitmap = drawingBitmap;

                bitmap = drawingBitmap;
                com.google.android.play.core.appupdate.d_2.savedImageFile = imageFile;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                Base64.encodeToString(byteArray, Base64.DEFAULT);

                fos.flush();
                fos.close();
                // savedPath is set only after the stream has been flushed and closed. A failure
                // anywhere above returns null, and onPostExecute then skips the success toast and
                // the share screen.
                savedPath = imageFile.getAbsolutePath();
                // The media scan only runs when the image was written
                try {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(imageFile);
                    mediaScanIntent.setData(contentUri);
                    FrameEditActivity.this.sendBroadcast(mediaScanIntent);
                } catch (Exception e) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block closes the stream again; closing a FileOutputStream that is
                // already closed has no effect.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            try {
                // This broadcast runs whether or not the save succeeded, and any exception it
                // throws is swallowed.
                FrameEditActivity.this.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED",
                        Uri.parse("file://" + Environment.getExternalStorageDirectory() + "Birthday_Cake_demo")));
            } catch (Exception localException2) {
            }

            return savedPath;
        }

        @Override
        public void onPostExecute(String imagePath) {
            super.onPostExecute(imagePath);
            pd.dismiss();
            if (imagePath != null) {
                ToastHelper.show(FrameEditActivity.this, getString(R.string.image_saved_successfully));
                Intent cake_intent = new Intent(FrameEditActivity.this, Saveshare_ImageActivity.class);
                cake_intent.putExtra("Edit", "Frame");
                startActivity(cake_intent);
            }
            if (!AdPrefs.isUserPurchased(FrameEditActivity.this)){
                if (AdPrefs.getAdsShow(FrameEditActivity.this)){
                    for (int i = 0; i < Splash.adsList.size(); i++) {
                        if (Objects.equals(Splash.adsList.get(i).getAdsName(), "edit_frame_done_image")){
                            if (Splash.adsList.get(i).getEnableAds()){
                                if (Objects.equals(Splash.adsList.get(i).getPublishers(), "ad_units")){
                                    if (MainActivity.interstitialAd != null) {
                                        MainActivity.interstitialAd.show(FrameEditActivity.this);
                                        MyAppActivity.appHelper.adsDisabled = Boolean.TRUE;
                                        AdPrefs.adClickCount=0;
                                        AdPrefs.logButtonClick(FrameEditActivity.this,"edit_frame_done_image","edit_frame_done_image_click");
                                    } else if (Objects.equals(Splash.adsList.get(i).getAdfailed(), "cross_promotion")){
                                        Intent intent = new Intent(FrameEditActivity.this, InterstitialAds.class);
                                        startActivity(intent);
                                        AdPrefs.adClickCount=0;
                                        AdPrefs.logButtonClick(FrameEditActivity.this,"edit_frame_done_image","edit_frame_done_image_click");
                                    }
                                } else if (Objects.equals(Splash.adsList.get(i).getPublishers(), "cross_promotion")){
                                    Intent intent = new Intent(FrameEditActivity.this, InterstitialAds.class);
                                    startActivity(intent);
                                    AdPrefs.adClickCount=0;
                                    AdPrefs.logButtonClick(FrameEditActivity.this,"edit_frame_done_image","edit_frame_done_image_click");
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates banner_ad, loads AdPrefs.getBannerMedia into its media view with Glide, gives that
     * view a MenuClickListener and adds the layout to adContainer. adView is also replaced by a
     * new AdView for the given unit id, which onDestroy later destroys.
     */
    public void showCrossPromotionAd(String installViewData) {
        AdRequest request = AdRequestFactory.createAdRequest();
        adView = new AdView(this);
        adView.setAdUnitId(installViewData);
        DisplayMetrics metrics = q0_2.h(getWindowManager().getDefaultDisplay());
        AdSize bannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (metrics.widthPixels / metrics.density));
        adView.setAdSize(bannerAdSize);
        adView.loadAd(request);
        // With a null parent the layout_ attributes on the banner root are dropped, and addView
        // gives the layout the container's default wrap-content parameters.
        RelativeLayout adLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.banner_ad, null);
        ImageView bannerMedia = adLayout.findViewById(R.id.ad_media);
        // Load the banner media into the media view
        Glide.with(this).load(AdPrefs.getBannerMedia(this)).into(bannerMedia);
        bannerMedia.setOnClickListener(new MenuClickListener(this, 6));
        adContainer.addView(adLayout);
    }
}
