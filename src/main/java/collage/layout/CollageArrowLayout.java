/*
 * Places nine drag arrows over a ten-cell collage and moves cell borders when one of them is
 * dragged. The constructor builds ten layouts of ten rectangles each, and every corner is a fixed
 * fraction of the given width and height. setupArrows creates the arrow views and hands over to
 * applyLayout. applyLayout selects a layout, calls updatePoints on cell 0, positions each arrow on
 * a cell edge through placeAllArrows and adds the arrows to the shared container. findTouchedArrow
 * records which arrow was hit, and moveCells then picks the cells along that arrow's line, lets
 * adjustPair or adjustGroup refuse a step that would shrink a cell under 120, passes new points to
 * each cell's cropper and places the arrows again. Crop stacks, sizes and the container are static
 * fields of CollageMakerView and CollageMakerActivity, and every lookup into them goes through
 * templateIndex.
 */
package collage.layout;

import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.p0_2;
import androidx.fragment.app.q0_2;

import collageslot.ImageSlot;

import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.newcollage.collage.CollageMakerActivity;
import com.cyrivia.birthdaywishes.newcollage.collage.CollageMakerView;
import com.cyrivia.birthdaywishes.newcollage.collage.ImageArrow;

import java.util.ArrayList;

/**
 * Dragging an arrow moves one dividing line. moveCells lists the cells touching that line in
 * cellIndexes, with the side of each cell in gravities.
 */
public final class CollageArrowLayout extends BaseCollageLayout implements ArrowController {
    /**
     * Number of arrows, counted from index 0, that findTouchedArrow tests and applyLayout shows.
     * Every case of applyLayout sets it to 9, so after a valid layout all nine arrows are active.
     */
    public int arrowCount;
    /**
     * The nine arrow views made by setupArrows. It stays null until then, and placeArrow,
     * findTouchedArrow, deselectArrow and applyLayout all index into it. Position i is the same
     * arrow in placeAllArrows, in the rotation tables and in the cases of moveCells.
     */
    public ArrayList<ImageArrow> arrows;
    /**
     * Subtracted from both margins in placeArrow, so each arrow's top-left corner sits this far up
     * and to the left of the chosen point on the cell edge.
     */
    public int arrowOffset;
    /**
     * Cells moved by the current drag, parallel to gravities. moveCells fills both before it calls
     * adjustPair or adjustGroup, which read them through the field. Entry i of the points list
     * those calls build is later applied to cell cellIndexes[i].
     */
    public int[] cellIndexes;
    // Side of each affected cell: 3 = left, 5 = right, 48 = top, 80 = bottom
    public int[] gravities;
    /**
     * Result of the last hit test in findTouchedArrow; deselectArrow sets it back to false.
     */
    public boolean pressed;
    /**
     * Index into arrows. It is set by findTouchedArrow and also picks the case in moveCells.
     */
    public int selectedArrow;
    /**
     * Picks the entry of CollageMakerView.cropStacks that every method reads, so it must stay
     * inside that list. applyLayout sets it, and the constructor starts it at 0.
     */
    public int templateIndex;

