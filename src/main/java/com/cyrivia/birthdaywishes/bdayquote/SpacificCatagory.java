/*
 * Lists the quotes of one category, chosen on the previous screen, in a vertical list under the
 * category name. onCreate first places a banner according to the Splash.adsList entry named
 * quotes_cat_screen_banner. It then reads the link and Name extras and starts FetchQuotesTask,
 * which downloads the link, parses quotes on a worker thread and builds the adapter afterwards.
 * Unlike the category grid, no network check runs before loading. The back key finishes the screen
 * and may show an interstitial, sharing AdPrefs.adClickCount with the category screen.
 * loadBannerAd places the house banner directly or as the fallback when a network banner fails.
 */
package com.cyrivia.birthdaywishes.bdayquote;

import app.shared.SharedData;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.q0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.cyrivia.birthdaywishes.Activity.InterstitialAds;
import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.Model.SpacificModel;
import com.cyrivia.birthdaywishes.MyAppActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Splash;

import ads2.AdPrefs;

import app.adrequest.AdRequestFactory;

import java.util.ArrayList;
import java.util.Objects;

import adapters.QuoteAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpacificCatagory extends AppCompatActivity {
    public static final int INITIAL_INDEX;
    public RecyclerView recyclerView;
    public String quotesUrl;
    public String categoryName;
    public ImageView backButton;
    public TextView titleView;
    public QuoteAdapter quoteAdapter;
    /**
     * Created with the activity, so it already exists when the background task starts appending to
     * it.
     */
    public ArrayList<SpacificModel> quotes = new ArrayList<>();
    public ProgressDialog progressDialog;
    public AdView bannerAd;
    public RelativeLayout adContainer;

    static {
        INITIAL_INDEX = 0;
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spacific_catagory);

        // Looked up before the banner logic, which either adds views to it or hides it.
        adContainer = findViewById(R.id.adMobView);
        if (!AdPrefs.isUserPurchased(this)) {
            if (AdPrefs.getAdsShow(this)) {
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Splash.adsList.get(i).getAdsName().equals("quotes_cat_screen_banner")) {
                        if (Splash.adsList.get(i).getEnableAds()) {
                            // catBannerCount is a counter of its own in AdPrefs, separate from the
                            // grid screen's. With frequency 3, visits counting 1 to 3 show the
                            // banner, and the fourth resets it to 0 and shows none.
                            AdPrefs.catBannerCount++;
                            if (AdPrefs.catBannerCount <= Splash.adsList.get(i).getFrequency()) {
                                if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                    AdRequest adRequest = AdRequestFactory.createAdRequest();
                                    bannerAd = new AdView(this);
                                    Display display = getWindowManager().getDefaultDisplay();
                                    DisplayMetrics outMetrics = q0_2.h(display);
                                    float density = outMetrics.density;
                                    float adWidthPixels = outMetrics.widthPixels;
                                    // For example, 720 px at density 2.0 gives a 360 dp banner
                                    // width; the cast drops any fraction.
                                    int adWidth = (int) (adWidthPixels / density);
                                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                                    bannerAd.setAdSize(adSize);
                                    bannerAd.setAdUnitId(Splash.adsList.get(i).getIdAds());
                                    adContainer.addView(bannerAd);
                                    bannerAd.loadAd(adRequest);
                                    // Effectively final copy of the loop index for the anonymous
                                    // listener.
                                    int index = i;
                                    bannerAd.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            super.onAdFailedToLoad(loadAdError);
                                            // Only the cross_promotion fallback reacts to a failed
                                            // load: the AdView is removed and destroyed before the
                                            // house banner replaces it.
                                            if ("cross_promotion".equals(Splash.adsList.get(index).getAdfailed())) {
                                                adContainer.removeView(bannerAd);
                                                bannerAd.destroy();
                                                loadBannerAd(Splash.adsList.get(index).getIdAds());
                                            }
                                        }
                                    });
                                } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                    // A cross_promotion publisher skips the network request
                                    // entirely.
                                    loadBannerAd(Splash.adsList.get(i).getIdAds());
                                }
                            } else if (AdPrefs.catBannerCount > Splash.adsList.get(i).getFrequency()) {
                                // The counter passed the frequency, so it restarts and this visit
                                // gets no banner.
                                AdPrefs.catBannerCount = 0;
                            }
                        }
                    }
                }
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }


        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_cate);
        recyclerView = findViewById(R.id.spcific_category_recycler);
        // Finishes directly, bypassing the interstitial logic of onBackPressed.
        backButton.setOnClickListener(view -> {
            finish();
        });
        Intent intent = getIntent();
        // getExtras() returns null for an intent without extras, and the calls below would then
        // throw, so the caller must pass a bundle. A missing key only leaves that field null.
        Bundle extras = intent.getExtras();
        quotesUrl = extras.getString("link");
        categoryName = extras.getString("Name");
        // quotesUrl is already assigned here, which doInBackground depends on; setting the title
        // afterwards does not affect the task.
        new FetchQuotesTask().execute();
        titleView.setText(categoryName);

    }

    public final class FetchQuotesTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(SpacificCatagory.this);
            progressDialog.setMessage(SpacificCatagory.this.getString(R.string.please_wait));
            // Blocks dismissal until onPostExecute closes it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final Void doInBackground(Void... params) {
            // Fetch data from the quotesUrl endpoint here

            String jsonData = SharedData.download(quotesUrl);

            if (jsonData != null) {
                try {
                    // Each element must be an object with a string textline. Malformed JSON or a
                    // missing key throws JSONException and stops parsing, keeping the quotes added
                    // before the failure.
                    JSONArray jsonArray = new JSONArray(jsonData);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        SpacificModel model = new SpacificModel();

                        String textline = jsonObject.getString("textline");
                        model.setQuote(textline);
                        // Appended on the worker thread before any adapter exists, so nothing
                        // reads the list concurrently.
                        quotes.add(model);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();


                }
            }


            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // LinearLayoutManager defaults to a vertical list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(SpacificCatagory.this);
            // Initialize the adapter with the fetched data
            quoteAdapter = new QuoteAdapter(SpacificCatagory.this, quotes);
            recyclerView.setAdapter(quoteAdapter);
            recyclerView.setLayoutManager(layoutManager);
            quoteAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onBackPressed() {
        // The activity still serves as the context for the ad calls below, because finish() only
        // schedules the close.
        finish();
        if (!AdPrefs.isUserPurchased(this)) {
            if (AdPrefs.getAdsShow(this)) {
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Objects.equals(Splash.adsList.get(i).getAdsName(), "quotes_cat_back")) {
                        if (Splash.adsList.get(i).getEnableAds()) {
                            if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                // The same counter is advanced by the category grid's back
                                // handler, so presses on both screens add up. For example, with
                                // getAdsCount at 2, a back press on each screen reaches the
                                // threshold.
                                AdPrefs.adClickCount++;
                                if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                    // Without a loaded interstitial, the house interstitial opens
                                    // only when the fallback is cross_promotion; otherwise the
                                    // counter stays unreset and the next press retries.
                                    if (MainActivity.interstitialAd != null) {
                                        MainActivity.interstitialAd.show(this);
                                        MyAppActivity.appHelper.adsDisabled = Boolean.TRUE;
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(this, "quotes_cat_back", "quotes_cat_back_click");
                                    } else {
                                        if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                            startActivity(new Intent(this, InterstitialAds.class));
                                            AdPrefs.adClickCount = 0;
                                            AdPrefs.logButtonClick(this, "quotes_cat_back", "quotes_cat_back_click");
                                        }
                                    }
                                }
                            } else {
                                // A cross_promotion publisher goes straight to the house
                                // interstitial activity at the threshold.
                                if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                    AdPrefs.adClickCount++;
                                    if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                        startActivity(new Intent(this, InterstitialAds.class));
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(this, "quotes_cat_back", "quotes_cat_back_click");
                                    }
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
        // Adds nothing beyond the superclass behaviour.
        super.onResume();
    }

    //ad banner
    public final void loadBannerAd(String adUnitId) {
        // Builds and loads a fresh AdView for the given unit, then adds the banner_ad layout with
        // its Glide-loaded image. Tapping the image sends the call-to-action URL to
        // AdPrefs.redirectActivity.
        AdRequest adRequest = AdRequestFactory.createAdRequest();
        // Overwrites the field so onDestroy releases this AdView.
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
        // Null when the user purchased or no enabled banner entry matched.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
