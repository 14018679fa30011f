package com.cyrivia.birthdaywishes.ad;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import errors.LoadError;

import imageloading.ImageTarget;

public final class ImageLoadCallback implements ImageTarget<Drawable> {
    public final InterstitialAdHome.LoadAdImageTask task;

    public ImageLoadCallback(InterstitialAdHome.LoadAdImageTask task) {
        this.task = task;
    }

    @Override
    public final void onResourceReady(Object obj) {
        task.getActivity().adImageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        task.getActivity().adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public final void onLoadFailed(LoadError glideException) {
        task.getActivity().adImageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        task.getActivity().adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        glideException.printStackTrace();
    }
}