    // Builds the cell polygons of the ten templates for the given width and height
    public CollageArrowLayout(int i, int i2) {
        // Until applyLayout runs, arrowCount 1 makes findTouchedArrow look at arrow 0 only.
        this.templateIndex = 0;
        this.arrowCount = 1;
        // Read once here, so a later change to CollageMakerView.arrowPadding does not shift the
        // arrows this layout places. applyLayout reads arrowPadding again for the padding.
        // Example: a padding of 6 gives an offset of 24.
        this.arrowOffset = CollageMakerView.arrowPadding * 4;
        // Each construction starts a new list and fills it with the ten layouts in order.
        this.templates = new ArrayList<>();
        ArrayList arrayList = new ArrayList();
        // f is the width and f3 the height, and each corner below is one of them times a fixed
        // fraction. At 1000 by 800, for example, f5 = 500, f6 = 200, f8 = 250, f9 = 400, f10 = 750
        // and f11 = 600.
        float f = i;
        // Multiplying by 0 gives the left edge f2 and the top edge f4, both 0.
        float f2 = 0.0f * f;
        float f3 = i2;
        float f4 = 0.0f * f3;
        float f5 = f * 0.5f;
        float f6 = f3 * 0.25f;
        // First layout: two half-width cells on the top quarter, then two rows of three cells
        // split at a quarter and three quarters of the width, then two half-width cells on the
        // bottom quarter. Each cell is four corners, clockwise on screen from the top-left.
        arrayList.add(new PointF[]{new PointF(f2, f4), new PointF(f5, f4), new PointF(f5, f6), new PointF(f2, f6)});
        // f7 is the full width, the right edge; f12 further down is the full height in the same
        // way.
        float f7 = f * 1.0f;
        arrayList.add(new PointF[]{new PointF(f5, f4), new PointF(f7, f4), new PointF(f7, f6), new PointF(f5, f6)});
        float f8 = 0.25f * f;
        float f9 = 0.5f * f3;
        arrayList.add(new PointF[]{new PointF(f2, f6), new PointF(f8, f6), new PointF(f8, f9), new PointF(f2, f9)});
        float f10 = f * 0.75f;
        arrayList.add(new PointF[]{new PointF(f8, f6), new PointF(f10, f6), new PointF(f10, f9), new PointF(f8, f9)});
        arrayList.add(new PointF[]{new PointF(f10, f6), new PointF(f7, f6), new PointF(f7, f9), new PointF(f10, f9)});
        float f11 = 0.75f * f3;
        arrayList.add(new PointF[]{new PointF(f2, f9), new PointF(f8, f9), new PointF(f8, f11), new PointF(f2, f11)});
        arrayList.add(new PointF[]{new PointF(f8, f9), new PointF(f10, f9), new PointF(f10, f11), new PointF(f8, f11)});
        arrayList.add(new PointF[]{new PointF(f10, f9), new PointF(f7, f9), new PointF(f7, f11), new PointF(f10, f11)});
        float f12 = f3 * 1.0f;
        arrayList.add(new PointF[]{new PointF(f2, f11), new PointF(f5, f11), new PointF(f5, f12), new PointF(f2, f12)});
        arrayList.add(new PointF[]{new PointF(f5, f11), new PointF(f7, f11), new PointF(f7, f12), new PointF(f5, f12)});
        // The second layout goes into the list returned here. Its left half is two cells split at
        // half the height, and its right half is two columns, each cut into four quarter-height
        // cells.
        ArrayList cells1 = q0_2.i(arrayList, this.templates);
        // These ten cells are identical to template 9's, the last list. placeAllArrows,
        // applyLayout and moveCells treat 1 and 9 alike, so a change to one must go to the
        // other as well.
        cells1.add(new PointF[]{new PointF(f2, f4), new PointF(f5, f4), new PointF(f5, f9), new PointF(f2, f9)});
        cells1.add(new PointF[]{new PointF(f2, f9), new PointF(f5, f9), new PointF(f5, f12), new PointF(f2, f12)});
        cells1.add(new PointF[]{new PointF(f5, f4), new PointF(0.75f * f, f4), new PointF(0.75f * f, f6), new PointF(f5, f6)});
        // Same rectangle form as the others, but the corners run clockwise from the top-right; the
        // cells on the next two lines and the cell at index 7 do the same.
        cells1.add(new PointF[]{new PointF(f10, f6), new PointF(f10, f9), new PointF(f5, f9), new PointF(f5, f6)});
        cells1.add(new PointF[]{new PointF(f10, f9), new PointF(f10, f11), new PointF(f5, f11), new PointF(f5, f9)});
        cells1.add(new PointF[]{new PointF(f10, f11), new PointF(f10, f12), new PointF(f5, f12), new PointF(f5, f11)});
        cells1.add(new PointF[]{new PointF(f10, f4), new PointF(f7, f4), new PointF(f7, f6), new PointF(f10, f6)});
        cells1.add(new PointF[]{new PointF(f7, f6), new PointF(f7, f9), new PointF(f10, f9), new PointF(f10, f6)});
        cells1.add(new PointF[]{new PointF(f10, f9), new PointF(f7, f9), new PointF(f7, f11), new PointF(f10, f11)});
        cells1.add(new PointF[]{new PointF(f10, f11), new PointF(f7, f11), new PointF(f7, f12), new PointF(f10, f12)});
        CollageTemplate cellGroup = new CollageTemplate(cells1);
        // Ten slots are added, one for each of the ten cells in cells1.
        cellGroup.slots.add(new ImageSlot());
        cellGroup.slots.add(new ImageSlot());
        cellGroup.slots.add(new ImageSlot());
        cellGroup.slots.add(new ImageSlot());
        cellGroup.slots.add(new ImageSlot());
        cellGroup.slots.add(new ImageSlot());
        cellGroup.slots.add(new ImageSlot());
        cellGroup.slots.add(new ImageSlot());
        cellGroup.slots.add(new ImageSlot());
        cellGroup.slots.add(new ImageSlot());
        this.templates.add(cellGroup);
        ArrayList arrayList2 = new ArrayList();
        // Third layout: half-width cells on the top and bottom quarters. In the middle half there
        // is a tall left cell a quarter wide, two stacked cells in each of the next two columns,
        // and a tall right cell.
        arrayList2.add(new PointF[]{new PointF(f2, f4), new PointF(f5, f4), new PointF(f5, f6), new PointF(f2, f6)});
        arrayList2.add(new PointF[]{new PointF(f5, f4), new PointF(f7, f4), new PointF(f7, f6), new PointF(f5, f6)});
        arrayList2.add(new PointF[]{new PointF(f2, f6), new PointF(f8, f6), new PointF(f8, f11), new PointF(f2, f11)});
        arrayList2.add(new PointF[]{new PointF(f8, f6), new PointF(f5, f6), new PointF(f5, f9), new PointF(f8, f9)});
        // Corners of this cell start at its top-right corner.
        arrayList2.add(new PointF[]{new PointF(f5, f9), new PointF(f5, f11), new PointF(f8, f11), new PointF(f8, f9)});
        arrayList2.add(new PointF[]{new PointF(f5, f6), new PointF(f10, f6), new PointF(f10, f9), new PointF(f5, f9)});
        arrayList2.add(new PointF[]{new PointF(f5, f9), new PointF(f10, f9), new PointF(f10, f11), new PointF(f5, f11)});
        arrayList2.add(new PointF[]{new PointF(f10, f6), new PointF(f7, f6), new PointF(f7, f11), new PointF(f10, f11)});
        arrayList2.add(new PointF[]{new PointF(f2, f11), new PointF(f5, f11), new PointF(f5, f12), new PointF(f2, f12)});
        arrayList2.add(new PointF[]{new PointF(f5, f11), new PointF(f7, f11), new PointF(f7, f12), new PointF(f5, f12)});
        // Fourth layout: the top quarter split at a quarter of the width, two rows of three split
        // at a quarter and two thirds of the width, and the bottom quarter split at two thirds.
        ArrayList cells3 = q0_2.i(arrayList2, this.templates);
        cells3.add(new PointF[]{new PointF(f2, f4), new PointF(f8, f4), new PointF(f8, f6), new PointF(f2, f6)});
        cells3.add(new PointF[]{new PointF(f8, f4), new PointF(f7, f4), new PointF(f7, f6), new PointF(f8, f6)});
        cells3.add(new PointF[]{new PointF(f2, f6), new PointF(f8, f6), new PointF(f8, f9), new PointF(f2, f9)});
        // f13 is two thirds of the width, about 666.67 for a width of 1000.
        float f13 = 0.6666667f * f;
        cells3.add(new PointF[]{new PointF(f8, f6), new PointF(f13, f6), new PointF(f13, f9), new PointF(f8, f9)});
        cells3.add(new PointF[]{new PointF(f13, f6), new PointF(f7, f6), new PointF(f7, f9), new PointF(f13, f9)});
        cells3.add(new PointF[]{new PointF(f2, f9), new PointF(f8, f9), new PointF(f8, f11), new PointF(f2, f11)});
        cells3.add(new PointF[]{new PointF(f8, f9), new PointF(f13, f9), new PointF(f13, f11), new PointF(f8, f11)});
        cells3.add(new PointF[]{new PointF(f13, f9), new PointF(f7, f9), new PointF(f7, f11), new PointF(f13, f11)});
        cells3.add(new PointF[]{new PointF(f2, f11), new PointF(f13, f11), new PointF(f13, f12), new PointF(f2, f12)});
        cells3.add(new PointF[]{new PointF(f13, f11), new PointF(f7, f11), new PointF(f7, f12), new PointF(f13, f12)});
        // Fifth layout: the top quarter split at a quarter of the width, then two stacked quarter
        // cells at each side around two tall middle cells, and the bottom quarter split at three
        // quarters.
        ArrayList cells4 = q0_2.i(cells3, this.templates);
        cells4.add(new PointF[]{new PointF(f2, f4), new PointF(f8, f4), new PointF(f8, f6), new PointF(f2, f6)});
        cells4.add(new PointF[]{new PointF(f8, f4), new PointF(f7, f4), new PointF(f7, f6), new PointF(f8, f6)});
        cells4.add(new PointF[]{new PointF(f2, f6), new PointF(f8, f6), new PointF(f8, f9), new PointF(f2, f9)});
        cells4.add(new PointF[]{new PointF(f8, f9), new PointF(f8, f11), new PointF(f2, f11), new PointF(f2, f9)});
        cells4.add(new PointF[]{new PointF(f8, f6), new PointF(f5, f6), new PointF(f5, f11), new PointF(f8, f11)});
        cells4.add(new PointF[]{new PointF(f5, f6), new PointF(f10, f6), new PointF(f10, f11), new PointF(f5, f11)});
        cells4.add(new PointF[]{new PointF(f10, f6), new PointF(f7, f6), new PointF(f7, f9), new PointF(f10, f9)});
        cells4.add(new PointF[]{new PointF(f7, f9), new PointF(f7, f11), new PointF(f10, f11), new PointF(f10, f9)});
        cells4.add(new PointF[]{new PointF(f2, f11), new PointF(f10, f11), new PointF(f10, f12), new PointF(f2, f12)});
        cells4.add(new PointF[]{new PointF(f10, f11), new PointF(f7, f11), new PointF(f7, f12), new PointF(f10, f12)});
        // Sixth layout: three cells across the top and bottom quarters, split at a quarter and
        // three quarters of the width. In between are tall side cells and two stacked cells in the
        // middle column.
        ArrayList cells5 = q0_2.i(cells4, this.templates);
        cells5.add(new PointF[]{new PointF(f2, f4), new PointF(f8, f4), new PointF(f8, f6), new PointF(f2, f6)});
        cells5.add(new PointF[]{new PointF(f8, f4), new PointF(f10, f4), new PointF(f10, f6), new PointF(f8, f6)});
        cells5.add(new PointF[]{new PointF(f10, f4), new PointF(f7, f4), new PointF(f7, f6), new PointF(f10, f6)});
        cells5.add(new PointF[]{new PointF(f2, f6), new PointF(f8, f6), new PointF(f8, f11), new PointF(f2, f11)});
        cells5.add(new PointF[]{new PointF(f8, f6), new PointF(f10, f6), new PointF(f10, f9), new PointF(f8, f9)});
        cells5.add(new PointF[]{new PointF(f10, f6), new PointF(f7, f6), new PointF(f7, f11), new PointF(f10, f11)});
        cells5.add(new PointF[]{new PointF(f8, f9), new PointF(f10, f9), new PointF(f10, f11), new PointF(f8, f11)});
        cells5.add(new PointF[]{new PointF(f2, f11), new PointF(f8, f11), new PointF(f8, f12), new PointF(f2, f12)});
        cells5.add(new PointF[]{new PointF(f8, f11), new PointF(f10, f11), new PointF(f10, f12), new PointF(f8, f12)});
        cells5.add(new PointF[]{new PointF(f10, f11), new PointF(f7, f11), new PointF(f7, f12), new PointF(f10, f12)});
        // Seventh layout uses thirds of the height: rows of three, four and three cells, with the
        // middle row split at each quarter of the width.
        ArrayList cells6 = q0_2.i(cells5, this.templates);
        // f14 and f15 are one and two thirds of the height, about 266.67 and 533.33 for a height
        // of 800.
        float f14 = f3 * 0.3333333f;
        cells6.add(new PointF[]{new PointF(f2, f4), new PointF(f8, f4), new PointF(f8, f14), new PointF(f2, f14)});
        cells6.add(new PointF[]{new PointF(f8, f4), new PointF(f10, f4), new PointF(f10, f14), new PointF(f8, f14)});
        cells6.add(new PointF[]{new PointF(f10, f4), new PointF(f7, f4), new PointF(f7, f14), new PointF(f10, f14)});
        float f15 = f3 * 0.6666667f;
        cells6.add(new PointF[]{new PointF(f2, f14), new PointF(f8, f14), new PointF(f8, f15), new PointF(f2, f15)});
        cells6.add(new PointF[]{new PointF(f8, f14), new PointF(f5, f14), new PointF(f5, f15), new PointF(f8, f15)});
        cells6.add(new PointF[]{new PointF(f5, f14), new PointF(f10, f14), new PointF(f10, f15), new PointF(f5, f15)});
        cells6.add(new PointF[]{new PointF(f10, f14), new PointF(f7, f14), new PointF(f7, f15), new PointF(f10, f15)});
        cells6.add(new PointF[]{new PointF(f2, f15), new PointF(f8, f15), new PointF(f8, f12), new PointF(f2, f12)});
        cells6.add(new PointF[]{new PointF(f8, f15), new PointF(f10, f15), new PointF(f10, f12), new PointF(f8, f12)});
        cells6.add(new PointF[]{new PointF(f10, f15), new PointF(f7, f15), new PointF(f7, f12), new PointF(f10, f12)});
        // Eighth layout: two half-width cells over the top half, then two rows of four
        // quarter-width cells.
        ArrayList cells7 = q0_2.i(cells6, this.templates);
        cells7.add(new PointF[]{new PointF(f2, f4), new PointF(f5, f4), new PointF(f5, f9), new PointF(f2, f9)});
        cells7.add(new PointF[]{new PointF(f5, f4), new PointF(f7, f4), new PointF(f7, f9), new PointF(f5, f9)});
        cells7.add(new PointF[]{new PointF(f2, f9), new PointF(f8, f9), new PointF(f8, f11), new PointF(f2, f11)});
        cells7.add(new PointF[]{new PointF(f8, f9), new PointF(f5, f9), new PointF(f5, f11), new PointF(f8, f11)});
        cells7.add(new PointF[]{new PointF(f5, f9), new PointF(f10, f9), new PointF(f10, f11), new PointF(f5, f11)});
        cells7.add(new PointF[]{new PointF(f10, f9), new PointF(f7, f9), new PointF(f7, f11), new PointF(f10, f11)});
        cells7.add(new PointF[]{new PointF(f2, f11), new PointF(f8, f11), new PointF(f8, f12), new PointF(f2, f12)});
        cells7.add(new PointF[]{new PointF(f8, f11), new PointF(f5, f11), new PointF(f5, f12), new PointF(f8, f12)});
        cells7.add(new PointF[]{new PointF(f5, f11), new PointF(f10, f11), new PointF(f10, f12), new PointF(f5, f12)});
        cells7.add(new PointF[]{new PointF(f10, f11), new PointF(f7, f11), new PointF(f7, f12), new PointF(f10, f12)});
        // Ninth layout: the left two thirds has two cells each a third tall, then two sixth-height
        // cells beside one cell a third tall. The right third has one cell, a row of two cells
        // split at five sixths of the width, and two sixth-height cells.
        ArrayList cells8 = q0_2.i(cells7, this.templates);
        cells8.add(new PointF[]{new PointF(f2, f4), new PointF(f13, f4), new PointF(f13, f14), new PointF(f2, f14)});
        cells8.add(new PointF[]{new PointF(f2, f14), new PointF(f13, f14), new PointF(f13, f15), new PointF(f2, f15)});
        float f16 = 0.3333333f * f;
        // f17 is five sixths of the height, about 666.67 for 800. f16 and f18 are one third and
        // five sixths of the width.
        float f17 = 0.8333333f * f3;
        cells8.add(new PointF[]{new PointF(f2, f15), new PointF(f16, f15), new PointF(f16, f17), new PointF(f2, f17)});
        cells8.add(new PointF[]{new PointF(f2, f17), new PointF(f16, f17), new PointF(f16, f12), new PointF(f2, f12)});
        cells8.add(new PointF[]{new PointF(f16, f15), new PointF(f13, f15), new PointF(f13, f12), new PointF(f16, f12)});
        cells8.add(new PointF[]{new PointF(f13, f4), new PointF(f7, f4), new PointF(f7, f14), new PointF(f13, f14)});
        float f18 = 0.8333333f * f;
        cells8.add(new PointF[]{new PointF(f13, f14), new PointF(f18, f14), new PointF(f18, f15), new PointF(f13, f15)});
        cells8.add(new PointF[]{new PointF(f18, f14), new PointF(f7, f14), new PointF(f7, f15), new PointF(f18, f15)});
        cells8.add(new PointF[]{new PointF(f13, f15), new PointF(f7, f15), new PointF(f7, f17), new PointF(f13, f17)});
        cells8.add(new PointF[]{new PointF(f13, f17), new PointF(f7, f17), new PointF(f7, f12), new PointF(f13, f12)});
        ArrayList cells9 = q0_2.i(cells8, this.templates);
        cells9.add(new PointF[]{new PointF(f2, f4), new PointF(f5, f4), new PointF(f5, f9), new PointF(f2, f9)});
        cells9.add(new PointF[]{new PointF(f2, f9), new PointF(f5, f9), new PointF(f5, f12), new PointF(f2, f12)});
        cells9.add(new PointF[]{new PointF(f5, f4), new PointF(f10, f4), new PointF(f10, f6), new PointF(f5, f6)});
        cells9.add(new PointF[]{new PointF(f10, f6), new PointF(f10, f9), new PointF(f5, f9), new PointF(f5, f6)});
        cells9.add(new PointF[]{new PointF(f10, f9), new PointF(f10, f11), new PointF(f5, f11), new PointF(f5, f9)});
        cells9.add(new PointF[]{new PointF(f10, f11), new PointF(f10, f12), new PointF(f5, f12), new PointF(f5, f11)});
        cells9.add(new PointF[]{new PointF(f10, f4), new PointF(f7, f4), new PointF(f7, f6), new PointF(f10, f6)});
        cells9.add(new PointF[]{new PointF(f7, f6), new PointF(f7, f9), new PointF(f10, f9), new PointF(f10, f6)});
        cells9.add(new PointF[]{new PointF(f10, f9), new PointF(f7, f9), new PointF(f7, f11), new PointF(f10, f11)});
        cells9.add(new PointF[]{new PointF(f10, f11), new PointF(f7, f11), new PointF(f7, f12), new PointF(f10, f12)});
        this.templates.add(new CollageTemplate(cells9));
    }

