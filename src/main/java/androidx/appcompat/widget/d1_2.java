package androidx.appcompat.widget;

import android.graphics.RectF;

/** Holder of a small collage helper that the compiler merged under this name. */
public final class d1_2 {

    /** The left edge of a piece of width r.width() that ends at w, moved by add. */
    public static float a(RectF r, float w, float add) {
        return (w - r.width()) + add;
    }
}
