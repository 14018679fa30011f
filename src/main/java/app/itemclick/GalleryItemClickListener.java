package app.itemclick;

import android.view.View;

/** Tap and long press on a child of the gallery's album grid, with its adapter position. */
public interface GalleryItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
