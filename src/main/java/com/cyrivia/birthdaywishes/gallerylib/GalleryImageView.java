/*
 * Image view that always measures square: it lets the normal measure pass run, then reuses the
 * measured width as the height, so each grid cell has equal sides whatever the image's aspect
 * ratio.
 */
package com.cyrivia.birthdaywishes.gallerylib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GalleryImageView extends AppCompatImageView {
    public GalleryImageView(Context context) {
        super(context);
    }

    public GalleryImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public GalleryImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int measuredWidth = getMeasuredWidth();
        // The parent's height spec is discarded; for example, a cell measured 240px wide ends up
        // 240x240.
        setMeasuredDimension(measuredWidth, measuredWidth);
    }
}
