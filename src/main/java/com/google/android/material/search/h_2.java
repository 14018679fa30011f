/*
 * Dispatches clicks for another set of screens: opening a stored ad link, going back, starting a
 * product lookup with a stored key, sharing the preview image to a single package, showing a
 * rating dialog from settings, opening a save dialog while editing a frame, or opening a banner
 * link. Unlike f_2, it touches no ad counters. Its inputs come from shared preferences and from
 * static fields on other classes: the preview bitmap in AppConstants and the camera image view in
 * FrameEditActivity.
 */
package com.google.android.material.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;


import com.cyrivia.birthdaywishes.Activity.InterstitialAds;
import com.cyrivia.birthdaywishes.AgeCalculator.AgeCalculatorActivity;
import com.cyrivia.birthdaywishes.Premium.PremiumActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Saveshare_ImageActivity;
import com.cyrivia.birthdaywishes.bdaycard.CardEditActivity;
import com.cyrivia.birthdaywishes.fragment.Setting_Fragment;
import com.cyrivia.birthdaywishes.frame_module.stickerview.FrameEditActivity;
import com.cyrivia.birthdaywishes.newcollage.collage.CollageMakerActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.frames.AppConstants;
import common.ToastHelper;
import ads2.AdPrefs;
import ads2.DialogButtonClickListener;
import ads2.DialogDismissClickListener;

/**
 * Same layout as f_2: action picks the branch, activity must be that branch's type, and every
 * action outside 1 to 7 reaches the CollageMakerActivity branch.
 */
public final class h_2 implements View.OnClickListener {
    /**
     * Chooses the onClick branch and never changes after construction.
     */
    public final int action;
    /**
     * Each branch casts this to one type: InterstitialAds, AgeCalculatorActivity, PremiumActivity,
     * Saveshare_ImageActivity, CardEditActivity, Setting_Fragment, FrameEditActivity or
     * CollageMakerActivity.
     */
    public final KeyEvent.Callback activity;

