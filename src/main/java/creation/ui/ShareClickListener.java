package creation.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.cyrivia.birthdaywishes.creation_module.MyPhotoCreationActivity;

import java.io.File;

/** A photo's share button: sends the picture through the app's FileProvider. */
public final class ShareClickListener implements View.OnClickListener {
    public final MyPhotoCreationActivity.PhotoGridAdapter adapter;
    public final int position;

    public ShareClickListener(MyPhotoCreationActivity.PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Activity activity = adapter.activity;
        try {
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths; that and a missing share target are only logged by the catch.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider",
                    new File(adapter.paths.get(position)));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            activity.startActivity(shareIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
