/*
 * Shows the photos from MyPhotoCreationActivity's static list full screen in a swipeable
 * ScrollGalleryView, starting at the selected grid position. onCreate decodes each path into a
 * bitmap and wraps it as a MediaInfo in mediaList, which matches photoPaths index by index. It
 * then wires the gallery's pager by hand before adding the media. DeleteConfirmListener edits
 * currentIndex, photoPaths and mediaList here and restarts the activity. Banner and back-press ads
 * follow the grid screen's rules, with their own banner counter and photo_gallery entry names.
 */
package com.cyrivia.birthdaywishes.creation_module;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.q0_2;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.datepicker.s_2;
import com.google.android.material.search.f_2;
import com.cyrivia.birthdaywishes.Activity.InterstitialAds;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.Model.MediaInfo;
import com.cyrivia.birthdaywishes.MyAppActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Splash;

import ads2.AdPrefs;

import app.clicklisteners.LaunchClickListener;
import app.clicklisteners.MultiScreenClickListener;

import creation.ui.BitmapHolder;
import creation.ui.ImagePagerAdapter;

import app.adrequest.AdRequestFactory;

import java.util.ArrayList;
import java.util.Objects;

public class MyPhotoShowingActivity extends AppCompatActivity {

    /**
     * Index of the page being acted on; DeleteConfirmListener sets it from the pager just before
     * removing entries.
     */
    public  int currentIndex;
    public final static int initialIndex = 0;

    public TextView noDataView;
    public TextView titleView;
    public ImageView backButton;
    public ImageView deleteButton;
    public ImageView shareButton;
    public MyPhotoShowingActivity activity = this;
    /**
     * Replaced in onCreate by the list object held statically by MyPhotoCreationActivity, so
     * removals here change that list too.
     */
    public ArrayList<String> photoPaths = new ArrayList<String>();
    public ScrollGalleryView galleryView;
    /**
     * MediaInfo items in the same order as photoPaths; both must be trimmed at the same index.
     */
    public ArrayList mediaList;

    public RelativeLayout adContainer;


