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
 * One click listener for several screens: p picks the branch and q is that branch's screen.
 */
public final class a_2 implements View.OnClickListener {
    public final int p;
    public final Activity q;

    public a_2(int i, Activity activity) {
        this.p = i;
        this.q = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.p) {
            case 2:
                // LanguageActivity cross-promo information icon
                q.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdPrefs.getNativeInfoUrl((AppCompatActivity) q))));
                return;
            case 3:
                // share screen picture: nothing to do
                return;
            case 5:
                // reminder screen back
                q.onBackPressed();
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
                    granted &= ContextCompat.checkSelfPermission(q, permission) == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    q.startActivity(new Intent(q, Gallery.class).putExtra("Gallery", "frame"));
                } else {
                    ActivityCompat.requestPermissions(q, permissions, 100);
                }
                return;
            case 6:
                // creation photo grid back
                q.onBackPressed();
                return;
        }
    }
}
