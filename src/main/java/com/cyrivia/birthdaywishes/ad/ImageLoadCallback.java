/*
 * Glide request listener for the interstitial ad image. On success or failure it resets the layout
 * params of the activity's adImageView and sets FIT_XY scaling. It reaches the activity through
 * the LoadAdImageTask it holds.
 */
package com.cyrivia.birthdaywishes.ad;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadCallback implements RequestListener<Drawable> {
    public final InterstitialAdHome.LoadAdImageTask task;

    public ImageLoadCallback(InterstitialAdHome.LoadAdImageTask task) {
        this.task = task;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        task.getActivity().adImageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        task.getActivity().adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Returning false lets Glide go on with its default handling and place the drawable into
        // the target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        task.getActivity().adImageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        task.getActivity().adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The failure is only printed; returning false still lets Glide apply its own error
        // handling.
        glideException.printStackTrace();
        return false;
    }
}
