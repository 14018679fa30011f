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
 * One click listener for several screens: p picks the branch and q is that branch's screen.
 */
public final class h_2 implements View.OnClickListener {
    public final int p;
    public final Activity q;

    public h_2(int i, Activity activity) {
        this.p = i;
        this.q = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.p) {
            case 1:
                // InterstitialAds information icon
                q.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(q.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("inter_info_url", ""))));
                return;
            case 3:
                // home frames button; MainActivity.onActivityResult(300) opens the frame editor
                q.startActivityForResult(new Intent(q, TabActivity.class), 300);
                return;
            case 4:
                // PremiumActivity close
                q.finish();
                return;
            case 5:
                // share the saved picture to com.whatsapp only; a failure ends in the not-installed toast
                Saveshare_ImageActivity shareScreen = (Saveshare_ImageActivity) q;
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/*");
                    share.setPackage("com.whatsapp");
                    share.putExtra(Intent.EXTRA_STREAM, Saveshare_ImageActivity.saveBitmapToUri(shareScreen, AppConstants.previewBitmap));
                    shareScreen.startActivity(Intent.createChooser(share, "Share image using"));
                } catch (Exception e) {
                    ToastHelper.show(shareScreen, shareScreen.getString(R.string.whatsapp_have_not_installed));
                }
                return;
            case 6:
                // card editor text button
                CardEditActivity cardEdit = (CardEditActivity) q;
                cardEdit.startActivityForResult(new Intent(cardEdit, TextActivity.class), cardEdit.textRequestCode);
                return;
            case 7:
                // settings back
            case 8:
                // text screen back
                q.onBackPressed();
                return;
        }
    }
}
