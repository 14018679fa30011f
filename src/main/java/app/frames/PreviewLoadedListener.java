package app.frames;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.imageengine.LoadError;
import app.imagerequest.ImageTarget;

/**
 * Hides the loading indicators once the preview image has loaded.
 */
public final class PreviewLoadedListener
        implements ImageTarget<Drawable> {

    public final FrameAdapter.FrameViewHolder holder;

    public PreviewLoadedListener(FrameAdapter.FrameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Drawable resource) {
        // Both indicators are hidden together once the preview is ready.
        holder.progressBar.setVisibility(View.GONE);
        holder.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed(LoadError error) {
    }
}
