/*
 * Removes one entry from a selected-images adapter's path list when its delete control is tapped,
 * then refreshes that adapter.
 */
package app.gallery;

import android.view.View;
import android.widget.Toast;

public final class DeleteClickListener implements View.OnClickListener {


    public final int position;
    public final GalleryAdapter.SelectedImageAdapter adapter;

    public DeleteClickListener(GalleryAdapter.SelectedImageAdapter adapter, int pos) {
        this.position = pos;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        try {
            // remove(int) drops by index, using the position captured at bind time; a failure such
            // as a stale index is caught and shown as a toast.
            adapter.selectedPaths.remove(position);
            adapter.notifyDataSetChanged();

        } catch (Exception EX) {
            Toast.makeText(adapter.context, "" + EX.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