    // Moves the cells only if none of the checked cells would shrink below 120 px
    public final void adjustGroup(ArrayList<PointF[]> arrayList, float f, float f2, int[] firstCells, int[] secondCells, boolean z) {
        // Checks each pair firstCells[i] and secondCells[i], so secondCells must be at least as
        // long as firstCells. One failing pair ends the call before any cell moves.
        for (int i = 0; i < firstCells.length; i++) {
            RectF rectF = ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items[firstCells[i]].cropRect;
            RectF rectF2 = ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items[secondCells[i]].cropRect;
            // For a horizontal drag (z true), f below 0 is refused when the first cell is under
            // 120 wide, and f above 0 is refused when the second cell is. The vertical test does
            // the same with heights and f2. Only the current size is compared with 120; the size
            // of the step is not part of the test.
            if (z && (rectF.width() < 120.0f && f < 0.0f || rectF2.width() < 120.0f && f > 0.0f)) {
                return;
            }
            if (!z && (rectF.height() < 120.0f && f2 < 0.0f || rectF2.height() < 120.0f && f2 > 0.0f)) {
                return;
            }
        }
        // Once every pair passes, all cells in cellIndexes move, including those that were not
        // checked.
        if (z) {
            // Cell 0's crop rect is passed along with the rect of each moving cell.
            RectF rectF3 = ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items[0].cropRect;
            int index = 0;
            while (index < this.cellIndexes.length) {
                // The loop moves on only through the value p0_2.a returns, so it ends once that
                // value reaches cellIndexes.length. arrayList is handed to each call, and
                // moveCells later reads it as one points array per cell.
                index = p0_2.a(this.gravities[index], f, 0.0f, ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items[this.cellIndexes[index]].cropRect, rectF3, arrayList, index, 1);
            }
        } else if (!z) {
            RectF rectF4 = ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items[0].cropRect;
            int index = 0;
            while (index < this.cellIndexes.length) {
                index = p0_2.a(this.gravities[index], 0.0f, f2, ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items[this.cellIndexes[index]].cropRect, rectF4, arrayList, index, 1);
            }
        }
    }

