package com.google.android.material.search;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.cyrivia.birthdaywishes.AgeCalculator.AgeCalculatorActivity;
import com.cyrivia.birthdaywishes.FeedbackActivity;
import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Saveshare_ImageActivity;
import com.cyrivia.birthdaywishes.bdaycard.CardEditActivity;
import com.cyrivia.birthdaywishes.frame_module.StickerActivity;

import app.frames.AppConstants;
import common.ToastHelper;

/**
 * One click listener for several screens, as f_2: action picks the branch and activity is that
 * branch's screen.
 */
public final class j_2 implements View.OnClickListener {
    public final KeyEvent.Callback activity;
    public final int action;

    public j_2(KeyEvent.Callback activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = (Activity) this.activity;
        switch (this.action) {
            case 1:
                // InterstitialAds close: the only way off that screen.
                activity.finish();
                return;
            case 3:
                // home calculator button
                activity.startActivity(new Intent(activity, AgeCalculatorActivity.class));
                return;
            case 4:
                // share the saved picture to com.instagram.android only; a failure ends in the not-installed toast
                Saveshare_ImageActivity shareScreen = (Saveshare_ImageActivity) activity;
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/*");
                    share.setPackage("com.instagram.android");
                    share.putExtra(Intent.EXTRA_STREAM, Saveshare_ImageActivity.saveBitmapToUri(shareScreen, AppConstants.previewBitmap));
                    shareScreen.startActivity(Intent.createChooser(share, "Share image using"));
                } catch (Exception e) {
                    ToastHelper.show(shareScreen, shareScreen.getString(R.string.instagram_have_not_installed));
                }
                return;
            case 5:
                // card editor sticker button
                CardEditActivity cardEdit = (CardEditActivity) activity;
                cardEdit.startActivityForResult(new Intent(cardEdit, StickerActivity.class), cardEdit.stickerRequestCode);
                return;
            case 7:
                // reminder list back
                activity.onBackPressed();
                return;
            case 8:
                // settings feedback row
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                return;
        }
    }
}
