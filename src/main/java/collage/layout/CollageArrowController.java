/*
 * Builds 22 collage layouts as lists of four-corner cells scaled to a pixel width and height, and
 * drives up to two drag arrows that shift the borders between cells. The constructor fills the
 * inherited templates list with one entry per layout number. setupArrows creates the two arrow
 * views and calls applyLayout, which stores templateIndex, sets how many arrows show and how they
 * are rotated, and calls positionArrows to place them on section crop rectangles from
 * CollageMakerView.cropStacks. findTouchedArrow sets selectedArrow from a touch. moveCells then
 * picks the sections and edges for that arrow and template, gathers new corners through
 * collectSectionPoints, applies them and places the arrows again.
 */
package collage.layout;

import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.p0_2;

import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.newcollage.collage.CollageMakerActivity;
import com.cyrivia.birthdaywishes.newcollage.collage.CollageMakerView;
import com.cyrivia.birthdaywishes.newcollage.collage.ImageArrow;

import java.util.ArrayList;

/**
 * CollageArrowController initializes collage layouts, defines shape templates,
 * configures draggable directional arrows, manages user interaction, adapts layout updates for views.
 */
public final class CollageArrowController extends BaseCollageLayout implements ArrowController {

    /**
     * The two arrow views made by setupArrows. The field is null until that method runs, so
     * findTouchedArrow, applyLayout, placeArrow and deselectArrow throw NullPointerException if
     * called first.
     */
    public ArrayList<ImageArrow> arrows;
    /**
     * Sections of the current template that the active drag moves. moveCells rebuilds this on
     * every call, and it is read in step with gravities, index by index.
     */
    public int[] sectionIndices;
    /**
     * gravities[i] names the edge of section sectionIndices[i] that moves: 3 left, 5 right, 48 top
     * and 80 bottom, the same codes that gravityCorners and placeArrow branch on.
     */
    public int[] gravities;

    /**
     * Set by findTouchedArrow when a press lands inside an arrow's touchBounds. Cleared by
     * deselectArrow, and also by a later press that misses an arrow which has bounds.
     */
    public boolean arrowTouched;
    /**
     * Index of the last arrow that was hit. It starts at 0. moveCells only acts on 0 and 1, and
     * any other value moves nothing.
     */
    public int selectedArrow;
    /**
     * Shared key into CollageMakerView.cropStacks and into the switch tables of moveCells,
     * applyLayout and positionArrows. applyLayout sets it.
     */
    public int templateIndex;
    /**
     * How many arrows are shown and hit-tested, counted from index 0. The constructor sets 1, and
     * applyLayout sets 0 or 2 for templates 0 to 21.
     */
    public int arrowCount;
    /**
     * Subtracted from both margins in placeArrow. It is read once from the static arrowPadding
     * here, so a later change to arrowPadding does not reach an existing instance. For example, an
     * arrowPadding of 6 gives 24.
     */
    public int arrowOffset;

