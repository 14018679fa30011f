/*
 * Handles a tap on a frame cell. It records the tapped item and its download URL on the adapter,
 * resets the shared selection count, decodes the local frame file into SharedData.bitmap, and
 * finishes the activity with RESULT_OK.
 */
package app.frames;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;

import app.shared.SharedData;

public final class ChooseClickListener implements View.OnClickListener {
    public final FrameAdapter adapter;
    public final int position;
    public final String filePath;

    public ChooseClickListener(FrameAdapter adapter, int position, String filePath) {
        this.adapter = adapter;
        this.position = position;
        this.filePath = filePath;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedItem = adapter.items.get(position);
        AppConstants.selectedCount = 0;
        adapter.downloadUrl = adapter.items.get(position).fileName;
        // BitmapFactory.decodeFile returns null for a missing or undecodable file, so the result
        // bitmap can be null.
        SharedData.bitmap = BitmapFactory.decodeFile(filePath);
        adapter.activity.setResult(Activity.RESULT_OK);
        adapter.activity.finish();
    }
}