    public h_2(KeyEvent.Callback activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1:
                InterstitialAds interstitialAds = (InterstitialAds) this.activity;
                Intent intent = new Intent("android.intent.action.VIEW");
                // The link is read directly from the "pref_language" preferences under
                // "inter_ad_call_to_action_url", not through AdPrefs as the other link branches
                // do.
                intent.setData(Uri.parse(interstitialAds.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("inter_ad_call_to_action_url", "")));
                interstitialAds.startActivity(intent);
                return;
            case 2:
                ((AgeCalculatorActivity) this.activity).onBackPressed();
                return;
            case 3:
                PremiumActivity premiumActivity = (PremiumActivity) this.activity;
                // The product key is read from the same preferences under "Purchase_key" and
                // passed to the activity's queryProductDetails.
                premiumActivity.queryProductDetails(premiumActivity.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("Purchase_key", ""));
                return;
            case 4:
                Saveshare_ImageActivity saveshare_ImageActivity = (Saveshare_ImageActivity) this.activity;
                // The share intent is bound to a single package and carries the static preview
                // bitmap, which saveBitmapToUri first writes out to obtain a stream Uri.
                try {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("image/*");
                    intent2.setPackage("com.facebook.katana");
                    intent2.putExtra("android.intent.extra.STREAM", Saveshare_ImageActivity.saveBitmapToUri(saveshare_ImageActivity, AppConstants.previewBitmap));
                    saveshare_ImageActivity.startActivity(Intent.createChooser(intent2, "Share image using"));
                    return;
                } catch (Exception unused) {
                    ToastHelper.show(saveshare_ImageActivity, saveshare_ImageActivity.getString(R.string.facebook_have_not_installed));
                    return;
                }
            case 5:
                ((CardEditActivity) this.activity).onBackPressed();
                return;
            case 6:
                Setting_Fragment setting_Fragment = (Setting_Fragment) this.activity;
                // Same dialog settings as f_2 case 2, except that every text, title and
                // description included, goes in as a resource id with b(null), so none of the
                // non-empty checks run here.
                ad.a_2 ratingDialogBuilder = new ad.a_2();
                ad.i_2 positiveButton = ratingDialogBuilder.p.r;
                positiveButton.q = R.string.submit;
                positiveButton.b(null);
                ad.i_2 negativeButton = ratingDialogBuilder.p.s;
                negativeButton.q = R.string.cancel;
                negativeButton.b(null);
                ratingDialogBuilder.b(Arrays.asList(new String[]{setting_Fragment.getString(R.string.very_bad), setting_Fragment.getString(R.string.not_good), setting_Fragment.getString(R.string.quite_ok), setting_Fragment.getString(R.string.very_good), setting_Fragment.getString(R.string.excellent)}));
                ratingDialogBuilder.a();
                // ratingDialogBuilder2 is the same builder object under a second name.
                ad.a_2 ratingDialogBuilder2 = ratingDialogBuilder;
                ad.i_2 dialogTextConfig = ratingDialogBuilder2.p.u;
                dialogTextConfig.q = R.string.rate_the_application;
                dialogTextConfig.b(null);
                dialogTextConfig = ratingDialogBuilder2.p.v;
                dialogTextConfig.q = R.string.please_give_your_feedback;
                dialogTextConfig.b(null);
                ad.a_2.a_3 ratingDialogParams = ratingDialogBuilder2.p;
                ratingDialogParams.z = R.color.yellow;
                ratingDialogParams.B = R.color.black;
                ratingDialogParams.y = false;
                Intrinsics.checkNotNullParameter(ratingDialogParams, "data");
                // As in f_2, the settings reach the fragment only through its arguments under
                // "data".
                ad.b_2 ratingDialogFragment = new ad.b_2();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", ratingDialogParams);
                ratingDialogFragment.setArguments(bundle);
                ratingDialogFragment.show(setting_Fragment.getSupportFragmentManager(), "");
                return;
            case 7:
                FrameEditActivity frameEditActivity = (FrameEditActivity) this.activity;
                // camera_Img is static. A drawable that is not a BitmapDrawable, or one without
                // a bitmap, counts as no image, and only a toast is shown.
                Drawable drawable = FrameEditActivity.camera_Img.getDrawable();
                BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
                int i7;
                // i7 is 1 when there is no usable bitmap and 0 otherwise; only 0 lets the save
                // flow continue.
                if (bitmapDrawable == null || bitmapDrawable.getBitmap() == null) {
                    i7 = 1;
                } else {
                    i7 = 0;
                }
                if (i7 != 0) {
                    ToastHelper.show(frameEditActivity, frameEditActivity.getString(R.string.please_select_image));
                    return;
                }
                // The sticker view is locked before the dialog opens.
                frameEditActivity.stickerView.setLocked(true);
                View inflate = frameEditActivity.getLayoutInflater().inflate(R.layout.save_dilog, null);
                Button button = inflate.findViewById(R.id.imageView1);
                Button button2 = inflate.findViewById(R.id.imageView3);
                FrameLayout frameLayout = inflate.findViewById(R.id.frm_adds);
                AlertDialog.Builder builder = new AlertDialog.Builder(frameEditActivity);
                builder.setView(inflate);
                builder.setCancelable(true);
                AlertDialog create = builder.create();
                // Color 0 is fully transparent, so only the inflated layout's own background
                // shows.
                create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The dialog is not shown when the activity is finishing, but the listeners below
                // are still attached to its buttons.
                if (!frameEditActivity.isFinishing()) {
                    create.show();
                }
                // Both listeners receive the activity and the dialog; imageView1 is given 2 and
                // imageView3 is given 1.
                button.setOnClickListener(new DialogButtonClickListener(2, frameEditActivity, create));
                button2.setOnClickListener(new DialogDismissClickListener(frameEditActivity, create, 1));
                return;
            default:
                // Opens the banner call-to-action URL from AdPrefs for the collage screen.
                CollageMakerActivity collageMakerActivity = (CollageMakerActivity) this.activity;
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setData(Uri.parse(AdPrefs.getBannerCallToActionUrl(collageMakerActivity)));
                collageMakerActivity.startActivity(intent3);
                return;
        }
    }
}
