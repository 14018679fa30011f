package androidx.appcompat.widget;

import android.graphics.RectF;

/** Collage helper: the left edge of a piece placed against a right border. */
public final class d1_2 {

    /** The left edge of a piece of width r.width() that ends at w, moved by add. */
    public static float a(RectF r, float w, float add) {
        return (w - r.width()) + add;
    }
}
