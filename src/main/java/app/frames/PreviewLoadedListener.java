/*
 * Glide request listener tied to one frame cell's holder. When the preview is ready it hides the
 * cell's progress bar and loading layout; on failure it changes nothing, so those indicators stay
 * visible.
 */
package app.frames;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the loading indicators once the preview image has loaded.
 */
public final class PreviewLoadedListener
        implements RequestListener<Drawable> {

    public final FrameAdapter.FrameViewHolder holder;

    public PreviewLoadedListener(FrameAdapter.FrameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        holder.loadingLayout.setVisibility(View.GONE);
        // Returning false still lets Glide put the drawable into the target view.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide's normal path.
        return false;
    }
}
