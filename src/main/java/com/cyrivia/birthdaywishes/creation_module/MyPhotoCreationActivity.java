/*
 * Lists saved creations in a grid and runs the banner and back-press interstitial ads for that
 * screen. onResume copies the image path list from the launching intent into the static
 * photoPaths. MyPhotoShowingActivity later reads that list along with selectedPosition. Each grid
 * cell gets image, share and delete listeners bound to its position. Ads run only for users who
 * have not purchased and when ads are enabled, driven by matching entries in Splash.adsList and by
 * counters kept on AdPrefs.
 */
package com.cyrivia.birthdaywishes.creation_module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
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
import com.cyrivia.birthdaywishes.Activity.InterstitialAds;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.MyAppActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Splash;

import ads2.AdPrefs;

import app.listeners.MenuClickListener;

import creation.ui.DeleteClickListener;
import creation.ui.ImageClickListener;
import creation.ui.ShareClickListener;

import app.adrequest.AdRequestFactory;

import java.util.ArrayList;
import java.util.Objects;

public class MyPhotoCreationActivity extends AppCompatActivity {
    /**
     * Static page index that MyPhotoShowingActivity opens its pager at.
     */
    public static int selectedPosition;

    public GridView  gridView;
    public PhotoGridAdapter adapter;
    public TextView noDataView;
    public TextView titleView;
    public ImageView backButton;
    public MyPhotoCreationActivity activity = this;
    /**
     * Static so MyPhotoShowingActivity can take the same list object; it is replaced on every
     * onResume.
     */
    public static ArrayList<String> photoPaths = new ArrayList<>();
    public RelativeLayout adContainer;


