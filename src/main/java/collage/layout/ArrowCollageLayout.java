/*
 * Builds thirteen collage templates of six cells each, all from fractions of the given width and
 * height, and lets the user resize cells by dragging five arrow views. setupArrows creates the
 * arrows and calls applyLayout, which sets their rotation and visibility and has updateArrows
 * centre each one on a cell edge through placeArrow. findTouchedArrow records which arrow a touch
 * hit. moveCells then uses layoutIndex and selectedIndex to pick the cells to move and their
 * gravities, and asks addCells for the new polygons. It applies those to the crop stack in
 * CollageMakerView.cropStacks and places the arrows again. State is shared through static fields
 * of CollageMakerView and CollageMakerActivity and through the instance fields that moveCells and
 * addCells both read.
 */
package collage.layout;

import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.p0_2;
import androidx.fragment.app.q0_2;

import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.newcollage.collage.CollageMakerActivity;
import com.cyrivia.birthdaywishes.newcollage.collage.CollageMakerView;
import com.cyrivia.birthdaywishes.newcollage.collage.ImageArrow;

import java.util.ArrayList;

/**
 * Lays out collage cells on thirteen templates and drives five drag arrows that resize
 * neighbouring cells. Three tables must agree for each arrow index: the rotation in applyLayout, the
 * edge gravity in updateArrows and the isHorizontal flag in moveCells. A 0° rotation goes with
 * LEFT/RIGHT placement and a horizontal drag. A 90° rotation goes with TOP/BOTTOM placement and a
 * vertical drag.
 */
public final class ArrowCollageLayout extends BaseCollageLayout implements ArrowController {
    /**
     * Null until setupArrows fills it with five ImageArrow views. Every other method indexes it,
     * so setupArrows must run first.
     */
    public ArrayList<ImageArrow> arrows;
    /**
     * Subtracted from an edge midpoint in placeArrow to centre the arrow on it. A field
     * initializer runs once per instance, so a later change to CollageMakerView.arrowPadding does
     * not reach an existing layout.
     */
    public int arrowHalfSize = CollageMakerView.arrowPadding * 4;
    /**
     * Starts at 1, but every applyLayout case for 0 to 12 sets it to 5. Only the first arrowCount
     * arrows are shown and hit-tested.
     */
    public int arrowCount = 1;
    /**
     * Cells that the current drag moves, as indices into the crop stack's items. moveCells sets it
     * before each addCells call, and addCells reads it, so addCells relies on that order.
     */
    public int[] cellIndices;
    /**
     * Parallel to cellIndices: gravities[i] goes with cellIndices[i] in addCells. The values match
     * Gravity.LEFT (3), RIGHT (5), TOP (48) and BOTTOM (80).
     */
    public int[] gravities;
    /**
     * Set only by applyLayout. It picks the crop stack and the case in moveCells, addCells,
     * placeArrow and updateArrows.
     */
    public int layoutIndex = 0;
    /**
     * Index into arrows, 0 to 4, chosen by findTouchedArrow. It starts at 0, so deselectArrow and moveCells
     * resolve to an arrow even before any hit.
     */
    public int selectedIndex;
    /**
     * Result of the last findTouchedArrow. deselectArrow clears it.
     */
    public boolean touched;

