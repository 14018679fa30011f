/*
 * RelativeLayout that forces its height to its offered width divided by a positive aspect ratio,
 * so children are laid out inside an exact box of that shape. A ratio of 0, the default, or below
 * leaves the normal relative-layout measuring untouched. Only the two-argument constructor reads
 * the ratio from XML.
 */
package com.cyrivia.birthdaywishes.frame_module.instagellry.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import ads2.StyleableAttrs;

public class FitWidthRelativeLayout extends RelativeLayout {

    /**
     * Public so code can set the ratio directly; it only takes effect on the next measure pass.
     */
    public float aspectRatio;

    public FitWidthRelativeLayout(Context context) {
        super(context);
    }

    public FitWidthRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.AspectRatioView, 0, 0);
        try {
            aspectRatio = a.getFloat(0, 0.0f);
        } finally {
            a.recycle();
        }
    }

    public FitWidthRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height follows the given width divided by the aspect ratio.
        if (aspectRatio > 0.0f) {
            int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            // With a width of 600 px and ratio 0.75, the height is round(600 / 0.75) = 800 px,
            // taller than wide.
            int measuredHeight = Math.round(View.MeasureSpec.getSize(widthMeasureSpec) / aspectRatio);
            // Passing EXACTLY specs makes the RelativeLayout size its children against this
            // computed box instead of the incoming height spec.
            super.onMeasure(
                    View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
            );
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
