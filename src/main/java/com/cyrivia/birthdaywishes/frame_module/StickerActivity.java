/*
 * Activity that shows a grid of the files in the sticker assets folder, with an optional adaptive
 * banner above it. onCreate decides the banner from three things: the Splash.adsList entry named
 * for this screen, the purchase and ads-enabled flags in AdPrefs, and a static counter in AdPrefs
 * that spaces banners by the entry's frequency. An ad-unit banner that fails to load can be
 * swapped for the cross-promotion banner built by showCrossPromoBanner. Sticker taps go to
 * StickerItemClickListener, and back sets AppConstants.selectedCount and returns RESULT_OK.
 */
package com.cyrivia.birthdaywishes.frame_module;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.q0_2;

import app.frames.AppConstants;
import app.frames.StickerAdapter;
import app.frames.StickerItemClickListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Splash;

import ads2.AdPrefs;

import app.clicklisteners.NavigationClickListener;

import app.adrequest.AdRequestFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickerActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0 ;

    @Override
    public void onBackPressed() {
        // Sets the shared selection count and a RESULT_OK result before finishing, so the calling
        // screen receives both.
        AppConstants.selectedCount = 1;
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    public String[] sticker;
    public StickerAdapter stick;
    public GridView stickerlist;

    public AdView adView;
    public RelativeLayout adContainer;

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_activity);

        Window window = getWindow();
        // The window must draw system bar backgrounds, with translucent status cleared, for
        // setNavigationBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setNavigationBarColor(getResources().getColor(R.color.Background));

        adContainer = findViewById(R.id.adMobView);
        // Purchasers get no banner and the container is hidden. Otherwise, every enabled adsList
        // entry named sticker_screen_banner is handled.
        if (!AdPrefs.isUserPurchased(this)) {
            if (AdPrefs.getAdsShow(this)) {
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Splash.adsList.get(i).getAdsName().equals("sticker_screen_banner") && Splash.adsList.get(i).getEnableAds()) {

                        // The counter is static, so it counts across every creation of this
                        // screen. A banner shows while the counter is at most the entry's
                        // frequency; the first creation past that resets it to 0 and shows no
                        // banner. With frequency 2, creations 1 and 2 show one, creation 3 shows
                        // none and creation 4 shows one again. With frequency 0, no banner is ever
                        // shown.
                        AdPrefs.stickerBannerCount++;
                        if (AdPrefs.stickerBannerCount <= Splash.adsList.get(i).getFrequency()) {
                            if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {

                                final AdRequest adRequest = AdRequestFactory.createAdRequest();
                                adView = new AdView(this);

                                Display display = StickerActivity.this.getWindowManager().getDefaultDisplay();
                                DisplayMetrics outMetrics = q0_2.h(display);

                                float widthPixels = outMetrics.widthPixels;
                                float density     = outMetrics.density;
                                // Converts the display width from pixels to dp for the adaptive
                                // size call; 1080 px at density 2.75 gives 392 dp.
                                int   adWidth     = (int) (widthPixels / density);

                                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                                adView.setAdSize(adSize);
                                adView.setAdUnitId(Splash.adsList.get(i).getIdAds());
                                adContainer.addView(adView);
                                adView.loadAd(adRequest);

                                // Copied into a final local because the anonymous listener cannot
                                // capture the changing loop index.
                                final int adIndex = i;
                                adView.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError adError)
                                    {
                                        super.onAdFailedToLoad(adError);
                                        // Only when the entry's fallback is cross_promotion is the
                                        // failed view removed, destroyed and replaced by the promo
                                        // banner; otherwise it stays in the container.
                                        if ("cross_promotion".equals(Splash.adsList.get(adIndex).getAdfailed())) {
                                            adContainer.removeView(adView);
                                            adView.destroy();
                                            showCrossPromoBanner(Splash.adsList.get(adIndex).getIdAds());
                                        }
                                    }

                                });
                            } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                showCrossPromoBanner(Splash.adsList.get(i).getIdAds());
                            }
                        } else {
                            if (AdPrefs.stickerBannerCount > Splash.adsList.get(i).getFrequency())
                                AdPrefs.stickerBannerCount = 0;
                        }
                    }
                }
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }

        stickerlist = findViewById(R.id.Sticker_list);
        try {
            // Lists the file names directly inside the sticker assets folder and copies them into
            // a resizable ArrayList for the adapter. On IOException the trace is printed and stick
            // stays null.
            sticker = getAssets().list("sticker");
            List<String> stickerList = Arrays.asList(sticker);
            ArrayList<String> sticklist = new ArrayList<String>(stickerList);
            Context ctx = getApplicationContext();
            stick = new StickerAdapter(ctx, sticklist);
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppConstants.thumbWidth = 1;
        stickerlist.setAdapter(stick);

        stickerlist.setOnItemClickListener(new StickerItemClickListener(this));
    }

    /**
     * Adds a banner_ad layout to adContainer, with its image loaded by Glide from the banner media
     * stored in AdPrefs. The AdView built here is given ads_id and loaded but is not added to the
     * container. It is kept in adView so that onDestroy releases it.
     */
    public void showCrossPromoBanner(String ads_id) {
        final AdRequest adRequest = AdRequestFactory.createAdRequest();
        adView = new AdView(this);
        adView.setAdUnitId(ads_id);

        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = q0_2.h(display);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // Get Adaptive ad size
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        RelativeLayout bannerAdLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.banner_ad, null);
        ImageView ad_media = bannerAdLayout.findViewById(R.id.ad_media);

        com.bumptech.glide.Glide.with(this).load(AdPrefs.getBannerMedia(this)).into(ad_media);
        ad_media.setOnClickListener(new NavigationClickListener(this, 6));

        adContainer.addView(bannerAdLayout);
    }

    @Override
    protected void onDestroy() {
        // Only the AdView most recently stored in adView is destroyed here.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