    public AdView adView;




    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.final_drfactivity_my_photo);
        Window window = MyPhotoCreationActivity.this.getWindow();
        // Drawing system bar backgrounds is required for the navigation bar color set below to
        // take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setNavigationBarColor(getResources().getColor(R.color.Background));

        gridView = findViewById(R.id.gridView);
        noDataView = findViewById(R.id.no_data);
        titleView = findViewById(R.id.tv_text);
        backButton = findViewById(R.id.backcreation);
        adContainer = findViewById(R.id.adMobView);



        if (!AdPrefs.isUserPurchased(MyPhotoCreationActivity.this)) {
            if (AdPrefs.getAdsShow(MyPhotoCreationActivity.this)) {
                // Every enabled entry named for this screen's banner is handled, so duplicate
                // entries each advance the counter.
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Splash.adsList.get(i).getAdsName().equals("creationList_screen_banner") && Splash.adsList.get(i).getEnableAds()) {

                        AdPrefs.creationBannerCount++;
                        // The banner shows on the first "frequency" visits, then the counter
                        // resets. With frequency 2, counts 1 and 2 show a banner, count 3 resets
                        // to 0 without one, and the next visit starts again at 1.
                        if (AdPrefs.creationBannerCount <= Splash.adsList.get(i).getFrequency()) {

                            if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {

                                AdRequest adRequest = AdRequestFactory.createAdRequest();

                                adView = new AdView(MyPhotoCreationActivity.this);
                                DisplayMetrics metrics = q0_2.h(getWindowManager().getDefaultDisplay());
                                float density = metrics.density;
                                // Adaptive banner width is in dp: 1080 px at density 2.75 gives
                                // 392.7, truncated to 392.
                                int adWidth = (int) (metrics.widthPixels / density);

                                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MyPhotoCreationActivity.this,adWidth));
                                adView.setAdUnitId(Splash.adsList.get(i).getIdAds());

                                adContainer.addView(adView);
                                adView.loadAd(adRequest);
                                // Copied into an effectively final local so the anonymous listener
                                // can read the loop index.
                                int pos = i;
                                adView.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        super.onAdFailedToLoad(loadAdError);
                                        // On load failure the AdMob view is removed and destroyed,
                                        // then replaced by the cross-promotion banner. This
                                        // happens only when the entry's fallback is
                                        // cross_promotion.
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
                        }else if (AdPrefs.creationBannerCount > Splash.adsList.get(i).getFrequency()) {
                            AdPrefs.creationBannerCount = 0;
                        }

                    }

                }
            }
        }else {
            // Purchased users get no banner area at all.
            adContainer.setVisibility(View.GONE);
        }
        // Expects the launching intent to carry extras, with the screen title under Name.
        Bundle bundle = getIntent().getExtras();
        String txtTitle = bundle.getString("Name");
        titleView.setText(txtTitle);

        backButton.setOnClickListener(new com.google.android.material.textfield.a_2(6,MyPhotoCreationActivity.this));






    }

    @Override
    public void onBackPressed() {
        // The screen finishes first; any interstitial is then shown or launched on top of whatever
        // comes next.
        finish();

        if (!AdPrefs.isUserPurchased(this)) {
            if (AdPrefs.getAdsShow(this)) {
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Objects.equals(Splash.adsList.get(i).getAdsName(), "creationList_back") && Splash.adsList.get(i).getEnableAds()) {
                        if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                            // adClickCount lives on AdPrefs and is also advanced by the photo
                            // viewer's back press, so presses on both screens count toward one
                            // threshold. With getAdsCount 3, the third counted press shows the ad
                            // and resets to 0.
                            AdPrefs.adClickCount++;
                            if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                if (MainActivity.interstitialAd != null) {
                                    MainActivity.interstitialAd.show(this);
                                    MyAppActivity.appHelper.adsDisabled = true;
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(this, "creationList_back", "creationList_back_click");
                                } else {
                                    if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                        Intent i1 = new Intent(this, InterstitialAds.class);
                                        startActivity(i1);
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(this, "creationList_back", "creationList_back_click");
                                    }
                                }
                            }
                        } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                            AdPrefs.adClickCount++;

                            if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                Intent a = new Intent(this, InterstitialAds.class);
                                startActivity(a);
                                AdPrefs.adClickCount = 0;
                                AdPrefs.logButtonClick(this, "creationList_back", "creationList_back_click");
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        // adView stays null when no banner was created, as for purchased users.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar home button follows the same path as the back key, including its ad
            // logic.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return false;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded from the imglist extra on every resume, so the grid and the static
        // list are rebuilt each time the screen returns to the front.
        Bundle bundle = getIntent().getExtras();
        photoPaths = bundle.getStringArrayList("imglist");

        adapter = new PhotoGridAdapter(activity, photoPaths);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The no_data view takes the grid's place while the list is empty.
        gridView.setEmptyView(noDataView);

    }

    /**
     * Adapter over the path list; items and ids are simply the positions.
     */
    public final class PhotoGridAdapter extends BaseAdapter {
        public Activity activity;
        public ArrayList<String> paths;
        public LayoutInflater inflater;

        public PhotoGridAdapter(MyPhotoCreationActivity activity, ArrayList<String> paths) {
            this.activity = activity;
            this.paths = paths;
            inflater = LayoutInflater.from(activity);

        }

        @Override
        public int getCount() {

            return paths.size();
        }

        @Override
        public Object getItem(int position) {

            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new cell is inflated on each call, and its listeners are bound to the position
            // passed in.
            convertView = inflater.inflate(
                    R.layout.final_shopw_clgadapter_myphoto, null, false);


            ImageView imageView = (ImageView) convertView
                    .findViewById(R.id.imageView);
            ImageView delete = convertView.findViewById(R.id.imgDelete);
            ImageView share = convertView.findViewById(R.id.imgShare);

            // Glide loads the file path center-cropped, using the application context so the
            // request follows the app's lifecycle.
            Glide.with(activity.getApplicationContext())
                    .load(paths.get(position))
                    .centerCrop()
                    .into(imageView);

            // Each listener gets this adapter and the cell's position.
            imageView.setOnClickListener(new ImageClickListener(PhotoGridAdapter.this, position));

            share.setOnClickListener(new ShareClickListener(PhotoGridAdapter.this, position));

            delete.setOnClickListener(new DeleteClickListener(PhotoGridAdapter.this, position));


            return convertView;
        }
    }

    /**
     * Cross-promotion fallback: a fresh AdView is built, loaded with the given id and stored in
     * adView, so onDestroy destroys it. The container receives the inflated banner_ad layout,
     * showing the image from AdPrefs.getBannerMedia.
     */
    public void showBannerAd(String id) {

        AdRequest adRequest = AdRequestFactory.createAdRequest();
        adView = new AdView(MyPhotoCreationActivity.this);
        adView.setAdUnitId(id);
        DisplayMetrics metrics = q0_2.h(getWindowManager().getDefaultDisplay());
        float density = metrics.density;
        int adWidth = (int) (metrics.widthPixels / density);

        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MyPhotoCreationActivity.this, adWidth));
        adView.loadAd(adRequest);
        RelativeLayout adview = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.banner_ad, null);
        ImageView adMedia = adview.findViewById(R.id.ad_media);

        Glide.with(MyPhotoCreationActivity.this).load(AdPrefs.getBannerMedia(this)).into(adMedia);

        adMedia.setOnClickListener(new MenuClickListener(MyPhotoCreationActivity.this, 4));

        adContainer.addView(adview);


    }
}
