/*
 * Screen that shows nine frame categories as tabs over a ViewPager, with a banner ad at the bottom
 * for users who have not purchased. The banner's source and how often it appears are decided by
 * walking Splash.adsList for the frame_native_banner entry. A process-wide counter in AdPrefs
 * limits how many visits in a row show the banner. The system back press closes the screen and may
 * show an interstitial or a cross-promotion screen every few presses, counted in
 * AdPrefs.adClickCount. The lifecycle methods forward pause, resume and destroy to whichever
 * AdView the adView field currently holds.
 */
package com.cyrivia.birthdaywishes.frame_module.smarttab;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.q0_2;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.tabs.TabLayout;
import com.cyrivia.birthdaywishes.Activity.InterstitialAds;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.MyAppActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Splash;

import app.adrequest.AdRequestFactory;

import ads2.AdPrefs;

import app.frames.AppConstants;

import app.frames2.AnniversaryFragment;
import app.frames2.BirthdayFragment;
import app.frames2.LoveFragment;
import app.frames2.MemoryFragment;
import app.frames2.NewYearFragment;
import app.frames2.SaleFragment;
import app.frames2.SeasonFragment;
import app.frames2.SpecialFragment;
import app.frames2.SummerFragment;
import app.frames2.TabAdapter;

import java.util.Objects;

public class TabActivity extends AppCompatActivity {

    public static final int INITIAL_TAB = 0;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Holds the most recent banner; loadBannerAd replaces it, so lifecycle calls reach only the
     * newest instance.
     */
    public AdView adView;

    public RelativeLayout adContainer;

    public AppCompatImageView backButton;

