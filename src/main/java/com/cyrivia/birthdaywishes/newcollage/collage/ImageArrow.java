package com.cyrivia.birthdaywishes.newcollage.collage;

import android.content.Context;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * A drag arrow laid in CollageMakerActivity.arrowContainer over a seam between cells. The layout
 * families hit-test touchBounds, its bounds in the container, which is empty while it is hidden.
 */
public class ImageArrow extends ImageView {
    public RectF touchBounds = new RectF();

    public ImageArrow(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getVisibility() == VISIBLE) {
            this.touchBounds.set(left, top, right, bottom);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != VISIBLE) {
            this.touchBounds.setEmpty();
        } else {
            this.touchBounds.set(getLeft(), getTop(), getRight(), getBottom());
        }
    }
}
