package androidx.fragment.app;

import android.graphics.PointF;
import android.graphics.RectF;

import collage.layout.CollageArrowController;

import java.util.ArrayList;

/** Collage helper: collects the corners of a cell moved along one edge. */
public final class p0_2 {

    /**
     * Adds the corners of cell, relative to basis' top-left, with the edge named by gravity moved
     * by dx or dy, and returns the next index to visit.
     */
    public static int a(int gravity, float dx, float dy, RectF cell, RectF basis, ArrayList<PointF[]> out, int i, int step) {
        out.add(CollageArrowController.gravityCorners(gravity, dx, dy, cell, basis));
        return i + step;
    }
}