    // Horizontal (z) or vertical drag between two cells, blocked when a cell would shrink below 120 px
    public final void adjustPair(ArrayList<PointF[]> arrayList, float f, float f2, int firstCell, int secondCell, boolean z) {
        // Only these two cells are checked: firstCell on one side of the line and secondCell on
        // the other.
        RectF rectF = ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items[firstCell].cropRect;
        RectF rectF2 = ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items[secondCell].cropRect;
        // Example: z is true, the first cell is 100 wide and f = -5. Neither 100 >= 120 nor -5 >=
        // 0 holds, so nothing moves. With f = 5 the first test passes, and if the second cell is
        // at least 120 wide every cell in cellIndexes moves.
        if (z && (rectF.width() >= 120.0f || f >= 0.0f) && (rectF2.width() >= 120.0f || f <= 0.0f)) {
            RectF rectF3 = ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items[0].cropRect;
            int index = 0;
            while (index < this.cellIndexes.length) {
                index = p0_2.a(this.gravities[index], f, 0.0f, ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items[this.cellIndexes[index]].cropRect, rectF3, arrayList, index, 1);
            }
        } else if (!z && (rectF.height() >= 120.0f || f2 >= 0.0f) && (rectF2.height() >= 120.0f || f2 <= 0.0f)) {
            RectF rectF4 = ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items[0].cropRect;
            int index = 0;
            while (index < this.cellIndexes.length) {
                index = p0_2.a(this.gravities[index], 0.0f, f2, ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items[this.cellIndexes[index]].cropRect, rectF4, arrayList, index, 1);
            }
        }
    }

    /**
     * Arrow i here, rotations[i] in applyLayout and case i in moveCells all describe the same
     * dividing line, so the three tables must change together. A left or right side means a
     * vertical line dragged sideways. A top or bottom side means a horizontal line dragged up or
     * down. A templateIndex outside 0..9 places nothing.
     */
    public final void placeAllArrows() {
        int i = this.templateIndex;
        // Template 0, for example: arrow 0 sits on the right edge of cell 0, which is the line at
        // half the width. Arrow 1 sits on the top edge of cell 2, which is the line at a quarter
        // of the height.
        if (i == 0) {
            placeArrow(0, 0, 5);
            placeArrow(1, 2, 48);
            placeArrow(2, 2, 5);
            placeArrow(3, 3, 5);
            placeArrow(4, 4, 80);
            placeArrow(5, 5, 5);
            placeArrow(6, 6, 5);
            placeArrow(7, 5, 80);
            placeArrow(8, 8, 5);
        } else if (i == 1) {
            placeArrow(0, 0, 80);
            placeArrow(1, 2, 5);
            placeArrow(2, 6, 80);
            placeArrow(3, 3, 5);
            placeArrow(4, 3, 80);
            // Arrow 5 sits on the left edge of cell 4, on the line at half the width. In layout
            // coordinates at 1000 by 800 that is x 500 and y 500, the middle of cell 4.
            placeArrow(5, 4, 3);
            placeArrow(6, 4, 5);
            placeArrow(7, 8, 80);
            placeArrow(8, 5, 5);
        } else if (i == 2) {
            placeArrow(0, 0, 5);
            placeArrow(1, 2, 48);
            placeArrow(2, 3, 3);
            placeArrow(3, 3, 5);
            placeArrow(4, 4, 5);
            placeArrow(5, 5, 80);
            placeArrow(6, 6, 5);
            placeArrow(7, 7, 80);
            placeArrow(8, 8, 5);
        } else if (i == 3) {
            placeArrow(0, 0, 5);
            placeArrow(1, 3, 48);
            placeArrow(2, 2, 5);
            placeArrow(3, 3, 5);
            placeArrow(4, 4, 80);
            placeArrow(5, 5, 5);
            placeArrow(6, 5, 80);
            placeArrow(7, 6, 5);
            placeArrow(8, 8, 5);
        } else if (i == 4) {
            placeArrow(0, 0, 5);
            placeArrow(1, 6, 48);
            placeArrow(2, 2, 80);
            placeArrow(3, 3, 5);
            placeArrow(4, 4, 5);
            placeArrow(5, 6, 80);
            placeArrow(6, 7, 3);
            placeArrow(7, 3, 80);
            placeArrow(8, 8, 5);
        } else if (i == 5) {
            // Arrow 1 sits on cell 0's right edge, but moveCells moves the whole line at a quarter
            // of the width, from top to bottom.
            placeArrow(0, 0, 80);
            placeArrow(1, 0, 5);
            placeArrow(2, 1, 80);
            placeArrow(3, 2, 80);
            placeArrow(4, 4, 80);
            placeArrow(5, 3, 80);
            placeArrow(6, 6, 80);
            placeArrow(7, 5, 80);
            placeArrow(8, 8, 5);
        } else if (i == 6) {
            placeArrow(0, 0, 80);
            placeArrow(1, 0, 5);
            placeArrow(2, 1, 5);
            placeArrow(3, 3, 5);
            placeArrow(4, 4, 5);
            placeArrow(5, 5, 5);
            placeArrow(6, 6, 80);
            placeArrow(7, 7, 5);
            placeArrow(8, 8, 5);
        } else if (i == 7) {
            placeArrow(0, 0, 5);
            placeArrow(1, 2, 80);
            placeArrow(2, 2, 5);
            placeArrow(3, 3, 5);
            placeArrow(4, 4, 5);
            placeArrow(5, 5, 48);
            placeArrow(6, 6, 5);
            placeArrow(7, 7, 5);
            placeArrow(8, 8, 5);
        } else if (i == 8) {
            placeArrow(0, 0, 80);
            placeArrow(1, 0, 5);
            placeArrow(2, 1, 5);
            placeArrow(3, 6, 5);
            placeArrow(4, 4, 48);
            placeArrow(5, 2, 80);
            placeArrow(6, 3, 5);
            // Arrow 7 sits on cell 8's left edge. The line at two thirds of the width has cell 4
            // on its other side, and moveCells moves cells 4, 8 and 9 together.
            placeArrow(7, 8, 3);
            placeArrow(8, 8, 80);
        } else if (i == 9) {
            placeArrow(0, 0, 80);
            placeArrow(1, 2, 5);
            placeArrow(2, 6, 80);
            placeArrow(3, 3, 5);
            placeArrow(4, 3, 80);
            placeArrow(5, 4, 3);
            placeArrow(6, 4, 5);
            placeArrow(7, 8, 80);
            placeArrow(8, 5, 5);
        }
    }

