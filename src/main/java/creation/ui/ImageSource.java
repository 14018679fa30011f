package creation.ui;

import android.widget.ImageView;

/** Where a viewer item's picture comes from: the page shows it full size, the strip as a thumbnail. */
public interface ImageSource {
    void loadMedia(ImageView imageView);

    void loadThumbnail(ImageView thumbnailView);
}
