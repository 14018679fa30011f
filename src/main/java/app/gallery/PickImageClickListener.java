/*
 * Adds the tapped gallery image to the shared selection list when the configured limit allows,
 * then shows the selection in the adapter's RecyclerView. With PickConfig.maxImages equal to 9 up
 * to nine paths are accepted; any other value allows one, and a tap beyond the limit only shows a
 * toast.
 */
package app.gallery;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.media_gallery.Gallery;

import settings.PickConfig;

public final class PickImageClickListener implements View.OnClickListener {

    public final int position;
    public final GalleryAdapter adapter;


    public PickImageClickListener(GalleryAdapter adapter, int pos) {
        this.position = pos;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (PickConfig.maxImages == 9) {
            // The check runs before adding, so the list tops out at exactly nine: with eight
            // entries the tap is accepted and makes nine.
            if (Gallery.imageCache.size() >= 9) {
                Toast.makeText(adapter.activity, adapter.activity.getResources().getString(R.string.galleryimgnine), Toast.LENGTH_SHORT).show();

            } else {
                // Duplicates are not checked, so tapping the same image twice adds its path twice.
                Gallery.imageCache.add(GalleryAdapter.imagePaths.get(position));
                // A new SelectedImageAdapter is built over the same shared list on each pick and
                // replaces the previous one on the RecyclerView, which gets a horizontal layout.
                adapter.selectedAdapter = adapter.new SelectedImageAdapter(adapter.activity, Gallery.imageCache);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(adapter.activity, LinearLayoutManager.VERTICAL, false);
                adapter.recyclerView.setLayoutManager(new LinearLayoutManager(adapter.activity, LinearLayoutManager.HORIZONTAL, false));
                adapter.recyclerView.setAdapter(adapter.selectedAdapter);
                adapter.selectedAdapter.notifyDataSetChanged();
            }


        } else {
            if (Gallery.imageCache.size() >= 1) {
                Toast.makeText(adapter.activity, adapter.activity.getResources().getString(R.string.galleryimgone), Toast.LENGTH_SHORT).show();
            } else {
                Gallery.imageCache.add(GalleryAdapter.imagePaths.get(position));
                adapter.selectedAdapter = adapter.new SelectedImageAdapter(adapter.activity, Gallery.imageCache);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(adapter.activity, LinearLayoutManager.VERTICAL, false);
                adapter.recyclerView.setLayoutManager(new LinearLayoutManager(adapter.activity, LinearLayoutManager.HORIZONTAL, false));
                adapter.recyclerView.setAdapter(adapter.selectedAdapter);
                adapter.selectedAdapter.notifyDataSetChanged();
            }

        }


    }
}