    // Centers the arrow on the given side of the cell: 3 = left, 5 = right, 48 = top, 80 = bottom
    public final void placeArrow(int i, int i2, int i3) {
        // The edge coordinates come from the crop rect of cell i2 in the current layout, as it
        // stands at the moment of the call.
        RectF rectF = ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items[i2].cropRect;
        // The cast holds because setupArrows gives every arrow RelativeLayout.LayoutParams.
        // Changing the margins alone does not relayout the view, so setLayoutParams is called at
        // the end.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.arrows.get(i).getLayoutParams();
        if (i3 == 3) {
            layoutParams.leftMargin = ((int) rectF.left) - this.arrowOffset;
            // The sum is cast to int before halving, so integer division drops the fraction. Top 0
            // and bottom 201 give 100, and an offset of 24 then gives a top margin of 76.
            layoutParams.topMargin = (((int) (rectF.top + rectF.bottom)) / 2) - this.arrowOffset;
        } else if (i3 == 5) {
            // Example: right 500 with an offset of 24 gives a left margin of 476.
            layoutParams.leftMargin = ((int) rectF.right) - this.arrowOffset;
            layoutParams.topMargin = (((int) (rectF.top + rectF.bottom)) / 2) - this.arrowOffset;
        } else if (i3 == 48) {
            // Horizontal middle of the cell, halved with the same truncation as the vertical
            // middle.
            layoutParams.leftMargin = (((int) (rectF.left + rectF.right)) / 2) - this.arrowOffset;
            layoutParams.topMargin = ((int) rectF.top) - this.arrowOffset;
        } else if (i3 == 80) {
            layoutParams.leftMargin = (((int) (rectF.left + rectF.right)) / 2) - this.arrowOffset;
            layoutParams.topMargin = ((int) rectF.bottom) - this.arrowOffset;
        }
        // A side code other than 3, 5, 48 or 80 leaves the margins as they were, but the params
        // are still set again.
        this.arrows.get(i).setLayoutParams(layoutParams);
    }

    @Override
    public final void setupArrows(int i) {
        // Every call makes nine new views and drops the previous list.
        this.arrows = new ArrayList<>();
        // The ids for the arrows come from R.array.arrow_Ids_list. It needs at least nine entries,
        // because the loop below reads ids 0 through 8.
        TypedArray obtainTypedArray = CollageMakerView.context.getResources().obtainTypedArray(R.array.arrow_Ids_list);
        int[] ids = new int[obtainTypedArray.length()];
        int i2 = 0;
        for (int i3 = 0; i3 < obtainTypedArray.length(); i3++) {
            // getResourceId returns the default 0 for an entry that is not a resource reference.
            ids[i3] = obtainTypedArray.getResourceId(i3, 0);
        }
        // The TypedArray is recycled as soon as the ids are copied out, so it must not be read
        // after this.
        obtainTypedArray.recycle();
        while (i2 < 9) {
            ImageArrow imageArrow = new ImageArrow(CollageMakerView.context);
            imageArrow.setId(ids[i2]);
            // Each arrow is arrowSize wide and arrowSize high.
            imageArrow.setLayoutParams(new RelativeLayout.LayoutParams(CollageMakerView.arrowSize, CollageMakerView.arrowSize));
            this.arrows.add(imageArrow);
            i2++;
        }
        // applyLayout adds each visible arrow to arrowContainer, and a view that already has a
        // parent cannot be added again. The container is emptied before the new arrows go in,
        // because applyLayout expects arrows with no parent.
        CollageMakerActivity.arrowContainer.removeAllViews();
        // applyLayout needs the arrows just made and the emptied container.
        applyLayout(i);
    }

    @Override
    public final boolean findTouchedArrow(float f, float f2) {
        int i = 0;
        while (true) {
            // Only the first arrowCount arrows are tested, in index order.
            if (i >= this.arrowCount) {
                break;
            }
            RectF rectF = this.arrows.get(i).touchBounds;
            // An arrow whose touchBounds is null is skipped without changing pressed. If every
            // tested arrow has null bounds, the previous value of pressed is returned.
            if (rectF != null) {
                boolean contains = rectF.contains(f, f2);
                // Each arrow with bounds overwrites pressed, so missing all of them leaves it
                // false.
                this.pressed = contains;
                if (contains) {
                    // The first arrow that contains the point wins. When no arrow contains it,
                    // selectedArrow keeps its old value.
                    this.selectedArrow = i;
                    // The hit arrow switches to the colored drawable; deselectArrow and
                    // applyLayout set the plain one back.
                    this.arrows.get(i).setImageResource(R.drawable.v_h_arrow_color);
                    break;
                }
            }
            i++;
        }
        return this.pressed;
    }

    @Override
    public final void deselectArrow() {
        // Needs setupArrows to have run. selectedArrow starts at 0, so this works before any hit.
        this.arrows.get(this.selectedArrow).setImageResource(R.drawable.v_h_arrow);
        this.pressed = false;
    }

