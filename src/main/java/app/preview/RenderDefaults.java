/*
 * Constructing it creates a default Matrix and a Paint with bitmap filtering enabled.
 */
package app.preview;

import android.graphics.Matrix;
import android.graphics.Paint;

public final class RenderDefaults {
    public RenderDefaults() {
        new Matrix();
        new Paint(Paint.FILTER_BITMAP_FLAG);
    }
}
