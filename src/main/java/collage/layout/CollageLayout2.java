/*
 * Lets the user drag the dividers between the nine cells of a collage frame, for nine built-in
 * frame shapes. The constructor builds every shape's cell outlines. setupArrows makes eight arrow
 * views and calls applyLayout, which picks the shape, rotates and shows the arrows, and places
 * them through layoutArrows. On touch, findTouchedArrow records the hit arrow. Each drag step goes
 * to moveCells, which picks the cells on both sides of that arrow's divider, gathers their new
 * outlines through collectMovableEdges or collectMovableEdgesPair, pushes them into the current
 * CropStack and re-anchors the arrows; deselectArrow ends the drag. The arrows list stays null
 * until setupArrows runs, so it must be called before any other arrow method.
 */
package collage.layout;

import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.RectF;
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
 * Drag controller for nine collage layouts, numbered 0 to 8 by layoutType, each with nine cells
 * and eight divider arrows. Three tables are keyed by the same arrow index for each layout: the
 * branches in moveCells, the rotations in applyLayout and the placements in layoutArrows.
 * Moving one arrow means changing all three together.
 */
public final class CollageLayout2 extends BaseCollageLayout implements ArrowController {
    /**
     * Indices into the current frame's items of the cells moved by the active drag, set per arrow
     * and layout in moveCells. It is read position by position alongside gravities, so the two
     * arrays always have the same length.
     */
    public int[]           cellIndices;
    /**
     * How many arrows are shown and hit-tested. The arrows list always holds eight, so this must
     * not exceed 8. applyLayout sets it to 8 for every known layout, and the constructor starts
     * it at 1.
     */
    public int             arrowCount;
    /**
     * The eight ImageArrow views made by setupArrows, null before then. Arrow i is dragged through
     * case i in moveCells, rotated by rotations[i] in applyLayout and anchored by call i in
     * layoutArrows.
     */
    public ArrayList<ImageArrow> arrows;
    /**
     * Pixels subtracted from both margins in placeArrowAt, so an arrow's top-left corner sits that
     * far up and left of its anchor point on a cell edge. With arrowPadding 10 it is 40.
     */
    public int             arrowOffset;
    /**
     * Index of the current layout, 0 to 8. It selects the CropStack in CollageMakerView.cropStacks
     * and the branch in every per-layout switch. A value outside 0 to 8 matches no branch, so no
     * arrow is placed or moved.
     */
    public int             layoutType;
    /**
     * Edge code for each entry of cellIndices, passed to p0_2.a during a drag. placeArrowAt reads
     * the same codes as edges: 3 left, 5 right, 48 top, 80 bottom. Moves that read dx use only 5
     * and 3, and moves that read dy use only 80 and 48.
     */
    public int[]           gravities;
    /**
     * Result of the latest hit test in findTouchedArrow; deselectArrow sets it back to false.
     */
    public boolean         hit;
    /**
     * Arrow index from the last successful hit, read by moveCells and deselectArrow. A miss
     * leaves it unchanged, and it starts at 0.
     */
    public int             selectedIndex;

