/*
 * Image picker screen with two grids in the same place: a two-column album grid built in onCreate
 * from MediaStore, and a three-column grid of one album's images filled when an album is tapped.
 * Only one grid is visible at a time, and onBackPressed reads that visibility to either return to
 * the albums or finish. The album list is kept in the parallel lists imageNames and imagePaths.
 * The tapped album's paths go to the static selectedImagePaths and to bucketImages, with one flag
 * per image in selectedFlags, and all of these are handed to GalleryAdapter. Ads depend on
 * purchase state and Splash.adsList: onCreate may show a banner, and leaving the screen may show
 * an interstitial or a cross-promotion screen once a shared counter is reached.
 */
package com.cyrivia.birthdaywishes.media_gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.q0_2;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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
import com.cyrivia.birthdaywishes.Splash;

import ads2.AdPrefs;

import app.adrequest.AdRequestFactory;
import app.clicklisteners.MultiScreenClickListener;
import app.clicklisteners.NavigationClickListener;
import app.gallery.FolderAdapter;
import app.gallery.GalleryAdapter;
import app.itemclick.GalleryItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public class Gallery extends AppCompatActivity {


    /**
     * Paths of the album tapped last, newest first. It is static, so it outlives this activity
     * instance; onCreate clears it and each album tap refills it.
     */
    public static ArrayList selectedImagePaths = new ArrayList();
    /**
     * One Boolean per image in bucketImages at the same index, all false when an album opens; the
     * same list object is passed to GalleryAdapter.
     */
    public static ArrayList selectedFlags = new ArrayList();
    public static ArrayList<String> imageCache = new ArrayList<String>();


    /**
     * imageNames and imagePaths are parallel: index i holds an album's bucket name and the path of
     * its cover image.
     */
    public ArrayList imagePaths = new ArrayList();
    public ArrayList imageNames = new ArrayList();
    /**
     * Copy of selectedImagePaths that backs the detail grid's adapter.
     */
    public ArrayList bucketImages = new ArrayList();
    public RecyclerView detailRecycler;
    public SharedPreferences prefs;
    public Gallery galleryActivity;



    public RecyclerView imagesRecycler;
    public GalleryAdapter detailAdapter;
    public FolderAdapter imageAdapter;
    /**
     * In both projections, index 0 is a name column and index 1 is the file path, which is the
     * index the loops read.
     */
    public String[] bucketProjection;
    public String[] imageProjection;
    public TextView titleView;

    public RecyclerView bannerRecycler;
    public AdView adView;
    public RelativeLayout adContainer;


    @SuppressLint("SetTextI18n")
    @Override
    public final void onBackPressed() {


        // finish() below runs on every path except when the detail grid is switched back to the
        // album grid.
        if (imagesRecycler.getVisibility() == View.VISIBLE) {
            finish();
        } else if (detailRecycler.getVisibility() == View.VISIBLE) {
            titleView.setText(R.string.select_image);
            imagesRecycler.setVisibility(View.VISIBLE);
            detailRecycler.setVisibility(View.GONE);
            return;
        }
        // Reached when the album grid was showing, or when neither grid was visible; the ad logic
        // below still runs after finish().
        finish();
        if (!AdPrefs.isUserPurchased(this)) {
            if (AdPrefs.getAdsShow(this)) {

                // Every enabled "gallery_screen_back" entry advances the shared counter. With
                // getAdsCount equal to 3, an ad is attempted on every third back press.
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Objects.equals(Splash.adsList.get(i).getAdsName(), "gallery_screen_back")) {
                        if (Splash.adsList.get(i).getEnableAds()) {

                                if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                    AdPrefs.adClickCount++;

                                    // on back press
                                    if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                        // If no interstitial is loaded and the fallback is not
                                        // cross_promotion, the counter is not reset, so the next
                                        // back press tries again.
                                        if (MainActivity.interstitialAd != null) {
                                            MainActivity.interstitialAd.show(this);
                                            MyAppActivity.appHelper.adsDisabled = Boolean.TRUE;
                                            AdPrefs.adClickCount = 0;
                                            AdPrefs.logButtonClick(this, "gallery_screen_back", "gallery_screen_back_click");
                                        } else if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                            startActivity(new Intent(this, InterstitialAds.class));
                                            AdPrefs.adClickCount = 0;
                                            AdPrefs.logButtonClick(this, "gallery_screen_back", "gallery_screen_back_click");
                                        }
                                    }
                                } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                    AdPrefs.adClickCount++;
                                    if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                        startActivity(new Intent(this, InterstitialAds.class));
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(this, "gallery_screen_back", "gallery_screen_back_click");
                                    }
                                }


                        }
                    }
                }
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery1);
        Window window = getWindow();
        // These flags are needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        window.setStatusBarColor(getResources().getColor(R.color.Background));

        adContainer = findViewById(R.id.adMobView);

        // Purchased users get a hidden container. When ads are simply switched off, the container
        // stays visible but empty.
        if (!AdPrefs.isUserPurchased(this)) {
            if (AdPrefs.getAdsShow(this)) {

                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Splash.adsList.get(i).getAdsName().equals("collage_gallery_banner")) {

                        if (Splash.adsList.get(i).getEnableAds()) {
                            // The counter advances on each opening. With frequency 2 it goes 1 and
                            // 2 (banner shown), then 3, which resets it to 0 with no banner; so
                            // two of every three openings show one.
                            AdPrefs.bannerCounter++;
                            if (AdPrefs.bannerCounter > Splash.adsList.get(i).getFrequency()) {
                                if (AdPrefs.bannerCounter > Splash.adsList.get(i).getFrequency()) {
                                    AdPrefs.bannerCounter = 0;
                                }
                            } else {
                                if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {


                                    AdRequest adRequest = AdRequestFactory.createAdRequest();
                                    adView = new AdView(this);
                                    Display display = getWindowManager().getDefaultDisplay();
                                    DisplayMetrics outMetrics = q0_2.h(display);

                                    float density = outMetrics.density;

                                    float adWidthPixels = outMetrics.widthPixels;
                                    // Adaptive banners take a width in dp: pixels divided by
                                    // density. For example, 1080px at density 3.0 gives 360dp.
                                    int adWidth = (int) (adWidthPixels / density);

                                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

                                    adView.setAdSize(adSize);
                                    adView.setAdUnitId(Splash.adsList.get(i).getIdAds());
                                    adContainer.addView(adView);
                                    // The listener is set right after loadAd. On failure with a
                                    // cross_promotion fallback, the failed view is removed and
                                    // destroyed, and the cross-promotion banner replaces it.
                                    adView.loadAd(adRequest);

                                    // Copied into an effectively final local so that the anonymous
                                    // listener can read the index later.
                                    int finalI = i;
                                    adView.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            super.onAdFailedToLoad(loadAdError);
                                            String alternateAdName = Splash.adsList.get(finalI).getAdfailed();
                                            if ("cross_promotion".equals(alternateAdName)) {
                                                adContainer.removeView(adView);
                                                adView.destroy();
                                                loadBannerAd(Splash.adsList.get(finalI).getIdAds());
                                            }
                                        }
                                    });

                                } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {

                                    loadBannerAd(Splash.adsList.get(i).getIdAds());
                                }
                            }

                        }


                    }
                }


            }


        } else {
            adContainer.setVisibility(View.GONE);
        }


        prefs = getSharedPreferences("myprefadmob", MODE_PRIVATE);
        galleryActivity = this;
        imagesRecycler = findViewById(R.id.rv_images);
        detailRecycler = findViewById(R.id.rv_detail);


        ((ImageView) findViewById(R.id.tb_close)).setOnClickListener(new MultiScreenClickListener(7, this));

        titleView = findViewById(R.id.tb_title);

        bucketProjection = new String[]{MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATA};
        imageProjection = new String[]{MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA};

        // Reset before loading so that a recreated activity does not append to the lists left by
        // an earlier instance, including the static ones.
        imagePaths.clear();
        selectedImagePaths.clear();
        imageNames.clear();

        // Sorted by date_added ascending and read from the last row backwards, so each album's
        // first existing image seen is its newest one, and that becomes its cover.
        Cursor cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, bucketProjection,
                null, null, "date_added");
        ArrayList tempNames = new ArrayList(cursor.getCount());
        ArrayList tempImages = new ArrayList(cursor.getCount());

        HashSet<String> albumSet = new HashSet<String>();
        File file;
        albumLoading:
        {
            if (cursor.moveToLast()) {
                do {
                    // Thread.interrupted also clears the flag. On interrupt, the labeled break
                    // skips the rest of the block.
                    if (Thread.interrupted()) {
                        // stop without publishing the album list
                        break albumLoading;
                    }
                    String albumName = cursor.getString(cursor.getColumnIndex(bucketProjection[0]));
                    String albumArt = cursor.getString(cursor.getColumnIndex(bucketProjection[1]));

                    file = new File(albumArt);
                    // Rows whose file no longer exists are dropped, and albumSet keeps only the
                    // first row, the newest, for each bucket name.
                    if (file.exists() && !albumSet.contains(albumName)) {
                        tempNames.add(albumName);
                        tempImages.add(albumArt);
                        albumSet.add(albumName);
                    }
                } while (cursor.moveToPrevious());
            }
            cursor.close();

            // The lists are filled only after the loop ends, so the adapter never sees a partly
            // built list.
            imageNames.clear();
            imagePaths.clear();
            imageNames.addAll(tempNames);
            imagePaths.addAll(tempImages);
        }

        imageCache.clear();
        // The adapter holds the same list objects, so the notifyDataSetChanged call below reflects
        // their current contents.
        imageAdapter = new FolderAdapter(this, imageNames, imagePaths);
        imagesRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        imagesRecycler.setItemAnimator(new DefaultItemAnimator());
        imagesRecycler.setAdapter(imageAdapter);

        RecyclerView imagesRecyclerView = imagesRecycler;
        // Taps are detected on the RecyclerView rather than on item views; the GestureDetector
        // decides what counts as a tap or a long press.
        GalleryTouchListener galleryTouchListener =
                new GalleryTouchListener(this, imagesRecyclerView, new GalleryItemClickListener() {
                    @Override
                    public void onItemClick(View childView, int position) {
                        Gallery main = Gallery.this;
                        String name = (String) main.imageNames.get(position);


                        // Empty the previous data
                        selectedFlags.clear();
                        // The bucket name is bound as a selection argument, and the rows are again
                        // read from newest to oldest.
                        Cursor cursor = main.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                main.imageProjection,
                                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + " =?",
                                new String[]{name},
                                "date_added");

                        // Get images of this folder
                        ArrayList temp = new ArrayList(cursor.getCount());
                        HashSet<String> albumSet = new HashSet<String>();
                        File file;
                        folderLoading:
                        {
                            if (cursor.moveToLast()) {
                                do {
                                    if (Thread.interrupted()) {
                                        // stop without publishing the folder's images
                                        break folderLoading;
                                    }
                                    String path = cursor.getString(cursor.getColumnIndex(main.imageProjection[1]));
                                    file = new File(path);
                                    // Duplicate paths are skipped, and each added path gets
                                    // exactly one false flag, keeping selectedFlags aligned with
                                    // temp by index.
                                    if (file.exists() && !albumSet.contains(path)) {
                                        temp.add(path);
                                        albumSet.add(path);
                                        selectedFlags.add(false);
                                    }
                                } while (cursor.moveToPrevious());
                            }
                            cursor.close();
                            // The static list and bucketImages end up with the same contents; the
                            // adapter below receives bucketImages.
                            selectedImagePaths.clear();
                            selectedImagePaths.addAll(temp);
                            main.bucketImages.clear();
                            main.bucketImages.addAll(selectedImagePaths);
                        }
                        main.titleView.setText((CharSequence) main.imageNames.get(position));
                        // Swapping visibility is what onBackPressed later reads to return to the
                        // album grid.
                        main.imagesRecycler.setVisibility(View.GONE);
                        main.detailRecycler.setVisibility(View.VISIBLE);
                        // If the constructor throws, detailAdapter keeps its earlier value (null
                        // on the first tap), and that value is attached below.
                        try {
                            main.detailAdapter = new GalleryAdapter(main, main.bucketImages, selectedFlags, main.bannerRecycler);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        main.detailRecycler.setLayoutManager(new GridLayoutManager(main, 3));
                        // A change duration of 0 makes item change updates, such as flag toggles,
                        // apply at once without a crossfade.
                        main.detailRecycler.getItemAnimator().setChangeDuration(0);
                        main.detailRecycler.setAdapter(main.detailAdapter);
                    }

                    @Override
                    public void onItemLongClick(View childView, int position) {
                    }
                });

        // The listener is attached only to the album grid; the detail grid relies on its adapter
        // for its own input.
        imagesRecyclerView.addOnItemTouchListener(galleryTouchListener);
        imageAdapter.notifyDataSetChanged();


        LinearLayout adView = findViewById(R.id.adView);

        (findViewById(R.id.select)).setOnClickListener(new NavigationClickListener(this, 8));
        LinearLayout adViewe = findViewById(R.id.adView);

        // Assigned after the touch listener is built, but taps cannot arrive before onCreate
        // returns, so every album tap passes the assigned view to GalleryAdapter.
        bannerRecycler = findViewById(R.id.recyclerView);
        RelativeLayout adLayout = findViewById(R.id.adLAyout);
    }



    /**
     * Builds and loads a new AdView with the given unit id, replacing the adView field so that
     * onDestroy destroys this instance. The view added to adContainer is the inflated banner_ad
     * layout, whose image is loaded with Glide from AdPrefs.getBannerMedia.
     */
    public final void loadBannerAd(String s) {
        // Shows a cross-promotion banner in the ad container
        AdRequest adRequest = AdRequestFactory.createAdRequest();
        adView = new AdView(this);
        adView.setAdUnitId(s);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = q0_2.h(display);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        RelativeLayout directDealLayout = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.banner_ad, null);
        ImageView imageView = directDealLayout.findViewById(R.id.ad_media);

        // Load the banner image with Glide
        Glide.with(this).load(AdPrefs.getBannerMedia(this)).into(imageView);
        imageView.setOnClickListener(new f_2(this, 8));
        adContainer.addView(directDealLayout);
    }



    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }





    @Override
    public final void onDestroy() {
        // Destroying the AdView before super releases its resources; adView stays null when no
        // banner was created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Turns raw touches on a RecyclerView into item clicks. Each touch over a child is fed to a
     * GestureDetector driven by GalleryGestureListener, and when the detector reports a tap, the
     * child and its adapter position go to onItemClick. Long presses are reported from inside the
     * gesture listener itself.
     */
    public static final class GalleryTouchListener implements RecyclerView.OnItemTouchListener {
        public GalleryItemClickListener clickListener;
        public GestureDetector gestureDetector;

        public GalleryTouchListener(Context context, RecyclerView recyclerView, GalleryItemClickListener galleryItemClickListener) {
            clickListener = galleryItemClickListener;
            gestureDetector = new GestureDetector(context, new GalleryGestureListener(recyclerView, clickListener));
        }

        @Override
        public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        }

        @Override
        public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            // Because the conditions short-circuit, touches over empty space are never passed to
            // the detector, and a gesture that starts between cells is not recognized.
            View findChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            if (findChildViewUnder != null && clickListener != null && gestureDetector.onTouchEvent(motionEvent)) {
                clickListener.onItemClick(findChildViewUnder, recyclerView.getChildAdapterPosition(findChildViewUnder));
            }
            // Returning false lets the RecyclerView keep handling scrolls and flings while taps
            // are still observed.
            return false;
        }

        @Override
        public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
