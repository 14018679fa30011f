/*
 * Places a freshly loaded Google native ad in a screen's container. screenType 0 casts the
 * activity to Saveshare_ImageActivity, and any other value casts it to MyCreationActivity; a
 * mismatched activity throws ClassCastException. Both branches follow the same steps. They destroy
 * the activity's previous native ad and store the new one. Then, depending on the publisher of the
 * Splash.adsList entry at adIndex, they either bind the ad into a NativeAdView or show the
 * activity's own cross-promotion layout instead.
 */
package ads2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Saveshare_ImageActivity;
import com.cyrivia.birthdaywishes.Splash;
import com.cyrivia.birthdaywishes.creation_module.MyCreationActivity;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AppCompatActivity activity;
    public final int adIndex;
    public final FrameLayout container;
    public final int screenType;

    public NativeAdLoadedListener(AppCompatActivity activity, int adIndex, FrameLayout container, int screenType) {
        this.screenType = screenType;
        this.activity = activity;
        this.adIndex = adIndex;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The two cases are the same apart from the activity type and the method that fills the
        // cross layout.
        switch (screenType) {
            case 0: {
                Saveshare_ImageActivity activity = (Saveshare_ImageActivity) this.activity;
                // Destroying the previous ad before replacing the reference lets the ad SDK
                // release that ad's resources. After reassignment there would be nothing left to
                // destroy it through.
                NativeAd nativeAd2 = activity.nativeAd;
                if (nativeAd2 != null) {
                    nativeAd2.destroy();
                }
                // The new ad is stored even on the cross-promotion path and for an unknown
                // publisher, so the activity always holds the latest loaded ad.
                activity.nativeAd = nativeAd;
                if ("ad_units".equals(Splash.adsList.get(adIndex).getPublishers())) {
                    // Each asset view is registered with the NativeAdView before setNativeAd, so
                    // the SDK knows which views show which assets and handle clicks.
                    NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.nativead_main, null);
                    MediaView mediaView = adView.findViewById(R.id.ad_media);
                    adView.setMediaView(mediaView);
                    TextView textView = adView.findViewById(R.id.ad_headline);
                    adView.setHeadlineView(textView);
                    TextView textView2 = adView.findViewById(R.id.ad_body);
                    adView.setBodyView(textView2);
                    TextView callToActionView = adView.findViewById(R.id.ad_call_to_action);
                    adView.setCallToActionView(callToActionView);
                    ImageView iconView = adView.findViewById(R.id.ad_app_icon);
                    adView.setIconView(iconView);
                    textView.setText(nativeAd.getHeadline());
                    // A missing call-to-action becomes INVISIBLE, keeping its space in the layout,
                    // while a missing icon below becomes GONE and collapses.
                    if (nativeAd.getCallToAction() == null) {
                        callToActionView.setVisibility(View.INVISIBLE);
                    } else {
                        callToActionView.setVisibility(View.VISIBLE);
                        callToActionView.setText(nativeAd.getCallToAction());
                    }
                    textView2.setText(nativeAd.getBody());
                    if (nativeAd.getIcon() == null) {
                        iconView.setVisibility(View.GONE);
                    } else {
                        ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
                        iconView.setVisibility(View.VISIBLE);
                    }
                    // Called after all views are filled, so the ad attaches to a complete view.
                    adView.setNativeAd(nativeAd);
                    container.removeAllViews();
                    container.addView(adView);
                } else if ("cross_promotion".equals(Splash.adsList.get(adIndex).getPublishers())) {
                    RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.nativead_main_cross, null);
                    activity.populateAdView(inflate);
                    container.removeAllViews();
                    container.addView(inflate);
                }
                break;
            }
            // Any screenType other than 0 lands here, so it must come with a MyCreationActivity.
            default: {
                MyCreationActivity activity2 = (MyCreationActivity) this.activity;
                NativeAd nativeAd3 = activity2.nativeAd;
                if (nativeAd3 != null) {
                    nativeAd3.destroy();
                }
                activity2.nativeAd = nativeAd;
                if ("ad_units".equals(Splash.adsList.get(adIndex).getPublishers())) {
                    NativeAdView adView2 = (NativeAdView) LayoutInflater.from(activity2).inflate(R.layout.nativead_main, null);
                    MediaView mediaView2 = adView2.findViewById(R.id.ad_media);
                    adView2.setMediaView(mediaView2);
                    TextView textView3 = adView2.findViewById(R.id.ad_headline);
                    adView2.setHeadlineView(textView3);
                    TextView textView4 = adView2.findViewById(R.id.ad_body);
                    adView2.setBodyView(textView4);
                    TextView callToActionView2 = adView2.findViewById(R.id.ad_call_to_action);
                    adView2.setCallToActionView(callToActionView2);
                    ImageView iconView2 = adView2.findViewById(R.id.ad_app_icon);
                    adView2.setIconView(iconView2);
                    textView3.setText(nativeAd.getHeadline());
                    if (nativeAd.getCallToAction() == null) {
                        callToActionView2.setVisibility(View.INVISIBLE);
                    } else {
                        callToActionView2.setVisibility(View.VISIBLE);
                        callToActionView2.setText(nativeAd.getCallToAction());
                    }
                    textView4.setText(nativeAd.getBody());
                    if (nativeAd.getIcon() == null) {
                        iconView2.setVisibility(View.GONE);
                    } else {
                        ((ImageView) iconView2).setImageDrawable(nativeAd.getIcon().getDrawable());
                        iconView2.setVisibility(View.VISIBLE);
                    }
                    adView2.setNativeAd(nativeAd);
                    container.removeAllViews();
                    container.addView(adView2);
                } else if ("cross_promotion".equals(Splash.adsList.get(adIndex).getPublishers())) {
                    RelativeLayout inflate2 = (RelativeLayout) LayoutInflater.from(activity2).inflate(R.layout.nativead_main_cross, null);
                    // MyCreationActivity's own filler for the cross layout; the view swap after it
                    // matches the case above.
                    activity2.populateNativeAd(inflate2);
                    container.removeAllViews();
                    container.addView(inflate2);
                }
                break;
            }
        }
    }
}
