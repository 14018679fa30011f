package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Something drawn on the StickerView: its own width and height, placed, scaled and rotated by its
 * matrix.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker in its own coordinates, (0, 0) to (width, height). */
    public abstract void draw(Canvas canvas);

    /** The four corners on the view, clockwise from top left: x0, y0, ..., x3, y3. */
    public float[] getMappedCorners() {
        float[] corners = {0, 0, getWidth(), 0, getWidth(), getHeight(), 0, getHeight()};
        matrix.mapPoints(corners);
        return corners;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
