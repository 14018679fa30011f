package com.google.android.material.textfield;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cyrivia.birthdaywishes.media_gallery.Gallery;

import ads2.AdPrefs;
import settings.PickConfig;

/**
 * One click listener for several screens: action picks the branch and activity is that branch's
 * screen.
 */
public final class a_2 implements View.OnClickListener {
    public final int action;
    public final Activity activity;

    public a_2(int action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 2:
                // LanguageActivity cross-promo information icon
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdPrefs.getNativeInfoUrl((AppCompatActivity) activity))));
                return;
            case 3:
                // share screen picture: nothing to do
                return;
            case 5:
                // reminder screen back
                activity.onBackPressed();
                return;
            case 7:
                // frame editor gallery button: one photo, picked once the permissions are granted
                // (else FrameEditActivity.onRequestPermissionsResult goes on)
                PickConfig.maxImages = 1;
                String[] permissions = Build.VERSION.SDK_INT >= 33
                        ? new String[]{"android.permission.READ_MEDIA_IMAGES"}
                        : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                boolean granted = true;
                for (String permission : permissions) {
                    granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    activity.startActivity(new Intent(activity, Gallery.class).putExtra("Gallery", "frame"));
                } else {
                    ActivityCompat.requestPermissions(activity, permissions, 100);
                }
                return;
            case 6:
                // creation photo grid back
                activity.onBackPressed();
                return;
        }
    }
}
