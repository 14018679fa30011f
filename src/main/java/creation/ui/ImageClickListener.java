/*
 * Opens the full-screen viewer at the tapped photo. The position goes through the static
 * MyPhotoCreationActivity.selectedPosition, not an intent extra. It is stored before the viewer
 * starts, and the next tap overwrites it.
 */
package creation.ui;

import android.content.Intent;
import android.view.View;

import com.cyrivia.birthdaywishes.creation_module.MyPhotoCreationActivity;
import com.cyrivia.birthdaywishes.creation_module.MyPhotoShowingActivity;

/** A photo of the grid: opens the viewer at that photo. */
public final class ImageClickListener implements View.OnClickListener {
    public final MyPhotoCreationActivity.PhotoGridAdapter adapter;
    public final int position;

    public ImageClickListener(MyPhotoCreationActivity.PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MyPhotoCreationActivity.selectedPosition = position;
        adapter.activity.startActivity(new Intent(adapter.activity, MyPhotoShowingActivity.class));
    }
}
