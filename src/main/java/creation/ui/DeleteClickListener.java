/*
 * Asks for confirmation before deleting the photo at a fixed grid position. On yes, it deletes the
 * MediaStore Files row whose _data matches the file, trying the canonical path first and then the
 * absolute path. It then drops the entry from the adapter's path list and redraws the grid; no
 * only closes the dialog.
 */
package creation.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.creation_module.MyPhotoCreationActivity;

import java.io.File;
import java.io.IOException;

/** A photo's delete button: after the confirm dialog, its MediaStore row goes and the grid drops it. */
public final class DeleteClickListener implements View.OnClickListener {
    public final MyPhotoCreationActivity.PhotoGridAdapter adapter;
    /**
     * Index into adapter.paths fixed when the listener is made; the removal uses it as is, so it
     * must still point at the same photo when yes is pressed.
     */
    public final int position;

    public DeleteClickListener(MyPhotoCreationActivity.PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Activity activity = adapter.activity;
        new AlertDialog.Builder(activity)
                .setMessage(R.string.collage_lib_delete_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    File file = new File(adapter.paths.get(position));
                    if (file.exists()) {
                        ContentResolver contentResolver = activity.getContentResolver();
                        String path = file.getAbsolutePath();
                        try {
                            // On IOException the path stays absolute, which also makes the retry
                            // below skip, since both paths are then equal.
                            path = file.getCanonicalPath();
                        } catch (IOException e) {
                        }
                        Uri contentUri = MediaStore.Files.getContentUri("external");
                        // The retry runs only when the first delete matched no row and the two
                        // paths differ, so a row stored under the unresolved path can still be
                        // found.
                        if (contentResolver.delete(contentUri, "_data=?", new String[]{path}) == 0 && !file.getAbsolutePath().equals(path)) {
                            contentResolver.delete(contentUri, "_data=?", new String[]{file.getAbsolutePath()});
                        }
                    }
                    // Runs even when the file no longer exists, so a missing file still leaves the
                    // grid.
                    adapter.paths.remove(position);
                    adapter.notifyDataSetChanged();
                })
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .create()
                .show();
    }
}
