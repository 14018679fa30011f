/*
 * Receives a loaded NativeAd and uses the publishers value of entry adIndex in Splash.adsList to
 * pick the view. For "ad_units" it registers the headline, body, call-to-action, icon and media
 * views with a NativeAdView, fills them from the ad, and only then attaches the ad with
 * setNativeAd. For "cross_promotion" LanguageActivity fills the promotion card instead. Any other
 * value leaves container unchanged. Both branches clear container before adding, so it holds one
 * ad view at a time.
 */
package ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.cyrivia.birthdaywishes.LanguageActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Splash;

/**
 * Renders the language screen's native ad into container: a Mobile Ads ad into nativead_main, or
 * for "cross_promotion" the screen's own promotion card.
 */
public final class NativeAdLoader implements NativeAd.OnNativeAdLoadedListener {
    public final Context context;
    public final int adIndex;
    public final LanguageActivity activity;
    public final FrameLayout container;

    public NativeAdLoader(Context context, int adIndex, LanguageActivity activity, FrameLayout container) {
        this.context = context;
        this.adIndex = adIndex;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        if ("ad_units".equals(Splash.adsList.get(adIndex).getPublishers())) {
            // With a null root, the layout's own root layout_ attributes are not applied, and
            // container's defaults are used once the view is added.
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.nativead_main, null);
            // ad_media must be a MediaView in nativead_main, or this cast throws.
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            TextView headline = adView.findViewById(R.id.ad_headline);
            adView.setHeadlineView(headline);
            TextView body = adView.findViewById(R.id.ad_body);
            adView.setBodyView(body);
            TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
            adView.setCallToActionView(callToAction);
            ImageView icon = adView.findViewById(R.id.ad_app_icon);
            adView.setIconView(icon);
            headline.setText(nativeAd.getHeadline());
            body.setText(nativeAd.getBody());
            // A missing call to action uses INVISIBLE, which keeps the button's space, while a
            // missing icon below uses GONE, which frees it.
            if (nativeAd.getCallToAction() == null) {
                callToAction.setVisibility(View.INVISIBLE);
            } else {
                callToAction.setVisibility(View.VISIBLE);
                callToAction.setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setImageDrawable(nativeAd.getIcon().getDrawable());
                icon.setVisibility(View.VISIBLE);
            }
            // This call comes after every asset view has been registered and filled, so the ad is
            // bound to the finished view.
            adView.setNativeAd(nativeAd);
            container.removeAllViews();
            container.addView(adView);
        } else if ("cross_promotion".equals(Splash.adsList.get(adIndex).getPublishers())) {
            RelativeLayout adView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.language_native_cross, null);
            activity.populateAdView(adView);
            container.removeAllViews();
            container.addView(adView);
        }
    }
}