    @Override
    public final void onBackPressed() {
        // Sets a shared selection count and returns -1 (the value of RESULT_OK) before finishing,
        // so the caller sees a completed result.
        AppConstants.selectedCount = 1;
        setResult(-1);
        finish();
        if (!AdPrefs.isUserPurchased(this)) { // If Not Member
            if (AdPrefs.getAdsShow(this)) {
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    // Every list entry named frame_screen_back that is enabled is handled, so
                    // duplicate entries would each add to the press count.
                    if (Objects.equals(Splash.adsList.get(i).getAdsName(), "frame_screen_back") && Splash.adsList.get(i).getEnableAds()) {
                        if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                            AdPrefs.adClickCount++;
                            // Example: with an ads count of 3, the third qualifying back press
                            // shows the ad and resets the counter to 0.
                            if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                if (MainActivity.interstitialAd != null) {
                                    MainActivity.interstitialAd.show(this);
                                    MyAppActivity.appHelper.adsDisabled = true;
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(this, "frame_screen_back", "frame_screen_back_click");
                                } else if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                    Intent intent = new Intent(this, InterstitialAds.class);
                                    startActivity(intent);
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(this, "frame_screen_back", "frame_screen_back_click");
                                }
                            }
                        } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                            AdPrefs.adClickCount++;
                            if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                Intent intent2 = new Intent(this, InterstitialAds.class);
                                startActivity(intent2);
                                AdPrefs.adClickCount = 0;
                                AdPrefs.logButtonClick(this, "frame_screen_back", "frame_screen_back_click");
                            }
                        } else {
                            continue;
                        }
                    }
                }
            }
        }
    }

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        viewPager = findViewById(R.id.view_pager);

        tabLayout = findViewById(R.id.tablayout);


        backButton = findViewById(R.id.btnback);

        adContainer = findViewById(R.id.adMobView);

        // If ads are switched off entirely the container stays visible but empty; only purchased
        // users get it hidden.
        if (AdPrefs.getAdsShow(this)) {
            if (!AdPrefs.isUserPurchased(this)) { // If Not Member
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Splash.adsList.get(i).getAdsName().equals("frame_native_banner") && Splash.adsList.get(i).getEnableAds()) {
                        // The counter is pre-incremented and shared across visits. With frequency
                        // 3, visits 1 to 3 show a banner; on visit 4 the count 4 fails the check
                        // and is reset to 0, so visit 5 shows again. A frequency of 0 never shows
                        // a banner.
                        if (++AdPrefs.nativeBannerCount <= Splash.adsList.get(i).getFrequency().intValue()) {
                            if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                AdRequest build = AdRequestFactory.createAdRequest();
                                adView = new AdView(this);
                                DisplayMetrics metrics = q0_2.h(getWindowManager().getDefaultDisplay());
                                // The adaptive banner wants width in dp: for example 1080 px at
                                // density 2.625 gives 411 dp.
                                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
                                adView.setAdSize(adSize);
                                adView.setAdUnitId(Splash.adsList.get(i).getIdAds());
                                adContainer.addView(adView);
                                adView.loadAd(build);
                                // Copy of the loop index, because the anonymous listener can only
                                // capture an effectively final variable.
                                int finalInt = i;
                                adView.setAdListener(new AdListener() {
                                    @Override
                                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                                        super.onAdFailedToLoad(loadAdError);
                                        if ("cross_promotion".equals(Splash.adsList.get(finalInt).getAdfailed())) {
                                            // On failure the failed view is removed and destroyed,
                                            // the fallback banner is loaded, and adView now refers
                                            // to the new instance.
                                            adContainer.removeView(adView);
                                            adView.destroy();
                                            loadBannerAd(Splash.adsList.get(finalInt).getIdAds());
                                        }
                                    }
                                });
                            } else if (!"cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                continue;
                            } else {
                                // A cross_promotion publisher skips the network banner and goes
                                // straight to the house banner path.
                                loadBannerAd(Splash.adsList.get(i).getIdAds());
                            }
                        } else if (AdPrefs.nativeBannerCount >= Splash.adsList.get(i).getFrequency().intValue()) {
                            AdPrefs.nativeBannerCount = 0;
                        }
                    }
                }
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }

        // The order of addFragment calls sets the tab order and titles;
        // tabLayout.setupWithViewPager then builds the tabs from the adapter's titles.
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        adapter.addFragment(new BirthdayFragment(), getString(R.string.birthday));
        adapter.addFragment(new LoveFragment(), getString(R.string.love));
        adapter.addFragment(new MemoryFragment(), getString(R.string.memory));
        adapter.addFragment(new SaleFragment(), getString(R.string.sale));
        adapter.addFragment(new SeasonFragment(), getString(R.string.season));
        adapter.addFragment(new SummerFragment(), getString(R.string.summer));
        adapter.addFragment(new NewYearFragment(), getString(R.string.happy_new_year));
        adapter.addFragment(new AnniversaryFragment(), getString(R.string.anniversary));
        adapter.addFragment(new SpecialFragment(), getString(R.string.special));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Unlike the system back press, this only finishes, without setting a result or counting
        // toward the back-press ad.
        backButton.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public final void onDestroy() {
        // Destroys the banner before the activity is torn down so the ad view releases its
        // resources.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Resume runs after super.onResume, pause before super.onPause, so the banner is active
        // only while the activity is.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Builds a fresh AdView for the given unit and loads it, then inflates the banner_ad layout,
     * shows the stored banner media image in it and adds that layout to adContainer.
     */
    public final void loadBannerAd(String idAds) {
        AdRequest build = AdRequestFactory.createAdRequest();
        adView = new AdView(this);
        adView.setAdUnitId(idAds);
        // Display metrics for the same dp width calculation used in onCreate.
        DisplayMetrics metrics = q0_2.h(getWindowManager().getDefaultDisplay());
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density));
        adView.setAdSize(adSize);
        adView.loadAd(build);
        RelativeLayout banner = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.banner_ad, null);
        ImageView bannerLayout = banner.findViewById(R.id.ad_media);
        Glide.with(this).load(AdPrefs.getBannerMedia(this)).into(bannerLayout);
        bannerLayout.setOnClickListener(view -> {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(AdPrefs.getBannerCallToActionUrl(this)));
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(
                        this, AdPrefs.getBannerCallToActionUrl(this), Toast.LENGTH_SHORT
                ).show();
            }
        });
        adContainer.addView(banner);
    }
}