    /**
     * Needs the arrows from setupArrows. The arrows are added to arrowContainer here.
     */
    @Override
    public final void applyLayout(int index) {
        // Set first, because the crop stack lookups, updatePoints and placeAllArrows below all use
        // it.
        this.templateIndex = index;
        // For an index outside 0..9 no case matches, so every rotation stays 0 and arrowCount
        // keeps its previous value.
        int[] rotations = {0, 0, 0, 0, 0, 0, 0, 0, 0};
        switch (index) {
            case 0:
                this.arrowCount = 9;
                // Rotation is 90 exactly where placeAllArrows puts the arrow on a top or bottom
                // edge (48 or 80), and 0 where it goes on a left or right edge. This holds for all
                // ten tables.
                rotations = new int[]{0, 90, 0, 0, 90, 0, 0, 90, 0};
                break;
            case 1:
                this.arrowCount = 9;
                rotations = new int[]{90, 0, 90, 0, 90, 0, 0, 90, 0};
                break;
            case 2:
                this.arrowCount = 9;
                rotations = new int[]{0, 90, 0, 0, 0, 90, 0, 90, 0};
                break;
            case 3:
                this.arrowCount = 9;
                rotations = new int[]{0, 90, 0, 0, 90, 0, 90, 0, 0};
                break;
            case 4:
                this.arrowCount = 9;
                rotations = new int[]{0, 90, 90, 0, 0, 90, 0, 90, 0};
                break;
            case 5:
                this.arrowCount = 9;
                rotations = new int[]{90, 0, 90, 90, 90, 90, 90, 90, 0};
                break;
            case 6:
                this.arrowCount = 9;
                rotations = new int[]{90, 0, 0, 0, 0, 0, 90, 0, 0};
                break;
            case 7:
                this.arrowCount = 9;
                rotations = new int[]{0, 90, 0, 0, 0, 90, 0, 0, 0};
                break;
            case 8:
                this.arrowCount = 9;
                rotations = new int[]{90, 0, 0, 0, 90, 90, 0, 0, 90};
                break;
            case 9:
                this.arrowCount = 9;
                rotations = new int[]{90, 0, 90, 0, 90, 0, 0, 90, 0};
                break;
        }
        // Both names refer to cell 0, so cell 0 receives its own polygonPoints again.
        PolygonCropper polygonCropper = ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items[0];
        PolygonCropper polygonCropper2 = ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items[0];
        // cellOffset is passed for both offsets, which matches what moveCells passes when f and f2
        // are 0.
        int i = CollageMakerView.cellOffset;
        polygonCropper.updatePoints(polygonCropper2.polygonPoints, this.templateIndex, i, i);
        // placeAllArrows reads the crop rects, so it runs after updatePoints.
        placeAllArrows();
        for (int i2 = 0; i2 < ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items.length; i2++) {
            float f = ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items[i2].cropRect.left;
        }
        // All nine views are visited: the first arrowCount are shown and the others hidden.
        for (int i3 = 0; i3 < 9; i3++) {
            if (i3 < this.arrowCount) {
                this.arrows.get(i3).setVisibility(View.VISIBLE);
                ImageArrow imageArrow = this.arrows.get(i3);
                imageArrow.setImageResource(R.drawable.v_h_arrow);
                CollageMakerActivity.arrowContainer.addView(imageArrow);
                CollageMakerActivity.arrowContainer.bringToFront();
                imageArrow.setClickable(false);
                int i4 = CollageMakerView.arrowPadding;
                imageArrow.setPadding(i4, i4, i4, i4);
                this.arrows.get(i3).setRotation(rotations[i3]);
            } else {
                // Reached only when arrowCount is below 9, which happens when no case matched and
                // the constructor's value of 1 is still in place.
                this.arrows.get(i3).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void moveCells(float f, float f2) {
        // Each case replaces this list with a new empty one before passing it on. For a
        // selectedArrow outside 0..8 it stays empty.
        ArrayList<PointF[]> arrayList = new ArrayList<>();
        // selectedArrow is set only by findTouchedArrow and is not cleared on release. This therefore
        // moves the line of the last arrow pressed.
        switch (this.selectedArrow) {
            case 0:
                // Both tables are cleared first, so a layout with no branch in this case leaves
                // nothing to move.
                this.cellIndexes = new int[0];
                this.gravities = new int[0];
                arrayList = new ArrayList<>();
                int i = this.templateIndex;
                // In templates 0, 2, 3, 4 and 7, arrow 0 is on the vertical line between cells 0
                // and 1, so the drag is horizontal.
                if (i != 0 && i != 2 && i != 3 && i != 4 && i != 7) {
                    if (i == 1 || i == 9) {
                        this.cellIndexes = new int[]{0, 1};
                        this.gravities = new int[]{80, 48};
                        // Templates 1 and 9: cells 0 and 1 are the upper and lower parts of the
                        // left half, split at half the height.
                        adjustPair(arrayList, f, f2, 0, 1, false);
                        break;
                    } else if (i == 5) {
                        this.cellIndexes = new int[]{0, 3};
                        this.gravities = new int[]{80, 48};
                        // Template 5: the line at a quarter of the height in the left column, with
                        // cell 0 above and cell 3 below.
                        adjustPair(arrayList, f, f2, 0, 3, false);
                        break;
                    } else if (i == 6) {
                        // Template 6: the line at a third of the height runs across the whole
                        // width. All three cells above and all four below move, but only cells 0
                        // and 3 are checked.
                        this.cellIndexes = new int[]{0, 1, 2, 3, 4, 5, 6};
                        this.gravities = new int[]{80, 80, 80, 48, 48, 48, 48};
                        adjustPair(arrayList, f, f2, 0, 3, false);
                        break;
                    } else if (i == 8) {
                        // Template 8: the line at a third of the height spans both columns, so
                        // cells 0 and 5 above and cells 1, 6 and 7 below move together.
                        this.cellIndexes = new int[]{0, 1, 5, 6, 7};
                        this.gravities = new int[]{80, 48, 80, 48, 48};
                        adjustPair(arrayList, f, f2, 0, 1, false);
                        break;
                    } else {
                        break;
                    }
                } else {
                    this.cellIndexes = new int[]{0, 1};
                    this.gravities = new int[]{5, 3};
                    adjustPair(arrayList, f, f2, 0, 1, true);
                    break;
                }
            case 1:
                this.cellIndexes = new int[0];
                this.gravities = new int[0];
                arrayList = new ArrayList<>();
                int i2 = this.templateIndex;
                if (i2 == 0) {
                    // Template 0: the line at a quarter of the height runs across the width, with
                    // cells 0 and 1 above and cells 2, 3 and 4 below.
                    this.cellIndexes = new int[]{0, 1, 2, 3, 4};
                    this.gravities = new int[]{80, 80, 48, 48, 48};
                    adjustPair(arrayList, f, f2, 0, 2, false);
                    break;
                } else if (i2 != 1 && i2 != 9) {
                    if (i2 == 2) {
                        // Template 2: cells 0 and 1 lie above the quarter-height line, and cells
                        // 2, 3, 5 and 7 start below it.
                        this.cellIndexes = new int[]{0, 1, 2, 3, 5, 7};
                        this.gravities = new int[]{80, 80, 48, 48, 48, 48};
                        adjustPair(arrayList, f, f2, 0, 3, false);
                        break;
                    } else if (i2 == 3) {
                        this.cellIndexes = new int[]{0, 1, 2, 3, 4};
                        this.gravities = new int[]{80, 80, 48, 48, 48};
                        adjustPair(arrayList, f, f2, 0, 2, false);
                        break;
                    } else if (i2 == 4) {
                        // Template 4: the cells below the quarter-height line differ in height.
                        // Cells 2 and 6 are a quarter tall and cells 4 and 5 are half, so
                        // adjustGroup checks cell 1 against both short cells.
                        this.cellIndexes = new int[]{0, 1, 2, 4, 5, 6};
                        this.gravities = new int[]{80, 80, 48, 48, 48, 48};
                        adjustGroup(arrayList, f, f2, new int[]{1, 1}, new int[]{2, 6}, false);
                        break;
                    } else if (i2 == 5) {
                        // Template 5: the vertical line at a quarter of the width runs the full
                        // height. Cells on its left take side 5 and cells on its right take side
                        // 3.
                        this.cellIndexes = new int[]{0, 1, 3, 4, 6, 7, 8};
                        this.gravities = new int[]{5, 3, 5, 3, 3, 5, 3};
                        adjustPair(arrayList, f, f2, 0, 1, true);
                        break;
                    } else if (i2 == 6) {
                        this.cellIndexes = new int[]{0, 1};
                        this.gravities = new int[]{5, 3};
                        adjustPair(arrayList, f, f2, 0, 1, true);
                        break;
                    } else if (i2 == 7) {
                        // Template 7: the line at three quarters of the height, with a row of four
                        // cells on either side.
                        this.cellIndexes = new int[]{2, 3, 4, 5, 6, 7, 8, 9};
                        this.gravities = new int[]{80, 80, 80, 80, 48, 48, 48, 48};
                        adjustPair(arrayList, f, f2, 2, 6, false);
                        break;
                    } else if (i2 == 8) {
                        this.cellIndexes = new int[]{0, 5};
                        this.gravities = new int[]{5, 3};
                        adjustPair(arrayList, f, f2, 0, 5, true);
                        break;
                    } else {
                        break;
                    }
                } else {
                    this.cellIndexes = new int[]{2, 6};
                    this.gravities = new int[]{5, 3};
                    adjustPair(arrayList, f, f2, 2, 6, true);
                    break;
                }
            case 2:
                this.cellIndexes = new int[0];
                this.gravities = new int[0];
                arrayList = new ArrayList<>();
                int i3 = this.templateIndex;
                if (i3 != 0 && i3 != 3 && i3 != 7) {
                    if (i3 == 1 || i3 == 9) {
                        // Templates 1 and 9: the quarter-height line in the right half, with cells
                        // 2 and 6 above and cells 3 and 7 below. The points in arrayList must
                        // follow this same entry order.
                        this.cellIndexes = new int[]{2, 6, 3, 7};
                        this.gravities = new int[]{80, 80, 48, 48};
                        adjustPair(arrayList, f, f2, 2, 3, false);
                        break;
                    } else if (i3 == 2) {
                        this.cellIndexes = new int[]{2, 3, 4};
                        this.gravities = new int[]{5, 3, 3};
                        // Template 2: the tall cell 2 lies left of the line at a quarter of the
                        // width, with cells 3 and 4 stacked on the right. Both pairs are checked,
                        // because arrows 3 and 4 change the widths of cells 3 and 4 separately.
                        adjustGroup(arrayList, f, f2, new int[]{2, 2}, new int[]{3, 4}, true);
                        break;
                    } else if (i3 == 4) {
                        this.cellIndexes = new int[]{2, 3};
                        this.gravities = new int[]{80, 48};
                        adjustPair(arrayList, f, f2, 2, 3, false);
                        break;
                    } else if (i3 == 5) {
                        // Template 5: the quarter-height line under the top middle cell, with cell
                        // 4 below it.
                        this.cellIndexes = new int[]{1, 4};
                        this.gravities = new int[]{80, 48};
                        adjustPair(arrayList, f, f2, 1, 4, false);
                        break;
                    } else if (i3 == 6) {
                        this.cellIndexes = new int[]{1, 2};
                        this.gravities = new int[]{5, 3};
                        adjustPair(arrayList, f, f2, 1, 2, true);
                        break;
                    } else if (i3 == 8) {
                        this.cellIndexes = new int[]{1, 6};
                        this.gravities = new int[]{5, 3};
                        adjustPair(arrayList, f, f2, 1, 6, true);
                        break;
                    } else {
                        break;
                    }
                } else {
                    this.cellIndexes = new int[]{2, 3};
                    this.gravities = new int[]{5, 3};
                    adjustPair(arrayList, f, f2, 2, 3, true);
                    break;
                }
            case 3:
                this.cellIndexes = new int[0];
                this.gravities = new int[0];
                arrayList = new ArrayList<>();
                int i4 = this.templateIndex;
                if (i4 != 0 && i4 != 3 && i4 != 6 && i4 != 7) {
                    if (i4 == 1 || i4 == 9) {
                        // Templates 1 and 9: the line at three quarters of the width between cells
                        // 3 and 7, in the second quarter row.
                        this.cellIndexes = new int[]{3, 7};
                        this.gravities = new int[]{5, 3};
                        adjustPair(arrayList, f, f2, 3, 7, true);
                        break;
                    } else if (i4 == 2) {
                        this.cellIndexes = new int[]{3, 5};
                        this.gravities = new int[]{5, 3};
                        adjustPair(arrayList, f, f2, 3, 5, true);
                        break;
                    } else if (i4 == 4) {
                        // Template 4: cells 2 and 3 lie left of the line at a quarter of the width
                        // and the tall cell 4 lies right of it. Only cells 2 and 4 are checked.
                        this.cellIndexes = new int[]{2, 3, 4};
                        this.gravities = new int[]{5, 5, 3};
                        adjustPair(arrayList, f, f2, 2, 4, true);
                        break;
                    } else if (i4 == 5) {
                        this.cellIndexes = new int[]{2, 5};
                        this.gravities = new int[]{80, 48};
                        adjustPair(arrayList, f, f2, 2, 5, false);
                        break;
                    } else if (i4 == 8) {
                        this.cellIndexes = new int[]{6, 7};
                        this.gravities = new int[]{5, 3};
                        adjustPair(arrayList, f, f2, 6, 7, true);
                        break;
                    } else {
                        break;
                    }
                } else {
                    this.cellIndexes = new int[]{3, 4};
                    this.gravities = new int[]{5, 3};
                    adjustPair(arrayList, f, f2, 3, 4, true);
                    break;
                }
            case 4:
                this.cellIndexes = new int[0];
                this.gravities = new int[0];
                arrayList = new ArrayList<>();
                int i5 = this.templateIndex;
                if (i5 == 0) {
                    // Template 0: the line at half the height crosses the whole width, with three
                    // cells on each side.
                    this.cellIndexes = new int[]{2, 3, 4, 5, 6, 7};
                    this.gravities = new int[]{80, 80, 80, 48, 48, 48};
                    adjustPair(arrayList, f, f2, 2, 5, false);
                    break;
                } else if (i5 != 1 && i5 != 9) {
                    if (i5 == 2) {
                        this.cellIndexes = new int[]{4, 6};
                        this.gravities = new int[]{5, 3};
                        adjustPair(arrayList, f, f2, 4, 6, true);
                        break;
                    } else if (i5 == 3) {
                        this.cellIndexes = new int[]{2, 3, 4, 5, 6, 7};
                        this.gravities = new int[]{80, 80, 80, 48, 48, 48};
                        adjustPair(arrayList, f, f2, 2, 5, false);
                        break;
                    } else if (i5 != 4 && i5 != 6 && i5 != 7) {
                        if (i5 == 5) {
                            this.cellIndexes = new int[]{4, 6};
                            this.gravities = new int[]{80, 48};
                            adjustPair(arrayList, f, f2, 4, 6, false);
                            break;
                        } else if (i5 == 8) {
                            // Template 8: the line at two thirds of the height. Cell 1 is checked
                            // against both cells 2 and 8, the two sixth-height cells below it.
                            this.cellIndexes = new int[]{1, 2, 4, 6, 7, 8};
                            this.gravities = new int[]{80, 48, 48, 80, 80, 48};
                            adjustGroup(arrayList, f, f2, new int[]{1, 1}, new int[]{2, 8}, false);
                            break;
                        } else {
                            break;
                        }
                    } else {
                        this.cellIndexes = new int[]{4, 5};
                        this.gravities = new int[]{5, 3};
                        adjustPair(arrayList, f, f2, 4, 5, true);
                        break;
                    }
                } else {
                    // Templates 1 and 9: the line at half the height across the right half, with
                    // cells 3 and 7 above and cells 4 and 8 below.
                    this.cellIndexes = new int[]{3, 7, 4, 8};
                    this.gravities = new int[]{80, 80, 48, 48};
                    adjustPair(arrayList, f, f2, 3, 4, false);
                    break;
                }
            case 5:
                this.cellIndexes = new int[0];
                this.gravities = new int[0];
                arrayList = new ArrayList<>();
                int i6 = this.templateIndex;
                if (i6 != 0 && i6 != 3 && i6 != 6) {
                    if (i6 == 1 || i6 == 9) {
                        this.cellIndexes = new int[]{0, 1, 2, 3, 4, 5};
                        this.gravities = new int[]{5, 5, 3, 3, 3, 3};
                        // Templates 1 and 9: cells 0 and 1 lie left of the line at half the width
                        // and cells 2 to 5 lie right of it. Each right cell is checked against
                        // cell 0, because arrows 1, 3, 6 and 8 change their widths separately.
                        adjustGroup(arrayList, f, f2, new int[]{0, 0, 0, 0}, new int[]{2, 3, 4, 5}, true);
                        break;
                    } else if (i6 == 2) {
                        // Template 2: the line at half the height across the two middle columns,
                        // with cell 3 over 4 and cell 5 over 6.
                        this.cellIndexes = new int[]{3, 4, 5, 6};
                        this.gravities = new int[]{80, 48, 80, 48};
                        adjustPair(arrayList, f, f2, 3, 4, false);
                        break;
                    } else if (i6 == 4) {
                        this.cellIndexes = new int[]{6, 7};
                        this.gravities = new int[]{80, 48};
                        adjustPair(arrayList, f, f2, 6, 7, false);
                        break;
                    } else if (i6 == 5) {
                        this.cellIndexes = new int[]{3, 7};
                        this.gravities = new int[]{80, 48};
                        adjustPair(arrayList, f, f2, 3, 7, false);
                        break;
                    } else if (i6 == 7) {
                        // Template 7: the line at half the height, with the two top cells above it
                        // and the first row of four below.
                        this.cellIndexes = new int[]{0, 1, 2, 3, 4, 5};
                        this.gravities = new int[]{80, 80, 48, 48, 48, 48};
                        adjustPair(arrayList, f, f2, 0, 2, false);
                        break;
                    } else if (i6 == 8) {
                        this.cellIndexes = new int[]{2, 3};
                        this.gravities = new int[]{80, 48};
                        adjustPair(arrayList, f, f2, 2, 3, false);
                        break;
                    } else {
                        break;
                    }
                } else {
                    this.cellIndexes = new int[]{5, 6};
                    this.gravities = new int[]{5, 3};
                    adjustPair(arrayList, f, f2, 5, 6, true);
                    break;
                }
            case 6:
                this.cellIndexes = new int[0];
                this.gravities = new int[0];
                arrayList = new ArrayList<>();
                int i7 = this.templateIndex;
                if (i7 != 0 && i7 != 7) {
                    if (i7 == 1 || i7 == 9) {
                        this.cellIndexes = new int[]{4, 8};
                        this.gravities = new int[]{5, 3};
                        adjustPair(arrayList, f, f2, 4, 8, true);
                        break;
                    } else if (i7 == 2) {
                        this.cellIndexes = new int[]{5, 6, 7};
                        this.gravities = new int[]{5, 5, 3};
                        // Template 2: cells 5 and 6 lie left of the line at three quarters of the
                        // width and the tall cell 7 lies right of it. Each left cell is checked
                        // against cell 7.
                        adjustGroup(arrayList, f, f2, new int[]{5, 6}, new int[]{7, 7}, true);
                        break;
                    } else if (i7 == 3) {
                        this.cellIndexes = new int[]{5, 6, 7, 8, 9};
                        this.gravities = new int[]{80, 80, 80, 48, 48};
                        adjustPair(arrayList, f, f2, 5, 8, false);
                        break;
                    } else if (i7 == 4) {
                        this.cellIndexes = new int[]{5, 6, 7};
                        this.gravities = new int[]{5, 3, 3};
                        adjustPair(arrayList, f, f2, 5, 6, true);
                        break;
                    } else if (i7 == 5) {
                        this.cellIndexes = new int[]{6, 8};
                        this.gravities = new int[]{80, 48};
                        adjustPair(arrayList, f, f2, 6, 8, false);
                        break;
                    } else if (i7 == 6) {
                        // Template 6: the line at two thirds of the height, with the middle row of
                        // four cells above and the bottom row of three below.
                        this.cellIndexes = new int[]{3, 4, 5, 6, 7, 8, 9};
                        this.gravities = new int[]{80, 80, 80, 80, 48, 48, 48};
                        adjustPair(arrayList, f, f2, 3, 7, false);
                        break;
                    } else if (i7 == 8) {
                        this.cellIndexes = new int[]{2, 3, 4};
                        this.gravities = new int[]{5, 5, 3};
                        adjustPair(arrayList, f, f2, 2, 4, true);
                        break;
                    } else {
                        break;
                    }
                } else {
                    this.cellIndexes = new int[]{6, 7};
                    this.gravities = new int[]{5, 3};
                    adjustPair(arrayList, f, f2, 6, 7, true);
                    break;
                }
            case 7:
                this.cellIndexes = new int[0];
                this.gravities = new int[0];
                arrayList = new ArrayList<>();
                int i8 = this.templateIndex;
                if (i8 == 0) {
                    this.cellIndexes = new int[]{5, 6, 7, 8, 9};
                    this.gravities = new int[]{80, 80, 80, 48, 48};
                    adjustPair(arrayList, f, f2, 5, 8, false);
                    break;
                } else if (i8 != 1 && i8 != 9) {
                    if (i8 == 2) {
                        this.cellIndexes = new int[]{2, 4, 6, 7, 8, 9};
                        this.gravities = new int[]{80, 80, 80, 80, 48, 48};
                        adjustPair(arrayList, f, f2, 4, 8, false);
                        break;
                    } else if (i8 == 3) {
                        this.cellIndexes = new int[]{6, 7};
                        this.gravities = new int[]{5, 3};
                        adjustPair(arrayList, f, f2, 6, 7, true);
                        break;
                    } else if (i8 == 4) {
                        this.cellIndexes = new int[]{3, 4, 5, 7, 8, 9};
                        this.gravities = new int[]{80, 80, 80, 80, 48, 48};
                        // Template 4: the line at three quarters of the height. The short cells 3
                        // and 7 above it are each checked against cell 8 below.
                        adjustGroup(arrayList, f, f2, new int[]{3, 7}, new int[]{8, 8}, false);
                        break;
                    } else if (i8 == 5) {
                        this.cellIndexes = new int[]{5, 9};
                        this.gravities = new int[]{80, 48};
                        adjustPair(arrayList, f, f2, 5, 9, false);
                        break;
                    } else if (i8 != 6 && i8 != 7) {
                        if (i8 == 8) {
                            // Template 8: cell 4 lies left of the line at two thirds of the width
                            // and cells 8 and 9 lie right of it, in the bottom third.
                            this.cellIndexes = new int[]{4, 8, 9};
                            this.gravities = new int[]{5, 3, 3};
                            adjustPair(arrayList, f, f2, 4, 8, true);
                            break;
                        } else {
                            break;
                        }
                    } else {
                        this.cellIndexes = new int[]{7, 8};
                        this.gravities = new int[]{5, 3};
                        adjustPair(arrayList, f, f2, 7, 8, true);
                        break;
                    }
                } else {
                    // Templates 1 and 9: the line at three quarters of the height across the right
                    // half, with cells 4 and 8 above and cells 5 and 9 below.
                    this.cellIndexes = new int[]{4, 8, 5, 9};
                    this.gravities = new int[]{80, 80, 48, 48};
                    adjustPair(arrayList, f, f2, 4, 5, false);
                    break;
                }
            case 8:
                this.cellIndexes = new int[0];
                this.gravities = new int[0];
                arrayList = new ArrayList<>();
                int i9 = this.templateIndex;
                if (i9 != 0 && i9 != 3 && i9 != 4 && i9 != 6 && i9 != 7) {
                    if (i9 == 1 || i9 == 9) {
                        this.cellIndexes = new int[]{5, 9};
                        this.gravities = new int[]{5, 3};
                        adjustPair(arrayList, f, f2, 5, 9, true);
                        break;
                    } else if (i9 == 2) {
                        this.cellIndexes = new int[]{8, 9};
                        this.gravities = new int[]{5, 3};
                        adjustPair(arrayList, f, f2, 8, 9, true);
                        break;
                    } else if (i9 == 5) {
                        // Template 5: the whole vertical line at three quarters of the width
                        // moves, top to bottom, even though the arrow sits on cell 8's edge. Only
                        // cells 8 and 9 are checked.
                        this.cellIndexes = new int[]{1, 2, 4, 5, 6, 8, 9};
                        this.gravities = new int[]{5, 3, 5, 3, 5, 5, 3};
                        adjustPair(arrayList, f, f2, 8, 9, true);
                        break;
                    } else if (i9 == 8) {
                        // Template 8: the line at five sixths of the height in the right column,
                        // with cell 8 above and cell 9 below.
                        this.cellIndexes = new int[]{8, 9};
                        this.gravities = new int[]{80, 48};
                        adjustPair(arrayList, f, f2, 8, 9, false);
                        break;
                    } else {
                        break;
                    }
                } else {
                    this.cellIndexes = new int[]{8, 9};
                    this.gravities = new int[]{5, 3};
                    adjustPair(arrayList, f, f2, 8, 9, true);
                    break;
                }
            default:
                break;
        }
        // Entry i10 of arrayList goes to cell cellIndexes[i10], so arrayList must not be longer
        // than cellIndexes. After a refused step arrayList is empty and no cell changes.
        for (int i10 = 0; i10 < arrayList.size(); i10++) {
            PolygonCropper polygonCropper = ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items[this.cellIndexes[i10]];
            PointF[] pointFArr = arrayList.get(i10);
            int i11 = this.templateIndex;
            int i12 = CollageMakerView.cellOffset;
            // The cast truncates toward zero: cellOffset 20 and f = -2.6 give (int) 17.4 = 17.
            polygonCropper.updatePoints(pointFArr, i11, (int) (i12 + f), (int) (i12 + f2));
        }
        // Arrows are placed again even when nothing moved, so they follow the current crop rects.
        placeAllArrows();
    }
}
