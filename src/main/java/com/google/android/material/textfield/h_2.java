/*
 * Dispatches a button click to one of several screens by the int given at construction. It opens a
 * web page read from preferences, starts the frames tab screen for a result, finishes or backs out
 * of the activity, shares the preview picture to WhatsApp, or opens the card's text editor. Some
 * cases cast the stored activity to the screen that owns the button, so each action must be paired
 * with the matching activity.
 */
package com.google.android.material.textfield;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Saveshare_ImageActivity;
import com.cyrivia.birthdaywishes.bdaycard.CardEditActivity;
import com.cyrivia.birthdaywishes.frame_module.TextActivity;
import com.cyrivia.birthdaywishes.frame_module.smarttab.TabActivity;

import app.frames.AppConstants;
import common.ToastHelper;

/**
 * One click listener for several screens: action picks the branch and activity is that branch's
 * screen.
 */
public final class h_2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; a value with no case, such as 2, makes a click do nothing.
     */
    public final int action;
    public final Activity activity;

    public h_2(int action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1:
                // InterstitialAds information icon
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(activity.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("inter_info_url", ""))));
                return;
            case 3:
                // home frames button; MainActivity.onActivityResult(300) opens the frame editor
                activity.startActivityForResult(new Intent(activity, TabActivity.class), 300);
                return;
            case 4:
                // PremiumActivity close
                activity.finish();
                return;
            case 5:
                // share the saved picture to com.whatsapp only; a failure ends in the not-installed toast
                Saveshare_ImageActivity shareScreen = (Saveshare_ImageActivity) activity;
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/*");
                    share.setPackage("com.whatsapp");
                    // Any exception while writing the bitmap to a Uri or starting the chooser is
                    // caught below, so every failure shows the same not-installed message.
                    share.putExtra(Intent.EXTRA_STREAM, Saveshare_ImageActivity.saveBitmapToUri(shareScreen, AppConstants.previewBitmap));
                    shareScreen.startActivity(Intent.createChooser(share, "Share image using"));
                } catch (Exception e) {
                    ToastHelper.show(shareScreen, shareScreen.getString(R.string.whatsapp_have_not_installed));
                }
                return;
            case 6:
                // card editor text button
                CardEditActivity cardEdit = (CardEditActivity) activity;
                cardEdit.startActivityForResult(new Intent(cardEdit, TextActivity.class), cardEdit.textRequestCode);
                return;
            // Case 7 has no statements of its own and falls through to case 8, so both go back.
            case 7:
                // settings back
            case 8:
                // text screen back
                activity.onBackPressed();
                return;
        }
    }
}
