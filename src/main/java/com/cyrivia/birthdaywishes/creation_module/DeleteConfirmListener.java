/*
 * Handles the confirming answer of the photo viewer's delete dialog. It removes the shown photo's
 * MediaStore entry and drops the photo from the viewer's path and media lists. It then restarts
 * the viewer so the gallery rebuilds from the shorter list.
 */
package com.cyrivia.birthdaywishes.creation_module;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

    public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
        public final MyPhotoShowingActivity activity;

        public DeleteConfirmListener(MyPhotoShowingActivity myPhotoShowingActivity) {
            this.activity = myPhotoShowingActivity;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            MyPhotoShowingActivity myPhotoShowingActivity = this.activity;
            // The index is read from the pager at click time, so it matches the page on screen
            // when the dialog is confirmed.
            myPhotoShowingActivity.currentIndex = myPhotoShowingActivity.galleryView.getCurrentItem();
            File file = new File(this.activity.photoPaths.get(this.activity.currentIndex));
            if (file.exists()) {
                ContentResolver contentResolver = this.activity.getContentResolver();
                String absolutePath = file.getAbsolutePath();
                try {
                    // The canonical path is tried first; if it cannot be resolved, the absolute
                    // path is kept.
                    absolutePath = file.getCanonicalPath();
                } catch (IOException e) {
                }
                Uri contentUri = MediaStore.Files.getContentUri("external");
                // A second delete by absolute path runs only when the canonical lookup removed no
                // row and the two paths differ, as with a symlinked folder.
                if (contentResolver.delete(contentUri, "_data=?", new String[]{absolutePath}) == 0 && !file.getAbsolutePath().equals(absolutePath)) {
                    contentResolver.delete(contentUri, "_data=?", new String[]{file.getAbsolutePath()});
                }
            }
            // Both lists are trimmed at the same index to stay aligned. photoPaths is the list
            // object shared with MyPhotoCreationActivity, so the restarted viewer sees the shorter
            // list.
            this.activity.photoPaths.remove(this.activity.currentIndex);
            this.activity.mediaList.remove(this.activity.currentIndex);
            // Finishing and relaunching with the same intent and zero-length transitions reloads
            // the gallery with no visible animation.
            this.activity.finish();
            this.activity.overridePendingTransition(0, 0);
            MyPhotoShowingActivity myPhotoShowingActivity2 = this.activity;
            myPhotoShowingActivity2.startActivity(myPhotoShowingActivity2.getIntent());
            this.activity.overridePendingTransition(0, 0);
        }
    }
