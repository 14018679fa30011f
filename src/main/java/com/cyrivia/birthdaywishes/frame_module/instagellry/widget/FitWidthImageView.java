/*
 * Image view that, given a positive aspect ratio, takes the full width it is offered and a height
 * of that width divided by the ratio, both passed to the parent measure as exact sizes; otherwise
 * it measures normally. The ratio comes from the AspectRatioView styleable in the two-argument
 * inflation constructor, or from the public field.
 */
package com.cyrivia.birthdaywishes.frame_module.instagellry.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import ads2.StyleableAttrs;

public class FitWidthImageView extends AppCompatImageView {

    /**
     * Width divided by height; the default 0 disables the fixed-height sizing, as does any
     * negative value.
     */
    public float aspectRatio;

    public FitWidthImageView(Context context) {
        super(context);
    }

    public FitWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.AspectRatioView, 0, 0);
        try {
            aspectRatio = a.getFloat(0, 0.0f);
        } finally {
            // Recycling in finally returns the TypedArray even if reading the float throws.
            a.recycle();
        }
    }

    public FitWidthImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height follows the given width divided by the aspect ratio.
        if (aspectRatio > 0.0f) {
            int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            // Example: a width of 1080 px with ratio 1.5 gives 1080 / 1.5 = 720 px; Math.round
            // handles fractional results.
            int measuredHeight = Math.round(View.MeasureSpec.getSize(widthMeasureSpec) / aspectRatio);
            super.onMeasure(
                    View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
            );
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
