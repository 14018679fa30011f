/*
 * Activity for entering a text label: the user types into ed_text, picks a font from the
 * font/english assets grid and picks a color from a wheel dialog, while txtSample shows the
 * preview. The done button returns the preview's text, color and font tag to the caller with
 * RESULT_OK. Both done and back can show a full-screen ad, chosen from matching Splash.adsList
 * entries, the purchase flag and the loaded MainActivity.interstitialAd, with the InterstitialAds
 * activity as the cross-promotion fallback. onCreate also sets up a counter-limited adaptive
 * banner driven by textBannerCount.
 */
package com.cyrivia.birthdaywishes.frame_module;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.q0_2;

import app.clicklisteners.MainClickListener;
import app.frames.AppConstants;
import app.frames.DismissClickListener;
import app.frames.FontAdapter;
import app.frames.FontItemClickListener;
import app.frames.SampleTextWatcher;
import app.frames.TextColorChangedListener;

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

import app.adrequest.AdRequestFactory;

import java.util.Objects;

import textcolor.TextColorPickedListener;

import colorpicker.ColorDialogBuilder;
import colorpicker.PositiveColorClickListener;

import wheelrenderer.WheelRendererFactory;

public class TextActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0 ;

    public FontAdapter fontAdapter;
    public GridView lv_font;
    public EditText ed_text;
    public ImageView img_color, btn_done, img_back;
    public TextView txtSample;
    public AdView adView;
    public RelativeLayout adContainer;

    @Override
    public void onBackPressed() {
        // finish() is requested first, but the rest of the method still runs, so any ad is shown
        // over the finishing screen.
        finish();

        if (!AdPrefs.isUserPurchased(this)) {
            if (AdPrefs.getAdsShow(this)) {
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Objects.equals(Splash.adsList.get(i).getAdsName(), "card_text_back") && Splash.adsList.get(i).getEnableAds()) {
                        if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                            // Back shows an ad only on every getAdsCount-th press. With a count of
                            // 3, the first two presses just raise adClickCount and the third shows
                            // an ad and resets the counter to 0. The counter is static in AdPrefs,
                            // so it is shared with every user of it, including this screen's done
                            // button.
                            AdPrefs.adClickCount++;
                            if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                // If no interstitial is loaded and the fallback is not
                                // cross_promotion, nothing is shown and the counter is not reset,
                                // so the next back press tries again.
                                if (MainActivity.interstitialAd != null) {
                                    MainActivity.interstitialAd.show(TextActivity.this);
                                    MyAppActivity.appHelper.adsDisabled = true;
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(this, "card_text_back", "card_text_back_click");
                                } else if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                    startActivity(new Intent(this, InterstitialAds.class));
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(this, "card_text_back", "card_text_back_click");
                                }
                            }
                        } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                            AdPrefs.adClickCount++;
                            if (AdPrefs.adClickCount >= AdPrefs.getAdsCount(this)) {
                                startActivity(new Intent(this, InterstitialAds.class));
                                AdPrefs.adClickCount = 0;
                                AdPrefs.logButtonClick(this, "card_text_back", "card_text_back_click");
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (R.id.btncolors == view.getId()) {
            // The whole dialog is configured before build().show() opens it, starting from white
            // as its first initial color.
            ColorDialogBuilder ambilWarnaDialog = new ColorDialogBuilder(this, R.style.ColorPickerDialogTheme);
            String choose_color = this.getString(R.string.choose_color);
            ambilWarnaDialog.builder.setTitle(choose_color);

            ambilWarnaDialog.initialColors[0] = Color.WHITE;
            ambilWarnaDialog.pickerView.setRenderer(WheelRendererFactory.create(1));
            ambilWarnaDialog.pickerView.setDensity(12);

            TextColorChangedListener myOnColorChangedListener = new TextColorChangedListener();
            // Listeners sit in two places. TextColorChangedListener joins the picker view's change
            // list, and TextColorPickedListener is wrapped with the dialog in
            // PositiveColorClickListener on the OK button; cancel uses DismissClickListener.
            ambilWarnaDialog.pickerView.colorChangedListeners.add(myOnColorChangedListener);

            String postiveClickEvent = this.getString(R.string.ok);
            TextColorPickedListener com = new TextColorPickedListener(this);
            ambilWarnaDialog.builder.setPositiveButton(postiveClickEvent, new PositiveColorClickListener(ambilWarnaDialog, com));

            String negtiveClickEvent = this.getString(R.string.cancel);
            DismissClickListener com1 = new DismissClickListener();
            ambilWarnaDialog.builder.setNegativeButton(negtiveClickEvent, com1);

            ambilWarnaDialog.build().show();
        } else if (R.id.open_img_dones == view.getId()) {
            // Whitespace-only input counts as empty: the field shows an error and the screen stays
            // open.
            if (ed_text.getText().toString().trim().equals("")) {
                ed_text.setError(getString(R.string.please_enter_text));
            } else {
                Intent intent = new Intent();
                // The result is read from the preview txtSample rather than ed_text. The text is
                // trimmed again, and the color is the one currently applied to the preview.
                intent.putExtra(AppConstants.KEY_NAME, txtSample.getText().toString().trim());
                intent.putExtra(AppConstants.KEY_TXT_COLOR, txtSample.getCurrentTextColor());
                // The font extra is the preview's tag as a string, so txtSample must carry a tag
                // by this point.
                if (txtSample.getTag().toString().equalsIgnoreCase("")) {
                    intent.putExtra(AppConstants.KEY_TXT_FONT, "");
                } else {
                    intent.putExtra(AppConstants.KEY_TXT_FONT, txtSample.getTag().toString());
                }
                // The result is set before finish() so that the caller receives it.
                setResult(RESULT_OK, intent);
                finish();

                if (!AdPrefs.isUserPurchased(this)) {
                    if (AdPrefs.getAdsShow(this)) {
                        // Unlike back, done has no press threshold: each enabled
                        // card_text_btn_done entry can show an ad at once. Showing one resets the
                        // shared adClickCount, which restarts the back-press count.
                        for (int i = 0; i < Splash.adsList.size(); i++) {
                            if (Objects.equals(Splash.adsList.get(i).getAdsName(), "card_text_btn_done") && Splash.adsList.get(i).getEnableAds()) {
                                if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                    if (MainActivity.interstitialAd != null) {
                                        MainActivity.interstitialAd.show(TextActivity.this);
                                        MyAppActivity.appHelper.adsDisabled = true;
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(this, "card_text_btn_done", "card_text_btn_done_click");
                                    } else if ("cross_promotion".equals(Splash.adsList.get(i).getAdfailed())) {
                                        startActivity(new Intent(this, InterstitialAds.class));
                                        AdPrefs.adClickCount = 0;
                                        AdPrefs.logButtonClick(this, "card_text_btn_done", "card_text_btn_done_click");
                                    }
                                } else if ("cross_promotion".equals(Splash.adsList.get(i).getPublishers())) {
                                    startActivity(new Intent(this, InterstitialAds.class));
                                    AdPrefs.adClickCount = 0;
                                    AdPrefs.logButtonClick(this, "card_text_btn_done", "card_text_btn_done_click");
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fontdialog);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setNavigationBarColor(getResources().getColor(R.color.Background));

        adContainer = findViewById(R.id.adMobView);
        if (!AdPrefs.isUserPurchased(this)) {
            if (AdPrefs.getAdsShow(this)) {
                for (int i = 0; i < Splash.adsList.size(); i++) {
                    if (Splash.adsList.get(i).getAdsName().equals("card_text_screen_banner") && Splash.adsList.get(i).getEnableAds()) {
                        // textBannerCount is static and cycles with the entry's frequency. With
                        // frequency 2, a banner shows on creations 1 and 2, none on creation 3
                        // (where the count resets to 0), then again on creation 4.
                        AdPrefs.textBannerCount++;

                        if (AdPrefs.textBannerCount <= Splash.adsList.get(i).getFrequency()) {
                            if ("ad_units".equals(Splash.adsList.get(i).getPublishers())) {
                                final AdRequest adRequest = AdRequestFactory.createAdRequest();
                                adView = new AdView(this);
                                Display display = TextActivity.this.getWindowManager().getDefaultDisplay();
                                DisplayMetrics outMetrics = q0_2.h(display);

                                float widthPixels = outMetrics.widthPixels;
                                float density = outMetrics.density;
                                // Display width in dp for the adaptive banner; 720 px at density
                                // 2.0 gives 360.
                                int adWidth = (int) (widthPixels / density);

                                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                                adView.setAdSize(adSize);
                                adView.setAdUnitId(Splash.adsList.get(i).getIdAds());
                                adContainer.addView(adView);
                                adView.loadAd(adRequest);

                                // Final copy of the loop index so that the anonymous listener can
                                // read the entry.
                                final int adIndex = i;
                                adView.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError errorCode) {
                                        super.onAdFailedToLoad(errorCode);
                                        // On a load failure with a cross_promotion fallback, the
                                        // failed view is removed and destroyed before the promo
                                        // banner is added in its place.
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
                            if (AdPrefs.textBannerCount > Splash.adsList.get(i).getFrequency())
                                AdPrefs.textBannerCount = 0;
                        }
                    }
                }
            }
        } else {
            // Purchasers never see a banner, and the hidden container takes no space.
            adContainer.setVisibility(View.GONE);
        }

        ed_text = findViewById(R.id.txtedits);
        img_back = findViewById(R.id.img_back);
        btn_done = findViewById(R.id.open_img_dones);
        img_color = findViewById(R.id.btncolors);
        txtSample = findViewById(R.id.open_txtsamples);

        // Color and done clicks go to this activity's onClick, which tells them apart by view id.
        img_color.setOnClickListener(this);
        btn_done.setOnClickListener(this);
        img_back.setOnClickListener(new com.google.android.material.textfield.h_2(8, this));
        lv_font = findViewById(R.id.Text_list);

        // SampleTextWatcher receives this activity and is notified of every edit to ed_text.
        ed_text.addTextChangedListener(new SampleTextWatcher(this));

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        try {
            // Lists the font file names under font/english in assets. An exception while listing
            // leaves the grid without an adapter and is only printed.
            String[] arr = getAssets().list("font/english");
            fontAdapter = new FontAdapter(this, arr);
            lv_font.setAdapter(fontAdapter);
            lv_font.setBackgroundColor(Color.parseColor("#ffffff"));
            fontAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registered outside the try, so font taps are wired even if listing the fonts failed.
        lv_font.setOnItemClickListener(new FontItemClickListener(this));
    }


    /**
     * Only the inflated banner_ad layout, whose image Glide loads from the banner media in
     * AdPrefs, is added to adContainer. The AdView built here is loaded with ads_id but kept only
     * in adView, where onDestroy releases it.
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
        ad_media.setOnClickListener(new MainClickListener(this, 8));

        adContainer.addView(bannerAdLayout);
    }

    @Override
    public void onDestroy() {
        // Releases the AdView last stored in adView. A view replaced after a load failure was
        // already destroyed in that listener.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
