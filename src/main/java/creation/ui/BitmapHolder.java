package creation.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** An already decoded picture: page and thumbnail both show the bitmap itself. */
public final class BitmapHolder implements ImageSource {
    public final Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void loadMedia(ImageView imageView) {
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void loadThumbnail(ImageView thumbnailView) {
        thumbnailView.setImageBitmap(bitmap);
    }
}