    public AdView adView;



    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fianl_shaoe_activity_my_photo_gallery);
        Window window = MyPhotoShowingActivity.this.getWindow();
        // Drawing system bar backgrounds is required for the navigation bar color below to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setNavigationBarColor(getResources().getColor(R.color.Background));


        photoPaths = MyPhotoCreationActivity.photoPaths;

        noDataView = findViewById(R.id.no_data);
        titleView = findViewById(R.id.tv_text);
        backButton = findViewById(R.id.backcreation);
        RelativeLayout content = findViewById(R.id.content);
        deleteButton = findViewById(R.id.deleteimg);
        shareButton = findViewById(R.id.shareimg);
        galleryView = findViewById(R.id.scroll_gallery_view);


        // With no photos left, as after deleting the last one and restarting, the viewer closes
        // and returns to MyCreationActivity. CLEAR_TOP reuses an existing instance in the task and
        // closes the activities above it.
        if (photoPaths.size() == 0) {

            noDataView.setVisibility(View.VISIBLE);

            finish();
            Intent intent = new Intent(getApplicationContext(), MyCreationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        adContainer = findViewById(R.id.adMobView);




        if (!AdPrefs.isUserPurchased(MyPhotoShowingActivity.this)) {
            if (AdPrefs.getAdsShow(MyPhotoShowingActivity.this)) {
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Splash.adsList.get(i).getAdsName().equals("photo_gallery_screen_banner") && Splash.adsList.get(i).getEnableAds()) {

                        // Same cycle as the grid banner, with its own counter. With frequency 1,
                        // visits alternate between a banner at count 1 and a reset at count 2.
                        AdPrefs.galleryBannerCount++;
                        if (AdPrefs.galleryBannerCount <= Splash.adsList.get(i).getFrequency()) {

                            if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {

                                AdRequest adRequest = AdRequestFactory.createAdRequest();

                                adView = new AdView(MyPhotoShowingActivity.this);
                                DisplayMetrics metrics = q0_2.h(getWindowManager().getDefaultDisplay());
                                float density = metrics.density;
                                // Adaptive banner width in dp, e.g. 1080 px at density 2.75
                                // truncates to 392.
                                int adWidth = (int) (metrics.widthPixels / density);

                                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MyPhotoShowingActivity.this,adWidth));
                                adView.setAdUnitId(Splash.adsList.get(i).getIdAds());

                                adContainer.addView(adView);
                                adView.loadAd(adRequest);
                                // Effectively final copy of the loop index for the anonymous
                                // listener.
                                int pos = i;
                                adView.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        super.onAdFailedToLoad(loadAdError);
                                        // The AdMob view is swapped for the cross-promotion banner
                                        // only when the entry's fallback is cross_promotion.
                                        if ("cross_promotion".equals(Splash.adsList.get(pos).getAdfailed())) {
                                            adContainer.removeView(adView);
                                            adView.destroy();
                                            showBannerAd(Splash.adsList.get(pos).getIdAds());
                                        }
                                    }
                                });
                            } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                showBannerAd(Splash.adsList.get(i).getIdAds());
                            }
                        }else {
                            AdPrefs.galleryBannerCount = 0;
                        }

                    }

                }
            }
        }else {
            // Purchased users get no banner area.
            adContainer.setVisibility(View.GONE);
        }

        // Sized to the path count, since one MediaInfo is added per path.
        mediaList = new ArrayList(photoPaths.size());

        for(String path : photoPaths) {
            // Each file is decoded at full resolution. Scaling to the bitmap's own width and
            // height leaves its size unchanged.
            Bitmap orignalBmp = BitmapFactory.decodeFile(path);
            Bitmap b1 = Bitmap.createScaledBitmap(orignalBmp, orignalBmp.getWidth(), orignalBmp.getHeight(), true);
            MediaInfo info = MediaInfo.mediaLoader(new BitmapHolder(b1));
            mediaList.add(info);
        }

        // The gallery's fields are set directly. The pager adapter is built over the gallery's own
        // mediaInfos list, and the page listener is attached before addMedia fills it.
        galleryView.thumbnailSize = 100;
        galleryView.zoomEnabled = true;
        galleryView.fragmentManager = getSupportFragmentManager();
        galleryView.viewPager = galleryView.findViewById(R.id.viewPager);
        galleryView.pagerAdapter = new ImagePagerAdapter(galleryView.fragmentManager, galleryView.mediaInfos, galleryView.zoomEnabled);
        galleryView.viewPager.setAdapter(galleryView.pagerAdapter);
        galleryView.viewPager.addOnPageChangeListener(galleryView.pageChangeListener);

        galleryView.addMedia(mediaList);
        // Opens at the grid cell chosen on the previous screen, with a smooth scroll.
        galleryView.viewPager.setCurrentItem(MyPhotoCreationActivity.selectedPosition, true);


        String texttittle = getResources().getString(R.string.MyPhotoGalleryActivity_Title);
        titleView.setText(texttittle);


        backButton.setOnClickListener(new s_2(6,MyPhotoShowingActivity.this));


        shareButton.setOnClickListener(new LaunchClickListener(MyPhotoShowingActivity.this, 3));


        deleteButton.setOnClickListener(new MultiScreenClickListener(5,MyPhotoShowingActivity.this));


    }

    @Override
    public void onBackPressed() {
        // The viewer finishes first; any interstitial appears over the screen underneath.
        finish();

        if (!AdPrefs.isUserPurchased(this)) {
            if (AdPrefs.getAdsShow(this)) {
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Objects.equals(Splash.adsList.get(i).getAdsName(), "photo_gallery_back") && Splash.adsList.get(i).getEnableAds()) {
                        if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                            // Shares adClickCount with the grid screen: with getAdsCount 3, the
                            // third counted back press across both screens shows the ad and resets
                            // the count.
                            AdPrefs.adClickCount++;
                            if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                if (MainActivity.interstitialAd != null) {
                                    MainActivity.interstitialAd.show(this);
                                    MyAppActivity.appHelper.adsDisabled = true;
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(this, "photo_gallery_back", "photo_gallery_back_click");
                                } else {
                                    if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                        Intent i1 = new Intent(this, InterstitialAds.class);
                                        startActivity(i1);
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(this, "photo_gallery_back", "photo_gallery_back_click");
                                    }
                                }
                            }
                        } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                            AdPrefs.adClickCount++;
                            if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                Intent a = new Intent(this, InterstitialAds.class);
                                startActivity(a);
                                AdPrefs.adClickCount = 0;
                                AdPrefs.logButtonClick(this, "photo_gallery_back", "photo_gallery_back_click");
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Cross-promotion fallback: a fresh AdView is stored in adView for onDestroy, while the
     * container gets the inflated banner_ad layout with the image from AdPrefs.getBannerMedia.
     */
    public void showBannerAd(String id) {

        AdRequest adRequest = AdRequestFactory.createAdRequest();
        adView = new AdView(MyPhotoShowingActivity.this);
        adView.setAdUnitId(id);
        DisplayMetrics metrics = q0_2.h(getWindowManager().getDefaultDisplay());
        float density = metrics.density;
        int adWidth = (int) (metrics.widthPixels / density);

        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MyPhotoShowingActivity.this, adWidth));
        adView.loadAd(adRequest);
        RelativeLayout adview = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.banner_ad, null);
        ImageView adMedia = adview.findViewById(R.id.ad_media);

        Glide.with(MyPhotoShowingActivity.this).load(AdPrefs.getBannerMedia(this)).into(adMedia);

        adMedia.setOnClickListener(new f_2(MyPhotoShowingActivity.this, 6));

        adContainer.addView(adview);


    }

    @Override
    protected void onDestroy() {
        // adView is null when no banner was created, as for purchased users or when no entry
        // matched.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
