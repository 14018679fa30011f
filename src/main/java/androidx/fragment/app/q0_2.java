package androidx.fragment.app;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.Display;

import collage.layout.CollageTemplate;

import java.util.ArrayList;

/** Helpers for the screens' display metrics and for building the collage templates. */
public final class q0_2 {

    /** The display's metrics (the screens size their adaptive banners with it). */
    public static DisplayMetrics h(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }

    /** Closes one collage template with the given cells and returns the list for the next one. */
    public static ArrayList<PointF[]> i(ArrayList<PointF[]> cells, ArrayList templates) {
        templates.add(new CollageTemplate(cells));
        return new ArrayList<>();
    }
}
