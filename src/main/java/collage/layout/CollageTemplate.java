package collage.layout;

import android.graphics.PointF;

import collageslot.ImageSlot;

import java.util.ArrayList;

/**
 * One template of a family: the cells in item order, the cells drawn through a mask, and the
 * overlay cell that is drawn last and hit first (-1 for none).
 */
public final class CollageTemplate {
    public ArrayList<PointF[]> cells;
    public ArrayList<ShapeMask> masks = new ArrayList<>();
    public ArrayList<ImageSlot> slots = new ArrayList<>();
    public int overlayIndex = -1;

    public CollageTemplate(ArrayList<PointF[]> cells) {
        this.cells = cells;
    }

    public final void setOverlayIndex(int index) {
        this.overlayIndex = index;
    }
}
