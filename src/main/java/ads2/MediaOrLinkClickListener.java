package ads2;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.cyrivia.birthdaywishes.MainActivity;

/**
 * Home clicks: 0 the creations button asks for the image permission (code 120; the screen opens
 * from MainActivity.onRequestPermissionsResult), 1 the cross-promo information icon opens its link.
 */
public final class MediaOrLinkClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MediaOrLinkClickListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            // The same set as the collage button: from API 33 only the image media permission.
            String[] permissions = Build.VERSION.SDK_INT >= 33
                    ? new String[]{"android.permission.READ_MEDIA_IMAGES"}
                    : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
            ActivityCompat.requestPermissions(activity, permissions, 120);
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdPrefs.getNativeInfoUrl(activity))));
        }
    }
}
