/*
 * Shows a two-column grid of quote categories, with an optional banner at the bottom. onCreate
 * checks for an active network; without one it shows the no-internet layout and stops. Otherwise
 * it wires the views, places a banner according to the Splash.adsList entry named
 * quotes_screen_banner, and starts FetchCategoriesTask. That task shows a blocking dialog, parses
 * the downloaded JSON into categories on a worker thread, and then builds the adapter. The back
 * key finishes the screen and may show an interstitial once the click counter shared in AdPrefs
 * reaches its threshold. loadBannerAd is the house-banner path, used directly or as the fallback
 * when a network banner fails.
 */
package com.cyrivia.birthdaywishes.bdayquote;

import app.shared.SharedData;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.q0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.cyrivia.birthdaywishes.Activity.InterstitialAds;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.Model.CategoryModel;
import com.cyrivia.birthdaywishes.MyAppActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Splash;

import ads2.AdPrefs;

import app.adrequest.AdRequestFactory;

import java.util.ArrayList;
import java.util.Objects;

import adapters.CategoryAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuoteActivty extends AppCompatActivity {
    public static final int INITIAL_INDEX;
    public RecyclerView recyclerView;
    /**
     * Created only on the connected path; FetchCategoriesTask fills it in the background and
     * onPostExecute hands it to the adapter.
     */
    public ArrayList<CategoryModel> categories;
    public ProgressDialog progressDialog;
    public CategoryAdapter categoryAdapter;
    /**
     * Holds the most recently created AdView, from either the network path or loadBannerAd, so
     * onDestroy can release it; it stays null when no banner was created.
     */
    public AdView bannerAd;
    public ImageView backButton;
    public RelativeLayout adContainer;

    static {
        INITIAL_INDEX = 0;
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // Any non-null active network counts as connected here.
        boolean isConnected = activeNetwork != null;

        if (!isConnected) {
            // With no network nothing else is set up: the fields stay null and no task runs, which
            // is why onDestroy checks bannerAd for null.
            setContentView(R.layout.no_internet);
        } else {
            setContentView(R.layout.activity_quote_activty);
            categories = new ArrayList<>();
            recyclerView = findViewById(R.id.recycler_one);
            backButton = findViewById(R.id.img_back);
            adContainer = findViewById(R.id.adMobView);

            // A purchased user gets no banner at all, and the else branch hides the container.
            if (!AdPrefs.isUserPurchased(this)) {
                if (AdPrefs.getAdsShow(this)) {
                    // Every entry in the shared list is scanned, and each entry named
                    // quotes_screen_banner with ads enabled increments the counter once.
                    for (int i = 0; i < Splash.adsList.size(); i++) {
                        if (Splash.adsList.get(i).getAdsName().equals("quotes_screen_banner")) {
                            if (Splash.adsList.get(i).getEnableAds()) {
                                // quotesBannerCount lives in AdPrefs and persists across visits,
                                // giving a cycle. With frequency 2, visits give counts 1 and 2
                                // (banner shown), then 3 (reset to 0, no banner), then 1 again.
                                // With frequency 0 the banner never shows.
                                AdPrefs.quotesBannerCount++;
                                if (AdPrefs.quotesBannerCount <= Splash.adsList.get(i).getFrequency()) {
                                    // ad_units requests a network banner, cross_promotion goes
                                    // straight to the house banner, and any other publisher value
                                    // places nothing.
                                    if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                        AdRequest adRequest = AdRequestFactory.createAdRequest();
                                        bannerAd = new AdView(this);
                                        Display display = getWindowManager().getDefaultDisplay();
                                        DisplayMetrics outMetrics = q0_2.h(display);
                                        float density = outMetrics.density;
                                        float adWidthPixels = outMetrics.widthPixels;
                                        // The adaptive banner width in dp is the pixel width over
                                        // the density; for example, 1080 / 2.75 = 392.7, truncated
                                        // to 392.
                                        int adWidth = (int) (adWidthPixels / density);
                                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                                        bannerAd.setAdSize(adSize);
                                        bannerAd.setAdUnitId(Splash.adsList.get(i).getIdAds());
                                        // The AdView is added to the container before loading; the
                                        // failure fallback below removes it again.
                                        adContainer.addView(bannerAd);
                                        bannerAd.loadAd(adRequest);
                                        // Copy of i for the anonymous listener to capture, because
                                        // the loop variable changes and is not effectively final.
                                        int index = i;
                                        // Only a load failure is handled; a successful load simply
                                        // leaves the AdView in the container.
                                        bannerAd.setAdListener(new AdListener() {
                                            @Override
                                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                super.onAdFailedToLoad(loadAdError);
                                                // On failure, the house banner is added only when
                                                // this entry's fallback is cross_promotion, and the
                                                // failed AdView is removed and destroyed first.
                                                if ("cross_promotion".equals(Splash.adsList.get(index).getAdfailed())) {
                                                    adContainer.removeView(bannerAd);
                                                    bannerAd.destroy();
                                                    loadBannerAd(Splash.adsList.get(index).getIdAds());
                                                }
                                            }
                                        });
                                    } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                        loadBannerAd(Splash.adsList.get(i).getIdAds());
                                    }
                                } else if (AdPrefs.quotesBannerCount > Splash.adsList.get(i).getFrequency()) {
                                    // Reaching this branch means the counter passed the frequency,
                                    // so it restarts at 0 and this visit shows no banner.
                                    AdPrefs.quotesBannerCount = 0;
                                }
                            }
                        }
                    }
                }
            } else {
                adContainer.setVisibility(View.GONE);
            }
            // The on-screen back button finishes directly, so it never runs the interstitial logic
            // in onBackPressed.
            backButton.setOnClickListener(view -> {
                finish();
            });
            // Started only on the connected path; the task's callbacks read and write this
            // activity's fields.
            new FetchCategoriesTask().execute();

        }
    }

    @Override
    public final void onBackPressed() {
        // finish() only schedules the close, so the activity is still usable as the context for
        // show() and startActivity below.
        finish();
        if (!AdPrefs.isUserPurchased(this)) {
            if (AdPrefs.getAdsShow(this)) {
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Objects.equals(Splash.adsList.get(i).getAdsName(), "quotes_screen_back")) {
                        if (Splash.adsList.get(i).getEnableAds()) {
                            if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                // adClickCount is also advanced by the category screen's back
                                // handler, so presses on either screen count toward the same
                                // getAdsCount threshold. For example, with a threshold of 3, the
                                // third counted press shows an ad and the counter resets to 0.
                                AdPrefs.adClickCount++;
                                if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                    // With no interstitial loaded, the house interstitial activity
                                    // opens only if the fallback is cross_promotion; otherwise the
                                    // counter is not reset, so the next press tries again.
                                    if (MainActivity.interstitialAd != null) {
                                        MainActivity.interstitialAd.show(this);
                                        MyAppActivity.appHelper.adsDisabled = Boolean.TRUE;
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(this, "quotes_screen_back", "quotes_screen_back_click");
                                    } else {
                                        if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                            startActivity(new Intent(this, InterstitialAds.class));
                                            AdPrefs.adClickCount = 0;
                                            AdPrefs.logButtonClick(this, "quotes_screen_back", "quotes_screen_back_click");
                                        }
                                    }
                                }
                            } else {
                                // A cross_promotion publisher skips the network ad and opens the
                                // house interstitial activity once the same threshold is reached.
                                if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                    AdPrefs.adClickCount++;
                                    if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                        startActivity(new Intent(this, InterstitialAds.class));
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(this, "quotes_screen_back", "quotes_screen_back_click");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inner class, so it works on the activity's fields directly: the dialog appears on the UI
     * thread, the download and parse run on a worker thread, and the grid is built back on the UI
     * thread.
     */
    public final class FetchCategoriesTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(QuoteActivty.this);
            progressDialog.setMessage(QuoteActivty.this.getString(R.string.please_wait));
            // Not cancelable, so the user waits until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final Void doInBackground(Void... voids) {

            // Fetch category data from the URL
            // A null result leaves the list empty and still goes on to build an empty grid.
            String jsonData = SharedData.download("https://content.example/quotes/categories.json");

            if (jsonData != null) {
                try {
                    // Each element must be an object with string keys url, caturl and catname. A
                    // missing key or malformed JSON throws JSONException, which ends the loop:
                    // categories added so far stay, and the rest are dropped.
                    JSONArray jsonArray = new JSONArray(jsonData);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        CategoryModel category = new CategoryModel();

                        String image = jsonObject.getString("url");
                        String link = jsonObject.getString("caturl");
                        String name = jsonObject.getString("catname");

                        category.setImage(image);
                        category.setCat_url(link);
                        category.setName(name);

                        // The list is filled on the worker thread; no adapter exists yet, so
                        // nothing reads it until onPostExecute.
                        categories.add(category);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Built only after the background work finishes, with whatever was parsed, which may
            // be nothing.
            categoryAdapter = new CategoryAdapter(QuoteActivty.this, categories);

            // Two cells per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(QuoteActivty.this, 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(categoryAdapter);
            categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    //ad banner
    public final void loadBannerAd(String adUnitId) {
        // Creates and loads a fresh AdView for the given unit. It then inflates banner_ad, loads
        // the image from AdPrefs.getBannerMedia into ad_media with Glide, and adds that layout to
        // the container. Tapping the image hands the call-to-action URL to
        // AdPrefs.redirectActivity.
        AdRequest adRequest = AdRequestFactory.createAdRequest();
        // Replaces the field, so onDestroy destroys this AdView; on the failure fallback the
        // earlier one has already been removed and destroyed.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(adUnitId);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = q0_2.h(display);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
        // Inflated without a parent; the addView call at the end attaches it.
        RelativeLayout adView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.banner_ad, null);
        ImageView bannerAds = adView.findViewById(R.id.ad_media);

        Glide.with(this)
                .load(AdPrefs.getBannerMedia(this))
                .into(bannerAds);
        bannerAds.setOnClickListener(v -> {
            AdPrefs.redirectActivity(this, AdPrefs.getBannerCallToActionUrl(this));
        });
        adContainer.addView(adView);
    }

    @Override
    protected void onDestroy() {
        // bannerAd is null when the device was offline, the user purchased, or no enabled banner
        // entry matched.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