    /**
     * Builds the cell outlines for all nine layouts, scaled to width and height. Each cell is four
     * corners given as fractions of the size. The corner order differs from cell to cell, so code
     * reading these points cannot assume which corner comes first. Within a layout, the order
     * cells are added is the item index used by moveCells and layoutArrows.
     */
    public CollageLayout2(int width, int height) {
        // Layout 0 is only a starting value; applyLayout, which setupArrows calls, replaces it
        // before any arrow exists.
        this.layoutType  = 0;
        this.arrowCount  = 1;
        // Set here so placeArrowAt can use it; the arrow views themselves are made later in
        // setupArrows.
        this.arrowOffset = CollageMakerView.arrowPadding * 4;
        // templates is assigned only here in this class. Each entry added to list is one cell
        // outline of four PointF corners, already in pixels for this width and height, so the
        // values are fixed at construction and a different size needs a new instance.
        this.templates = new ArrayList<>();
        ArrayList list = new ArrayList();
        // Layout 0 is a 3 by 3 grid whose lines sit at a quarter and three quarters of each side,
        // so the corner cells are a quarter by a quarter and the centre cell is half by half. With
        // width 800 and height 1200, this first cell spans x 0 to 200 and y 0 to 300.
        list.add(new PointF[]{
                new PointF(0.0f, height * 0.25f),
                new PointF(0.0f, height * 0.0f),
                new PointF(width * 0.25f, height * 0.0f),
                new PointF(width * 0.25f, height * 0.25f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.0f),
                new PointF(width * 0.25f, height * 0.0f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.75f, height * 0.0f),
                new PointF(width * 1.0f,  height * 0.0f),
                new PointF(width * 1.0f,  height * 0.25f),
                new PointF(width * 0.75f, height * 0.25f)
        });
        list.add(new PointF[]{
                new PointF(0.0f, height * 0.75f),
                new PointF(0.0f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.75f)
        });
        // Cell 4 is the centre cell. With width 800 and height 1200 it spans x 200 to 600 and y
        // 300 to 900, and it shares an edge with each of cells 1, 3, 5 and 7.
        list.add(new PointF[]{
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.75f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 1.0f,  height * 0.25f),
                new PointF(width * 1.0f,  height * 0.75f)
        });
        list.add(new PointF[]{
                new PointF(0.0f, height * 1.0f),
                new PointF(0.0f, height * 0.75f),
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0.25f, height * 1.0f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.75f, height * 1.0f),
                new PointF(width * 0.25f, height * 1.0f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 1.0f,  height * 0.75f),
                new PointF(width * 1.0f,  height * 1.0f),
                new PointF(width * 0.75f, height * 1.0f)
        });
        // The list returned by q0_2.i receives the next layout's cells. Each block must add
        // exactly nine cells, because moveCells and layoutArrows address items up to index 8.
        list = q0_2.i(list, this.templates);
        // Layout 1 is the same nine-cell arrangement as layout 0, split into even thirds.
        // moveCells, applyLayout and layoutArrows treat layouts 0 and 1 exactly alike.
        list.add(new PointF[]{
                new PointF(0.0f, height * 0.3333333f),
                new PointF(0.0f, height * 0.0f),
                new PointF(width * 0.3333333f, height * 0.0f),
                new PointF(width * 0.3333333f, height * 0.3333333f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.3333333f, height * 0.3333333f),
                new PointF(width * 0.6666667f, height * 0.3333333f),
                new PointF(width * 0.6666667f, height * 0.0f),
                new PointF(width * 0.3333333f, height * 0.0f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 0.0f),
                new PointF(width * 1.0f,       height * 0.0f),
                new PointF(width * 1.0f,       height * 0.3333333f),
                new PointF(width * 0.6666667f, height * 0.3333333f)
        });
        list.add(new PointF[]{
                new PointF(0.0f, height * 0.6666667f),
                new PointF(0.0f, height * 0.3333333f),
                new PointF(width * 0.3333333f, height * 0.3333333f),
                new PointF(width * 0.3333333f, height * 0.6666667f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 0.6666667f),
                new PointF(width * 0.6666667f, height * 0.3333333f),
                new PointF(width * 0.3333333f, height * 0.3333333f),
                new PointF(width * 0.3333333f, height * 0.6666667f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 0.6666667f),
                new PointF(width * 0.6666667f, height * 0.3333333f),
                new PointF(width * 1.0f,       height * 0.3333333f),
                new PointF(width * 1.0f,       height * 0.6666667f)
        });
        list.add(new PointF[]{
                new PointF(0.0f, height * 1.0f),
                new PointF(0.0f, height * 0.6666667f),
                new PointF(width * 0.3333333f, height * 0.6666667f),
                new PointF(width * 0.3333333f, height * 1.0f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.3333333f, height * 0.6666667f),
                new PointF(width * 0.6666667f, height * 0.6666667f),
                new PointF(width * 0.6666667f, height * 1.0f),
                new PointF(width * 0.3333333f, height * 1.0f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 0.6666667f),
                new PointF(width * 1.0f,       height * 0.6666667f),
                new PointF(width * 1.0f,       height * 1.0f),
                new PointF(width * 0.6666667f, height * 1.0f)
        });
        list = q0_2.i(list, this.templates);
        // Layout 2 has three rows of two halves, with row lines at a quarter, a half and three
        // quarters of the height, above a bottom row of three thirds. With height 1200 the row
        // lines fall at y 300, 600 and 900.
        list.add(new PointF[]{
                new PointF(0.0f, height * 0.25f),
                new PointF(0.0f, height * 0.0f),
                new PointF(width * 0.5f, height * 0.0f),
                new PointF(width * 0.5f, height * 0.25f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.25f),
                new PointF(width * 0.5f, height * 0.25f)
        });
        list.add(new PointF[]{
                new PointF(0.0f, height * 0.5f),
                new PointF(0.0f, height * 0.25f),
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width * 0.5f, height * 0.5f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width * 1.0f, height * 0.25f),
                new PointF(width * 1.0f, height * 0.5f)
        });
        list.add(new PointF[]{
                new PointF(0.0f,       height * 0.75f),
                new PointF(0.0f,       height * 0.5f),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 0.5f, height * 0.75f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.5f, height * 0.5f),
                new PointF(width * 1.0f, height * 0.5f),
                new PointF(width * 1.0f, height * 0.75f)
        });
        // The bottom row switches from halves to thirds, so the line at x one half stops above it.
        // Cells 6, 7 and 8 have their own dividers at one and two thirds of the width.
        list.add(new PointF[]{
                new PointF(0.0f, height * 1.0f),
                new PointF(0.0f, height * 0.75f),
                new PointF(width * 0.3333333f, height * 0.75f),
                new PointF(width * 0.3333333f, height * 1.0f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.3333333f, height * 1.0f),
                new PointF(width * 0.6666667f, height * 1.0f),
                new PointF(width * 0.6666667f, height * 0.75f),
                new PointF(width * 0.3333333f, height * 0.75f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 1.0f),
                new PointF(width * 0.6666667f, height * 0.75f),
                new PointF(width * 1.0f,       height * 0.75f),
                new PointF(width * 1.0f,       height * 1.0f)
        });
        list = q0_2.i(list, this.templates);
        // Layout 3 is a windmill around a centre square that runs from a quarter to three quarters
        // on both axes. The outer cells split at 0.375 and 0.625, so cell 0 runs down to y 0.375
        // while its neighbour cell 1 stops at y 0.25.
        list.add(new PointF[]{
                new PointF(0.0f, height * 0.375f),
                new PointF(0.0f, height * 0.0f),
                new PointF(width * 0.25f, height * 0.0f),
                new PointF(width * 0.25f, height * 0.375f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.625f, height * 0.25f),
                new PointF(width * 0.625f, height * 0.0f),
                new PointF(width * 0.25f, height * 0.0f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.625f, height * 0.25f),
                new PointF(width * 1.0f,   height * 0.25f),
                new PointF(width * 1.0f,   height * 0.0f),
                new PointF(width * 0.625f, height * 0.0f)
        });
        list.add(new PointF[]{
                new PointF(0.0f, height * 0.75f),
                new PointF(0.0f, height * 0.375f),
                new PointF(width * 0.25f, height * 0.375f),
                new PointF(width * 0.25f, height * 0.75f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.75f)
        });
        list.add(new PointF[]{
                new PointF(width * 1.0f,  height * 0.25f),
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.625f),
                new PointF(width * 1.0f,  height * 0.625f)
        });
        list.add(new PointF[]{
                new PointF(0.0f, height * 1.0f),
                new PointF(0.0f, height * 0.75f),
                new PointF(width * 0.375f, height * 0.75f),
                new PointF(width * 0.375f, height * 1.0f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.375f, height * 0.75f),
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.75f, height * 1.0f),
                new PointF(width * 0.375f, height * 1.0f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.75f, height * 1.0f),
                new PointF(width * 1.0f,  height * 1.0f),
                new PointF(width * 1.0f,  height * 0.625f),
                new PointF(width * 0.75f, height * 0.625f)
        });
        list = q0_2.i(list, this.templates);
        // Layout 4 has a top band one third high, split at one third of the width, over the cells
        // below.
        list.add(new PointF[]{
                new PointF(0.0f, height * 0.3333333f),
                new PointF(0.0f, height * 0.0f),
                new PointF(width * 0.3333333f, height * 0.0f),
                new PointF(width * 0.3333333f, height * 0.3333333f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.3333333f, height * 0.3333333f),
                new PointF(width * 1.0f,       height * 0.3333333f),
                new PointF(width * 1.0f,       height * 0.0f),
                new PointF(width * 0.3333333f, height * 0.0f)
        });
        // Cell 2 is a column a quarter wide from a third of the height to the bottom. To its right
        // are three quarter-wide columns, each split at two thirds of the height.
        list.add(new PointF[]{
                new PointF(0.0f, height * 1.0f),
                new PointF(0.0f, height * 0.3333333f),
                new PointF(width * 0.25f, height * 0.3333333f),
                new PointF(width * 0.25f, height * 1.0f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.3333333f),
                new PointF(width * 0.5f,  height * 0.3333333f),
                new PointF(width * 0.5f,  height * 0.6666667f),
                new PointF(width * 0.25f, height * 0.6666667f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.5f,  height * 0.6666667f),
                new PointF(width * 0.5f,  height * 0.3333333f),
                new PointF(width * 0.75f, height * 0.3333333f),
                new PointF(width * 0.75f, height * 0.6666667f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.75f, height * 0.6666667f),
                new PointF(width * 0.75f, height * 0.3333333f),
                new PointF(width * 1.0f,  height * 0.3333333f),
                new PointF(width * 1.0f,  height * 0.6666667f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.25f, height * 1.0f),
                new PointF(width * 0.5f,  height * 1.0f),
                new PointF(width * 0.5f,  height * 0.6666667f),
                new PointF(width * 0.25f, height * 0.6666667f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.5f,  height * 1.0f),
                new PointF(width * 0.75f, height * 1.0f),
                new PointF(width * 0.75f, height * 0.6666667f),
                new PointF(width * 0.5f,  height * 0.6666667f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.75f, height * 1.0f),
                new PointF(width * 1.0f,  height * 1.0f),
                new PointF(width * 1.0f,  height * 0.6666667f),
                new PointF(width * 0.75f, height * 0.6666667f)
        });
        list = q0_2.i(list, this.templates);
        // Layout 5 has two rows of thirds, each a quarter of the height, over a lower half with
        // one large cell and a right column of two cells.
        list.add(new PointF[]{
                new PointF(0.0f, height * 0.25f),
                new PointF(0.0f, height * 0.0f),
                new PointF(width * 0.3333333f, height * 0.0f),
                new PointF(width * 0.3333333f, height * 0.25f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.3333333f, height * 0.0f),
                new PointF(width * 0.6666667f, height * 0.0f),
                new PointF(width * 0.6666667f, height * 0.25f),
                new PointF(width * 0.3333333f, height * 0.25f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 0.25f),
                new PointF(width * 0.6666667f, height * 0.0f),
                new PointF(width * 1.0f,       height * 0.0f),
                new PointF(width * 1.0f,       height * 0.25f)
        });
        list.add(new PointF[]{
                new PointF(0.0f, height * 0.5f),
                new PointF(0.0f, height * 0.25f),
                new PointF(width * 0.3333333f, height * 0.25f),
                new PointF(width * 0.3333333f, height * 0.5f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.3333333f, height * 0.5f),
                new PointF(width * 0.6666667f, height * 0.5f),
                new PointF(width * 0.6666667f, height * 0.25f),
                new PointF(width * 0.3333333f, height * 0.25f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 0.5f),
                new PointF(width * 1.0f,       height * 0.5f),
                new PointF(width * 1.0f,       height * 0.25f),
                new PointF(width * 0.6666667f, height * 0.25f)
        });
        // Cell 6 is the large lower-left cell, two thirds wide and half the height. Its right edge
        // lies on the line at x two thirds that arrow 6 drags.
        list.add(new PointF[]{
                new PointF(0.0f, height * 1.0f),
                new PointF(0.0f, height * 0.5f),
                new PointF(width * 0.6666667f, height * 0.5f),
                new PointF(width * 0.6666667f, height * 1.0f)
        });
        list.add(new PointF[]{
                new PointF(width * 1.0f,       height * 0.5f),
                new PointF(width * 0.6666667f, height * 0.5f),
                new PointF(width * 0.6666667f, height * 0.75f),
                new PointF(width * 1.0f,       height * 0.75f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 1.0f),
                new PointF(width * 0.6666667f, height * 0.75f),
                new PointF(width * 1.0f,       height * 0.75f),
                new PointF(width * 1.0f,       height * 1.0f)
        });
        list = q0_2.i(list, this.templates);
        // Layout 6 makes cell 0 a strip a fifth wide down the full height. The other eight cells
        // form two rows of four fifth-wide cells split at half the height, so moving the line at x
        // 0.2 must move cell 0 together with cells 1 and 5.
        list.add(new PointF[]{
                new PointF(0.0f,        height * 0.0f),
                new PointF(0.0f,        height * 1.0f),
                new PointF(width * 0.2f, height * 1.0f),
                new PointF(width * 0.2f, height * 0.0f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.4f, height * 0.0f),
                new PointF(width * 0.2f, height * 0.0f),
                new PointF(width * 0.2f, height * 0.5f),
                new PointF(width * 0.4f, height * 0.5f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.6f, height * 0.0f),
                new PointF(width * 0.4f, height * 0.0f),
                new PointF(width * 0.4f, height * 0.5f),
                new PointF(width * 0.6f, height * 0.5f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.8f, height * 0.0f),
                new PointF(width * 0.6f, height * 0.0f),
                new PointF(width * 0.6f, height * 0.5f),
                new PointF(width * 0.8f, height * 0.5f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.8f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.0f),
                new PointF(width * 1.0f, height * 0.5f),
                new PointF(width * 0.8f, height * 0.5f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.2f, height * 1.0f),
                new PointF(width * 0.4f, height * 1.0f),
                new PointF(width * 0.4f, height * 0.5f),
                new PointF(width * 0.2f, height * 0.5f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.4f, height * 1.0f),
                new PointF(width * 0.6f, height * 1.0f),
                new PointF(width * 0.6f, height * 0.5f),
                new PointF(width * 0.4f, height * 0.5f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.6f, height * 1.0f),
                new PointF(width * 0.8f, height * 1.0f),
                new PointF(width * 0.8f, height * 0.5f),
                new PointF(width * 0.6f, height * 0.5f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.8f, height * 1.0f),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * 1.0f, height * 0.5f),
                new PointF(width * 0.8f, height * 0.5f)
        });
        list = q0_2.i(list, this.templates);
        // Layout 7 has a top row of four quarter-wide cells, a middle row of two halves and a
        // bottom row of three thirds, with row lines at one and two thirds of the height.
        list.add(new PointF[]{
                new PointF(0.0f, height * 0.3333333f),
                new PointF(0.0f, height * 0.0f),
                new PointF(width * 0.25f, height * 0.0f),
                new PointF(width * 0.25f, height * 0.3333333f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.3333333f),
                new PointF(width * 0.5f,  height * 0.3333333f),
                new PointF(width * 0.5f,  height * 0.0f),
                new PointF(width * 0.25f, height * 0.0f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.5f,  height * 0.3333333f),
                new PointF(width * 0.75f, height * 0.3333333f),
                new PointF(width * 0.75f, height * 0.0f),
                new PointF(width * 0.5f,  height * 0.0f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.75f, height * 0.3333333f),
                new PointF(width * 1.0f,  height * 0.3333333f),
                new PointF(width * 1.0f,  height * 0.0f),
                new PointF(width * 0.75f, height * 0.0f)
        });
        list.add(new PointF[]{
                new PointF(0.0f, height * 0.6666667f),
                new PointF(0.0f, height * 0.3333333f),
                new PointF(width * 0.5f, height * 0.3333333f),
                new PointF(width * 0.5f, height * 0.6666667f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.6666667f),
                new PointF(width * 1.0f, height * 0.6666667f),
                new PointF(width * 1.0f, height * 0.3333333f),
                new PointF(width * 0.5f, height * 0.3333333f)
        });
        list.add(new PointF[]{
                new PointF(0.0f, height * 1.0f),
                new PointF(0.0f, height * 0.6666667f),
                new PointF(width * 0.3333333f, height * 0.6666667f),
                new PointF(width * 0.3333333f, height * 1.0f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.3333333f, height * 1.0f),
                new PointF(width * 0.6666667f, height * 1.0f),
                new PointF(width * 0.6666667f, height * 0.6666667f),
                new PointF(width * 0.3333333f, height * 0.6666667f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 1.0f),
                new PointF(width * 1.0f,       height * 1.0f),
                new PointF(width * 1.0f,       height * 0.6666667f),
                new PointF(width * 0.6666667f, height * 0.6666667f)
        });
        list = q0_2.i(list, this.templates);
        // Layout 8 has four quarter-wide cells on top, three thirds in the middle and two halves
        // at the bottom, which is layout 7 with its middle and bottom rows swapped.
        list.add(new PointF[]{
                new PointF(0.0f, height * 0.3333333f),
                new PointF(0.0f, height * 0.0f),
                new PointF(width * 0.25f, height * 0.0f),
                new PointF(width * 0.25f, height * 0.3333333f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.3333333f),
                new PointF(width * 0.5f,  height * 0.3333333f),
                new PointF(width * 0.5f,  height * 0.0f),
                new PointF(width * 0.25f, height * 0.0f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.5f,  height * 0.3333333f),
                new PointF(width * 0.75f, height * 0.3333333f),
                new PointF(width * 0.75f, height * 0.0f),
                new PointF(width * 0.5f,  height * 0.0f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.75f, height * 0.3333333f),
                new PointF(width * 1.0f,  height * 0.3333333f),
                new PointF(width * 1.0f,  height * 0.0f),
                new PointF(width * 0.75f, height * 0.0f)
        });
        list.add(new PointF[]{
                new PointF(0.0f, height * 0.6666667f),
                new PointF(0.0f, height * 0.3333333f),
                new PointF(width * 0.3333333f, height * 0.3333333f),
                new PointF(width * 0.3333333f, height * 0.6666667f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.3333333f, height * 0.6666667f),
                new PointF(width * 0.6666667f, height * 0.6666667f),
                new PointF(width * 0.6666667f, height * 0.3333333f),
                new PointF(width * 0.3333333f, height * 0.3333333f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.6666667f, height * 0.6666667f),
                new PointF(width * 1.0f,       height * 0.6666667f),
                new PointF(width * 1.0f,       height * 0.3333333f),
                new PointF(width * 0.6666667f, height * 0.3333333f)
        });
        list.add(new PointF[]{
                new PointF(0.0f, height * 1.0f),
                new PointF(0.0f, height * 0.6666667f),
                new PointF(width * 0.5f, height * 0.6666667f),
                new PointF(width * 0.5f, height * 1.0f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.5f, height * 1.0f),
                new PointF(width * 1.0f, height * 1.0f),
                new PointF(width * 1.0f, height * 0.6666667f),
                new PointF(width * 0.5f, height * 0.6666667f)
        });
        // The final nine cells are wrapped in a CollageTemplate and added here. Unlike the earlier
        // blocks, they are not handed to q0_2.i.
        this.templates.add(new CollageTemplate(list));
    }

    /**
     * Moves the divider under the selected arrow by one drag step. The switch chooses, from
     * selectedIndex and layoutType, the cells that touch that divider and their edge codes, then
     * one collect helper fills valueList with their new outlines. A call with horizontal true
     * reads only dx and one with false reads only dy, though both offsets still reach
     * updatePoints. selectedIndex comes from findTouchedArrow; with its starting value 0, arrow
     * 0's divider moves.
     */
    @Override
    public final void moveCells(float dx, float dy) {
        // count holds layoutType inside the switch and is reused afterwards as the loop index.
        int count;
        // The collect helpers fill this with one outline per moved cell, in cellIndices order. It
        // stays empty when no branch matches or a size guard refuses the move.
        ArrayList valueList = new ArrayList();
        switch (this.selectedIndex) {
            case 0:
                // Each case first clears both arrays, so a layout with no branch leaves them empty
                // rather than keeping the previous drag's cells.
                this.cellIndices = new int[0];
                this.gravities   = new int[0];
                valueList = new ArrayList();
                count = this.layoutType;
                // Layouts 0, 1, 2, 4, 5, 7 and 8 skip this block and share the branch below, which
                // moves the line between cells 0 and 1. Layouts 3 and 6 have their own branches,
                // and any other value leaves the arrays empty.
                if (count != 0 && count != 1 && count != 2 && count != 4 && count != 5 && count != 7 && count != 8) {
                    if (count != 3) {
                        if (count != 6)
                            break;
                        // In layout 6 the line at x one fifth is the right edge of the full-height
                        // cell 0 and the left edge of cells 1 and 5, so all three move. The size
                        // guard checks only cells 0 and 1.
                        this.cellIndices = new int[]{0, 1, 5};
                        this.gravities   = new int[]{5, 3, 3};
                        this.collectMovableEdges(valueList, dx, dy, 0, 1, true);
                        break;
                    }
                    // In layout 3, arrow 0 sits on the bottom of cell 0 at y 0.375, so this moves
                    // cell 0's bottom and cell 3's top along y.
                    this.cellIndices = new int[]{0, 3};
                    this.gravities   = new int[]{80, 48};
                    this.collectMovableEdges(valueList, dx, dy, 0, 3, false);
                    break;
                }
                // In layout 0, cell 0 spans x 0 to a quarter and gets 5 for its right edge, while
                // cell 1 starts at a quarter and gets 3 for its left edge. Both fields are set
                // before the collect call because it reads them.
                this.cellIndices = new int[]{0, 1};
                this.gravities   = new int[]{5, 3};
                this.collectMovableEdges(valueList, dx, dy, 0, 1, true);
                break;
            // Arrow 1: layouts 0, 1, 2 and 4 move a line under the top row. Layout 3 moves the
            // line at x a quarter, layouts 5, 7 and 8 the line between cells 1 and 2, and layout 6
            // the line at half height under cell 1.
            case 1:
                this.cellIndices = new int[0];
                this.gravities   = new int[0];
                valueList = new ArrayList();
                count = this.layoutType;
                if (count != 0 && count != 1) {
                    if (count != 2) {
                        if (count == 3) {
                            // In layout 3 the line at x a quarter separates cells 0 and 1 above
                            // from cells 3 and 4 below, so four cells move. The pair guard checks
                            // (0, 1) and (0, 4), so a drag stops if cell 0, 1 or 4 would shrink
                            // under the minimum.
                            this.cellIndices = new int[]{0, 1, 3, 4};
                            this.gravities   = new int[]{5, 3, 5, 3};
                            this.collectMovableEdgesPair(valueList, dx, dy, new int[]{0, 0}, new int[]{1, 4}, true);
                            break;
                        }
                        if (count != 4) {
                            if (count != 5) {
                                if (count != 6) {
                                    // Layouts 7 and 8 use the line between top cells 1 and 2. Any
                                    // type outside 0 to 8 reaches the break with empty arrays.
                                    if (count == 7 || count == 8) {
                                        this.cellIndices = new int[]{1, 2};
                                        this.gravities   = new int[]{5, 3};
                                        this.collectMovableEdges(valueList, dx, dy, 1, 2, true);
                                    }
                                    break;
                                }
                                this.cellIndices = new int[]{1, 5};
                                this.gravities   = new int[]{80, 48};
                                this.collectMovableEdges(valueList, dx, dy, 1, 5, false);
                                break;
                            }
                            this.cellIndices = new int[]{1, 2};
                            this.gravities   = new int[]{5, 3};
                            this.collectMovableEdges(valueList, dx, dy, 1, 2, true);
                            break;
                        }
                        // In layout 4, arrow 1 sits on the top of cell 2. The line at a third of
                        // the height is the bottom of cells 0 and 1 and the top of cells 2 to 5,
                        // so six cells move, while the guard checks only cells 0 and 3.
                        this.cellIndices = new int[]{0, 1, 2, 3, 4, 5};
                        this.gravities   = new int[]{80, 80, 48, 48, 48, 48};
                        this.collectMovableEdges(valueList, dx, dy, 0, 3, false);
                        break;
                    }
                    this.cellIndices = new int[]{0, 1, 2, 3};
                    this.gravities   = new int[]{80, 80, 48, 48};
                    this.collectMovableEdges(valueList, dx, dy, 0, 2, false);
                    break;
                }
                // For layouts 0 and 1 this moves the whole line under the top row, with top-row
                // bottoms coded 80 and middle-row tops coded 48. With cells 0 and 3 as the guard,
                // an upward drag is refused once cell 0 is under 120 pixels high; cells 1 and 2
                // are not checked.
                this.cellIndices = new int[]{0, 1, 2, 3, 4, 5};
                this.gravities   = new int[]{80, 80, 80, 48, 48, 48};
                this.collectMovableEdges(valueList, dx, dy, 0, 3, false);
                break;
            // Arrow 2: layouts 0, 1 and 3 use the line between cells 1 and 2, layouts 2, 7 and 8
            // the line between 2 and 3, and layout 4 the line between 3 and 4. Layout 5 moves the
            // line under the top row and layout 6 the line between cells 2 and 6.
            case 2:
                this.cellIndices = new int[0];
                this.gravities   = new int[0];
                valueList = new ArrayList();
                count = this.layoutType;
                if (count != 0 && count != 1 && count != 3) {
                    if (count != 2 && count != 7 && count != 8) {
                        if (count != 4) {
                            if (count != 5) {
                                if (count != 6)
                                    break;
                                this.cellIndices = new int[]{2, 6};
                                this.gravities   = new int[]{80, 48};
                                this.collectMovableEdges(valueList, dx, dy, 2, 6, false);
                                break;
                            }
                            this.cellIndices = new int[]{0, 1, 2, 3, 4, 5};
                            this.gravities   = new int[]{80, 80, 80, 48, 48, 48};
                            this.collectMovableEdges(valueList, dx, dy, 0, 3, false);
                            break;
                        }
                        this.cellIndices = new int[]{3, 4};
                        this.gravities   = new int[]{5, 3};
                        this.collectMovableEdges(valueList, dx, dy, 3, 4, true);
                        break;
                    }
                    this.cellIndices = new int[]{2, 3};
                    this.gravities   = new int[]{5, 3};
                    this.collectMovableEdges(valueList, dx, dy, 2, 3, true);
                    break;
                }
                this.cellIndices = new int[]{1, 2};
                this.gravities   = new int[]{5, 3};
                this.collectMovableEdges(valueList, dx, dy, 1, 2, true);
                break;
            // Arrow 3: layouts 0, 1 and 5 use the line between cells 3 and 4, layout 4 the line
            // between cells 4 and 5, and layout 6 the full-height line at x 0.6. Layouts 2, 3, 7
            // and 8 move lines along y.
            case 3:
                this.cellIndices = new int[0];
                this.gravities   = new int[0];
                valueList = new ArrayList();
                count = this.layoutType;
                if (count != 0 && count != 1 && count != 5) {
                    if (count != 2) {
                        if (count != 3) {
                            if (count != 4) {
                                if (count != 6) {
                                    if (count != 7) {
                                        if (count == 8) {
                                            // In layout 8 this moves the line at a third of the
                                            // height, under the four top cells and over the three
                                            // middle ones. The guard checks cells 0 and 4.
                                            this.cellIndices = new int[]{0, 1, 2, 3, 4, 5, 6};
                                            this.gravities   = new int[]{80, 80, 80, 80, 48, 48, 48};
                                            this.collectMovableEdges(valueList, dx, dy, 0, 4, false);
                                        }
                                        break;
                                    }
                                    this.cellIndices = new int[]{0, 1, 2, 3, 4, 5};
                                    this.gravities   = new int[]{80, 80, 80, 80, 48, 48};
                                    this.collectMovableEdges(valueList, dx, dy, 0, 4, false);
                                    break;
                                }
                                // In layout 6 the line at x 0.6 runs the full height between cells
                                // 2 and 3 above and cells 6 and 7 below. One call guarded by cells
                                // 2 and 3 therefore moves all four.
                                this.cellIndices = new int[]{2, 3, 6, 7};
                                this.gravities   = new int[]{5, 3, 5, 3};
                                this.collectMovableEdges(valueList, dx, dy, 2, 3, true);
                                break;
                            }
                            this.cellIndices = new int[]{4, 5};
                            this.gravities   = new int[]{5, 3};
                            this.collectMovableEdges(valueList, dx, dy, 4, 5, true);
                            break;
                        }
                        // In layout 3 the line at a quarter height is shared by cells 1 and 2
                        // above and cells 4 and 5 below. The pair guard checks (2, 4) and (2, 5),
                        // so cell 1 is never checked.
                        this.cellIndices = new int[]{1, 2, 4, 5};
                        this.gravities   = new int[]{80, 80, 48, 48};
                        this.collectMovableEdgesPair(valueList, dx, dy, new int[]{2, 2}, new int[]{4, 5}, false);
                        break;
                    }
                    this.cellIndices = new int[]{2, 3, 4, 5};
                    this.gravities   = new int[]{80, 80, 48, 48};
                    this.collectMovableEdges(valueList, dx, dy, 2, 4, false);
                    break;
                }
                this.cellIndices = new int[]{3, 4};
                this.gravities   = new int[]{5, 3};
                this.collectMovableEdges(valueList, dx, dy, 3, 4, true);
                break;
            // Arrow 4: layouts 0, 1, 2, 7 and 8 use the line between cells 4 and 5. Layout 3 moves
            // the line at x three quarters below the top row, layout 4 the line right of cell 2,
            // and layouts 5 and 6 short lines read with dy.
            case 4:
                this.cellIndices = new int[0];
                this.gravities   = new int[0];
                valueList = new ArrayList();
                count = this.layoutType;
                if (count != 0 && count != 1 && count != 2 && count != 7 && count != 8) {
                    if (count != 3) {
                        if (count != 4) {
                            if (count != 5) {
                                if (count != 6)
                                    break;
                                this.cellIndices = new int[]{3, 7};
                                this.gravities   = new int[]{80, 48};
                                this.collectMovableEdges(valueList, dx, dy, 3, 7, false);
                                break;
                            }
                            this.cellIndices = new int[]{5, 7};
                            this.gravities   = new int[]{80, 48};
                            this.collectMovableEdges(valueList, dx, dy, 5, 7, false);
                            break;
                        }
                        // In layout 4 this is the line at x a quarter below the top band: the
                        // right edge of the tall cell 2 and the left edges of cells 3 and 6.
                        this.cellIndices = new int[]{2, 3, 6};
                        this.gravities   = new int[]{5, 3, 3};
                        this.collectMovableEdges(valueList, dx, dy, 2, 3, true);
                        break;
                    }
                    // In layout 3, cells 4 and 7 have their right edges on x three quarters and
                    // cells 5 and 8 their left edges, so both right-edge cells come first. The
                    // gravities follow that order, and the pair guard checks (4, 5) and (7, 5).
                    this.cellIndices = new int[]{4, 7, 5, 8};
                    this.gravities   = new int[]{5, 5, 3, 3};
                    this.collectMovableEdgesPair(valueList, dx, dy, new int[]{4, 7}, new int[]{5, 5}, true);
                    break;
                }
                this.cellIndices = new int[]{4, 5};
                this.gravities   = new int[]{5, 3};
                this.collectMovableEdges(valueList, dx, dy, 4, 5, true);
                break;
            // Arrow 5: layouts 0 and 1 move the line under the middle row, and layouts 3, 5, 6 and
            // 7 also move lines read with dy. Layouts 2 and 4 move the line between cells 6 and 7
            // and layout 8 the line between cells 5 and 6, both read with dx.
            case 5:
                this.cellIndices = new int[0];
                this.gravities   = new int[0];
                valueList = new ArrayList();
                count = this.layoutType;
                if (count != 0 && count != 1) {
                    if (count != 2 && count != 4) {
                        if (count != 3) {
                            if (count != 5) {
                                if (count != 6) {
                                    if (count != 7) {
                                        if (count == 8) {
                                            this.cellIndices = new int[]{5, 6};
                                            this.gravities  = new int[]{5, 3};
                                            this.collectMovableEdges(valueList, dx, dy, 5, 6, true);
                                        }
                                        break;
                                    }
                                    this.cellIndices = new int[]{4, 5, 6, 7, 8};
                                    this.gravities   = new int[]{80, 80, 48, 48, 48};
                                    this.collectMovableEdges(valueList, dx, dy, 4, 6, false);
                                    break;
                                }
                                this.cellIndices = new int[]{4, 8};
                                this.gravities   = new int[]{80, 48};
                                this.collectMovableEdges(valueList, dx, dy, 4, 8, false);
                                break;
                            }
                            // In layout 5 the line at half height is the bottom of cells 3, 4 and
                            // 5 and the top of the large cell 6 and of cell 7.
                            this.cellIndices = new int[]{3, 4, 5, 6, 7};
                            this.gravities   = new int[]{80, 80, 80, 48, 48};
                            this.collectMovableEdges(valueList, dx, dy, 3, 7, false);
                            break;
                        }
                        this.cellIndices = new int[]{5, 8};
                        this.gravities   = new int[]{80, 48};
                        this.collectMovableEdges(valueList, dx, dy, 5, 8, false);
                        break;
                    }
                    this.cellIndices = new int[]{6, 7};
                    this.gravities   = new int[]{5, 3};
                    this.collectMovableEdges(valueList, dx, dy, 6, 7, true);
                    break;
                }
                this.cellIndices = new int[]{3, 4, 5, 6, 7, 8};
                this.gravities   = new int[]{80, 80, 80, 48, 48, 48};
                this.collectMovableEdges(valueList, dx, dy, 3, 6, false);
                break;
            // Arrow 6: the line between cells 6 and 7 for layouts 0, 1 and 7, between 7 and 8 for
            // layouts 2 and 4, the x 0.4 line for layout 6 and the x two thirds line for layout 5.
            // Layouts 3 and 8 move lines read with dy.
            case 6:
                this.cellIndices = new int[0];
                this.gravities   = new int[0];
                valueList = new ArrayList();
                count = this.layoutType;
                if (count != 0 && count != 1 && count != 7) {
                    if (count != 2 && count != 4) {
                        if (count != 3) {
                            if (count != 5) {
                                if (count != 6) {
                                    if (count == 8) {
                                        this.cellIndices = new int[]{4, 5, 6, 7, 8};
                                        this.gravities   = new int[]{80, 80, 80, 48, 48};
                                        this.collectMovableEdges(valueList, dx, dy, 4, 7, false);
                                    }
                                    break;
                                }
                                this.cellIndices = new int[]{1, 2, 5, 6};
                                this.gravities   = new int[]{5, 3, 5, 3};
                                // In layout 6 this is the full-height line at x 0.4, with cells 1
                                // and 5 on its left and 2 and 6 on its right. The guard pairs cell
                                // 1 with cell 6.
                                this.collectMovableEdges(valueList, dx, dy, 1, 6, true);
                                break;
                            }
                            // In layout 5 the line at x two thirds runs from a quarter height to
                            // the bottom, with cells 4 and 6 on its left and 5, 7 and 8 on its
                            // right. The guard checks only cells 4 and 5.
                            this.cellIndices = new int[]{4, 5, 6, 7, 8};
                            this.gravities   = new int[]{5, 3, 5, 3, 3};
                            this.collectMovableEdges(valueList, dx, dy, 4, 5, true);
                            break;
                        }
                        this.cellIndices = new int[]{3, 4, 6, 7};
                        this.gravities   = new int[]{80, 80, 48, 48};
                        this.collectMovableEdgesPair(valueList, dx, dy, new int[]{3, 4}, new int[]{6, 6}, false);
                        break;
                    }
                    this.cellIndices = new int[]{7, 8};
                    this.gravities   = new int[]{5, 3};
                    this.collectMovableEdges(valueList, dx, dy, 7, 8, true);
                    break;
                }
                this.cellIndices = new int[]{6, 7};
                this.gravities   = new int[]{5, 3};
                this.collectMovableEdges(valueList, dx, dy, 6, 7, true);
                break;
            // Arrow 7: the line between cells 7 and 8 for layouts 0, 1, 7 and 8 read with dx, and
            // for layout 5 read with dy. Layout 6 uses the x 0.8 line, layout 3 the line between
            // cells 6 and 7, and layouts 2 and 4 the line above the bottom row.
            case 7:
                this.cellIndices = new int[0];
                this.gravities   = new int[0];
                valueList = new ArrayList();
                count = this.layoutType;
                if (count != 0 && count != 1 && count != 7 && count != 8) {
                    if (count != 2) {
                        if (count != 3) {
                            if (count != 4) {
                                if (count != 5) {
                                    if (count == 6) {
                                        this.cellIndices = new int[]{3, 4, 7, 8};
                                        this.gravities   = new int[]{5, 3, 5, 3};
                                        this.collectMovableEdges(valueList, dx, dy, 3, 8, true);
                                    }
                                    break;
                                }
                                this.cellIndices = new int[]{7, 8};
                                this.gravities   = new int[]{80, 48};
                                this.collectMovableEdges(valueList, dx, dy, 7, 8, false);
                                break;
                            }
                            // In layout 4 the line at two thirds of the height is the bottom of
                            // cells 3, 4 and 5 and the top of cells 6, 7 and 8. Only cells 3 and 6
                            // are guarded.
                            this.cellIndices = new int[]{3, 4, 5, 6, 7, 8};
                            this.gravities   = new int[]{80, 80, 80, 48, 48, 48};
                            this.collectMovableEdges(valueList, dx, dy, 3, 6, false);
                            break;
                        }
                        this.cellIndices = new int[]{6, 7};
                        this.gravities   = new int[]{5, 3};
                        this.collectMovableEdges(valueList, dx, dy, 6, 7, true);
                        break;
                    }
                    this.cellIndices = new int[]{4, 5, 6, 7, 8};
                    this.gravities   = new int[]{80, 80, 48, 48, 48};
                    this.collectMovableEdges(valueList, dx, dy, 4, 6, false);
                    break;
                }
                this.cellIndices = new int[]{7, 8};
                this.gravities   = new int[]{5, 3};
                this.collectMovableEdges(valueList, dx, dy, 7, 8, true);
                break;
            // Only arrows 0 to 7 have cases. Any other selectedIndex leaves valueList empty, so
            // the loop below does nothing and only layoutArrows runs.
            default:
                break;
        }
        // Pairs the count-th outline in valueList with cellIndices[count]. valueList must
        // therefore be filled in cellIndices order and never hold more entries than cellIndices.
        // The margin passed is cellOffset plus the drag, truncated toward zero: with cellOffset
        // 10, dx 3.7 gives 13 and dx -3.7 gives 6. Both offsets are passed whichever axis moved.
        for (count = 0; count < valueList.size(); count++) {
            ((CropStack) CollageMakerView.cropStacks.get(this.layoutType))
                       .items[this.cellIndices[count]]
                       .updatePoints((PointF[]) valueList.get(count),
                                     this.layoutType,
                                     (int) ((float) CollageMakerView.cellOffset + dx),
                                     (int) ((float) CollageMakerView.cellOffset + dy));
        }
        // layoutArrows runs even when nothing moved. It reads each anchor cell's cropRect again,
        // so the arrows follow whatever the cells now hold.
        this.layoutArrows();
    }

    /**
     * Makes the eight arrow views, gives each the next id from R.array.arrow_Ids_list and a square
     * arrowSize by arrowSize size, then shows them through applyLayout. A later call replaces the
     * list with fresh views.
     */
    @Override
    public final void setupArrows(int layoutType) {
        this.arrows = new ArrayList<>();
        // getResourceId reads each entry as a resource id; an entry that is not a resource gives
        // the default 0 passed here.
        TypedArray ta      = CollageMakerView.context.getResources().obtainTypedArray(R.array.arrow_Ids_list);
        int[]      arrowIds = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            arrowIds[i] = ta.getResourceId(i, 0);
        }
        // A TypedArray must be recycled once read, and ta is not used after this.
        ta.recycle();
        // The count of eight is fixed: arrowIds is read at indices 0 to 7, so the resource array
        // needs at least eight entries, and every table in this class is sized for eight arrows.
        for (int i = 0; i < 8; i++) {
            ImageArrow arrow = new ImageArrow(CollageMakerView.context);
            arrow.setId(arrowIds[i]);
            // These are RelativeLayout.LayoutParams because placeArrowAt casts them back to that
            // type to set the margins.
            arrow.setLayoutParams(new RelativeLayout.LayoutParams(CollageMakerView.arrowSize, CollageMakerView.arrowSize));
            this.arrows.add(arrow);
        }
        // applyLayout adds each visible arrow to this container; clearing it first drops the
        // arrows from any earlier call.
        CollageMakerActivity.arrowContainer.removeAllViews();
        this.applyLayout(layoutType);
    }

    /**
     * Hit-tests the visible arrows at (x, y) against their touchBounds and highlights the first
     * one that contains the point. Arrows are tried in index order and the loop stops at the first
     * hit, so where bounds overlap the lower index wins.
     */
    @Override
    public final boolean findTouchedArrow(float x, float y) {
        for (int i = 0; i < this.arrowCount; i++) {
            // An arrow whose touchBounds is still null is skipped without writing hit. If every
            // tested arrow is skipped, the method returns whatever hit held before.
            if (this.arrows.get(i).touchBounds != null) {
                // hit is overwritten for each tested arrow, so a full loop with no match ends with
                // false from the last arrow tested.
                this.hit = this.arrows.get(i).touchBounds.contains(x, y);
                if (this.hit) {
                    this.selectedIndex = i;
                    this.arrows.get(i).setImageResource(R.drawable.v_h_arrow_color);
                    break;
                }
            }
        }
        return this.hit;
    }

    /**
     * Switches the arrows to layoutType. Each visible arrow is added to arrowContainer here, and
     * a view that already has a parent cannot be added again, so a second call needs the container
     * cleared first, as setupArrows does. Any type outside 0 to 8 keeps the previous arrowCount
     * and leaves every rotation at 0.
     */
    @Override
    public final void applyLayout(int layoutType) {
        // Stored first because layoutArrows reads this field, not the parameter.
        this.layoutType = layoutType;
        int[] rotations = new int[8];
        switch (layoutType) {
            case 0:
                this.arrowCount = 8;
                // In every table here, 90 marks an arrow that layoutArrows anchors to a top or
                // bottom edge (48 or 80), and 0 marks one anchored to a left or right edge (3 or
                // 5). Changing an arrow's edge in layoutArrows needs the matching rotation here.
                rotations = new int[]{0, 90, 0, 0, 0, 90, 0, 0};
                break;
            case 1:
                this.arrowCount = 8;
                rotations = new int[]{0, 90, 0, 0, 0, 90, 0, 0};
                break;
            case 2:
                this.arrowCount = 8;
                rotations = new int[]{0, 90, 0, 90, 0, 0, 0, 90};
                break;
            case 3:
                this.arrowCount = 8;
                rotations = new int[]{90, 0, 0, 90, 0, 90, 90, 0};
                break;
            case 4:
                this.arrowCount = 8;
                rotations = new int[]{0, 90, 0, 0, 0, 0, 0, 90};
                break;
            case 5:
                this.arrowCount = 8;
                rotations = new int[]{0, 0, 90, 0, 90, 90, 0, 90};
                break;
            case 6:
                this.arrowCount = 8;
                rotations = new int[]{0, 90, 90, 0, 90, 90, 0, 0};
                break;
            case 7:
                this.arrowCount = 8;
                rotations = new int[]{0, 0, 0, 90, 0, 90, 0, 0};
                break;
            case 8:
                this.arrowCount = 8;
                rotations = new int[]{0, 0, 0, 90, 0, 0, 90, 0};
                break;
        }
        ((CropStack) CollageMakerView.cropStacks.get(layoutType)).items[0].updatePoints(
                ((CropStack) CollageMakerView.cropStacks.get(layoutType)).items[0].polygonPoints, layoutType,
                CollageMakerView.cellOffset, CollageMakerView.cellOffset);
        // This runs before the arrows are added below, so each arrow already has its margins when
        // it enters the container.
        this.layoutArrows();
        for (int i = 0; i < ((CropStack) CollageMakerView.cropStacks.get(layoutType)).items.length; i++) {
            float left = ((CropStack) CollageMakerView.cropStacks.get(layoutType)).items[i].cropRect.left;
        }
        for (int i = 0; i < 8; i++) {
            // Arrows at or beyond arrowCount are hidden and never added. Every known layout sets
            // arrowCount to 8, so all eight are shown.
            if (i < this.arrowCount) {
                this.arrows.get(i).setVisibility(View.VISIBLE);
                ImageView arrow = this.arrows.get(i);
                // Resets the plain image, which clears any highlight left by findTouchedArrow.
                arrow.setImageResource(R.drawable.v_h_arrow);
                CollageMakerActivity.arrowContainer.addView(arrow);
                // bringToFront is repeated for each arrow. It raises the container above its
                // siblings in its own parent.
                CollageMakerActivity.arrowContainer.bringToFront();
                // The view takes no clicks itself. Drags are found by hit-testing touchBounds in
                // findTouchedArrow.
                arrow.setClickable(false);
                int padding = CollageMakerView.arrowPadding;
                arrow.setPadding(padding, padding, padding, padding);
                // The rotation turns about the view's pivot, which by default is its centre, so
                // rotating does not shift the anchored position.
                this.arrows.get(i).setRotation((float) rotations[i]);
            } else {
                this.arrows.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ends a drag by putting the plain image back on the arrow at selectedIndex and clearing hit.
     * A miss does not change selectedIndex, so this always touches the last arrow hit, or arrow 0
     * if none has been hit.
     */
    @Override
    public final void deselectArrow() {
        this.arrows.get(this.selectedIndex).setImageResource(R.drawable.v_h_arrow);
        this.hit = false;
    }

    /**
     * Gathers new outlines for a drag along one axis, guarded by two cells. In every call from
     * moveCells, indexA lies left of or above the divider and indexB right of or below it. A move
     * toward A therefore needs A at least 120 pixels in that dimension, and a move toward B needs
     * the same of B. list is passed to p0_2.a and nothing else here adds to it.
     */
    public final void collectMovableEdges(ArrayList<PointF[]> list, float dx, float dy,
                                          int indexA, int indexB, boolean horizontal) {
        RectF cropA = ((CropStack) CollageMakerView.cropStacks.get(this.layoutType)).items[indexA].cropRect;
        RectF cropB = ((CropStack) CollageMakerView.cropStacks.get(this.layoutType)).items[indexB].cropRect;
        // Example: with cell A 118 wide, cell B 400 wide and dx -4, the first clause fails and
        // nothing is added; dx 4 passes because only B is checked for rightward moves. A dx of 0
        // always passes. When horizontal is true and this test fails, the else branch is skipped
        // too, since it needs horizontal false.
        if (horizontal && (cropA.width() >= 120.0f || dx >= 0.0f) && (cropB.width() >= 120.0f || dx <= 0.0f)) {
            // Every loop in both helpers passes item 0's cropRect, whichever cells are moving.
            RectF bounds = ((CropStack) CollageMakerView.cropStacks.get(this.layoutType)).items[0].cropRect;
            // the helper returns the next index to process
            for (int i = 0; i < this.cellIndices.length; ) {
                // The loop ends only once p0_2.a returns a value of at least cellIndices.length.
                i = p0_2.a(this.gravities[i], dx, 0.0f,
                        ((CropStack) CollageMakerView.cropStacks.get(this.layoutType)).items[this.cellIndices[i]].cropRect,
                        bounds, list, i, 1);
            }
        } else if (!horizontal && (cropA.height() >= 120.0f || dy >= 0.0f) && (cropB.height() >= 120.0f || dy <= 0.0f)) {
            // The same guard and loop along y: it reads cell heights and passes dy with a zero dx.
            RectF bounds = ((CropStack) CollageMakerView.cropStacks.get(this.layoutType)).items[0].cropRect;
            for (int i = 0; i < this.cellIndices.length; ) {
                i = p0_2.a(this.gravities[i], 0.0f, dy,
                        ((CropStack) CollageMakerView.cropStacks.get(this.layoutType)).items[this.cellIndices[i]].cropRect,
                        bounds, list, i, 1);
            }
        }
    }

    /**
     * Works like collectMovableEdges, but the size guard runs over several cell pairs. For each i,
     * srcIdx[i] is the cell before the divider and destIdx[i] the one after it, so destIdx must be
     * at least as long as srcIdx. The first pair that would shrink a cell under 120 pixels returns
     * at once with nothing added. Only when every pair passes are all cells in cellIndices handed
     * to p0_2.a.
     */
    public final void collectMovableEdgesPair(ArrayList<PointF[]> list, float dx, float dy,
                                              int[] srcIdx, int[] destIdx, boolean horizontal) {
        for (int i = 0; i < srcIdx.length; i++) {
            RectF cropA = ((CropStack) CollageMakerView.cropStacks.get(this.layoutType)).items[srcIdx[i]].cropRect;
            RectF cropB = ((CropStack) CollageMakerView.cropStacks.get(this.layoutType)).items[destIdx[i]].cropRect;
            // Example with pairs (0, 1) and (0, 4): with dx -5 and cell 0 only 100 wide, the first
            // pair returns. With dx 5, the move is refused if cell 1 or cell 4 is under 120 wide.
            if (horizontal && (cropA.width() < 120.0f && dx < 0.0f || cropB.width() < 120.0f && dx > 0.0f)) {
                return;
            }
            if (!horizontal && (cropA.height() < 120.0f && dy < 0.0f || cropB.height() < 120.0f && dy > 0.0f)) {
                return;
            }
        }
        // By here every pair has passed, so the horizontal flag alone picks the axis.
        if (horizontal) {
            RectF bounds = ((CropStack) CollageMakerView.cropStacks.get(this.layoutType)).items[0].cropRect;
            for (int i = 0; i < this.cellIndices.length; ) {
                i = p0_2.a(this.gravities[i], dx, 0.0f,
                        ((CropStack) CollageMakerView.cropStacks.get(this.layoutType)).items[this.cellIndices[i]].cropRect,
                        bounds, list, i, 1);
            }
        } else if (!horizontal) {
            RectF bounds = ((CropStack) CollageMakerView.cropStacks.get(this.layoutType)).items[0].cropRect;
            for (int i = 0; i < this.cellIndices.length; ) {
                i = p0_2.a(this.gravities[i], 0.0f, dy,
                        ((CropStack) CollageMakerView.cropStacks.get(this.layoutType)).items[this.cellIndices[i]].cropRect,
                        bounds, list, i, 1);
            }
        }
    }

    /**
     * Puts arrow arrowIndex on one edge of cell cellIndex by rewriting the left and top margins of
     * its RelativeLayout params. Code 3 anchors it at the middle of the left edge, 5 the right
     * edge, 48 the middle of the top edge and 80 the bottom. Any other code keeps the old margins.
     * Both margins are then reduced by arrowOffset.
     */
    public final void placeArrowAt(int arrowIndex, int cellIndex, int gravity) {
        RectF cellRect = ((CropStack) CollageMakerView.cropStacks.get(this.layoutType)).items[cellIndex].cropRect;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                this.arrows.get(arrowIndex).getLayoutParams();
        // Example: with cellRect left 100, top 50, right 300, bottom 251.6 and arrowOffset 40,
        // code 5 gives leftMargin 300 - 40 = 260. The cast applies to the sum before the integer
        // division, so topMargin is (int) 301.6 = 301, halved to 150, minus 40 = 110.
        if (gravity == 3) {
            params.leftMargin = (int) cellRect.left - this.arrowOffset;
            params.topMargin  = (int) (cellRect.top + cellRect.bottom) / 2 - this.arrowOffset;
        } else if (gravity == 5) {
            params.leftMargin = (int) cellRect.right - this.arrowOffset;
            params.topMargin  = (int) (cellRect.top + cellRect.bottom) / 2 - this.arrowOffset;
        } else if (gravity == 48) {
            params.leftMargin = (int) (cellRect.left + cellRect.right) / 2 - this.arrowOffset;
            params.topMargin  = (int) cellRect.top - this.arrowOffset;
        } else if (gravity == 80) {
            params.leftMargin = (int) (cellRect.left + cellRect.right) / 2 - this.arrowOffset;
            params.topMargin  = (int) cellRect.bottom - this.arrowOffset;
        }
        // The margins were changed on the params object in place, and setting it again is what
        // makes the view lay out at the new position.
        this.arrows.get(arrowIndex).setLayoutParams(params);
    }

    /**
     * Anchors each arrow to the cell edge on the divider it drags. Arrow i here must match case i
     * in moveCells and rotations[i] in applyLayout. Cell indices up to 8 assume the frame
     * holds nine items.
     */
    public final void layoutArrows() {
        // Each call reads the anchor cell's current cropRect, so running this after moveCells
        // keeps the arrows on the moved lines.
        switch (this.layoutType) {
            // Layouts 0 and 1 share this table. The lines read with dx get arrows on the right
            // edges of cells 0, 1, 3, 4, 6 and 7, and the two lines read with dy get arrows on the
            // bottoms of cells 1 and 4.
            case 0:
                placeArrowAt(0, 0, 5);
                placeArrowAt(1, 1, 80);
                placeArrowAt(2, 1, 5);
                placeArrowAt(3, 3, 5);
                placeArrowAt(4, 4, 5);
                placeArrowAt(5, 4, 80);
                placeArrowAt(6, 6, 5);
                placeArrowAt(7, 7, 5);
                break;
            case 1:
                placeArrowAt(0, 0, 5);
                placeArrowAt(1, 1, 80);
                placeArrowAt(2, 1, 5);
                placeArrowAt(3, 3, 5);
                placeArrowAt(4, 4, 5);
                placeArrowAt(5, 4, 80);
                placeArrowAt(6, 6, 5);
                placeArrowAt(7, 7, 5);
                break;
            case 2:
                placeArrowAt(0, 0, 5);
                placeArrowAt(1, 1, 80);
                placeArrowAt(2, 2, 5);
                placeArrowAt(3, 2, 80);
                placeArrowAt(4, 4, 5);
                placeArrowAt(5, 6, 5);
                placeArrowAt(6, 7, 5);
                // Arrow 7 uses the top of cell 8, the bottom-right third, for the line above the
                // bottom row.
                placeArrowAt(7, 8, 48);
                break;
            case 3:
                placeArrowAt(0, 0, 80);
                // Layout 3 puts arrow 1 on the left edge of cell 1 at x a quarter, and arrow 2 on
                // its right edge at x 0.625.
                placeArrowAt(1, 1, 3);
                placeArrowAt(2, 1, 5);
                placeArrowAt(3, 2, 80);
                placeArrowAt(4, 5, 3);
                placeArrowAt(5, 5, 80);
                placeArrowAt(6, 3, 80);
                placeArrowAt(7, 6, 5);
                break;
            case 4:
                placeArrowAt(0, 0, 5);
                placeArrowAt(1, 2, 48);
                placeArrowAt(2, 3, 5);
                placeArrowAt(3, 4, 5);
                // Arrow 4 is drawn at the middle of cell 6's left edge, which is lower than the
                // middle of the line it drags.
                placeArrowAt(4, 6, 3);
                placeArrowAt(5, 6, 5);
                placeArrowAt(6, 7, 5);
                placeArrowAt(7, 8, 48);
                break;
            case 5:
                placeArrowAt(0, 0, 5);
                placeArrowAt(1, 1, 5);
                placeArrowAt(2, 2, 80);
                placeArrowAt(3, 3, 5);
                placeArrowAt(4, 5, 80);
                placeArrowAt(5, 3, 80);
                placeArrowAt(6, 7, 3);
                placeArrowAt(7, 7, 80);
                break;
            case 6:
                // Layout 6 puts arrow 0 on the left edge of cell 1, which lies on the same line as
                // the right edge of the full-height cell 0.
                placeArrowAt(0, 1, 3);
                placeArrowAt(1, 1, 80);
                placeArrowAt(2, 2, 80);
                placeArrowAt(3, 2, 5);
                placeArrowAt(4, 3, 80);
                placeArrowAt(5, 4, 80);
                placeArrowAt(6, 5, 5);
                placeArrowAt(7, 7, 5);
                break;
            case 7:
                placeArrowAt(0, 0, 5);
                placeArrowAt(1, 1, 5);
                placeArrowAt(2, 2, 5);
                placeArrowAt(3, 3, 80);
                placeArrowAt(4, 4, 5);
                placeArrowAt(5, 4, 80);
                placeArrowAt(6, 6, 5);
                placeArrowAt(7, 7, 5);
                break;
            case 8:
                placeArrowAt(0, 0, 5);
                placeArrowAt(1, 1, 5);
                placeArrowAt(2, 2, 5);
                placeArrowAt(3, 3, 80);
                placeArrowAt(4, 4, 5);
                placeArrowAt(5, 5, 5);
                // Arrow 6 sits on the top of cell 7, the bottom-left half, for the line between
                // the middle and bottom rows. Arrow 7 uses the right edge of the same cell.
                placeArrowAt(6, 7, 48);
                placeArrowAt(7, 7, 5);
                break;
        }
    }
}