    /**
     * Corner coordinates are computed once from layoutW and layoutH as fractions of the canvas, so
     * a canvas of another size needs a new instance. Arrow state starts with template 0 and one
     * arrow until applyLayout runs.
     */
    public CollageArrowController(int layoutW, int layoutH) {

        templateIndex = 0;
        arrowCount = 1;
        // Read at construction time, so CollageMakerView.arrowPadding must already hold its final
        // value when this object is made.
        arrowOffset = CollageMakerView.arrowPadding * 4;
        // A fresh list, so the appends in the loop start at index 0 and each template's position
        // equals its layout number.
        templates = new ArrayList<>();

        // The bound of 22 matches switch cases 0 to 21, so each pass builds one known layout.
        for (int layoutIndex = 0; layoutIndex < 22; layoutIndex++) {

            // masks is only another reference to templates, so adding to it adds to the template
            // list.
            ArrayList masks = templates;
            // A new list on each pass, so no two layouts share a cell list or its corner arrays.
            ArrayList<PointF[]> cells = new ArrayList<>();
            // stays the plain cell list when no layout matches
            Object template = cells;

            switch (layoutIndex) {

                // Three full-height columns of equal width. For a width of 900, the column edges
                // come to about 0, 300, 600 and 900. The float factors are not exact thirds, so
                // the inner edges can be off by a tiny fraction.
                case 0:
                {
                    // Despite the names, yTop holds the full height and yBottom holds zero. Each
                    // cell still spans the whole height, because every cell uses both values.
                    float xLeft = (float) layoutW * 0.0F;
                    float yTop = (float) layoutH * 1.0F;
                    float xMid1 = 0.3333333F * (float) layoutW;
                    float yBottom = (float) layoutH * 0.0F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, yTop),
                            new PointF(xMid1, yTop),
                            new PointF(xMid1, yBottom),
                            new PointF(xLeft, yBottom)
                    });

                    // The middle column takes its left edge from xMid1, so it meets the first
                    // column exactly, with no gap.
                    float xMid2 = 0.6666667F * (float) layoutW;

                    cells.add(new PointF[] {
                            new PointF(xMid1, yTop),
                            new PointF(xMid1, yBottom),
                            new PointF(xMid2, yBottom),
                            new PointF(xMid2, yTop)
                    });

                    // The third column starts at xMid2, the same value that ends the middle
                    // column.
                    float xRight = (float) layoutW * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(xMid2, yTop),
                            new PointF(xRight, yTop),
                            new PointF(xRight, yBottom),
                            new PointF(xMid2, yBottom)
                    });

                    // No masks and no overlay index, unlike the layouts that add a centered cell.
                    template = new CollageTemplate(cells);
                }
                break;

                // Two full-width halves stacked, plus a third cell from 20% to 80% of each axis
                // that lies over both halves.
                case 1:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float row1Top = 0.0F * (float) layoutH;
                    float row1Bottom = (float) layoutH * 0.5F;
                    float xRight = (float) layoutW * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, row1Top),
                            new PointF(xLeft, row1Bottom),
                            new PointF(xRight, row1Bottom),
                            new PointF(xRight, row1Top)
                    });

                    // Both halves share row1Bottom, so the lower half starts exactly where the
                    // upper one ends.
                    float row2Bottom = (float) layoutH * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, row1Bottom),
                            new PointF(xLeft, row2Bottom),
                            new PointF(xRight, row2Bottom),
                            new PointF(xRight, row1Bottom)
                    });

                    // Centered cell with the circle mask
                    float centerLeft = (float) layoutW * 0.2F;
                    float centerTop = (float) layoutH * 0.2F;
                    float centerBottom = (float) layoutH * 0.8F;
                    float centerRight = (float) layoutW * 0.8F;

                    // Example: on a 1000 by 800 canvas this cell runs from x 200 to 800 and from y
                    // 160 to 640. It is centered and covers parts of both halves.
                    cells.add(new PointF[] {
                            new PointF(centerLeft, centerTop),
                            new PointF(centerLeft, centerBottom),
                            new PointF(centerRight, centerBottom),
                            new PointF(centerRight, centerTop)
                    });

                    CollageTemplate group = new CollageTemplate(cells);
                    // The mask is tied to cell index 2, the overlapping center cell, not to either
                    // half.
                    group.masks.add(new ShapeMask(2, R.drawable.mask_circle));
                    // Marks cell 2, the cell listed last and drawn over the two halves, as the
                    // overlay.
                    group.setOverlayIndex(2);
                    template = group;
                }
                break;

                // A left column 58% wide, split at half height, beside a cell from 42% to the
                // right edge between 25% and 75% of the height. On a 1000-wide canvas the left
                // column ends at 580 and the right cell starts at 420, so the two overlap by 160
                // pixels.
                case 2:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float yTop = 0.0F * (float) layoutH;
                    float splitY = (float) layoutH * 0.5F;
                    float splitX = 0.58F * (float) layoutW;

                    cells.add(new PointF[] {
                            new PointF(xLeft, yTop),
                            new PointF(xLeft, splitY),
                            new PointF(splitX, splitY),
                            new PointF(splitX, yTop)
                    });

                    // The lower left cell reuses splitY as its top, so the two left cells meet
                    // along one line.
                    float yBottom = (float) layoutH * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, splitY),
                            new PointF(xLeft, yBottom),
                            new PointF(splitX, yBottom),
                            new PointF(splitX, splitY)
                    });

                    // squareLeft is left of splitX, which makes this cell reach into the left
                    // column.
                    float squareLeft = 0.42F * (float) layoutW;
                    float squareTop = (float) layoutH * 0.25F;
                    float squareBottom = (float) layoutH * 0.75F;
                    float squareRight = (float) layoutW * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(squareLeft, squareTop),
                            new PointF(squareLeft, squareBottom),
                            new PointF(squareRight, squareBottom),
                            new PointF(squareRight, squareTop)
                    });

                    // All three cells get the hexagon mask. No overlay index is set here, although
                    // the third cell overlaps the left column.
                    CollageTemplate group = new CollageTemplate(cells);
                    group.masks.add(new ShapeMask(0, R.drawable.mask_hexagon));
                    group.masks.add(new ShapeMask(1, R.drawable.mask_hexagon));
                    group.masks.add(new ShapeMask(2, R.drawable.mask_hexagon));
                    template = group;
                }
                break;

                // Two half-width columns plus a diamond whose corners are the edge midpoints of
                // the box spanning 25% to 75% of each axis. On 1000 by 800 the corners are
                // (250,400), (500,600), (750,400) and (500,200).
                case 3:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float yTop = 0.0F * (float) layoutH;
                    float yBottom = (float) layoutH * 1.0F;
                    float halfWidth = (float) layoutW * 0.5F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, yTop),
                            new PointF(xLeft, yBottom),
                            new PointF(halfWidth, yBottom),
                            new PointF(halfWidth, yTop)
                    });

                    float xRight = (float) layoutW * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(halfWidth, yTop),
                            new PointF(halfWidth, yBottom),
                            new PointF(xRight, yBottom),
                            new PointF(xRight, yTop)
                    });

                    // midY is the diamond's vertical center, shared by its left and right corners.
                    float midY = (float) layoutH * 0.5F;

                    cells.add(new PointF[] {
                            new PointF((float) layoutW * 0.25F, midY),
                            new PointF(halfWidth, (float) layoutH * 0.75F),
                            new PointF((float) layoutW * 0.75F, midY),
                            new PointF(halfWidth, (float) layoutH * 0.25F)
                    });

                    // The diamond has no mask. Its shape comes only from its four corners, and
                    // setOverlayIndex marks it as cell 2.
                    CollageTemplate group = new CollageTemplate(cells);
                    group.setOverlayIndex(2);
                    template = group;
                }
                break;

                // Same geometry as layout 1, two stacked halves and a centered cell from 20% to
                // 80%. Here the center cell gets the heart mask.
                case 4:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float yTop = 0.0F * (float) layoutH;
                    float splitY = (float) layoutH * 0.5F;
                    float xRight = (float) layoutW * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, yTop),
                            new PointF(xLeft, splitY),
                            new PointF(xRight, splitY),
                            new PointF(xRight, yTop)
                    });

                    float yBottom = (float) layoutH * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, splitY),
                            new PointF(xLeft, yBottom),
                            new PointF(xRight, yBottom),
                            new PointF(xRight, splitY)
                    });

                    float rectLeft = (float) layoutW * 0.2F;
                    float rectTop = (float) layoutH * 0.2F;
                    float rectBottom = (float) layoutH * 0.8F;
                    float rectRight = (float) layoutW * 0.8F;

                    cells.add(new PointF[] {
                            new PointF(rectLeft, rectTop),
                            new PointF(rectLeft, rectBottom),
                            new PointF(rectRight, rectBottom),
                            new PointF(rectRight, rectTop)
                    });

                    CollageTemplate group = new CollageTemplate(cells);
                    // Only the center cell is masked, and the two halves stay rectangles.
                    group.masks.add(new ShapeMask(2, R.drawable.mask_heart));
                    group.setOverlayIndex(2);
                    template = group;
                }
                break;

                // A left column split at half height next to a full-height right column. Section 0
                // is the upper left, 1 the lower left and 2 the right column, the numbering
                // moveCells relies on.
                case 5:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float splitY = (float) layoutH * 0.5F;
                    float yTop = 0.0F * (float) layoutH;
                    float splitX = (float) layoutW * 0.5F;

                    // Corners are listed from the lower left, one of several corner orders used
                    // across these layouts. Each cell still lists four corners.
                    cells.add(new PointF[] {
                            new PointF(xLeft, splitY),
                            new PointF(xLeft, yTop),
                            new PointF(splitX, yTop),
                            new PointF(splitX, splitY)
                    });

                    float yBottom = (float) layoutH * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, yBottom),
                            new PointF(splitX, yBottom),
                            new PointF(splitX, splitY),
                            new PointF(xLeft, splitY)
                    });

                    float xRight = (float) layoutW * 1.0F;

                    // The right column takes splitX as its left edge, the same x that bounds both
                    // left cells.
                    cells.add(new PointF[] {
                            new PointF(splitX, yBottom),
                            new PointF(xRight, yBottom),
                            new PointF(xRight, yTop),
                            new PointF(splitX, yTop)
                    });

                    // No mask and no overlay. Moving its borders is handled by moveCells for both
                    // arrows.
                    template = new CollageTemplate(cells);
                }
                break;

                // Two half-width columns side by side, plus a cell from 20% to 80% of each axis
                // over them. The center cell gets the hexagon mask and is set as overlay.
                case 6:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float yTop = 0.0F * (float) layoutH;
                    float yBottom = (float) layoutH * 1.0F;
                    float segmentX = (float) layoutW * 0.5F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, yTop),
                            new PointF(xLeft, yBottom),
                            new PointF(segmentX, yBottom),
                            new PointF(segmentX, yTop)
                    });

                    float xRight = (float) layoutW * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(segmentX, yTop),
                            new PointF(segmentX, yBottom),
                            new PointF(xRight, yBottom),
                            new PointF(xRight, yTop)
                    });

                    // Example: on 1000 by 800 the center cell spans x 200 to 800 and y 160 to 640,
                    // so it crosses the border at x 500.
                    float rectLeft = (float) layoutW * 0.2F;
                    float rectTop = (float) layoutH * 0.2F;
                    float rectBottom = (float) layoutH * 0.8F;
                    float rectRight = (float) layoutW * 0.8F;

                    cells.add(new PointF[] {
                            new PointF(rectLeft, rectTop),
                            new PointF(rectLeft, rectBottom),
                            new PointF(rectRight, rectBottom),
                            new PointF(rectRight, rectTop)
                    });

                    CollageTemplate group = new CollageTemplate(cells);
                    group.masks.add(new ShapeMask(2, R.drawable.mask_hexagon));
                    group.setOverlayIndex(2);
                    template = group;
                }
                break;

                // Same numbering as layout 5: upper left is 0, lower left is 1 and the right
                // column is 2. The left column is a third of the width, so on 900 wide it ends
                // near 300.
                case 7:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float halfHeight = (float) layoutH * 0.5F;
                    float yTop = 0.0F * (float) layoutH;
                    float oneThird = 0.3333333F * (float) layoutW;

                    cells.add(new PointF[] {
                            new PointF(xLeft, halfHeight),
                            new PointF(xLeft, yTop),
                            new PointF(oneThird, yTop),
                            new PointF(oneThird, halfHeight)
                    });

                    float yBottom = (float) layoutH * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, yBottom),
                            new PointF(oneThird, yBottom),
                            new PointF(oneThird, halfHeight),
                            new PointF(xLeft, halfHeight)
                    });

                    // The right column spans from oneThird to the full width and the full height.
                    float xRight = (float) layoutW * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(oneThird, yBottom),
                            new PointF(xRight, yBottom),
                            new PointF(xRight, yTop),
                            new PointF(oneThird, yTop)
                    });

                    template = new CollageTemplate(cells);
                }
                break;

                // Same cells as layout 6, two half columns with a centered 20% to 80% cell, but
                // the center cell takes the circle mask.
                case 8:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float yTop = 0.0F * (float) layoutH;
                    float yBottom = (float) layoutH * 1.0F;
                    float segmentX = (float) layoutW * 0.5F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, yTop),
                            new PointF(xLeft, yBottom),
                            new PointF(segmentX, yBottom),
                            new PointF(segmentX, yTop)
                    });

                    float xRight = (float) layoutW * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(segmentX, yTop),
                            new PointF(segmentX, yBottom),
                            new PointF(xRight, yBottom),
                            new PointF(xRight, yTop)
                    });

                    float rectLeft = (float) layoutW * 0.2F;
                    float rectTop = (float) layoutH * 0.2F;
                    float rectBottom = (float) layoutH * 0.8F;
                    float rectRight = (float) layoutW * 0.8F;

                    cells.add(new PointF[] {
                            new PointF(rectLeft, rectTop),
                            new PointF(rectLeft, rectBottom),
                            new PointF(rectRight, rectBottom),
                            new PointF(rectRight, rectTop)
                    });

                    CollageTemplate group = new CollageTemplate(cells);
                    // The circle mask goes on cell 2 only.
                    group.masks.add(new ShapeMask(2, R.drawable.mask_circle));
                    group.setOverlayIndex(2);
                    template = group;
                }
                break;

                // Like layout 5, but the left column splits at two thirds of the height. On 900
                // high that split falls near 600, so the upper left cell is twice as tall as the
                // lower.
                case 9:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float splitY = 0.6666667F * (float) layoutH;
                    float yTop = 0.0F * (float) layoutH;
                    float splitX = (float) layoutW * 0.5F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, splitY),
                            new PointF(xLeft, yTop),
                            new PointF(splitX, yTop),
                            new PointF(splitX, splitY)
                    });

                    // Everything below splitY down to the full height is the lower left cell,
                    // section 1.
                    float yBottom = (float) layoutH * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, yBottom),
                            new PointF(splitX, yBottom),
                            new PointF(splitX, splitY),
                            new PointF(xLeft, splitY)
                    });

                    float xRight = (float) layoutW * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(splitX, yBottom),
                            new PointF(xRight, yBottom),
                            new PointF(xRight, yTop),
                            new PointF(splitX, yTop)
                    });

                    template = new CollageTemplate(cells);
                }
                break;

                // Two stacked halves plus a cell from 20% to 80% of the width and 25% to 75% of
                // the height. The extra cell is marked as overlay and has no mask.
                case 10:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float yTop = 0.0F * (float) layoutH;
                    float splitY = (float) layoutH * 0.5F;
                    float xRight = (float) layoutW * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, yTop),
                            new PointF(xLeft, splitY),
                            new PointF(xRight, splitY),
                            new PointF(xRight, yTop)
                    });

                    float yBottom = (float) layoutH * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, splitY),
                            new PointF(xLeft, yBottom),
                            new PointF(xRight, yBottom),
                            new PointF(xRight, splitY)
                    });

                    float rectLeft = (float) layoutW * 0.2F;
                    // These vertical bounds differ from layouts 1, 4, 6 and 8, which use 20% and
                    // 80%. On 800 high this cell spans y 200 to 600.
                    float rectTop = (float) layoutH * 0.25F;
                    float rectBottom = (float) layoutH * 0.75F;
                    float rectRight = (float) layoutW * 0.8F;

                    cells.add(new PointF[] {
                            new PointF(rectLeft, rectTop),
                            new PointF(rectLeft, rectBottom),
                            new PointF(rectRight, rectBottom),
                            new PointF(rectRight, rectTop)
                    });

                    CollageTemplate group = new CollageTemplate(cells);
                    group.setOverlayIndex(2);
                    template = group;
                }
                break;

                // Like layout 5, but the left column is two thirds wide. On 900 wide both left
                // cells end near 600 and the right column takes the last third.
                case 11:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float splitY = (float) layoutH * 0.5F;
                    float yTop = 0.0F * (float) layoutH;
                    float splitX = 0.6666667F * (float) layoutW;

                    cells.add(new PointF[] {
                            new PointF(xLeft, splitY),
                            new PointF(xLeft, yTop),
                            new PointF(splitX, yTop),
                            new PointF(splitX, splitY)
                    });

                    float yBottom = (float) layoutH * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, yBottom),
                            new PointF(splitX, yBottom),
                            new PointF(splitX, splitY),
                            new PointF(xLeft, splitY)
                    });

                    float xRight = (float) layoutW * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(splitX, yBottom),
                            new PointF(xRight, yBottom),
                            new PointF(xRight, yTop),
                            new PointF(splitX, yTop)
                    });

                    template = new CollageTemplate(cells);
                }
                break;

                // A full-height left half, with the right half split at half height. Section 0 is
                // the left column, 1 the upper right and 2 the lower right, the numbering
                // moveCells and positionArrows rely on.
                case 12:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float yBottom = (float) layoutH * 1.0F;
                    float splitX = (float) layoutW * 0.5F;
                    float yTop = 0.0F * (float) layoutH;

                    cells.add(new PointF[] {
                            new PointF(xLeft, yBottom),
                            new PointF(splitX, yBottom),
                            new PointF(splitX, yTop),
                            new PointF(xLeft, yTop)
                    });

                    float splitY = (float) layoutH * 0.5F;
                    float xRight = (float) layoutW * 1.0F;

                    // The upper right cell spans from splitX to xRight, from the top to splitY.
                    cells.add(new PointF[] {
                            new PointF(splitX, yTop),
                            new PointF(splitX, splitY),
                            new PointF(xRight, splitY),
                            new PointF(xRight, yTop)
                    });

                    // The lower right cell reuses splitY, so the border the first arrow drags is
                    // shared by sections 1 and 2.
                    cells.add(new PointF[] {
                            new PointF(splitX, splitY),
                            new PointF(splitX, yBottom),
                            new PointF(xRight, yBottom),
                            new PointF(xRight, splitY)
                    });

                    template = new CollageTemplate(cells);
                }
                break;

                // Two half-width columns plus a cell from 20% to 80% across and 25% to 75% down,
                // set as overlay, with no mask.
                case 13:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float yTop = 0.0F * (float) layoutH;
                    float yBottom = (float) layoutH * 1.0F;
                    float splitX = (float) layoutW * 0.5F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, yTop),
                            new PointF(xLeft, yBottom),
                            new PointF(splitX, yBottom),
                            new PointF(splitX, yTop)
                    });

                    float xRight = (float) layoutW * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(splitX, yTop),
                            new PointF(splitX, yBottom),
                            new PointF(xRight, yBottom),
                            new PointF(xRight, yTop)
                    });

                    float rectLeft = (float) layoutW * 0.2F;
                    float rectTop = (float) layoutH * 0.25F;
                    float rectBottom = (float) layoutH * 0.75F;
                    float rectRight = (float) layoutW * 0.8F;

                    cells.add(new PointF[] {
                            new PointF(rectLeft, rectTop),
                            new PointF(rectLeft, rectBottom),
                            new PointF(rectRight, rectBottom),
                            new PointF(rectRight, rectTop)
                    });

                    CollageTemplate group = new CollageTemplate(cells);
                    group.setOverlayIndex(2);
                    template = group;
                }
                break;

                // Same numbering as layout 12, but the left column is a third of the width. On 900
                // wide the right cells start near 300.
                case 14:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float yBottom = (float) layoutH * 1.0F;
                    float splitX = 0.3333333F * (float) layoutW;
                    float yTop = 0.0F * (float) layoutH;

                    cells.add(new PointF[] {
                            new PointF(xLeft, yBottom),
                            new PointF(splitX, yBottom),
                            new PointF(splitX, yTop),
                            new PointF(xLeft, yTop)
                    });

                    float splitY = (float) layoutH * 0.5F;
                    float xRight = (float) layoutW * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(splitX, yTop),
                            new PointF(splitX, splitY),
                            new PointF(xRight, splitY),
                            new PointF(xRight, yTop)
                    });

                    cells.add(new PointF[] {
                            new PointF(splitX, splitY),
                            new PointF(splitX, yBottom),
                            new PointF(xRight, yBottom),
                            new PointF(xRight, splitY)
                    });

                    template = new CollageTemplate(cells);
                }
                break;

                // Same numbering as layout 12, but the left column is two thirds wide, so the
                // right cells fill only the last third.
                case 15:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float yBottom = (float) layoutH * 1.0F;
                    float splitX = 0.6666667F * (float) layoutW;
                    float yTop = 0.0F * (float) layoutH;

                    cells.add(new PointF[] {
                            new PointF(xLeft, yBottom),
                            new PointF(splitX, yBottom),
                            new PointF(splitX, yTop),
                            new PointF(xLeft, yTop)
                    });

                    float splitY = (float) layoutH * 0.5F;
                    float xRight = (float) layoutW * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(splitX, yTop),
                            new PointF(splitX, splitY),
                            new PointF(xRight, splitY),
                            new PointF(xRight, yTop)
                    });

                    cells.add(new PointF[] {
                            new PointF(splitX, splitY),
                            new PointF(splitX, yBottom),
                            new PointF(xRight, yBottom),
                            new PointF(xRight, splitY)
                    });

                    template = new CollageTemplate(cells);
                }
                break;

                // Three full-width bands split at one third and two thirds of the height. Section
                // 0 is the top band, 1 the middle and 2 the bottom. On 900 high the splits fall
                // near 300 and 600.
                case 16:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float upperY = 0.3333333F * (float) layoutH;
                    float xRight = (float) layoutW * 1.0F;
                    float yTop = 0.0F * (float) layoutH;

                    cells.add(new PointF[] {
                            new PointF(xLeft, upperY),
                            new PointF(xRight, upperY),
                            new PointF(xRight, yTop),
                            new PointF(xLeft, yTop)
                    });

                    // Both inner borders are ones an arrow can drag. The first arrow moves upperY
                    // and the second moves lowerY.
                    float lowerY = 0.6666667F * (float) layoutH;

                    cells.add(new PointF[] {
                            new PointF(xLeft, lowerY),
                            new PointF(xLeft, upperY),
                            new PointF(xRight, upperY),
                            new PointF(xRight, lowerY)
                    });

                    float yBottom = (float) layoutH * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, yBottom),
                            new PointF(xLeft, lowerY),
                            new PointF(xRight, lowerY),
                            new PointF(xRight, yBottom)
                    });

                    template = new CollageTemplate(cells);
                }
                break;

                // A full-width top band one third high over two half-width cells. Section 0 is the
                // band, 1 the lower left and 2 the lower right.
                case 17:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float splitY = 0.3333333F * (float) layoutH;
                    float xRight = (float) layoutW * 1.0F;
                    float yTop = 0.0F * (float) layoutH;

                    cells.add(new PointF[] {
                            new PointF(xLeft, splitY),
                            new PointF(xRight, splitY),
                            new PointF(xRight, yTop),
                            new PointF(xLeft, yTop)
                    });

                    float yBottom = (float) layoutH * 1.0F;
                    float splitX = (float) layoutW * 0.5F;

                    // Both lower cells start at splitY, so dragging the band's bottom edge has to
                    // move both of their tops.
                    cells.add(new PointF[] {
                            new PointF(xLeft, yBottom),
                            new PointF(splitX, yBottom),
                            new PointF(splitX, splitY),
                            new PointF(xLeft, splitY)
                    });

                    cells.add(new PointF[] {
                            new PointF(splitX, yBottom),
                            new PointF(xRight, yBottom),
                            new PointF(xRight, splitY),
                            new PointF(splitX, splitY)
                    });

                    template = new CollageTemplate(cells);
                }
                break;

                // A top row split into two halves down to half height, over one full-width bottom
                // cell. Section 0 is the upper left, 1 the upper right and 2 the bottom.
                case 18:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float splitY = (float) layoutH * 0.5F;
                    float yTop = 0.0F * (float) layoutH;
                    float splitX = (float) layoutW * 0.5F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, splitY),
                            new PointF(xLeft, yTop),
                            new PointF(splitX, yTop),
                            new PointF(splitX, splitY)
                    });

                    float xRight = (float) layoutW * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(splitX, yTop),
                            new PointF(xRight, yTop),
                            new PointF(xRight, splitY),
                            new PointF(splitX, splitY)
                    });

                    float yBottom = (float) layoutH * 1.0F;

                    // The bottom cell spans the full width, so moving the horizontal border
                    // changes both upper cells and this one.
                    cells.add(new PointF[] {
                            new PointF(xLeft, yBottom),
                            new PointF(xRight, yBottom),
                            new PointF(xRight, splitY),
                            new PointF(xLeft, splitY)
                    });

                    template = new CollageTemplate(cells);
                }
                break;

                // Three full-width bands with borders at 25% and 75% of the height. On 800 high
                // they split at 200 and 600, so the middle band is twice as tall as the others.
                case 19:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float splitY = 0.25F * (float) layoutH;
                    float xRight = (float) layoutW * 1.0F;
                    float yTop = 0.0F * (float) layoutH;

                    cells.add(new PointF[] {
                            new PointF(xLeft, splitY),
                            new PointF(xRight, splitY),
                            new PointF(xRight, yTop),
                            new PointF(xLeft, yTop)
                    });

                    float bottomY = 0.75F * (float) layoutH;

                    cells.add(new PointF[] {
                            new PointF(xLeft, bottomY),
                            new PointF(xLeft, splitY),
                            new PointF(xRight, splitY),
                            new PointF(xRight, bottomY)
                    });

                    float yBottom = (float) layoutH * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, yBottom),
                            new PointF(xLeft, bottomY),
                            new PointF(xRight, bottomY),
                            new PointF(xRight, yBottom)
                    });

                    template = new CollageTemplate(cells);
                }
                break;

                // Same numbering as layout 18, but the top row reaches two thirds of the height.
                case 20:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float splitY = 0.6666667F * (float) layoutH;
                    float yTop = 0.0F * (float) layoutH;
                    float splitX = (float) layoutW * 0.5F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, splitY),
                            new PointF(xLeft, yTop),
                            new PointF(splitX, yTop),
                            new PointF(splitX, splitY)
                    });

                    float xRight = (float) layoutW * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(splitX, yTop),
                            new PointF(xRight, yTop),
                            new PointF(xRight, splitY),
                            new PointF(splitX, splitY)
                    });

                    float yBottom = (float) layoutH * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, yBottom),
                            new PointF(xRight, yBottom),
                            new PointF(xRight, splitY),
                            new PointF(xLeft, splitY)
                    });

                    template = new CollageTemplate(cells);
                }
                break;

                // Same numbering as layout 18, but the top row is one third of the height.
                case 21:
                {
                    float xLeft = (float) layoutW * 0.0F;
                    float splitY = 0.3333333F * (float) layoutH;
                    float yTop = 0.0F * (float) layoutH;
                    float splitX = (float) layoutW * 0.5F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, splitY),
                            new PointF(xLeft, yTop),
                            new PointF(splitX, yTop),
                            new PointF(splitX, splitY)
                    });

                    float xRight = (float) layoutW * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(splitX, yTop),
                            new PointF(xRight, yTop),
                            new PointF(xRight, splitY),
                            new PointF(splitX, splitY)
                    });

                    float yBottom = (float) layoutH * 1.0F;

                    cells.add(new PointF[] {
                            new PointF(xLeft, yBottom),
                            new PointF(xRight, yBottom),
                            new PointF(xRight, splitY),
                            new PointF(xLeft, splitY)
                    });

                    template = new CollageTemplate(cells);
                }
                break;

                default:
                    break;
            }

            // Exactly one entry is appended per pass, which keeps each template's position equal
            // to its layout number.
            masks.add(template);
        }
    }

    /**
     * Moves the border picked by selectedArrow for the current template, by offsetSize across or
     * by tiltRange down, through new corner arrays for each affected section. Example: on template
     * 0 with arrow 0 and offsetSize 15, the right edge of section 0 (gravity 5) and the left edge
     * of section 1 (gravity 3) both shift 15 pixels, provided the width check in
     * collectSectionPoints passes.
     */
    @Override
    public final void moveCells(float offsetSize, float tiltRange) {
        // Stays empty when selectedArrow is neither 0 nor 1, so the update loop below does
        // nothing.
        ArrayList<PointF[]> pointsList = new ArrayList<>();

        if (selectedArrow == 0) {

            // Both arrays are reset first, so a template with no case below leaves them empty.
            // collectSectionPoints reads them.
            sectionIndices = new int[0];
            gravities = new int[0];

            pointsList = new ArrayList<>();

            switch (templateIndex) {
                // These templates have a vertical border between sections 0 and 1. The right edge
                // of 0 and the left edge of 1 move by offsetSize, and the width check covers both.
                case 0:
                case 18:
                case 20:
                case 21:
                    sectionIndices = new int[] { 0, 1 };
                    gravities = new int[] { 5, 3 };
                    collectSectionPoints(pointsList, offsetSize, tiltRange, 0, 1, true);
                    break;
                // These templates have a horizontal border under section 0. The bottom of 0 and
                // the top of 1 move by tiltRange.
                case 5:
                case 7:
                case 9:
                case 10:
                case 11:
                case 16:
                case 19:
                    sectionIndices = new int[] { 0, 1 };
                    gravities = new int[] { 80, 48 };
                    collectSectionPoints(pointsList, offsetSize, tiltRange, 0, 1, false);
                    break;
                // In layouts 12, 14 and 15 the first arrow drags the border between the upper
                // right and lower right cells.
                case 12:
                case 14:
                case 15:
                    sectionIndices = new int[] { 1, 2 };
                    gravities = new int[] { 80, 48 };
                    collectSectionPoints(pointsList, offsetSize, tiltRange, 1, 2, false);
                    break;
                // The band's bottom edge and the tops of both lower cells move together. The
                // height check covers only sections 0 and 1, so section 2 is not tested for the
                // minimum.
                case 17:
                    sectionIndices = new int[] { 0, 1, 2 };
                    gravities = new int[] { 80, 48, 48 };
                    collectSectionPoints(pointsList, offsetSize, tiltRange, 0, 1, false);
                    break;
            }

        } else if (selectedArrow == 1) {

            sectionIndices = new int[0];
            gravities = new int[0];

            pointsList = new ArrayList<>();

            switch (templateIndex) {
                // The second arrow in the banded layouts 16 and 19 drags the lower border, between
                // bands 1 and 2.
                case 19:
                case 16:
                    sectionIndices = new int[] { 1, 2 };
                    gravities = new int[] { 80, 48 };
                    collectSectionPoints(pointsList, offsetSize, tiltRange, 1, 2, false);
                    break;
                // The right edges of both left cells and the left edge of the right column move
                // together. Only sections 0 and 2 are passed to the width check.
                case 5:
                case 9:
                case 7:
                case 10:
                case 11:
                    sectionIndices = new int[] { 0, 1, 2 };
                    gravities = new int[] { 5, 5, 3 };
                    collectSectionPoints(pointsList, offsetSize, tiltRange, 0, 2, true);

                    break;
                // The left column's right edge moves with the left edges of both right cells. Only
                // sections 0 and 1 are passed to the width check.
                case 12:
                case 14:
                case 15:
                    sectionIndices = new int[] { 0, 1, 2 };
                    gravities = new int[] { 5, 3, 3 };
                    collectSectionPoints(pointsList, offsetSize, tiltRange, 0, 1, true);
                    break;
                // For template 0 this is the border between the middle and right columns. For 17
                // it is the border between the lower left and lower right cells.
                case 0:
                case 17:
                    sectionIndices = new int[] { 1, 2 };
                    gravities = new int[] { 5, 3 };
                    collectSectionPoints(pointsList, offsetSize, tiltRange, 1, 2, true);
                    break;
                // Both upper cells lose or gain height at their bottom while the bottom cell's top
                // follows. Sections 0 and 2 are the ones checked.
                case 18:
                case 20:
                case 21:
                    sectionIndices = new int[] { 0, 1, 2 };
                    gravities = new int[] { 80, 80, 48 };
                    collectSectionPoints(pointsList, offsetSize, tiltRange, 0, 2, false);

                    break;

            }

        }

        // The i-th corner array goes to section sectionIndices[i], so collectSectionPoints must
        // yield arrays in the same order as sectionIndices. The float sum is truncated to int: 3.7
        // plus a cellOffset of 10 gives 13, and -3.7 plus 10 gives 6.
        for (int i = 0; i < pointsList.size(); i++) {

            ((CropStack) CollageMakerView.cropStacks.get(templateIndex)).items[sectionIndices[i]]
                    .updatePoints(pointsList.get(i),
                            templateIndex,
                            (int) (offsetSize + CollageMakerView.cellOffset),
                            (int) (tiltRange + CollageMakerView.cellOffset)

                    );

        }

        // Runs even when nothing moved, so the arrows always follow the current crop rectangles.
        positionArrows();
    }

    /**
     * Replaces any earlier arrows with two new ones, then applies the template. arrow_Ids_list
     * must hold at least two entries, or arrowIds[1] throws.
     */
    @Override
    public final void setupArrows(int template) {
        arrows = new ArrayList<>();

        TypedArray obtainTypedArray = CollageMakerView.context
                .getResources()
                .obtainTypedArray(R.array.arrow_Ids_list);
        int[] arrowIds = new int[obtainTypedArray.length()];
        for (int i = 0; i < obtainTypedArray.length(); i++) {
            // An entry that is not a resource reference yields the default 0 as the view id.
            arrowIds[i] = obtainTypedArray.getResourceId(i, 0);
        }
        // The ids are copied into arrowIds first because the TypedArray must not be read after
        // recycle.
        obtainTypedArray.recycle();
        // Always exactly two arrows. This matches the two-element rotation arrays in applyLayout
        // and the largest arrowCount it sets.
        for (int i = 0; i < 2; i++) {
            ImageArrow imageArrow = new ImageArrow(CollageMakerView.context);
            imageArrow.setId(arrowIds[i]);
            // A square of arrowSize on each side. placeArrow later casts these params back to
            // RelativeLayout.LayoutParams and edits their margins.
            imageArrow.setLayoutParams(
                    new RelativeLayout.LayoutParams(CollageMakerView.arrowSize, CollageMakerView.arrowSize)
            );

            arrows.add(imageArrow);
        }
        // This clears arrows from an earlier call, because applyLayout adds each visible arrow
        // again and a view that already has a parent cannot be added a second time.
        CollageMakerActivity.arrowContainer.removeAllViews();
        applyLayout(template);
    }

    /**
     * Checks the first arrowCount arrows in order and stops at the first whose touchBounds contain
     * the point. The hit arrow becomes selectedArrow and shows the highlighted image.
     */
    @Override
    public final boolean findTouchedArrow(float x, float y) {
        for (int i = 0; i < arrowCount; i++) {
            // arrowTouched is assigned only when an arrow has a touchBounds. If none of the tested
            // arrows has one, the method returns the value left by an earlier call.
            if (
                arrows.get(i).touchBounds != null &&
                (this.arrowTouched = arrows.get(i).touchBounds.contains(x, y))
            ) {
                // A hit keeps its index for moveCells and deselectArrow. On a miss, selectedArrow
                // keeps its old value.
                this.selectedArrow = i;
                // The highlighted image stays until deselectArrow or the next applyLayout sets the
                // plain one.
                arrows.get(i).setImageResource(R.drawable.v_h_arrow_color);
                break;
            }
        }

        return this.arrowTouched;
    }

    /**
     * Switches to a template and rebuilds the arrow views: sets arrowCount and the rotation per
     * arrow, refreshes section 0, places the arrows and adds the visible ones to
     * CollageMakerActivity.arrowContainer. setupArrows must have run first.
     */
    @Override
    public final void applyLayout(int template) {

        // Stored first, because positionArrows and any later moveCells call read templateIndex.
        templateIndex = template;

        // Element i is the rotation for arrow i. An arrow on a top or bottom edge in
        // positionArrows gets 90, and one on a left or right edge gets 0.
        int[] rotationByTemplate = new int[] {
                0,
                0
        };

        if (template == 0) {
            // Both arrows sit on vertical borders here, so neither is rotated.
            arrowCount = 2;
            rotationByTemplate = new int[] {
                    0,
                    0
            };
        } else if (template == 5) {
            // Arrow 0 sits on a bottom edge and is turned 90. Arrow 1 sits on a right edge and
            // stays at 0.
            arrowCount = 2;
            rotationByTemplate = new int[] {
                    90,
                    0
            };
        } else if (template != 7) {
            switch (template) {
                case 9:
                case 10:
                case 11:
                case 12:
                    // Same arrangement as layout 5: a bottom edge for arrow 0 and a side edge for
                    // arrow 1.
                    arrowCount = 2;
                    rotationByTemplate = new int[] {
                            90,
                            0
                    };
                    break;
                default:
                    switch (template) {
                        case 14:
                        case 15:
                        case 17:
                            // For 14 and 15, arrow 0 is on a bottom edge and arrow 1 on a left
                            // edge. For 17, arrow 0 is on a top edge and arrow 1 on a right edge.
                            arrowCount = 2;
                            rotationByTemplate = new int[] {
                                    90,
                                    0
                            };
                            break;
                        case 16:
                            // Both arrows sit on horizontal borders, so both are turned 90.
                            arrowCount = 2;
                            rotationByTemplate = new int[] {
                                    90,
                                    90
                            };
                            break;
                        case 18:
                        case 20:
                        case 21:
                            // Reversed from layout 5: arrow 0 is on a right edge and arrow 1 on a
                            // bottom edge.
                            arrowCount = 2;
                            rotationByTemplate = new int[] {
                                    0,
                                    90
                            };
                            break;
                        case 19:
                            // Like layout 16, with both arrows on horizontal band borders.
                            arrowCount = 2;
                            rotationByTemplate = new int[] {
                                    90,
                                    90
                            };
                            break;
                    }
            }
        } else {
            // This branch is template 7, laid out like layout 5.
            arrowCount = 2;
            rotationByTemplate = new int[] {
                    90,
                    0
            };
        }
        // Checked after all the branches above, so for any template in this list it overrides the
        // count and rotation set there and hides both arrows.
        if (
                template == 1 ||
                        template == 2 ||
                        template == 3 ||
                        template == 4 ||
                        template == 6 ||
                        template == 8 ||
                        template == 10 ||
                        template == 13
        ) {
            arrowCount = 0;
            rotationByTemplate = new int[] {
                    0,
                    0
            };
        }
        ((CropStack) CollageMakerView.cropStacks.get(template)).items[0]
                .updatePoints(
                        ((CropStack) CollageMakerView.cropStacks.get(template)).items[0]
                                .polygonPoints,
                        template,
                        CollageMakerView.cellOffset,
                        CollageMakerView.cellOffset
                );

        // Arrows are placed from the new template's crop rectangles before being added, so each
        // one enters the container with its final margins.
        positionArrows();

        // Always walks both arrows made in setupArrows, so an arrowCount above 2 would show no more
        // than two.
        for (int i = 0; i < 2; i++) {
            // Arrows past arrowCount are set to GONE and are not added back to the container,
            // which setupArrows has just emptied.
            if (i < arrowCount) {
                arrows.get(i).setVisibility(View.VISIBLE);
                ImageView imageView = arrows.get(i);
                // Resets any highlighted image left over from findTouchedArrow.
                imageView.setImageResource(R.drawable.v_h_arrow);
                // addView needs the arrow to have no parent; setupArrows clears the container
                // before it calls this method.
                CollageMakerActivity.arrowContainer.addView(imageView);
                // Raises the container above its sibling views in its parent.
                CollageMakerActivity.arrowContainer.bringToFront();
                // Kept non-clickable so the arrow does not take the touch; hit testing is done by
                // findTouchedArrow against touchBounds.
                imageView.setClickable(false);

                //arrow padding here
                imageView.setPadding(
                        CollageMakerView.arrowPadding,
                        CollageMakerView.arrowPadding,
                        CollageMakerView.arrowPadding,
                        CollageMakerView.arrowPadding
                );

                // Rotation is set on every pass, so a reused arrow drops the angle it had under
                // the previous template.
                arrows.get(i).setRotation((float) rotationByTemplate[i]);
            } else {
                arrows.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Restores the plain image on the selected arrow and clears arrowTouched. selectedArrow is
     * kept, and moveCells reads only selectedArrow, never arrowTouched.
     */
    @Override
    public final void deselectArrow() {
        arrows.get(selectedArrow).setImageResource(R.drawable.v_h_arrow);
        arrowTouched = false;
    }

    /**
     * Fills pointsList only if neither checked section, first or second, shrinks below 120 pixels
     * along the drag axis, and only along one axis: widths with dx when horizontal, heights with
     * dy otherwise. The check uses sizes before the move, so a 125-wide first section still
     * accepts dx of -10 and ends 115 wide. A section of 100 with dx of -10 is blocked.
     */
    public final void collectSectionPoints(
            ArrayList<PointF[]> pointsList,
            float dx,
            float dy,
            int first,
            int second,
            boolean horizontal
    ) {
        // first and second are the two sections the size rule guards. In several moveCells cases
        // only some of the moved sections are passed here.
        RectF firstRect = ((CropStack) CollageMakerView.cropStacks.get(templateIndex)).items[first].cropRect;
        RectF secondRect = ((CropStack) CollageMakerView.cropStacks.get(templateIndex)).items[second].cropRect;

        // For the first section a negative dx shrinks it, and for the second a positive dx does. A
        // dx of 0 always passes.
        if (
                horizontal &&
                        (firstRect.width() >= 120.0f || dx >= 0.0f) &&
                        (secondRect.width() >= 120.0f || dx <= 0.0f)
        ) {

            // Section 0's crop rectangle is the basis for every section, so all coordinates come
            // out relative to its top-left corner.
            RectF rect1 = ((CropStack) CollageMakerView.cropStacks.get(templateIndex)).items[0].cropRect;

            // p0_2.a yields the next index to visit
            for (int i = 0; i < sectionIndices.length; i = p0_2.a(
                    gravities[i],
                    dx,
                    0.0f,
                    ((CropStack) CollageMakerView.cropStacks
                            .get(templateIndex))
                            .items[sectionIndices[i]].cropRect,
                    rect1,
                    pointsList,
                    i,
                    1
            )) {
            }

        } else if (
                !horizontal &&
                        (firstRect.height() >= 120.0f || dy >= 0.0f) &&
                        (secondRect.height() >= 120.0f || dy <= 0.0f)
        ) {
            // Same basis as the horizontal branch. Here dx is passed as 0, so only vertical edges
            // move.
            RectF rect2 = ((CropStack) CollageMakerView.cropStacks.get(templateIndex)).items[0].cropRect;
            for (int i = 0; i < sectionIndices.length; i = p0_2.a(
                    gravities[i],
                    0.0f,
                    dy,
                    ((CropStack) CollageMakerView.cropStacks
                            .get(templateIndex))
                            .items[sectionIndices[i]].cropRect,
                    rect2,
                    pointsList,
                    i,
                    1
            )) {
            }
        }
    }

    /**
     * Returns sectionRect's corners shifted by basisRect's top-left, with one edge moved. Example:
     * section (100,50,300,250), basis top-left (100,50), gravity 5 and dx 20 give (0,200), (0,0),
     * (220,0) and (220,200).
     */
    public static PointF[] gravityCorners(
            int gravity,
            float dx,
            float dy,
            RectF sectionRect,
            RectF basisRect
    ) {

        // Subtracting the basis origin puts section 0's top-left corner at (0,0) when
        // collectSectionPoints passes section 0 as basis.
        float leftOffset = basisRect.left;
        float topOffset = basisRect.top;

        // ======= bottom
        if (gravity == 80) {
            // Only the bottom moves, by dy. A positive dy makes the section taller.
            float bottomAdjusted = sectionRect.bottom - topOffset + dy;

            // For gravities 80, 3, 5 and 48 the corners go bottom-left, top-left, top-right,
            // bottom-right.
            return new PointF[] {
                    new PointF(sectionRect.left - leftOffset, bottomAdjusted),
                    new PointF(sectionRect.left - leftOffset, sectionRect.top - topOffset),
                    new PointF(sectionRect.right - leftOffset, sectionRect.top - topOffset),
                    new PointF(sectionRect.right - leftOffset, bottomAdjusted)
            };
        }

        // ====== left
        if (gravity == 3) {
            // Only the left edge moves, by dx. A positive dx makes the section narrower.
            float leftAdjusted = sectionRect.left - leftOffset + dx;

            return new PointF[] {
                    new PointF(leftAdjusted, sectionRect.bottom - topOffset),
                    new PointF(leftAdjusted, sectionRect.top - topOffset),
                    new PointF(sectionRect.right - leftOffset, sectionRect.top - topOffset),
                    new PointF(sectionRect.right - leftOffset, sectionRect.bottom - topOffset)
            };
        }

        // ====== right
        if (gravity == 5) {
            // Only the right edge moves, by dx. A positive dx makes the section wider.
            float rightAdjusted = sectionRect.right - leftOffset + dx;

            return new PointF[] {
                    new PointF(sectionRect.left - leftOffset, sectionRect.bottom - topOffset),
                    new PointF(sectionRect.left - leftOffset, sectionRect.top - topOffset),
                    new PointF(rightAdjusted, sectionRect.top - topOffset),
                    new PointF(rightAdjusted, sectionRect.bottom - topOffset)
            };
        }

        // ======= top
        if (gravity == 48) {
            // Only the top moves, by dy. A positive dy makes the section shorter.
            float topAdjusted = sectionRect.top - topOffset + dy;

            return new PointF[] {
                    new PointF(sectionRect.left - leftOffset, sectionRect.bottom - topOffset),
                    new PointF(sectionRect.left - leftOffset, topAdjusted),
                    new PointF(sectionRect.right - leftOffset, topAdjusted),
                    new PointF(sectionRect.right - leftOffset, sectionRect.bottom - topOffset)
            };
        } else {
            // ======= any other gravity
            float rightAdjusted = sectionRect.right - leftOffset + dx;

            return new PointF[] {
                    new PointF(sectionRect.left - leftOffset, rightAdjusted),
                    new PointF(sectionRect.left - leftOffset, sectionRect.top - topOffset),
                    new PointF(sectionRect.right - leftOffset, sectionRect.top - topOffset),
                    new PointF(rightAdjusted, sectionRect.right - leftOffset)
            };
        }

    }

    /**
     * Sets the arrow's margins from the section's crop rectangle, at the middle of the chosen edge
     * minus arrowOffset. Example: rect (300,0,600,501) with gravity 5 and arrowOffset 24 gives a
     * left margin of 576 and a top margin of 250 - 24 = 226.
     */
    public final void placeArrow(int arrowIndex, int sectionIdx, int gravity) {

        RectF rectF = ((CropStack) CollageMakerView.cropStacks.get(templateIndex)).items[sectionIdx].cropRect;

        // This cast holds because setupArrows gives every arrow RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) arrows
                .get(arrowIndex)
                .getLayoutParams();

        if (gravity == 3) {
            //// ====== left

            layoutParams.leftMargin = (int) rectF.left - arrowOffset;
            // The cast applies to the sum, then integer division halves it: 0 plus 501 gives 501,
            // and 501 / 2 is 250.
            layoutParams.topMargin = (
                    (int) (rectF.top + rectF.bottom) / 2 -
                            arrowOffset
            );
        } else if (gravity == 5) {

            // Same as the left case, but anchored on the right edge.
            layoutParams.leftMargin = (int) rectF.right - arrowOffset;
            layoutParams.topMargin = (
                    (int) (rectF.top + rectF.bottom) / 2 -
                            arrowOffset
            );
        } else if (gravity == 48) {
            // top
            layoutParams.leftMargin = (
                    (int) (rectF.left + rectF.right) / 2 -
                            arrowOffset
            );

            // Anchored on the top edge, centered across the width.
            layoutParams.topMargin = (int) rectF.top - arrowOffset;
        } else if (gravity == 80) {

            // Horizontal middle of the section, worked out as in the other cases.
            layoutParams.leftMargin = (
                    (int) (rectF.left + rectF.right) / 2 -
                            arrowOffset
            );
            // Anchored on the bottom edge, centered across the width.
            layoutParams.topMargin = (int) rectF.bottom - arrowOffset;
        }
        // Reapplied even for a gravity outside the four codes, in which case the old margins stay.
        arrows.get(arrowIndex).setLayoutParams(layoutParams);
    }

    /**
     * Arrow i sits on the border that moveCells moves when selectedArrow is i. This table,
     * the cases in moveCells and the arrow count and rotation in applyLayout must be changed
     * together. Templates without arrows fall through and place nothing.
     */
    public final void positionArrows() {

        // Template 0: both arrows sit on right edges, of columns 0 and 1, which are the two inner
        // borders that moveCells shifts.
        if (templateIndex == 0) {
            placeArrow(0, 0, 5);
            placeArrow(1, 1, 5);
            return;
        }
        if (templateIndex == 5) {
            // Arrow 0 sits on the bottom of the upper left cell. Arrow 1 sits on the right edge of
            // the lower left cell, which the right column shares.
            placeArrow(0, 0, 80);
            placeArrow(1, 1, 5);
            return;
        }
        if (templateIndex == 7) {
            // Same placement as layout 5, which has the same section numbering.
            placeArrow(0, 0, 80);
            placeArrow(1, 1, 5);
            return;
        }
        switch (templateIndex) {
            case 9:
            case 10:
            case 11:
                // Layouts 9, 10 and 11 use layout 5's numbering, so the arrows go to the same
                // edges.
                placeArrow(0, 0, 80);
                placeArrow(1, 1, 5);
                return;
            case 12:
                // Arrow 0 sits on the bottom of the upper right cell. Arrow 1 sits on the left
                // edge of the lower right cell, where it meets the left column.
                placeArrow(0, 1, 80);
                placeArrow(1, 2, 3);
                return;
            default:
                switch (templateIndex) {
                    case 14:
                    case 15:
                        // Layouts 14 and 15 share layout 12's numbering.
                        placeArrow(0, 1, 80);
                        placeArrow(1, 2, 3);
                        return;
                    case 16:
                        // One arrow on the bottom of each of the first two bands, the two inner
                        // borders.
                        placeArrow(0, 0, 80);
                        placeArrow(1, 1, 80);
                        return;
                    case 17:
                        // Arrow 0 sits on the top of the lower right cell, at the band's border.
                        // Arrow 1 sits on the lower left cell's right edge.
                        placeArrow(0, 2, 48);
                        placeArrow(1, 1, 5);
                        return;
                    case 18:
                    case 20:
                    case 21:
                        // Arrow 0 sits on the upper left cell's right edge. Arrow 1 sits on the
                        // upper right cell's bottom, the border with the full-width bottom cell.
                        placeArrow(0, 0, 5);
                        placeArrow(1, 1, 80);
                        return;
                    case 19:
                        // Same placement as layout 16, which has the same three-band numbering.
                        placeArrow(0, 0, 80);
                        placeArrow(1, 1, 80);
                        return;
                    default:
                        return;
                }
        }
    }
}