    // Builds one cell template per layout index; each cell is a quad of corner points.
    public ArrowCollageLayout(int width, int height) {
        // Each construction replaces templates, so the thirteen groups below always start at index
        // 0.
        templates = new ArrayList<>();
        ArrayList cells = new ArrayList<>();
        // Every corner below is a fraction of width or height. With width 900 and height 1200,
        // xThird is 300, xHalf 450, yThird 400 and yTwoThirds 800.
        float widthF = width;
        float left = widthF * 0.0F;
        float heightF = height;
        float yTwoThirds = 0.6666667F * heightF;
        float xThird = widthF * 0.3333333F;
        float top = 0.0F * heightF;
        // Template 0, cell 0: x from 0 to width/3 and y from 0 to 2/3 of height, so 0..300 by
        // 0..800 for a 900 by 1200 canvas. The corner order varies from quad to quad.
        cells.add(new PointF[]{new PointF(left, yTwoThirds), new PointF(xThird, yTwoThirds), new PointF(xThird, top), new PointF(left, top)});
        float right = 1.0F * widthF;
        float yThird = 0.3333333F * heightF;
        // Cells 1 and 2 share cell 0's right edge at x = width/3. Arrow 0 in layout 0 drags that
        // edge.
        cells.add(new PointF[]{new PointF(right, yThird), new PointF(right, top), new PointF(xThird, top), new PointF(xThird, yThird)});
        cells.add(new PointF[]{new PointF(xThird, yThird), new PointF(right, yThird), new PointF(right, yTwoThirds), new PointF(xThird, yTwoThirds)});
        float bottom = 1.0F * heightF;
        // Cells 3, 4 and 5 split the bottom third of the height at width/3 and 2/3 of the width.
        // Their top edge at 2/3 of the height is the one arrow 2 moves in layout 0.
        cells.add(new PointF[]{new PointF(left, bottom), new PointF(left, yTwoThirds), new PointF(xThird, yTwoThirds), new PointF(xThird, bottom)});
        float xTwoThirds = 0.6666667F * widthF;
        cells.add(new PointF[]{new PointF(xThird, bottom), new PointF(xTwoThirds, bottom), new PointF(xTwoThirds, yTwoThirds), new PointF(xThird, yTwoThirds)});
        cells.add(new PointF[]{new PointF(xTwoThirds, bottom), new PointF(right, bottom), new PointF(right, yTwoThirds), new PointF(xTwoThirds, yTwoThirds)});
        // Each group of six quads ends in a q0_2.i call, except the last, which is wrapped in a
        // CollageTemplate at the end. There are thirteen groups, matching layout indices 0 to 12
        // in applyLayout, moveCells and updateArrows, so adding or reordering a group shifts every
        // later index.
        cells = q0_2.i(cells, templates);
        // Template 1 starts here and reuses the list returned by q0_2.i as cells. Its cells 0 and
        // 1 end at y = height/3, where cells 2 and 3 begin, and layouts 1 to 5 drag that line with
        // arrow 0.
        cells.add(new PointF[]{new PointF(left, yThird), new PointF(left, top), new PointF(xThird, top), new PointF(xThird, yThird)});
        cells.add(new PointF[]{new PointF(right, top), new PointF(xThird, top), new PointF(xThird, yThird), new PointF(right, yThird)});
        float xHalf = 0.5F * widthF;
        cells.add(new PointF[]{new PointF(left, yTwoThirds), new PointF(left, yThird), new PointF(xHalf, yThird), new PointF(xHalf, yTwoThirds)});
        cells.add(new PointF[]{new PointF(xHalf, yThird), new PointF(right, yThird), new PointF(right, yTwoThirds), new PointF(xHalf, yTwoThirds)});
        cells.add(new PointF[]{new PointF(left, bottom), new PointF(left, yTwoThirds), new PointF(xTwoThirds, yTwoThirds), new PointF(xTwoThirds, bottom)});
        cells.add(new PointF[]{new PointF(xTwoThirds, bottom), new PointF(right, bottom), new PointF(right, yTwoThirds), new PointF(xTwoThirds, yTwoThirds)});
        cells = q0_2.i(cells, templates);
        cells.add(new PointF[]{new PointF(left, yThird), new PointF(left, top), new PointF(xThird, top), new PointF(xThird, yThird)});
        cells.add(new PointF[]{new PointF(right, yThird), new PointF(right, top), new PointF(xThird, top), new PointF(xThird, yThird)});
        cells.add(new PointF[]{new PointF(left, yTwoThirds), new PointF(left, yThird), new PointF(xHalf, yThird), new PointF(xHalf, yTwoThirds)});
        cells.add(new PointF[]{new PointF(xHalf, yThird), new PointF(right, yThird), new PointF(right, yTwoThirds), new PointF(xHalf, yTwoThirds)});
        cells.add(new PointF[]{new PointF(left, bottom), new PointF(left, yTwoThirds), new PointF(xThird, yTwoThirds), new PointF(xThird, bottom)});
        cells.add(new PointF[]{new PointF(xThird, bottom), new PointF(right, bottom), new PointF(right, yTwoThirds), new PointF(xThird, yTwoThirds)});
        cells = q0_2.i(cells, templates);
        cells.add(new PointF[]{new PointF(left, yThird), new PointF(left, top), new PointF(xThird, top), new PointF(xThird, yThird)});
        cells.add(new PointF[]{new PointF(right, yThird), new PointF(right, top), new PointF(xThird, top), new PointF(xThird, yThird)});
        cells.add(new PointF[]{new PointF(left, yTwoThirds), new PointF(left, yThird), new PointF(xThird, yThird), new PointF(xThird, yTwoThirds)});
        cells.add(new PointF[]{new PointF(xThird, yThird), new PointF(right, yThird), new PointF(right, yTwoThirds), new PointF(xThird, yTwoThirds)});
        cells.add(new PointF[]{new PointF(left, bottom), new PointF(left, yTwoThirds), new PointF(xThird, yTwoThirds), new PointF(xThird, bottom)});
        cells.add(new PointF[]{new PointF(xThird, bottom), new PointF(right, bottom), new PointF(right, yTwoThirds), new PointF(xThird, yTwoThirds)});
        cells = q0_2.i(cells, templates);
        cells.add(new PointF[]{new PointF(left, yThird), new PointF(left, top), new PointF(xHalf, top), new PointF(xHalf, yThird)});
        cells.add(new PointF[]{new PointF(right, yThird), new PointF(right, top), new PointF(xHalf, top), new PointF(xHalf, yThird)});
        cells.add(new PointF[]{new PointF(left, yTwoThirds), new PointF(left, yThird), new PointF(xHalf, yThird), new PointF(xHalf, yTwoThirds)});
        cells.add(new PointF[]{new PointF(xHalf, yThird), new PointF(right, yThird), new PointF(right, yTwoThirds), new PointF(xHalf, yTwoThirds)});
        cells.add(new PointF[]{new PointF(left, bottom), new PointF(left, yTwoThirds), new PointF(xHalf, yTwoThirds), new PointF(xHalf, bottom)});
        cells.add(new PointF[]{new PointF(xHalf, bottom), new PointF(right, bottom), new PointF(right, yTwoThirds), new PointF(xHalf, yTwoThirds)});
        cells = q0_2.i(cells, templates);
        cells.add(new PointF[]{new PointF(left, yThird), new PointF(left, top), new PointF(xTwoThirds, top), new PointF(xTwoThirds, yThird)});
        cells.add(new PointF[]{new PointF(right, yThird), new PointF(right, top), new PointF(xTwoThirds, top), new PointF(xTwoThirds, yThird)});
        cells.add(new PointF[]{new PointF(left, yTwoThirds), new PointF(left, yThird), new PointF(xThird, yThird), new PointF(xThird, yTwoThirds)});
        cells.add(new PointF[]{new PointF(xThird, yThird), new PointF(right, yThird), new PointF(right, yTwoThirds), new PointF(xThird, yTwoThirds)});
        cells.add(new PointF[]{new PointF(left, bottom), new PointF(left, yTwoThirds), new PointF(xTwoThirds, yTwoThirds), new PointF(xTwoThirds, bottom)});
        cells.add(new PointF[]{new PointF(xTwoThirds, bottom), new PointF(right, bottom), new PointF(right, yTwoThirds), new PointF(xTwoThirds, yTwoThirds)});
        cells = q0_2.i(cells, templates);
        // Template 7 splits the top third of its left half into quarters of the width. With width
        // 900, xQuarter is 225.
        float xQuarter = 0.25F * widthF;
        cells.add(new PointF[]{new PointF(left, yThird), new PointF(xQuarter, yThird), new PointF(xQuarter, top), new PointF(left, top)});
        cells.add(new PointF[]{new PointF(xQuarter, yThird), new PointF(xHalf, yThird), new PointF(xHalf, top), new PointF(xQuarter, top)});
        cells.add(new PointF[]{new PointF(left, bottom), new PointF(left, yThird), new PointF(xHalf, yThird), new PointF(xHalf, bottom)});
        cells.add(new PointF[]{new PointF(right, top), new PointF(xHalf, top), new PointF(xHalf, yTwoThirds), new PointF(right, yTwoThirds)});
        // With width 900 this is 675, the boundary between cells 4 and 5 of template 7.
        float xThreeQuarters = widthF * 0.75F;
        cells.add(new PointF[]{new PointF(xHalf, bottom), new PointF(xThreeQuarters, bottom), new PointF(xThreeQuarters, yTwoThirds), new PointF(xHalf, yTwoThirds)});
        cells.add(new PointF[]{new PointF(xThreeQuarters, bottom), new PointF(right, bottom), new PointF(right, yTwoThirds), new PointF(xThreeQuarters, yTwoThirds)});
        cells = q0_2.i(cells, templates);
        cells.add(new PointF[]{new PointF(left, yThird), new PointF(xThird, yThird), new PointF(xThird, top), new PointF(left, top)});
        cells.add(new PointF[]{new PointF(left, yTwoThirds), new PointF(xThird, yTwoThirds), new PointF(xThird, yThird), new PointF(left, yThird)});
        cells.add(new PointF[]{new PointF(left, bottom), new PointF(xThird, bottom), new PointF(xThird, yTwoThirds), new PointF(left, yTwoThirds)});
        // Template 8 splits its right part at 5/12 of the height, for example 500 when the height
        // is 1200.
        float yFiveTwelfths = 0.4166667F * heightF;
        cells.add(new PointF[]{new PointF(xThird, top), new PointF(xTwoThirds, top), new PointF(xTwoThirds, yFiveTwelfths), new PointF(xThird, yFiveTwelfths)});
        cells.add(new PointF[]{new PointF(xTwoThirds, top), new PointF(right, top), new PointF(right, yFiveTwelfths), new PointF(xTwoThirds, yFiveTwelfths)});
        cells.add(new PointF[]{new PointF(xThird, bottom), new PointF(right, bottom), new PointF(right, yFiveTwelfths), new PointF(xThird, yFiveTwelfths)});
        cells = q0_2.i(cells, templates);
        // Template 9 is a three-by-two grid split at half the height.
        float yHalf = 0.5F * heightF;
        cells.add(new PointF[]{new PointF(left, yHalf), new PointF(left, top), new PointF(xThird, top), new PointF(xThird, yHalf)});
        cells.add(new PointF[]{new PointF(xThird, top), new PointF(xTwoThirds, top), new PointF(xTwoThirds, yHalf), new PointF(xThird, yHalf)});
        cells.add(new PointF[]{new PointF(xTwoThirds, top), new PointF(right, top), new PointF(right, yHalf), new PointF(xTwoThirds, yHalf)});
        cells.add(new PointF[]{new PointF(left, bottom), new PointF(left, yHalf), new PointF(xThird, yHalf), new PointF(xThird, bottom)});
        cells.add(new PointF[]{new PointF(xThird, bottom), new PointF(xTwoThirds, bottom), new PointF(xTwoThirds, yHalf), new PointF(xThird, yHalf)});
        cells.add(new PointF[]{new PointF(right, yHalf), new PointF(right, bottom), new PointF(xTwoThirds, bottom), new PointF(xTwoThirds, yHalf)});
        cells = q0_2.i(cells, templates);
        cells.add(new PointF[]{new PointF(left, yThird), new PointF(left, top), new PointF(xThird, top), new PointF(xThird, yThird)});
        cells.add(new PointF[]{new PointF(xThird, top), new PointF(xTwoThirds, top), new PointF(xTwoThirds, yThird), new PointF(xThird, yThird)});
        cells.add(new PointF[]{new PointF(xTwoThirds, top), new PointF(right, top), new PointF(right, yThird), new PointF(xTwoThirds, yThird)});
        cells.add(new PointF[]{new PointF(left, bottom), new PointF(left, yThird), new PointF(xTwoThirds, yThird), new PointF(xTwoThirds, bottom)});
        cells.add(new PointF[]{new PointF(right, yThird), new PointF(right, yTwoThirds), new PointF(xTwoThirds, yTwoThirds), new PointF(xTwoThirds, yThird)});
        cells.add(new PointF[]{new PointF(xTwoThirds, yTwoThirds), new PointF(xTwoThirds, bottom), new PointF(right, bottom), new PointF(right, yTwoThirds)});
        cells = q0_2.i(cells, templates);
        // Template 11 stacks four left cells at quarter heights. With height 1200 these are 300,
        // 600 and 900.
        float yQuarter = 0.25F * heightF;
        cells.add(new PointF[]{new PointF(left, top), new PointF(xTwoThirds, top), new PointF(xTwoThirds, yQuarter), new PointF(left, yQuarter)});
        cells.add(new PointF[]{new PointF(left, yHalf), new PointF(left, yQuarter), new PointF(xTwoThirds, yQuarter), new PointF(xTwoThirds, yHalf)});
        // Shared by templates 11 and 12 as the lower quarter line, for example 900 when the height
        // is 1200.
        float yThreeQuarters = heightF * 0.75F;
        cells.add(new PointF[]{new PointF(left, yThreeQuarters), new PointF(left, yHalf), new PointF(xTwoThirds, yHalf), new PointF(xTwoThirds, yThreeQuarters)});
        cells.add(new PointF[]{new PointF(left, bottom), new PointF(left, yThreeQuarters), new PointF(xTwoThirds, yThreeQuarters), new PointF(xTwoThirds, bottom)});
        cells.add(new PointF[]{new PointF(xTwoThirds, top), new PointF(right, top), new PointF(right, yQuarter), new PointF(xTwoThirds, yQuarter)});
        cells.add(new PointF[]{new PointF(xTwoThirds, yQuarter), new PointF(xTwoThirds, bottom), new PointF(right, bottom), new PointF(right, yQuarter)});
        cells = q0_2.i(cells, templates);
        cells.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(right, yQuarter), new PointF(left, yQuarter)});
        cells.add(new PointF[]{new PointF(left, yHalf), new PointF(left, yQuarter), new PointF(xHalf, yQuarter), new PointF(xHalf, yHalf)});
        cells.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xHalf, yQuarter), new PointF(right, yQuarter), new PointF(right, yHalf)});
        cells.add(new PointF[]{new PointF(left, yThreeQuarters), new PointF(left, yHalf), new PointF(xHalf, yHalf), new PointF(xHalf, yThreeQuarters)});
        cells.add(new PointF[]{new PointF(xHalf, yThreeQuarters), new PointF(xHalf, yHalf), new PointF(right, yHalf), new PointF(right, yThreeQuarters)});
        cells.add(new PointF[]{new PointF(left, bottom), new PointF(left, yThreeQuarters), new PointF(right, yThreeQuarters), new PointF(right, bottom)});
        cells = q0_2.i(cells, templates);
        cells.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(right, yQuarter), new PointF(left, yQuarter)});
        cells.add(new PointF[]{new PointF(left, yTwoThirds), new PointF(left, yQuarter), new PointF(xThird, yQuarter), new PointF(xThird, yTwoThirds)});
        cells.add(new PointF[]{new PointF(xThird, yTwoThirds), new PointF(xTwoThirds, yTwoThirds), new PointF(xTwoThirds, yQuarter), new PointF(xThird, yQuarter)});
        cells.add(new PointF[]{new PointF(xTwoThirds, yTwoThirds), new PointF(xTwoThirds, yQuarter), new PointF(right, yQuarter), new PointF(right, yTwoThirds)});
        cells.add(new PointF[]{new PointF(left, bottom), new PointF(left, yTwoThirds), new PointF(xHalf, yTwoThirds), new PointF(xHalf, bottom)});
        cells.add(new PointF[]{new PointF(xHalf, bottom), new PointF(xHalf, yTwoThirds), new PointF(right, yTwoThirds), new PointF(right, bottom)});
        // The thirteenth template is built straight from cells, with no q0_2.i call after it.
        templates.add(new CollageTemplate(cells));
    }

    @Override
    public void applyLayout(int layout) {
        this.layoutIndex = layout;
        // These zero rotations stay in use when layout is outside 0 to 12, and arrowCount then
        // keeps its earlier value.
        int[] arrowsRotation = new int[]{0, 0, 0, 0, 0};
        switch (layout) {
            case 0:
                this.arrowCount = 5;
                // Layout 0: arrows 0, 3 and 4 stay at 0° for horizontal drags, and arrows 1 and 2
                // turn 90° for vertical ones. This matches their LEFT/RIGHT and BOTTOM/TOP
                // placement in updateArrows.
                arrowsRotation = new int[]{0, 90, 90, 0, 0};
                break;
            case 1:
                this.arrowCount = 5;
                arrowsRotation = new int[]{90, 0, 0, 90, 0};
                break;
            case 2:
                this.arrowCount = 5;
                arrowsRotation = new int[]{90, 0, 0, 90, 0};
                break;
            case 3:
                this.arrowCount = 5;
                arrowsRotation = new int[]{90, 0, 0, 90, 0};
                break;
            case 4:
                this.arrowCount = 5;
                arrowsRotation = new int[]{90, 0, 0, 90, 0};
                break;
            case 5:
                this.arrowCount = 5;
                arrowsRotation = new int[]{90, 0, 0, 90, 0};
                break;
            case 6:
                this.arrowCount = 5;
                arrowsRotation = new int[]{90, 0, 0, 0, 90};
                break;
            case 7:
                this.arrowCount = 5;
                arrowsRotation = new int[]{90, 90, 0, 0, 90};
                break;
            case 8:
                this.arrowCount = 5;
                arrowsRotation = new int[]{0, 0, 90, 0, 0};
                break;
            case 9:
                this.arrowCount = 5;
                arrowsRotation = new int[]{0, 90, 90, 0, 90};
                break;
            case 10:
                this.arrowCount = 5;
                arrowsRotation = new int[]{90, 90, 0, 90, 90};
                break;
            case 11:
                this.arrowCount = 5;
                arrowsRotation = new int[]{90, 0, 90, 0, 90};
                break;
            case 12:
                this.arrowCount = 5;
                arrowsRotation = new int[]{90, 0, 0, 90, 0};
                break;
        }
        ((CropStack) CollageMakerView.cropStacks.get(layout)).items[0].updatePoints(((CropStack) CollageMakerView.cropStacks.get(layout)).items[0].polygonPoints, layout, CollageMakerView.cellOffset, CollageMakerView.cellOffset);
        // Runs before the loop below, so each arrow already has margins when it is added to
        // arrowContainer.
        updateArrows();
        for (int i = 0; i < ((CropStack) CollageMakerView.cropStacks.get(layout)).items.length; i++) {
            float left = ((CropStack) CollageMakerView.cropStacks.get(layout)).items[i].cropRect.left;
        }
        // Always walks all five arrows. The ones past arrowCount are hidden and not added to the
        // container.
        for (int i = 0; i < 5; i++) {
            if (i < this.arrowCount) {
                this.arrows.get(i).setVisibility(View.VISIBLE);
                ImageView arrow = this.arrows.get(i);
                // Resets any coloured drawable left from an earlier selection.
                arrow.setImageResource(R.drawable.v_h_arrow);
                // setupArrows calls removeAllViews on CollageMakerActivity.arrowContainer before it calls
                // applyLayout, so each arrow is added there once per setupArrows call.
                CollageMakerActivity.arrowContainer.addView(arrow);
                // Called once per visible arrow. It keeps the container above its siblings.
                CollageMakerActivity.arrowContainer.bringToFront();
                // Touches are matched by coordinates in findTouchedArrow, not by click handling on
                // the view.
                arrow.setClickable(false);
                int y0 = CollageMakerView.arrowPadding;
                arrow.setPadding(y0, y0, y0, y0);
                // Rotation comes from the table above for the same arrow index.
                this.arrows.get(i).setRotation(arrowsRotation[i]);
            } else {
                // Arrows past arrowCount are hidden. findTouchedArrow never tests them, because it
                // stops at arrowCount.
                this.arrows.get(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setupArrows(int layoutIndex) {
        // Replaces any earlier list, so arrows from a previous call are no longer referenced here.
        this.arrows = new ArrayList<>();
        // Arrow view ids come from the resource array arrow_Ids_list. It needs at least five
        // entries, or arrowIds[i] below runs past the end.
        TypedArray imgIds = CollageMakerView.context.getResources().obtainTypedArray(R.array.arrow_Ids_list);
        int[] arrowIds = new int[imgIds.length()];
        int i;
        for (i = 0; i < imgIds.length(); i++) {
            // getResourceId returns the default 0 for an entry that is not a resource reference,
            // and that arrow then gets id 0.
            arrowIds[i] = imgIds.getResourceId(i, 0);
        }
        // The TypedArray is recycled once the ids are copied out, as TypedArray requires. It is
        // not read after this point.
        imgIds.recycle();
        // Exactly five arrows are built whatever the layout. applyLayout, findTouchedArrow and updateArrows
        // index them 0 to 4.
        for (i = 0; i < 5; i++) {
            ImageArrow arrow = new ImageArrow(CollageMakerView.context);
            arrow.setId(arrowIds[i]);
            // Square params of CollageMakerView.arrowSize. placeArrow later changes only their
            // margins.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CollageMakerView.arrowSize, CollageMakerView.arrowSize);
            arrow.setLayoutParams(params);
            this.arrows.add(arrow);
        }
        // Runs before applyLayout, which adds the arrows again.
        CollageMakerActivity.arrowContainer.removeAllViews();
        applyLayout(layoutIndex);
    }

    @Override
    public boolean findTouchedArrow(float x, float y) {
        // Tests arrows in index order and stops at the first hit. Where touch bounds overlap, the
        // lowest index wins.
        for (int i = 0; i < this.arrowCount; i++) {
            // touched is reassigned on every arrow whose touchBounds is non-null and stays true only
            // on the break. With no hit it ends false, and selectedIndex keeps its earlier value.
            // Arrows whose touchBounds is null leave touched untouched.
            if (this.arrows.get(i).touchBounds != null && (this.touched = this.arrows.get(i).touchBounds.contains(x, y))) {
                this.selectedIndex = i;
                // The coloured drawable marks the selection until deselectArrow restores the plain
                // one.
                this.arrows.get(i).setImageResource(R.drawable.v_h_arrow_color);
                break;
            }
        }
        // True only when some arrow below arrowCount contains (x, y).
        return this.touched;
    }

    @Override
    public void deselectArrow() {
        // Restores the plain drawable on whichever arrow was last selected, whether or not the
        // latest findTouchedArrow found one.
        this.arrows.get(this.selectedIndex).setImageResource(R.drawable.v_h_arrow);
        // The next findTouchedArrow starts from false, but the loop still resets touched on each
        // arrow it tests.
        this.touched = false;
    }

    @Override
    public void moveCells(float displacementX, float displacementY) {
        // Stays empty when selectedIndex is outside 0 to 4. Then no cell moves and only
        // updateArrows runs.
        ArrayList<PointF[]> newPoly = new ArrayList();
        if (this.selectedIndex == 0) {
            // Each branch clears cellIndices and gravities first. A layoutIndex with no case
            // leaves them empty, so addCells is never called and nothing moves.
            this.cellIndices = new int[0];
            this.gravities = new int[0];
            newPoly = new ArrayList();
            switch (this.layoutIndex) {
                case 0:
                    // Layout 0, arrow 0: cell 0 (gravity 5, RIGHT) and cells 1 and 2 (gravity 3,
                    // LEFT) meet at x = width/3 in template 0. Cells 0 and 1 are the guard pair
                    // for the horizontal drag.
                    this.cellIndices = new int[]{0, 1, 2};
                    this.gravities = new int[]{5, 3, 3};
                    addCells(newPoly, displacementX, displacementY, 0, 1, true);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    this.cellIndices = new int[]{0, 1, 2, 3};
                    // Layouts 1 to 5, arrow 0: cells 0 and 1 (80, BOTTOM) and cells 2 and 3 (48,
                    // TOP) meet at y = height/3 in template 1. The guard pair is cells 0 and 2,
                    // moved vertically.
                    this.gravities = new int[]{80, 80, 48, 48};
                    addCells(newPoly, displacementX, displacementY, 0, 2, false);
                    break;
                case 6:
                    this.cellIndices = new int[]{0, 1, 2};
                    this.gravities = new int[]{80, 80, 48};
                    addCells(newPoly, displacementX, displacementY, 0, 2, false);
                    break;
                case 7:
                case 10:
                    this.cellIndices = new int[]{0, 1};
                    this.gravities = new int[]{80, 48};
                    addCells(newPoly, displacementX, displacementY, 0, 1, false);
                    break;
                case 8:
                case 9:
                    this.cellIndices = new int[]{0, 1};
                    this.gravities = new int[]{5, 3};
                    addCells(newPoly, displacementX, displacementY, 0, 1, true);
                    break;
                case 11:
                    this.cellIndices = new int[]{0, 1, 2};
                    this.gravities = new int[]{80, 48, 48};
                    addCells(newPoly, displacementX, displacementY, 0, 1, false);
                    break;
                case 12:
                    this.cellIndices = new int[]{0, 1, 2, 3};
                    this.gravities = new int[]{80, 48, 48, 48};
                    addCells(newPoly, displacementX, displacementY, 0, 1, false);
                    break;
            }
        } else if (this.selectedIndex == 1) {
            this.cellIndices = new int[0];
            this.gravities = new int[0];
            newPoly = new ArrayList();
            switch (this.layoutIndex) {
                case 0:
                case 7:
                case 10:
                    // Layouts 0, 7 and 10, arrow 1: a vertical drag between cell 1's bottom and
                    // cell 2's top. Cells 1 and 2 also form the guard pair.
                    this.cellIndices = new int[]{1, 2};
                    this.gravities = new int[]{80, 48};
                    addCells(newPoly, displacementX, displacementY, 1, 2, false);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    this.cellIndices = new int[]{0, 1};
                    // Layouts 1 to 6, arrow 1: a horizontal drag of the edge between cells 0 and
                    // 1, marked by the RIGHT placement in updateArrows.
                    this.gravities = new int[]{5, 3};
                    addCells(newPoly, displacementX, displacementY, 0, 1, true);
                    break;
                case 8:
                    this.cellIndices = new int[]{3, 4};
                    this.gravities = new int[]{5, 3};
                    addCells(newPoly, displacementX, displacementY, 3, 4, true);
                    break;
                case 9:
                    // Layout 9, arrow 1: cells 0 and 1 move their bottoms and cell 3 its top. Only
                    // cells 0 and 3 are checked against the minimum size.
                    this.cellIndices = new int[]{0, 1, 3};
                    this.gravities = new int[]{80, 80, 48};
                    addCells(newPoly, displacementX, displacementY, 0, 3, false);
                    break;
                case 11:
                case 12:
                    this.cellIndices = new int[]{1, 2};
                    this.gravities = new int[]{5, 3};
                    addCells(newPoly, displacementX, displacementY, 1, 2, true);
                    break;
            }
        } else if (this.selectedIndex == 2) {
            this.cellIndices = new int[0];
            this.gravities = new int[0];
            newPoly = new ArrayList();
            switch (this.layoutIndex) {
                case 0:
                    // Layout 0, arrow 2: cells 0 and 2 move their bottoms and cells 3, 4 and 5
                    // their tops, all at 2/3 of the height. The guard pair is 2 and 3, not the
                    // first two listed.
                    this.cellIndices = new int[]{0, 2, 3, 4, 5};
                    this.gravities = new int[]{80, 80, 48, 48, 48};
                    addCells(newPoly, displacementX, displacementY, 2, 3, false);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 12:
                    this.cellIndices = new int[]{2, 3};
                    this.gravities = new int[]{5, 3};
                    addCells(newPoly, displacementX, displacementY, 2, 3, true);
                    break;
                case 6:
                    this.cellIndices = new int[]{1, 2, 3, 4};
                    this.gravities = new int[]{5, 5, 3, 3};
                    addCells(newPoly, displacementX, displacementY, 1, 4, true);
                    break;
                case 7:
                    this.cellIndices = new int[]{0, 1, 2, 3, 5};
                    this.gravities = new int[]{5, 5, 5, 3, 3};
                    addCells(newPoly, displacementX, displacementY, 1, 3, true);
                    break;
                case 8:
                    // Layout 8, arrow 2: all six cells move, three bottoms and three tops. Only
                    // cells 0 and 3 are guarded.
                    this.cellIndices = new int[]{0, 1, 2, 3, 4, 5};
                    this.gravities = new int[]{80, 80, 80, 48, 48, 48};
                    addCells(newPoly, displacementX, displacementY, 0, 3, false);
                    break;
                case 9:
                    this.cellIndices = new int[]{2, 4};
                    this.gravities = new int[]{80, 48};
                    addCells(newPoly, displacementX, displacementY, 2, 4, false);
                    break;
                case 10:
                    this.cellIndices = new int[]{0, 1, 2, 3, 4, 5};
                    // Layout 10, arrow 2: four RIGHT edges and two LEFT edges move horizontally.
                    // Only cells 1 and 4 are guarded.
                    this.gravities = new int[]{5, 5, 5, 5, 3, 3};
                    addCells(newPoly, displacementX, displacementY, 1, 4, true);
                    break;
                case 11:
                    this.cellIndices = new int[]{1, 2, 3, 4};
                    this.gravities = new int[]{80, 80, 48, 48};
                    addCells(newPoly, displacementX, displacementY, 1, 3, false);
                    break;
            }
        } else if (this.selectedIndex == 3) {
            this.cellIndices = new int[0];
            this.gravities = new int[0];
            newPoly = new ArrayList();
            switch (this.layoutIndex) {
                case 0:
                case 7:
                case 11:
                    // Layouts 0, 7 and 11, arrow 3: a horizontal drag between cell 3's right edge
                    // and cell 4's left edge.
                    this.cellIndices = new int[]{3, 4};
                    this.gravities = new int[]{5, 3};
                    addCells(newPoly, displacementX, displacementY, 3, 4, true);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    this.cellIndices = new int[]{2, 3, 4, 5};
                    // Layouts 1 to 5, arrow 3: cells 2 and 3 move their bottoms and cells 4 and 5
                    // their tops. The guard pair is cells 2 and 4.
                    this.gravities = new int[]{80, 80, 48, 48};
                    addCells(newPoly, displacementX, displacementY, 2, 4, false);
                    break;
                case 6:
                    this.cellIndices = new int[]{4, 5};
                    this.gravities = new int[]{5, 3};
                    addCells(newPoly, displacementX, displacementY, 4, 5, true);
                    break;
                case 8:
                    this.cellIndices = new int[]{1, 2};
                    this.gravities = new int[]{5, 3};
                    addCells(newPoly, displacementX, displacementY, 1, 2, true);
                    break;
                case 9:
                    this.cellIndices = new int[]{1, 2, 3, 4, 5};
                    // Layout 9, arrow 3: the gravities alternate (RIGHT, LEFT, RIGHT, LEFT, LEFT)
                    // across five cells. Only cells 1 and 5 are guarded.
                    this.gravities = new int[]{5, 3, 5, 3, 3};
                    addCells(newPoly, displacementX, displacementY, 1, 5, true);
                    break;
                case 10:
                    this.cellIndices = new int[]{2, 3};
                    this.gravities = new int[]{80, 48};
                    addCells(newPoly, displacementX, displacementY, 2, 3, false);
                    break;
                case 12:
                    this.cellIndices = new int[]{1, 2, 3, 4, 5};
                    // Layout 12, arrow 3: three bottoms and two tops move vertically. Only cells 1
                    // and 4 are guarded.
                    this.gravities = new int[]{80, 80, 80, 48, 48};
                    addCells(newPoly, displacementX, displacementY, 1, 4, false);
                    break;
            }
        } else if (this.selectedIndex == 4) {
            this.cellIndices = new int[0];
            this.gravities = new int[0];
            newPoly = new ArrayList();
            switch (this.layoutIndex) {
                case 0:
                    this.cellIndices = new int[]{4, 5};
                    // Layout 0, arrow 4: a horizontal drag between cells 4 and 5, the same as the
                    // cases just below.
                    this.gravities = new int[]{5, 3};
                    addCells(newPoly, displacementX, displacementY, 4, 5, true);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 8:
                case 12:
                    this.cellIndices = new int[]{4, 5};
                    this.gravities = new int[]{5, 3};
                    addCells(newPoly, displacementX, displacementY, 4, 5, true);
                    break;
                case 6:
                    this.cellIndices = new int[]{3, 4, 5};
                    // Layout 6, arrow 4: one bottom (cell 3) and two tops (cells 4 and 5) move.
                    // Only cells 3 and 4 are guarded.
                    this.gravities = new int[]{80, 48, 48};
                    addCells(newPoly, displacementX, displacementY, 3, 4, false);
                    break;
                case 7:
                    this.cellIndices = new int[]{3, 4, 5};
                    this.gravities = new int[]{80, 80, 48};
                    addCells(newPoly, displacementX, displacementY, 3, 5, false);
                    break;
                case 9:
                case 10:
                    this.cellIndices = new int[]{4, 5};
                    // Layouts 9 and 10, arrow 4: a vertical drag between cell 4's bottom and cell
                    // 5's top.
                    this.gravities = new int[]{80, 48};
                    addCells(newPoly, displacementX, displacementY, 4, 5, false);
                    break;
                case 11:
                    this.cellIndices = new int[]{3, 4, 5};
                    this.gravities = new int[]{80, 80, 48};
                    addCells(newPoly, displacementX, displacementY, 3, 5, false);
                    break;
            }
        }
        // newPoly is empty when addCells refused the drag, so no cell changes, but the arrows are
        // still re-placed. The displacement is added to CollageMakerView.cellOffset and truncated to int
        // for each moved cell.
        for (int i = 0; i < newPoly.size(); i++) {
            ((CropStack) CollageMakerView.cropStacks.get(this.layoutIndex)).items[this.cellIndices[i]].updatePoints((PointF[]) newPoly.get(i), this.layoutIndex, (int) (((float) CollageMakerView.cellOffset) + displacementX), (int) (((float) CollageMakerView.cellOffset) + displacementY));
        }
        // Runs even when nothing moved, so the arrows follow the current crop rectangles.
        updateArrows();
    }

    /**
     * index_1 and index_2 pick only the two cells checked against the 120 limit. The cells that
     * move come from cellIndices and gravities, which moveCells must set first. A refused drag
     * leaves newPoly untouched.
     */
    public void addCells(ArrayList<PointF[]> newPoly, float displacementX, float displacementY, int index_1, int index_2, boolean isHorizontal) {
        RectF rectCell_1 = ((CropStack) CollageMakerView.cropStacks.get(this.layoutIndex)).items[index_1].cropRect;
        RectF rectCell_2 = ((CropStack) CollageMakerView.cropStacks.get(this.layoutIndex)).items[index_2].cropRect;
        // A cell under 120 may still grow but not shrink further. A positive displacement shrinks
        // index_2 and a negative one shrinks index_1. Example: widths 100 and 200 with
        // displacementX -10 is refused, while +10 passes.
        if (isHorizontal && ((rectCell_1.width() >= 120.0f || displacementX >= 0.0f) && (rectCell_2.width() >= 120.0f || displacementX <= 0.0f))) {
            // Cell 0's crop rectangle goes into every p0_2.a call, whichever cells are moving.
            RectF p00 = ((CropStack) CollageMakerView.cropStacks.get(this.layoutIndex)).items[0].cropRect;
            // p0_2.a adds the moved cell to newPoly and returns the next index
            for (int i = 0; i < this.cellIndices.length; ) {
                RectF rectCell = ((CropStack) CollageMakerView.cropStacks.get(this.layoutIndex)).items[this.cellIndices[i]].cropRect;
                // A horizontal drag passes the x displacement and 0 for y.
                i = p0_2.a(this.gravities[i], displacementX, 0.0f, rectCell, p00, newPoly, i, 1);
            }
            return;
        }
        // Reached on a horizontal drag only when the width check failed, and that case returns
        // here. A vertical drag goes on only when the same 120 rule holds for heights with
        // displacementY.
        if (isHorizontal || !((rectCell_1.height() >= 120.0f || displacementY >= 0.0f) && (rectCell_2.height() >= 120.0f || displacementY <= 0.0f))) {
            return;
        }
        RectF p00 = ((CropStack) CollageMakerView.cropStacks.get(this.layoutIndex)).items[0].cropRect;
        for (int i = 0; i < this.cellIndices.length; ) {
            RectF rectCell = ((CropStack) CollageMakerView.cropStacks.get(this.layoutIndex)).items[this.cellIndices[i]].cropRect;
            // A vertical drag passes 0 for x and the y displacement.
            i = p0_2.a(this.gravities[i], 0.0f, displacementY, rectCell, p00, newPoly, i, 1);
        }
    }

    /**
     * Centres arrow selectedIndex on the midpoint of one edge of the given cell. gravity must be
     * one of Gravity.LEFT, RIGHT, TOP or BOTTOM; any other value leaves the margins unchanged. The
     * cast holds because setupArrows gives each arrow RelativeLayout.LayoutParams.
     */
    public void placeArrow(int selectedIndex, int selectedCell, int gravity) {
        // Reads the cell's current crop rectangle, so placement follows any earlier moveCells.
        RectF rectCell = ((CropStack) CollageMakerView.cropStacks.get(this.layoutIndex)).items[selectedCell].cropRect;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.arrows.get(selectedIndex).getLayoutParams();
        if (gravity == Gravity.LEFT) {
            // The arrow's left sits arrowHalfSize before the cell's left edge, so it straddles the
            // edge.
            layoutParams.leftMargin = ((int) rectCell.left) - this.arrowHalfSize;
            // The sum is cut to int before the integer halving. With top 50.5, bottom 250 and
            // arrowHalfSize 20: (int) 300.5 = 300, halved is 150, so topMargin is 130.
            layoutParams.topMargin = (((int) (rectCell.top + rectCell.bottom)) / 2) - this.arrowHalfSize;
        } else if (gravity == Gravity.RIGHT) {
            // Example: right 300, top 50, bottom 250 and arrowHalfSize 20 give leftMargin 280 and
            // topMargin 130.
            layoutParams.leftMargin = ((int) rectCell.right) - this.arrowHalfSize;
            layoutParams.topMargin = (((int) (rectCell.top + rectCell.bottom)) / 2) - this.arrowHalfSize;
        } else if (gravity == Gravity.TOP) {
            layoutParams.leftMargin = (((int) (rectCell.left + rectCell.right)) / 2) - this.arrowHalfSize;
            // The horizontal midpoint is found the same way, and the arrow straddles the top edge.
            layoutParams.topMargin = ((int) rectCell.top) - this.arrowHalfSize;
        } else if (gravity == Gravity.BOTTOM) {
            layoutParams.leftMargin = (((int) (rectCell.left + rectCell.right)) / 2) - this.arrowHalfSize;
            layoutParams.topMargin = ((int) rectCell.bottom) - this.arrowHalfSize;
        }
        // Setting the params again is what applies the changed margins to the view.
        this.arrows.get(selectedIndex).setLayoutParams(layoutParams);
    }

    /**
     * Places all five arrows for the current layout. The first argument is the arrow index that
     * moveCells switches on, the second the cell whose edge it marks. A layoutIndex outside 0 to 12
     * leaves the arrows where they were.
     */
    public void updateArrows() {
        // Arrow i here must be the arrow that moveCells handles for the same layout in its
        // selectedIndex == i branch, or the arrow will sit away from the edge it drags.
        switch (this.layoutIndex) {
            case 0:
                // 3 is the value of Gravity.LEFT, so arrow 0 marks cell 1's left edge at x =
                // width/3, which arrow 0 drags horizontally.
                placeArrow(0, 1, 3);
                placeArrow(1, 1, Gravity.BOTTOM);
                placeArrow(2, 3, Gravity.TOP);
                placeArrow(3, 3, Gravity.RIGHT);
                placeArrow(4, 4, Gravity.RIGHT);
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Layouts 1 to 5 share one placement: arrows 0 and 3 on bottom edges for vertical
                // drags, and arrows 1, 2 and 4 on right edges for horizontal ones.
                placeArrow(0, 0, Gravity.BOTTOM);
                placeArrow(1, 0, Gravity.RIGHT);
                placeArrow(2, 2, Gravity.RIGHT);
                placeArrow(3, 3, Gravity.BOTTOM);
                placeArrow(4, 4, Gravity.RIGHT);
                return;
            case 6:
                // Layout 6 uses cell 4's left and right edges for arrows 2 and 3, and cell 5's top
                // for arrow 4.
                placeArrow(0, 1, Gravity.BOTTOM);
                placeArrow(1, 0, Gravity.RIGHT);
                placeArrow(2, 4, Gravity.LEFT);
                placeArrow(3, 4, Gravity.RIGHT);
                placeArrow(4, 5, Gravity.TOP);
                return;
            case 7:
                // Layout 7: arrows 0, 1 and 4 sit on bottom edges and arrows 2 and 3 on right
                // edges, matching its rotations {90, 90, 0, 0, 90}.
                placeArrow(0, 0, Gravity.BOTTOM);
                placeArrow(1, 1, Gravity.BOTTOM);
                placeArrow(2, 0, Gravity.RIGHT);
                placeArrow(3, 3, Gravity.RIGHT);
                placeArrow(4, 4, Gravity.BOTTOM);
                return;
            case 8:
                // Layout 8: only arrow 2 sits on a bottom edge, matching its single 90° rotation.
                placeArrow(0, 0, Gravity.RIGHT);
                placeArrow(1, 3, Gravity.RIGHT);
                placeArrow(2, 1, Gravity.BOTTOM);
                placeArrow(3, 1, Gravity.RIGHT);
                placeArrow(4, 4, Gravity.RIGHT);
                return;
            case 9:
                // Layout 9 puts arrows 3 and 4 on two edges of cell 4.
                placeArrow(0, 0, Gravity.RIGHT);
                placeArrow(1, 1, Gravity.BOTTOM);
                placeArrow(2, 2, Gravity.BOTTOM);
                placeArrow(3, 4, Gravity.LEFT);
                placeArrow(4, 4, Gravity.BOTTOM);
                return;
            case 10:
                // Layout 10: cell 2 carries arrows 2 and 3, on its right and bottom edges.
                placeArrow(0, 0, Gravity.BOTTOM);
                placeArrow(1, 1, Gravity.BOTTOM);
                placeArrow(2, 2, Gravity.RIGHT);
                placeArrow(3, 2, Gravity.BOTTOM);
                placeArrow(4, 4, Gravity.BOTTOM);
                return;
            case 11:
                // Layout 11 starts with a TOP placement on cell 1 for its vertical arrow 0.
                placeArrow(0, 1, Gravity.TOP);
                placeArrow(1, 1, Gravity.RIGHT);
                placeArrow(2, 2, Gravity.BOTTOM);
                placeArrow(3, 3, Gravity.RIGHT);
                placeArrow(4, 3, Gravity.BOTTOM);
                return;
            case 12:
                // Layout 12 shares arrows 0 and 1 with layout 11, then uses right, bottom and
                // right edges of cells 2, 3 and 4.
                placeArrow(0, 1, Gravity.TOP);
                placeArrow(1, 1, Gravity.RIGHT);
                placeArrow(2, 2, Gravity.RIGHT);
                placeArrow(3, 3, Gravity.BOTTOM);
                placeArrow(4, 4, Gravity.RIGHT);
                return;
            default:
                return;
        }
    }
}
