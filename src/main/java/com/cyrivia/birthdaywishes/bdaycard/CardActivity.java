/*
 * Shows a grid of birthday card images listed from the app's "bdaycard" asset folder, with an
 * optional adaptive banner ad above or below it in the ad container. onCreate decides the ad path
 * from the purchase and ad-show preferences and the ad configuration list held by Splash, then
 * builds the grid adapter. A network banner that fails to load can be replaced by a
 * cross-promotion banner through loadBannerAd. The current AdView is kept in a field so onDestroy
 * can release it.
 */
package com.cyrivia.birthdaywishes.bdaycard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.q0_2;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Splash;

import ads2.AdPrefs;
import app.frames.AppConstants;
import app.listeners.MenuClickListener;
import app.adrequest.AdRequestFactory;
import cards.CardAdapter;
import cards.CardItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CardActivity extends AppCompatActivity {

    public GridView frameGrid;
    public String[] assetNames;
    public CardAdapter cardAdapter;
    /**
     * Holds the most recently created banner; loadBannerAd overwrites it, so onDestroy releases
     * only the last one.
     */
    public AdView adView;
    public RelativeLayout adContainer;
    public static final int defaultIndex = 0;

    @Override
    public final void onBackPressed() {
        // The shared selection count is set to 1 before the activity reports RESULT_OK to its
        // caller and closes.
        AppConstants.selectedCount = 1;
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);

        frameGrid = findViewById(R.id.Frame_Grid);

        // Initialize ad container
        adContainer = findViewById(R.id.adMobView);

        // Check if ads should be displayed
        boolean adsRemoved = AdPrefs.isUserPurchased(this);
        // A purchase hides the ad area entirely; otherwise ads are considered only when the
        // ad-show preference is on.
        if (adsRemoved) {
            adContainer.setVisibility(View.GONE);
        } else if (AdPrefs.getAdsShow(CardActivity.this)) {
            for (int i = 0; i < Splash.adsList.size(); i++) {
                // Every enabled entry named edit_card_screen_banner is processed, so duplicate
                // entries each add a banner.
                if (Splash.adsList.get(i).getAdsName().equals("edit_card_screen_banner")
                        && Splash.adsList.get(i).getEnableAds()) {
                    // The static counter is shared across the app. With frequency 2: 0→1 shows,
                    // 1→2 shows, 2→3 shows nothing and the else branch resets it to 0.
                    if (++AdPrefs.adClickCount <= Splash.adsList.get(i).getFrequency()) {
                        // A publisher of "ad_units" loads a network banner, and "cross_promotion"
                        // shows the house banner. Any other value shows nothing.
                        if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                            AdRequest adRequest = AdRequestFactory.createAdRequest();
                            adView = new AdView(CardActivity.this);

                            Display display = getWindowManager().getDefaultDisplay();
                            DisplayMetrics outMetrics = q0_2.h(display);
                            float widthPixels = outMetrics.widthPixels;
                            float density = outMetrics.density;
                            // Converts pixel width to density-independent width for the adaptive
                            // size, e.g. 1080 px / 2.625 = 411 dp.
                            int adWidth = (int) (widthPixels / density);
                            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(CardActivity.this, adWidth);
                            adView.setAdSize(adSize);

                            adView.setAdUnitId(Splash.adsList.get(i).getIdAds());
                            adContainer.addView(adView);
                            adView.loadAd(adRequest);
                            // The loop index is copied to a final local so the listener can read
                            // the same configuration entry later.
                            final int position = i;
                            adView.setAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError adError) {
                                    super.onAdFailedToLoad(adError);
                                    // The fallback runs only when this entry's adfailed value is
                                    // "cross_promotion". The failed view is removed and destroyed
                                    // before a new one is built with the same id.
                                    if ("cross_promotion".equals(Splash.adsList.get(position).getAdfailed())) {
                                        adContainer.removeView(adView);
                                        adView.destroy();
                                        loadBannerAd(Splash.adsList.get(position).getIdAds());
                                    }
                                }
                            });
                        } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                            loadBannerAd(Splash.adsList.get(i).getIdAds());
                        }
                    } else if (AdPrefs.adClickCount >= Splash.adsList.get(i).getFrequency()) {
                        AdPrefs.adClickCount = 0;
                    }
                }
            }
        }
        try {
            // If listing fails, the trace is printed and cardAdapter stays null, which is then
            // what the grid receives.
            assetNames = getAssets().list("bdaycard");
            List<String> assetList = Arrays.asList(assetNames);
            ArrayList<String> frames = new ArrayList<>(assetList);
            Context applicationContext = getApplicationContext();
            cardAdapter = new CardAdapter(applicationContext, frames);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Sets the shared thumbnail width flag before the grid is attached.
        AppConstants.thumbWidth = 1;
        frameGrid.setAdapter(cardAdapter);
        frameGrid.setOnItemClickListener(new CardItemClickListener(this));
    }

    /**
     * Builds a new adaptive AdView for the given id and starts loading it. The container receives
     * the inflated banner_ad layout, whose image comes from the stored banner media and whose tap
     * is handled by MenuClickListener with code 3.
     */
    public final void loadBannerAd(String adsId) {
        AdRequest adRequest = AdRequestFactory.createAdRequest();
        adView = new AdView(CardActivity.this);

        adView.setAdUnitId(adsId);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = q0_2.h(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(CardActivity.this, adWidth);
        adView.setAdSize(adSize);


        adView.loadAd(adRequest);

        LayoutInflater inflater = LayoutInflater.from(CardActivity.this);
        RelativeLayout bannerView;
        bannerView = (RelativeLayout) inflater.inflate(R.layout.banner_ad, null);
        ImageView ad_media = bannerView.findViewById(R.id.ad_media);

        Glide.with(CardActivity.this)
                .load(AdPrefs.getBannerMedia(CardActivity.this)).into(ad_media);
        ad_media.setOnClickListener(new MenuClickListener(CardActivity.this,3));

        adContainer.addView(bannerView);
    }

    @Override
    protected void onDestroy() {
        // The field is null when no banner was created, for example after a purchase or when the
        // frequency limit skipped ads.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
