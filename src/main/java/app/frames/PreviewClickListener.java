/*
 * Reads the path at the tapped position from the FileAdapter's filePaths, decodes it into
 * SharedData.bitmap, resets AppConstants.selectedCount, and finishes the FileAdapter's activity
 * with RESULT_OK. A file that cannot be decoded leaves the bitmap null.
 */
package app.frames;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;

import app.shared.SharedData;

/**
 * Picks the clicked file as the result bitmap and closes the screen.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final FileAdapter activity;
    public final int position;

    public PreviewClickListener(FileAdapter activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppConstants.selectedCount = 0;

        String filePath = activity.filePaths.get(position);
        SharedData.bitmap = BitmapFactory.decodeFile(activity.filePaths.get(position));
        activity.activity.setResult(Activity.RESULT_OK);
        activity.activity.finish();
    }
}
