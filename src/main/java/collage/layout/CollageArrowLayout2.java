/*
 * Builds 21 groups of five cell outlines for collage templates, and drives up to four arrows that
 * drag the dividers between cells. applyLayout picks a template, sets how many arrows show and how
 * they are turned, and places them through positionArrows. findTouchedArrow hit-tests a touch and
 * records selectedArrow. moveCells then looks up, for that arrow and template, which cells share
 * the dragged divider and which edge of each. It collects new points through addArrowPoints, hands
 * them to each cell's PolygonCropper and re-places the arrows. setupArrows has to run first,
 * because every other arrow method indexes the arrows list it fills.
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
 * Keeps the arrow views, the current template and the selection, and works through static state in
 * other classes: CollageMakerView's cropStacks, context, cellOffset and arrow sizes, and
 * CollageMakerActivity's arrowContainer. The constructor fills only the inherited templates list;
 * the arrow methods never read that list and look cells up in cropStacks instead.
 */
public final class CollageArrowLayout2 extends BaseCollageLayout implements ArrowController {
    /**
     * Number of arrows shown and hit-tested, 0 to 4. applyLayout sets either 4 or 0 for templates
     * 0 to 20.
     */
    public int arrowCount = 1;
    /**
     * setupArrows fills this with ImageArrow views, four per call. Indices 0 to 3 line up with
     * selectedArrow and with the per-arrow tables in moveCells, applyLayout and positionArrows.
     */
    public ArrayList<ImageArrow> arrows = new ArrayList<>();
    /**
     * Holds the result of the latest hit test in findTouchedArrow and is cleared by deselectArrow;
     * moveCells itself never reads it.
     */
    public boolean arrowSelected;
    /**
     * Rebuilt by moveCells for the selected arrow and read again when the new points are
     * applied to the cells.
     */
    public int[] cellIndices;
    /**
     * Parallel to cellIndices: entry k is the edge code for cell cellIndices[k]. The codes are the
     * ones placeArrow reads, 3 left, 5 right, 48 top and 80 bottom, and they are passed on call by
     * call in addArrowPoints.
     */
    public int[] edgeGravities;
    /**
     * Index 0 to 3 into arrows; changed only by findTouchedArrow.
     */
    public int selectedArrow;
    /**
     * Set by applyLayout and read by moveCells, addArrowPoints, placeArrow and positionArrows; it
     * selects the entry in CollageMakerView.cropStacks and the case in every template table here.
     */
    public int templateIndex = 0;
    /**
     * placeArrow subtracts this from both margins. It reads CollageMakerView.arrowPadding once,
     * when this object is created, so a later change to that static value is not picked up.
     */
    public int arrowMargin = CollageMakerView.arrowPadding * 4;

    /**
     * Moves the divider of the selected arrow by v across and markPercentY down. Each pair of
     * selectedArrow and templateIndex has its own table. cellIndices names every cell with an edge
     * on that divider, edgeGravities says which edge, and the two indices passed to addArrowPoints
     * are the pair tested against the size limit. isHorizontal is true for dividers that move
     * across. A pair without a table leaves both arrays empty, so no cell moves, but
     * positionArrows still runs.
     */
    @Override // collage.layout.ArrowController
    public final void moveCells(float v, float markPercentY) {
        PolygonCropper crop;
        // This first empty list survives only when selectedArrow is outside 0 to 3; then the loop
        // below does nothing and the arrays keep the previous drag's values.
        ArrayList<PointF[]> points = new ArrayList<>();
        int i;
        int i2;
        int i4;
        if (this.selectedArrow == 0) {
            // Both arrays are emptied before the template cases, so a template with no case here
            // cannot reuse the table of an earlier drag.
            this.cellIndices = new int[0];
            this.edgeGravities = new int[0];
            points = new ArrayList<>();
            i = this.templateIndex;
            if (i == 0) {
                // Cell 0 is listed with its right edge and cells 1 and 2 with their left edges, so
                // all three move across together. With v = 12 only index2, cell 2, is tested:
                // under 120 wide it blocks the whole drag, cell 0 included. With v = -12 only cell
                // 0 is tested.
                this.cellIndices = new int[]{0, 1, 2};
                this.edgeGravities = new int[]{5, 3, 3};
                addArrowPoints(points, v, markPercentY, 0, 2, true);
            } else if (i == 2) {
                this.cellIndices = new int[]{0, 1};
                // Vertical divider: cell 0 moves its bottom edge (80) and cell 1 its top edge
                // (48). isHorizontal false makes addArrowPoints pass markPercentY and test
                // heights, so v has no effect.
                this.edgeGravities = new int[]{80, 48};
                addArrowPoints(points, v, markPercentY, 0, 1, false);
            } else if (i == 4 || i == 8 || i == 9 || i == 12 || i == 14 || i == 17 || i == 18 || i == 19 || i == 20) {
                this.cellIndices = new int[]{0, 1};
                // One table serves nine templates: cell 0's right edge and cell 1's left edge,
                // gated on the same two cells.
                this.edgeGravities = new int[]{5, 3};
                addArrowPoints(points, v, markPercentY, 0, 1, true);
            } else if (i != 10 && i != 11) {
                // Only templates other than 10 and 11 get here. Those two take the final else,
                // because the condition above is inverted.
                if (i == 13) {
                    this.cellIndices = new int[]{0, 1, 3};
                    this.edgeGravities = new int[]{5, 3, 3};
                    addArrowPoints(points, v, markPercentY, 0, 3, true);
                } else if (i == 15) {
                    // Five cells move, but only cells 0 and 1 are tested against the limit. Cells
                    // 2 to 4 can therefore be pushed below 120 wide by a drag that cells 0 and 1
                    // allow.
                    this.cellIndices = new int[]{0, 1, 2, 3, 4};
                    this.edgeGravities = new int[]{5, 3, 3, 3, 3};
                    addArrowPoints(points, v, markPercentY, 0, 1, true);
                } else if (i == 16) {
                    this.cellIndices = new int[]{0, 1, 2};
                    this.edgeGravities = new int[]{80, 48, 48};
                    addArrowPoints(points, v, markPercentY, 0, 1, false);
                }
            } else {
                // Templates 10 and 11. Two right edges (cells 0 and 1) and two left edges (cells 2
                // and 3) lie on the divider, and cells 0 and 3 are the pair tested.
                this.cellIndices = new int[]{0, 1, 2, 3};
                this.edgeGravities = new int[]{5, 5, 3, 3};
                addArrowPoints(points, v, markPercentY, 0, 3, true);
            }
        } else if (this.selectedArrow == 1) {
            this.cellIndices = new int[0];
            this.edgeGravities = new int[0];
            points = new ArrayList<>();
            i2 = this.templateIndex;
            if (i2 == 0) {
                // Cells 2 and 3 move their right edges and cell 4 its left edge. Cell 3 moves but
                // is not tested; the gate uses cells 2 and 4.
                this.cellIndices = new int[]{2, 3, 4};
                this.edgeGravities = new int[]{5, 5, 3};
                addArrowPoints(points, v, markPercentY, 2, 4, true);
            } else if (i2 == 2) {
                // Five cells share this divider: right edges of 0 and 1 and left edges of 2, 3 and
                // 4. The tested pair is 0 and 2, one cell from each side.
                this.cellIndices = new int[]{0, 1, 2, 3, 4};
                this.edgeGravities = new int[]{5, 5, 3, 3, 3};
                addArrowPoints(points, v, markPercentY, 0, 2, true);
            } else if (i2 == 4 || i2 == 14 || i2 == 16) {
                this.cellIndices = new int[]{1, 2};
                this.edgeGravities = new int[]{5, 3};
                addArrowPoints(points, v, markPercentY, 1, 2, true);
            } else if (i2 == 8 || i2 == 9 || i2 == 19 || i2 == 20) {
                this.cellIndices = new int[]{0, 1, 2};
                // Two cells above the line move their bottom edges and one below moves its top, so
                // the test compares cell 0 above with cell 2 below.
                this.edgeGravities = new int[]{80, 80, 48};
                addArrowPoints(points, v, markPercentY, 0, 2, false);
            } else if (i2 == 10 || i2 == 11) {
                this.cellIndices = new int[]{0, 1};
                this.edgeGravities = new int[]{80, 48};
                addArrowPoints(points, v, markPercentY, 0, 1, false);
            } else if (i2 == 12 || i2 == 17 || i2 == 18) {
                this.cellIndices = new int[]{0, 1, 2, 3};
                // Four cells, two above the line (80) and two below (48); the tested pair is cell
                // 0 from above and cell 3 from below.
                this.edgeGravities = new int[]{80, 80, 48, 48};
                addArrowPoints(points, v, markPercentY, 0, 3, false);
            } else if (i2 == 13) {
                this.cellIndices = new int[]{1, 3};
                this.edgeGravities = new int[]{80, 48};
                addArrowPoints(points, v, markPercentY, 1, 3, false);
            } else if (i2 == 15) {
                this.cellIndices = new int[]{1, 2};
                this.edgeGravities = new int[]{80, 48};
                addArrowPoints(points, v, markPercentY, 1, 2, false);
            }
        } else if (this.selectedArrow == 2) {
            this.cellIndices = new int[0];
            this.edgeGravities = new int[0];
            points = new ArrayList<>();
            i4 = this.templateIndex;
            if (i4 == 0) {
                // Cell 1 is above the line and cells 2 and 4 are below it. Cell 4 follows the drag
                // but is never tested, so only cells 1 and 2 can block it.
                this.cellIndices = new int[]{1, 2, 4};
                this.edgeGravities = new int[]{80, 48, 48};
                addArrowPoints(points, v, markPercentY, 1, 2, false);
            } else if (i4 == 2 || i4 == 15) {
                this.cellIndices = new int[]{2, 3};
                this.edgeGravities = new int[]{80, 48};
                addArrowPoints(points, v, markPercentY, 2, 3, false);
            } else if (i4 == 4 || i4 == 14) {
                this.cellIndices = new int[]{0, 1, 2, 3, 4};
                // Five cells, three above and two below, gated on cells 0 and 3. A drag allowed by
                // those two still moves cells 1, 2 and 4.
                this.edgeGravities = new int[]{80, 80, 80, 48, 48};
                addArrowPoints(points, v, markPercentY, 0, 3, false);
            } else if (i4 == 8 || i4 == 16) {
                this.cellIndices = new int[]{3, 4};
                this.edgeGravities = new int[]{5, 3};
                addArrowPoints(points, v, markPercentY, 3, 4, true);
            } else if (i4 == 9 || i4 == 10 || i4 == 11 || i4 == 19 || i4 == 20) {
                this.cellIndices = new int[]{2, 3, 4};
                this.edgeGravities = new int[]{80, 48, 48};
                addArrowPoints(points, v, markPercentY, 2, 3, false);
            } else if (i4 == 12) {
                this.cellIndices = new int[]{2, 3, 4};
                this.edgeGravities = new int[]{5, 3, 3};
                addArrowPoints(points, v, markPercentY, 2, 3, true);
            } else if (i4 == 13) {
                this.cellIndices = new int[]{1, 2, 3, 4};
                // Two pairs on one vertical line: cells 1 and 3 move their right edges and cells 2
                // and 4 their left edges. Only the 1 and 2 pair is tested.
                this.edgeGravities = new int[]{5, 3, 5, 3};
                addArrowPoints(points, v, markPercentY, 1, 2, true);
            } else if (i4 == 17 || i4 == 18) {
                this.cellIndices = new int[]{2, 3};
                this.edgeGravities = new int[]{5, 3};
                addArrowPoints(points, v, markPercentY, 2, 3, true);
            }
        } else if (this.selectedArrow == 3) {
            this.cellIndices = new int[0];
            this.edgeGravities = new int[0];
            points = new ArrayList<>();
            i4 = this.templateIndex;
            if (i4 == 0) {
                this.cellIndices = new int[]{0, 2, 3};
                // Cells 0 and 2 move their bottom edges and cell 3 its top. The tested pair is 2
                // and 3, so cell 0 can shrink below 120 high without blocking the drag.
                this.edgeGravities = new int[]{80, 80, 48};
                addArrowPoints(points, v, markPercentY, 2, 3, false);
            } else if (i4 == 2 || i4 == 12 || i4 == 3) {
                this.cellIndices = new int[]{3, 4};
                this.edgeGravities = new int[]{80, 48};
                addArrowPoints(points, v, markPercentY, 3, 4, false);
            } else if (i4 == 4 || i4 == 9 || i4 == 10 || i4 == 11 || i4 == 14 || i4 == 19 || i4 == 20) {
                this.cellIndices = new int[]{3, 4};
                // Seven templates share this horizontal table: cell 3's right edge and cell 4's
                // left edge.
                this.edgeGravities = new int[]{5, 3};
                addArrowPoints(points, v, markPercentY, 3, 4, true);
            } else if (i4 == 8) {
                this.cellIndices = new int[]{2, 3, 4};
                this.edgeGravities = new int[]{80, 48, 48};
                addArrowPoints(points, v, markPercentY, 2, 3, false);
            } else if (i4 == 13) {
                this.cellIndices = new int[]{2, 4};
                this.edgeGravities = new int[]{80, 48};
                addArrowPoints(points, v, markPercentY, 2, 4, false);
            } else if (i4 == 15) {
                this.cellIndices = new int[]{3, 4};
                this.edgeGravities = new int[]{80, 48};
                addArrowPoints(points, v, markPercentY, 3, 4, false);
            } else if (i4 == 16) {
                this.cellIndices = new int[]{1, 2, 3, 4};
                // Four cells, 1 and 2 above and 3 and 4 below, gated on cells 1 and 3.
                this.edgeGravities = new int[]{80, 80, 48, 48};
                addArrowPoints(points, v, markPercentY, 1, 3, false);
            } else if (i4 == 17 || i4 == 18) {
                this.cellIndices = new int[]{2, 3, 4};
                this.edgeGravities = new int[]{80, 80, 48};
                addArrowPoints(points, v, markPercentY, 2, 4, false);
            }
        }
        // points.get(k) belongs to cell cellIndices[k], so points must never hold more entries
        // than cellIndices. The offset is truncated toward zero after adding cellOffset:
        // cellOffset 5 and v = -2.7 give (int) 2.3 = 2.
        for (i4 = 0; i4 < points.size(); i4++) {
            // The cell is read again from the stack of the current template. Every value in
            // cellIndices must be a valid index into that stack's items.
            crop = ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items[this.cellIndices[i4]];
            PointF[] pointF = points.get(i4);
            i = this.templateIndex;
            float f = CollageMakerView.cellOffset;
            crop.updatePoints(pointF, i, (int) (f + v), (int) (f + markPercentY));
        }
        // Runs whether or not any cell moved. positionArrows reads each cell's cropRect after the
        // updates above, so the arrows follow the new edges.
        positionArrows();
    }

    /**
     * Creates the four arrow views, then shows the ones for template index through applyLayout.
     * arrow_Ids_list must hold at least four entries, or reading the fourth id throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override // collage.layout.ArrowController
    public final void setupArrows(int index) {
        TypedArray ids = CollageMakerView.context.getResources().obtainTypedArray(R.array.arrow_Ids_list);
        // The ids are copied into a plain array because the TypedArray is recycled straight after
        // this loop and must not be read once recycled.
        int[] intIdList = new int[ids.length()];
        for (int i = 0; i < ids.length(); i++) {
            // An entry that is not a resource reference yields the default 0, and that arrow then
            // gets id 0.
            intIdList[i] = ids.getResourceId(i, 0);
        }
        ids.recycle();
        // Exactly four views are made, one for each arrow slot that the tables index from 0 to 3.
        for (int j = 0; j < 4; j++) {
            ImageArrow imageArrow = new ImageArrow(CollageMakerView.context);
            imageArrow.setId(intIdList[j]);
            // Each arrow gets square RelativeLayout.LayoutParams of arrowSize. placeArrow later
            // casts them back to that type and sets their margins.
            imageArrow.setLayoutParams(new RelativeLayout.LayoutParams(CollageMakerView.arrowSize, CollageMakerView.arrowSize));
            // The views are appended, so the arrows read by index are the first four ever added to
            // the list.
            this.arrows.add(imageArrow);
        }
        // Emptied here so that applyLayout can add the visible arrows again.
        CollageMakerActivity.arrowContainer.removeAllViews();
        // The arrows go into the container only here, through applyLayout, which adds each visible
        // one.
        applyLayout(index);
    }

    /**
     * Hit-tests x and y against the touchBounds of the first arrowCount arrows. On a hit it
     * records the index in selectedArrow for moveCells and deselectArrow, swaps the image to the
     * coloured drawable and returns true.
     */
    @Override // collage.layout.ArrowController
    public final boolean findTouchedArrow(float x, float y) {
        for (int i = 0; i < this.arrowCount; i++) {
            // An arrow whose touchBounds is still null is skipped. Otherwise the assignment inside
            // the condition stores this arrow's result, so after a pass without a hit
            // arrowSelected is false from the last arrow tested.
            if (this.arrows.get(i).touchBounds != null
                    && (this.arrowSelected = this.arrows.get(i).touchBounds.contains(x, y))) {
                this.selectedArrow = i;
                this.arrows.get(i).setImageResource(R.drawable.v_h_arrow_color);
                // break keeps the first hit, so where two touch areas overlap the lower index
                // wins.
                break;
            }
        }
        // Returns the field rather than a local, so the caller sees the same value that
        // deselectArrow later clears.
        return this.arrowSelected;
    }

    /**
     * Switches to template position. It stores the index, picks arrowCount and the arrow
     * rotations, refreshes cell 0 of that template's crop stack, places the arrows, then shows the
     * first arrowCount arrows in arrowContainer and hides the rest. cropStacks needs an entry for
     * position, and arrows must already hold four views.
     */
    @Override // collage.layout.ArrowController
    public final void applyLayout(int position) {
        PolygonCropper crop;
        int[] indicesList;
        // Stored first, because positionArrows and placeArrow below read templateIndex rather than
        // position.
        this.templateIndex = position;
        // Rotations used by the default case. Among templates 0 to 20 only 1, 3, 5, 6 and 7 take
        // that case, and they get arrowCount 0, so these values are never applied to a shown
        // arrow.
        int[] indicesList2 = {0, 0, 0};
        int i = this.templateIndex;
        if (i == 0) {
            this.arrowCount = 4;
            indicesList = new int[]{0, 0, 90, 90};
        } else if (i == 2) {
            this.arrowCount = 4;
            indicesList = new int[]{90, 0, 90, 90};
        } else if (i == 4) {
            this.arrowCount = 4;
            indicesList = new int[]{0, 0, 90, 0};
        } else {
            // Several cases share a rotation set: 9, 10, 11, 19 and 20; 8, 12, 13, 17 and 18; 4
            // and 14. Each set matches the sideways or up-and-down tables those templates have in
            // moveCells.
            switch(i) {
                case 8:
                    this.arrowCount = 4;
                    indicesList = new int[]{0, 90, 0, 90};
                    break;
                case 9:
                    this.arrowCount = 4;
                    indicesList = new int[]{0, 90, 90, 0};
                    break;
                case 10:
                    this.arrowCount = 4;
                    indicesList = new int[]{0, 90, 90, 0};
                    break;
                case 11:
                    this.arrowCount = 4;
                    indicesList = new int[]{0, 90, 90, 0};
                    break;
                case 12:
                    this.arrowCount = 4;
                    indicesList = new int[]{0, 90, 0, 90};
                    break;
                case 13:
                    this.arrowCount = 4;
                    indicesList = new int[]{0, 90, 0, 90};
                    break;
                case 14:
                    this.arrowCount = 4;
                    indicesList = new int[]{0, 0, 90, 0};
                    break;
                case 15:
                    this.arrowCount = 4;
                    indicesList = new int[]{0, 90, 90, 90};
                    break;
                case 16:
                    this.arrowCount = 4;
                    indicesList = new int[]{90, 0, 0, 90};
                    break;
                case 17:
                    this.arrowCount = 4;
                    indicesList = new int[]{0, 90, 0, 90};
                    break;
                case 18:
                    this.arrowCount = 4;
                    indicesList = new int[]{0, 90, 0, 90};
                    break;
                case 19:
                    this.arrowCount = 4;
                    indicesList = new int[]{0, 90, 90, 0};
                    break;
                case 20:
                    this.arrowCount = 4;
                    indicesList = new int[]{0, 90, 90, 0};
                    break;
                default:
                    indicesList = indicesList2;
                    break;
            }
        }
        // These templates have no movable dividers
        if (i == 1 || i == 3 || i == 5 || i == 6 || i == 7) {
            this.arrowCount = 0;
        }
        // Only cell 0 of the new template is refreshed here, and with its own polygonPoints, so
        // its outline is fed back unchanged apart from the base offset.
        crop = ((CropStack) CollageMakerView.cropStacks.get(position)).items[0];
        // Same call shape as the one in moveCells with a zero drag: cellOffset on both axes
        // with nothing added. It runs ahead of positionArrows, which places the arrows from the
        // cells' cropRect.
        crop.updatePoints(((CropStack) CollageMakerView.cropStacks.get(position)).items[0].polygonPoints, position, CollageMakerView.cellOffset, CollageMakerView.cellOffset);
        positionArrows();
        for (int i2 = 0; i2 < ((CropStack) CollageMakerView.cropStacks.get(position)).items.length; i2++) {
            float left = ((CropStack) CollageMakerView.cropStacks.get(position)).items[i2].cropRect.left;
        }
        // Walks all four arrows, not only arrowCount, so arrows at or beyond the count are set to
        // GONE rather than left visible from an earlier template.
        for (int i3 = 0; i3 < 4; i3++) {
            if (i3 < this.arrowCount) {
                this.arrows.get(i3).setVisibility(View.VISIBLE);
                ImageView arrow = this.arrows.get(i3);
                // Resetting to the plain image clears any highlight left by findTouchedArrow from
                // the previous template.
                arrow.setImageResource(R.drawable.v_h_arrow);
                // addView rejects a view that already has a parent, so the container has to be
                // empty before this runs; setupArrows clears it before calling applyLayout.
                CollageMakerActivity.arrowContainer.addView(arrow);
                // bringToFront lifts the container to the top of its parent's drawing order, so
                // the arrows are drawn over the cell views.
                CollageMakerActivity.arrowContainer.bringToFront();
                // A non-clickable view does not take the touch itself, so selection goes through
                // the hit test in findTouchedArrow.
                arrow.setClickable(false);
                int i4 = CollageMakerView.arrowPadding;
                // The same arrowPadding on all four sides insets the drawable inside the arrowSize
                // box, while the view itself keeps its full size.
                arrow.setPadding(i4, i4, i4, i4);
                // Degrees. Arrows whose moveCells table drags sideways (isHorizontal true) get
                // 0, and those that drag up or down get 90. Template 0 gives {0, 0, 90, 90}
                // because arrows 0 and 1 move left and right and arrows 2 and 3 move up and down.
                this.arrows.get(i3).setRotation((float) indicesList[i3]);
            } else {
                // GONE views are not drawn and take no layout space. findTouchedArrow does not
                // test them either, since they sit at or beyond arrowCount.
                this.arrows.get(i3).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removes findTouchedArrow's highlight from selectedArrow and clears the flag. selectedArrow
     * keeps its index, so a later moveCells still uses that arrow's table.
     */
    @Override // collage.layout.ArrowController
    public final void deselectArrow() {
        this.arrows.get(this.selectedArrow).setImageResource(R.drawable.v_h_arrow);
        this.arrowSelected = false;
    }

    /**
     * Collects new outlines for the cells in cellIndices into pointsList. isHorizontal picks which
     * delta is used and which size is tested. index1 and index2 are only the two cells checked
     * against the 120 px limit; cellIndices can list more. If the limit blocks the drag, nothing
     * is added and moveCells moves no cell for this event.
     */
    public final void addArrowPoints(ArrayList pointsList, float v, float markPercentY, int index1, int index2, boolean isHorizontal) {
        // Both cells are read from the current template's stack, so index1 and index2 must be
        // valid indices into its items.
        CropStack stack2 = (CropStack) CollageMakerView.cropStacks.get(this.templateIndex);
        RectF cell1Rect = stack2.items[index1].cropRect;
        CropStack stack3 = (CropStack) CollageMakerView.cropStacks.get(this.templateIndex);
        RectF cell2Rect = stack3.items[index2].cropRect;
        int i1;
        // A cell may only shrink while it is at least 120 px wide (or high)
        if (isHorizontal && (cell1Rect.width() >= 120.0f || v >= 0.0f) && (cell2Rect.width() >= 120.0f || v <= 0.0f)) {
            // Cell 0's cropRect is read once and passed to every call below, whichever cells are
            // moving.
            RectF rectF3 = ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items[0].cropRect;
            i1 = 0;
            while (true) {
                if (i1 >= this.cellIndices.length) {
                    break;
                } else {
                    CropStack stack4 = (CropStack) CollageMakerView.cropStacks.get(this.templateIndex);
                    // The call's return value becomes the next i1, so the loop ends only when it
                    // reaches cellIndices.length. A sideways drag passes v across and 0 down, and
                    // edgeGravities[i1] goes with cell cellIndices[i1] as paired in moveCells.
                    i1 = p0_2.a(this.edgeGravities[i1], v, 0.0f, stack4.items[this.cellIndices[i1]].cropRect, rectF3, pointsList, i1, 1);
                }
            }
        } else if (!isHorizontal && (cell1Rect.height() >= 120.0f || markPercentY >= 0.0f) && (cell2Rect.height() >= 120.0f || markPercentY <= 0.0f)) {
            // The vertical case mirrors the one above: cell 0's rect is read once, heights are
            // tested instead of widths, and the calls pass 0 across with markPercentY down.
            RectF rectF4 = ((CropStack) CollageMakerView.cropStacks.get(this.templateIndex)).items[0].cropRect;
            i1 = 0;
            while (true) {
                if (i1 >= this.cellIndices.length) {
                    break;
                } else {
                    CropStack stack5 = (CropStack) CollageMakerView.cropStacks.get(this.templateIndex);
                    i1 = p0_2.a(this.edgeGravities[i1], 0.0f, markPercentY, stack5.items[this.cellIndices[i1]].cropRect, rectF4, pointsList, i1, 1);
                }
            }
        }
    }

    /**
     * Moves arrow index1 to the middle of one edge of cell index2's cropRect: 3 left, 5 right, 48
     * top, 80 bottom. Any other code leaves the margins unchanged. Example: left 315, top 0,
     * bottom 1360, arrowMargin 40 and edge 3 give leftMargin 275 and topMargin 1360 / 2 - 40 =
     * 640.
     */
    public final void placeArrow(int index1, int index2, int edge) {
        CropStack stack2 = (CropStack) CollageMakerView.cropStacks.get(this.templateIndex);
        // The cell comes from the current templateIndex, which applyLayout sets before it calls
        // positionArrows.
        RectF rectF = stack2.items[index2].cropRect;
        // setupArrows gives every arrow RelativeLayout.LayoutParams; this cast relies on that type
        // being kept.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.arrows.get(index1).getLayoutParams();
        if (edge == 3) {
            params.leftMargin = (int) rectF.left - this.arrowMargin;
            // The sum is cast to int before halving, so the division is on ints: top 0.4 and
            // bottom 765.0 give (int) 765.4 = 765, then 765 / 2 = 382.
            params.topMargin = ((int) (rectF.top + rectF.bottom) / 2) - this.arrowMargin;
        } else if (edge == 5) {
            params.leftMargin = (int) rectF.right - this.arrowMargin;
            params.topMargin = ((int) (rectF.top + rectF.bottom) / 2) - this.arrowMargin;
        } else if (edge == 48) {
            // Top and bottom edges use the horizontal midpoint, with the same integer halving of
            // left plus right.
            params.leftMargin = ((int) (rectF.left + rectF.right) / 2) - this.arrowMargin;
            params.topMargin = (int) rectF.top - this.arrowMargin;
        } else if (edge == 80) {
            params.leftMargin = ((int) (rectF.left + rectF.right) / 2) - this.arrowMargin;
            params.topMargin = (int) rectF.bottom - this.arrowMargin;
        }
        // Setting the params again makes the view request a new layout, so the changed margins
        // take effect.
        this.arrows.get(index1).setLayoutParams(params);
    }

    /**
     * Must stay in step with moveCells: each arrow sits on an edge that its table there lists.
     * For template 0, arrow 0 goes on cell 1's left edge (3), and arrow 0's table lists cell 0
     * with 5 and cells 1 and 2 with 3. Templates without an entry leave the arrows where they
     * were. applyLayout hides all of them for 1, 3, 5, 6 and 7.
     */
    public final void positionArrows() {
        // Each call names the arrow, the cell it sits on and the edge. The two up-and-down arrows
        // here sit on the top of cell 4 and the bottom of cell 2, which are edges listed in arrow
        // 2's and arrow 3's tables.
        if (this.templateIndex == 0) {
            placeArrow(0, 1, 3);
            placeArrow(1, 2, 5);
            placeArrow(2, 4, 48);
            placeArrow(3, 2, 80);
        } else if (this.templateIndex == 2) {
            placeArrow(0, 0, 80);
            placeArrow(1, 2, 3);
            placeArrow(2, 2, 80);
            placeArrow(3, 3, 80);
        } else if (this.templateIndex == 4) {
            placeArrow(0, 0, 5);
            placeArrow(1, 1, 5);
            placeArrow(2, 0, 80);
            placeArrow(3, 3, 5);
        } else if (this.templateIndex == 8) {
            placeArrow(0, 0, 5);
            placeArrow(1, 0, 80);
            placeArrow(2, 3, 5);
            placeArrow(3, 4, 48);
        } else if (this.templateIndex == 9) {
            placeArrow(0, 0, 5);
            placeArrow(1, 1, 80);
            placeArrow(2, 3, 48);
            placeArrow(3, 3, 5);
        } else if (this.templateIndex == 10 || this.templateIndex == 11) {
            placeArrow(0, 0, 5);
            placeArrow(1, 0, 80);
            placeArrow(2, 3, 48);
            placeArrow(3, 3, 5);
        } else if (this.templateIndex == 12) {
            placeArrow(0, 0, 5);
            placeArrow(1, 0, 80);
            placeArrow(2, 3, 3);
            placeArrow(3, 3, 80);
        } else if (this.templateIndex == 13) {
            placeArrow(0, 1, 3);
            placeArrow(1, 1, 80);
            placeArrow(2, 4, 3);
            placeArrow(3, 4, 48);
        } else if (this.templateIndex == 14) {
            placeArrow(0, 0, 5);
            placeArrow(1, 1, 5);
            placeArrow(2, 1, 80);
            placeArrow(3, 3, 5);
        } else if (this.templateIndex == 15) {
            placeArrow(0, 1, 3);
            placeArrow(1, 1, 80);
            placeArrow(2, 2, 80);
            placeArrow(3, 3, 80);
        } else if (this.templateIndex == 16) {
            placeArrow(0, 1, 48);
            placeArrow(1, 1, 5);
            placeArrow(2, 4, 3);
            placeArrow(3, 4, 48);
        } else if (this.templateIndex == 17 || this.templateIndex == 18) {
            placeArrow(0, 0, 5);
            placeArrow(1, 0, 80);
            placeArrow(2, 3, 3);
            placeArrow(3, 3, 80);
        } else if (this.templateIndex == 19 || this.templateIndex == 20) {
            placeArrow(0, 0, 5);
            placeArrow(1, 0, 80);
            placeArrow(2, 4, 48);
            placeArrow(3, 4, 3);
        }
    }

    // Builds the cell outlines of every template, scaled to the given size
    public CollageArrowLayout2(int width, int height) {
        // Each group below has five cells. A finished group is passed to q0_2.i together with
        // templates, and the list it returns collects the next group. The groups wrapped in CollageTemplate
        // here are added to templates directly.
        this.templates = new ArrayList<>();
        // Every point below is an absolute coordinate within width by height, so the outlines are
        // built for one canvas size.
        float w = (float) width;
        float h = (float) height;
        // left and top come out 0, and right and bottom equal the full width and height.
        float left = w * 0.0f;
        float top = 0.0f * h;
        float right = 1.0f * w;
        float bottom = 1.0f * h;
        // Fractions of 7/24 and 17/24 on each axis, used only by the first group. With width 1080,
        // x7of24 is about 315 and x17of24 about 765.
        float x7of24 = w * 0.2916667f;
        float y17of24 = h * 0.7083333f;
        float y7of24 = 0.2916667f * h;
        float x17of24 = 0.7083333f * w;
        // Centre lines, shared by many groups below.
        float centerX = w * 0.5f;
        float centerY = 0.5f * h;
        // Used only by the second group, the star: 0.2 and 0.8 mark the star's tips, and the
        // values near 0.389 and 0.611 mark its inner corners, as placed in cell9. The groups with
        // heart and circle masks reuse 0.2 and 0.8 for their middle cells.
        float outerRight = 0.8f * w;
        float innerRight = 0.6111109f * w;
        float innerTop = h * 0.3888917f;
        float outerTop = h * 0.2f;
        float outerLeft = w * 0.2f;
        float innerLeft = 0.3888917f * w;
        float outerBottom = 0.8f * h;
        float innerRightLow = w * 0.6111084f;
        float innerBottom = 0.6111084f * h;
        float innerBottomLeft = 0.6110833f * h;
        // Thirds, quarters and twelfths on each axis, shared by the rectangular groups that
        // follow.
        float yThird = 0.3333333f * h;
        float yTwoThirds = 0.6666667f * h;
        float xQuarter = w * 0.25f;
        float yQuarter = 0.25f * h;
        float yThreeQuarters = h * 0.75f;
        float xThreeQuarters = w * 0.75f;
        float xThird = 0.3333333f * w;
        float xTwoThirds = 0.6666667f * w;
        float x5of12 = 0.4166667f * w;
        float x7of12 = 0.5833333f * w;
        float y5of12 = 0.4166667f * h;
        // Each group is a list of PointF arrays, one per cell, added in cell order.
        ArrayList points = new ArrayList<>();
        // First group, five rectangles around a middle one. The left column runs 0 to 7/24 across
        // and 0 to 17/24 down. A top strip runs right from 7/24, and the middle square spans 7/24
        // to 17/24 on both axes. A bottom strip runs 0 to 17/24 across, and a right strip runs
        // from 7/24 down. Together they tile the canvas.
        PointF[] cell1 = new PointF[4];
        cell1[0] = new PointF(left, top);
        cell1[1] = new PointF(x7of24, top);
        cell1[2] = new PointF(x7of24, y17of24);
        cell1[3] = new PointF(left, y17of24);
        points.add(cell1);
        PointF[] cell2 = new PointF[4];
        cell2[0] = new PointF(right, top);
        cell2[1] = new PointF(right, y7of24);
        cell2[2] = new PointF(x7of24, y7of24);
        cell2[3] = new PointF(x7of24, top);
        points.add(cell2);
        PointF[] cell3 = new PointF[4];
        cell3[0] = new PointF(x7of24, y17of24);
        cell3[1] = new PointF(x7of24, y7of24);
        cell3[2] = new PointF(x17of24, y7of24);
        cell3[3] = new PointF(x17of24, y17of24);
        points.add(cell3);
        PointF[] cell4 = new PointF[4];
        cell4[0] = new PointF(left, bottom);
        cell4[1] = new PointF(left, y17of24);
        cell4[2] = new PointF(x17of24, y17of24);
        cell4[3] = new PointF(x17of24, bottom);
        points.add(cell4);
        PointF[] cell5 = new PointF[4];
        cell5[0] = new PointF(x17of24, bottom);
        cell5[1] = new PointF(right, bottom);
        cell5[2] = new PointF(right, y7of24);
        cell5[3] = new PointF(x17of24, y7of24);
        points.add(cell5);
        ArrayList group = q0_2.i(points, this.templates);
        // Second group, four six-sided corner cells around an eight-sided star (cell9). Each
        // corner cell runs along two canvas edges and then along two sides of the star.
        PointF[] cell6 = new PointF[6];
        cell6[0] = new PointF(centerX, top);
        cell6[1] = new PointF(right, top);
        cell6[2] = new PointF(right, centerY);
        cell6[3] = new PointF(outerRight, centerY);
        cell6[4] = new PointF(innerRight, innerTop);
        cell6[5] = new PointF(centerX, outerTop);
        group.add(cell6);
        PointF[] cell7 = new PointF[6];
        cell7[0] = new PointF(left, top);
        cell7[1] = new PointF(left, centerY);
        cell7[2] = new PointF(outerLeft, centerY);
        cell7[3] = new PointF(innerLeft, innerTop);
        cell7[4] = new PointF(centerX, outerTop);
        cell7[5] = new PointF(centerX, top);
        group.add(cell7);
        PointF[] cell8 = new PointF[6];
        cell8[0] = new PointF(centerX, bottom);
        cell8[1] = new PointF(centerX, outerBottom);
        cell8[2] = new PointF(innerRightLow, innerBottom);
        cell8[3] = new PointF(outerRight, centerY);
        cell8[4] = new PointF(right, centerY);
        cell8[5] = new PointF(right, bottom);
        group.add(cell8);
        // The star alternates tips at 0.2 and 0.8 of an axis with inner corners near 0.389 and
        // 0.611, so its outline has eight points.
        PointF[] cell9 = new PointF[8];
        cell9[0] = new PointF(centerX, outerBottom);
        cell9[1] = new PointF(innerLeft, innerBottomLeft);
        cell9[2] = new PointF(outerLeft, centerY);
        cell9[3] = new PointF(innerLeft, innerTop);
        cell9[4] = new PointF(centerX, outerTop);
        cell9[5] = new PointF(innerRight, innerTop);
        cell9[6] = new PointF(outerRight, centerY);
        cell9[7] = new PointF(innerRightLow, innerBottom);
        group.add(cell9);
        PointF[] cell10 = new PointF[6];
        cell10[0] = new PointF(left, bottom);
        cell10[1] = new PointF(left, centerY);
        cell10[2] = new PointF(outerLeft, centerY);
        cell10[3] = new PointF(innerLeft, innerBottomLeft);
        cell10[4] = new PointF(centerX, outerBottom);
        cell10[5] = new PointF(centerX, bottom);
        group.add(cell10);
        ArrayList group2 = q0_2.i(group, this.templates);
        // Third group: the left half is split into top and bottom quarters, and the right half
        // into three bands at 1/3 and 2/3 of the height.
        PointF[] cell11 = new PointF[4];
        cell11[0] = new PointF(left, top);
        cell11[1] = new PointF(left, centerY);
        cell11[2] = new PointF(centerX, centerY);
        cell11[3] = new PointF(centerX, top);
        group2.add(cell11);
        PointF[] cell12 = new PointF[4];
        cell12[0] = new PointF(left, bottom);
        cell12[1] = new PointF(centerX, bottom);
        cell12[2] = new PointF(centerX, centerY);
        cell12[3] = new PointF(left, centerY);
        group2.add(cell12);
        PointF[] cell13 = new PointF[4];
        cell13[0] = new PointF(right, top);
        cell13[1] = new PointF(centerX, top);
        cell13[2] = new PointF(centerX, yThird);
        cell13[3] = new PointF(right, yThird);
        group2.add(cell13);
        PointF[] cell14 = new PointF[4];
        cell14[0] = new PointF(right, yTwoThirds);
        cell14[1] = new PointF(right, yThird);
        cell14[2] = new PointF(centerX, yThird);
        cell14[3] = new PointF(centerX, yTwoThirds);
        group2.add(cell14);
        PointF[] cell15 = new PointF[4];
        cell15[0] = new PointF(centerX, bottom);
        cell15[1] = new PointF(right, bottom);
        cell15[2] = new PointF(right, yTwoThirds);
        cell15[3] = new PointF(centerX, yTwoThirds);
        group2.add(cell15);
        ArrayList group3 = q0_2.i(group2, this.templates);
        // Fourth group: the four quadrants, plus a square from 1/4 to 3/4 on both axes (cell18)
        // that overlaps all of them.
        PointF[] cell16 = new PointF[4];
        cell16[0] = new PointF(centerX, centerY);
        cell16[1] = new PointF(right, centerY);
        cell16[2] = new PointF(right, top);
        cell16[3] = new PointF(centerX, top);
        group3.add(cell16);
        PointF[] cell17 = new PointF[4];
        cell17[0] = new PointF(centerX, bottom);
        cell17[1] = new PointF(centerX, centerY);
        cell17[2] = new PointF(right, centerY);
        cell17[3] = new PointF(right, bottom);
        group3.add(cell17);
        PointF[] cell18 = new PointF[4];
        cell18[0] = new PointF(xQuarter, yQuarter);
        cell18[1] = new PointF(xQuarter, yThreeQuarters);
        cell18[2] = new PointF(xThreeQuarters, yThreeQuarters);
        cell18[3] = new PointF(xThreeQuarters, yQuarter);
        group3.add(cell18);
        PointF[] cell19 = new PointF[4];
        cell19[0] = new PointF(left, centerY);
        cell19[1] = new PointF(centerX, centerY);
        cell19[2] = new PointF(centerX, top);
        cell19[3] = new PointF(left, top);
        group3.add(cell19);
        PointF[] cell20 = new PointF[4];
        cell20[0] = new PointF(left, bottom);
        cell20[1] = new PointF(centerX, bottom);
        cell20[2] = new PointF(centerX, centerY);
        cell20[3] = new PointF(left, centerY);
        group3.add(cell20);
        // This group is wrapped directly, not passed to q0_2.i. Overlay index 2 is cell18's place
        // in the list, the centred square laid over the quadrants.
        CollageTemplate group4 = new CollageTemplate(group3);
        group4.setOverlayIndex(2);
        this.templates.add(group4);
        // A direct add leaves no list returned by q0_2.i, so the next group starts in a new list.
        ArrayList group5 = new ArrayList<>();
        // Fifth group: three equal cells across the top half split at 1/3 and 2/3, and two across
        // the bottom half split at the centre.
        PointF[] cell21 = new PointF[4];
        cell21[0] = new PointF(left, top);
        cell21[1] = new PointF(left, centerY);
        cell21[2] = new PointF(xThird, centerY);
        cell21[3] = new PointF(xThird, top);
        group5.add(cell21);
        PointF[] cell22 = new PointF[4];
        cell22[0] = new PointF(xTwoThirds, top);
        cell22[1] = new PointF(xThird, top);
        cell22[2] = new PointF(xThird, centerY);
        cell22[3] = new PointF(xTwoThirds, centerY);
        group5.add(cell22);
        PointF[] cell23 = new PointF[4];
        cell23[0] = new PointF(right, top);
        cell23[1] = new PointF(xTwoThirds, top);
        cell23[2] = new PointF(xTwoThirds, centerY);
        cell23[3] = new PointF(right, centerY);
        group5.add(cell23);
        PointF[] cell24 = new PointF[4];
        cell24[0] = new PointF(left, bottom);
        cell24[1] = new PointF(left, centerY);
        cell24[2] = new PointF(centerX, centerY);
        cell24[3] = new PointF(centerX, bottom);
        group5.add(cell24);
        PointF[] cell25 = new PointF[4];
        cell25[0] = new PointF(right, bottom);
        cell25[1] = new PointF(right, centerY);
        cell25[2] = new PointF(centerX, centerY);
        cell25[3] = new PointF(centerX, bottom);
        group5.add(cell25);
        ArrayList group6 = q0_2.i(group5, this.templates);
        // Sixth group: the four quadrants, plus a rectangle from 0.2 to 0.8 on both axes (cell30)
        // over them.
        PointF[] cell26 = new PointF[4];
        cell26[0] = new PointF(left, centerY);
        cell26[1] = new PointF(centerX, centerY);
        cell26[2] = new PointF(centerX, top);
        cell26[3] = new PointF(left, top);
        group6.add(cell26);
        PointF[] cell27 = new PointF[4];
        cell27[0] = new PointF(left, bottom);
        cell27[1] = new PointF(centerX, bottom);
        cell27[2] = new PointF(centerX, centerY);
        cell27[3] = new PointF(left, centerY);
        group6.add(cell27);
        PointF[] cell28 = new PointF[4];
        cell28[0] = new PointF(centerX, centerY);
        cell28[1] = new PointF(right, centerY);
        cell28[2] = new PointF(right, top);
        cell28[3] = new PointF(centerX, top);
        group6.add(cell28);
        PointF[] cell29 = new PointF[4];
        cell29[0] = new PointF(centerX, bottom);
        cell29[1] = new PointF(centerX, centerY);
        cell29[2] = new PointF(right, centerY);
        cell29[3] = new PointF(right, bottom);
        group6.add(cell29);
        PointF[] cell30 = new PointF[4];
        cell30[0] = new PointF(outerLeft, outerTop);
        cell30[1] = new PointF(outerLeft, outerBottom);
        cell30[2] = new PointF(outerRight, outerBottom);
        cell30[3] = new PointF(outerRight, outerTop);
        group6.add(cell30);
        CollageTemplate group7 = new CollageTemplate(group6);
        // The heart mask and the overlay both name position 4, cell30, the middle rectangle.
        group7.masks.add(new ShapeMask(4, R.drawable.mask_heart));
        group7.setOverlayIndex(4);
        this.templates.add(group7);
        ArrayList group8 = new ArrayList<>();
        // Seventh group, five diamonds. A large one joins the midpoints at 1/4 and 3/4, and four
        // small ones are centred on the quarter points. Neighbouring diamonds touch only at
        // corners and leave the canvas corners uncovered.
        PointF[] cell31 = new PointF[4];
        cell31[0] = new PointF(centerX, yQuarter);
        cell31[1] = new PointF(xQuarter, centerY);
        cell31[2] = new PointF(centerX, yThreeQuarters);
        cell31[3] = new PointF(xThreeQuarters, centerY);
        group8.add(cell31);
        PointF[] cell32 = new PointF[4];
        cell32[0] = new PointF(xQuarter, top);
        cell32[1] = new PointF(left, yQuarter);
        cell32[2] = new PointF(xQuarter, centerY);
        cell32[3] = new PointF(centerX, yQuarter);
        group8.add(cell32);
        PointF[] cell33 = new PointF[4];
        cell33[0] = new PointF(xThreeQuarters, top);
        cell33[1] = new PointF(centerX, yQuarter);
        cell33[2] = new PointF(xThreeQuarters, centerY);
        cell33[3] = new PointF(right, yQuarter);
        group8.add(cell33);
        PointF[] cell34 = new PointF[4];
        cell34[0] = new PointF(xQuarter, centerY);
        cell34[1] = new PointF(left, yThreeQuarters);
        cell34[2] = new PointF(xQuarter, bottom);
        cell34[3] = new PointF(centerX, yThreeQuarters);
        group8.add(cell34);
        PointF[] cell35 = new PointF[4];
        cell35[0] = new PointF(xThreeQuarters, centerY);
        cell35[1] = new PointF(centerX, yThreeQuarters);
        cell35[2] = new PointF(xThreeQuarters, bottom);
        cell35[3] = new PointF(right, yThreeQuarters);
        group8.add(cell35);
        ArrayList group9 = q0_2.i(group8, this.templates);
        // Eighth group: the four quadrants, plus a square from 1/4 to 3/4 (cell40) over them.
        PointF[] cell36 = new PointF[4];
        cell36[0] = new PointF(left, centerY);
        cell36[1] = new PointF(centerX, centerY);
        cell36[2] = new PointF(centerX, top);
        cell36[3] = new PointF(left, top);
        group9.add(cell36);
        PointF[] cell37 = new PointF[4];
        cell37[0] = new PointF(left, bottom);
        cell37[1] = new PointF(centerX, bottom);
        cell37[2] = new PointF(centerX, centerY);
        cell37[3] = new PointF(left, centerY);
        group9.add(cell37);
        PointF[] cell38 = new PointF[4];
        cell38[0] = new PointF(centerX, centerY);
        cell38[1] = new PointF(right, centerY);
        cell38[2] = new PointF(right, top);
        cell38[3] = new PointF(centerX, top);
        group9.add(cell38);
        PointF[] cell39 = new PointF[4];
        cell39[0] = new PointF(centerX, bottom);
        cell39[1] = new PointF(centerX, centerY);
        cell39[2] = new PointF(right, centerY);
        cell39[3] = new PointF(right, bottom);
        group9.add(cell39);
        PointF[] cell40 = new PointF[4];
        cell40[0] = new PointF(xQuarter, yQuarter);
        cell40[1] = new PointF(xQuarter, yThreeQuarters);
        cell40[2] = new PointF(xThreeQuarters, yThreeQuarters);
        cell40[3] = new PointF(xThreeQuarters, yQuarter);
        group9.add(cell40);
        CollageTemplate group10 = new CollageTemplate(group9);
        // The circle mask and the overlay both name position 4, cell40, the centred square.
        group10.masks.add(new ShapeMask(4, R.drawable.mask_circle));
        group10.setOverlayIndex(4);
        this.templates.add(group10);
        ArrayList group11 = new ArrayList<>();
        // Ninth group, three bands at 1/3 and 2/3 of the height. The top band splits at 2/3 of the
        // width, the middle band is whole, and the bottom band splits at 1/3.
        PointF[] cell41 = new PointF[4];
        cell41[0] = new PointF(left, yThird);
        cell41[1] = new PointF(left, top);
        cell41[2] = new PointF(xTwoThirds, top);
        cell41[3] = new PointF(xTwoThirds, yThird);
        group11.add(cell41);
        PointF[] cell42 = new PointF[4];
        cell42[0] = new PointF(xTwoThirds, top);
        cell42[1] = new PointF(right, top);
        cell42[2] = new PointF(right, yThird);
        cell42[3] = new PointF(xTwoThirds, yThird);
        group11.add(cell42);
        PointF[] cell43 = new PointF[4];
        cell43[0] = new PointF(left, yThird);
        cell43[1] = new PointF(right, yThird);
        cell43[2] = new PointF(right, yTwoThirds);
        cell43[3] = new PointF(left, yTwoThirds);
        group11.add(cell43);
        PointF[] cell44 = new PointF[4];
        cell44[0] = new PointF(left, bottom);
        cell44[1] = new PointF(left, yTwoThirds);
        cell44[2] = new PointF(xThird, yTwoThirds);
        cell44[3] = new PointF(xThird, bottom);
        group11.add(cell44);
        PointF[] cell45 = new PointF[4];
        cell45[0] = new PointF(right, bottom);
        cell45[1] = new PointF(right, yTwoThirds);
        cell45[2] = new PointF(xThird, yTwoThirds);
        cell45[3] = new PointF(xThird, bottom);
        group11.add(cell45);
        ArrayList group12 = q0_2.i(group11, this.templates);
        // Tenth group, the mirror of the ninth: the top band splits at 1/3 of the width and the
        // bottom band at 2/3.
        PointF[] cell46 = new PointF[4];
        cell46[0] = new PointF(left, yThird);
        cell46[1] = new PointF(left, top);
        cell46[2] = new PointF(xThird, top);
        cell46[3] = new PointF(xThird, yThird);
        group12.add(cell46);
        PointF[] cell47 = new PointF[4];
        cell47[0] = new PointF(xThird, top);
        cell47[1] = new PointF(right, top);
        cell47[2] = new PointF(right, yThird);
        cell47[3] = new PointF(xThird, yThird);
        group12.add(cell47);
        PointF[] cell48 = new PointF[4];
        cell48[0] = new PointF(left, yThird);
        cell48[1] = new PointF(right, yThird);
        cell48[2] = new PointF(right, yTwoThirds);
        cell48[3] = new PointF(left, yTwoThirds);
        group12.add(cell48);
        PointF[] cell49 = new PointF[4];
        cell49[0] = new PointF(left, bottom);
        cell49[1] = new PointF(left, yTwoThirds);
        cell49[2] = new PointF(xTwoThirds, yTwoThirds);
        cell49[3] = new PointF(xTwoThirds, bottom);
        group12.add(cell49);
        PointF[] cell50 = new PointF[4];
        cell50[0] = new PointF(right, bottom);
        cell50[1] = new PointF(right, yTwoThirds);
        cell50[2] = new PointF(xTwoThirds, yTwoThirds);
        cell50[3] = new PointF(xTwoThirds, bottom);
        group12.add(cell50);
        ArrayList group13 = q0_2.i(group12, this.templates);
        // Eleventh group: the left third splits into halves at the centre line. The right two
        // thirds hold a block down to 2/3 of the height, with two cells below it split at 2/3 of
        // the width.
        PointF[] cell51 = new PointF[4];
        cell51[0] = new PointF(left, top);
        cell51[1] = new PointF(left, centerY);
        cell51[2] = new PointF(xThird, centerY);
        cell51[3] = new PointF(xThird, top);
        group13.add(cell51);
        PointF[] cell52 = new PointF[4];
        cell52[0] = new PointF(left, bottom);
        cell52[1] = new PointF(xThird, bottom);
        cell52[2] = new PointF(xThird, centerY);
        cell52[3] = new PointF(left, centerY);
        group13.add(cell52);
        PointF[] cell53 = new PointF[4];
        cell53[0] = new PointF(right, yTwoThirds);
        cell53[1] = new PointF(right, top);
        cell53[2] = new PointF(xThird, top);
        cell53[3] = new PointF(xThird, yTwoThirds);
        group13.add(cell53);
        PointF[] cell54 = new PointF[4];
        cell54[0] = new PointF(xThird, bottom);
        cell54[1] = new PointF(xThird, yTwoThirds);
        cell54[2] = new PointF(xTwoThirds, yTwoThirds);
        cell54[3] = new PointF(xTwoThirds, bottom);
        group13.add(cell54);
        PointF[] cell55 = new PointF[4];
        cell55[0] = new PointF(right, bottom);
        cell55[1] = new PointF(right, yTwoThirds);
        cell55[2] = new PointF(xTwoThirds, yTwoThirds);
        cell55[3] = new PointF(xTwoThirds, bottom);
        group13.add(cell55);
        ArrayList group14 = q0_2.i(group13, this.templates);
        // Twelfth group: like the eleventh, except the left third splits at 1/3 of the height, not
        // at the centre.
        PointF[] cell56 = new PointF[4];
        cell56[0] = new PointF(left, top);
        cell56[1] = new PointF(left, yThird);
        cell56[2] = new PointF(xThird, yThird);
        cell56[3] = new PointF(xThird, top);
        group14.add(cell56);
        PointF[] cell57 = new PointF[4];
        cell57[0] = new PointF(left, bottom);
        cell57[1] = new PointF(xThird, bottom);
        cell57[2] = new PointF(xThird, yThird);
        cell57[3] = new PointF(left, yThird);
        group14.add(cell57);
        PointF[] cell58 = new PointF[4];
        cell58[0] = new PointF(right, yTwoThirds);
        cell58[1] = new PointF(right, top);
        cell58[2] = new PointF(xThird, top);
        cell58[3] = new PointF(xThird, yTwoThirds);
        group14.add(cell58);
        PointF[] cell59 = new PointF[4];
        cell59[0] = new PointF(xThird, bottom);
        cell59[1] = new PointF(xThird, yTwoThirds);
        cell59[2] = new PointF(xTwoThirds, yTwoThirds);
        cell59[3] = new PointF(xTwoThirds, bottom);
        group14.add(cell59);
        PointF[] cell60 = new PointF[4];
        cell60[0] = new PointF(right, bottom);
        cell60[1] = new PointF(right, yTwoThirds);
        cell60[2] = new PointF(xTwoThirds, yTwoThirds);
        cell60[3] = new PointF(xTwoThirds, bottom);
        group14.add(cell60);
        ArrayList group15 = q0_2.i(group14, this.templates);
        // Thirteenth group: a top band to 1/3 of the height, split at 5/12 of the width. Below it,
        // a block to 7/12 of the width on the left, and two cells on the right split at 2/3 of the
        // height.
        PointF[] cell61 = new PointF[4];
        cell61[0] = new PointF(left, top);
        cell61[1] = new PointF(x5of12, top);
        cell61[2] = new PointF(x5of12, yThird);
        cell61[3] = new PointF(left, yThird);
        group15.add(cell61);
        PointF[] cell62 = new PointF[4];
        cell62[0] = new PointF(right, top);
        cell62[1] = new PointF(x5of12, top);
        cell62[2] = new PointF(x5of12, yThird);
        cell62[3] = new PointF(right, yThird);
        group15.add(cell62);
        PointF[] cell63 = new PointF[4];
        cell63[0] = new PointF(left, bottom);
        cell63[1] = new PointF(x7of12, bottom);
        cell63[2] = new PointF(x7of12, yThird);
        cell63[3] = new PointF(left, yThird);
        group15.add(cell63);
        PointF[] cell64 = new PointF[4];
        cell64[0] = new PointF(right, yThird);
        cell64[1] = new PointF(x7of12, yThird);
        cell64[2] = new PointF(x7of12, yTwoThirds);
        cell64[3] = new PointF(right, yTwoThirds);
        group15.add(cell64);
        PointF[] cell65 = new PointF[4];
        cell65[0] = new PointF(x7of12, bottom);
        cell65[1] = new PointF(right, bottom);
        cell65[2] = new PointF(right, yTwoThirds);
        cell65[3] = new PointF(x7of12, yTwoThirds);
        group15.add(cell65);
        ArrayList group16 = q0_2.i(group15, this.templates);
        // Fourteenth group: a full-height left third, and a two-by-two grid to its right, split at
        // 2/3 of the width and at the centre line.
        PointF[] cell66 = new PointF[4];
        cell66[0] = new PointF(left, bottom);
        cell66[1] = new PointF(xThird, bottom);
        cell66[2] = new PointF(xThird, top);
        cell66[3] = new PointF(left, top);
        group16.add(cell66);
        PointF[] cell67 = new PointF[4];
        cell67[0] = new PointF(xTwoThirds, top);
        cell67[1] = new PointF(xThird, top);
        cell67[2] = new PointF(xThird, centerY);
        cell67[3] = new PointF(xTwoThirds, centerY);
        group16.add(cell67);
        PointF[] cell68 = new PointF[4];
        cell68[0] = new PointF(right, top);
        cell68[1] = new PointF(xTwoThirds, top);
        cell68[2] = new PointF(xTwoThirds, centerY);
        cell68[3] = new PointF(right, centerY);
        group16.add(cell68);
        PointF[] cell69 = new PointF[4];
        cell69[0] = new PointF(xTwoThirds, bottom);
        cell69[1] = new PointF(xTwoThirds, centerY);
        cell69[2] = new PointF(xThird, centerY);
        cell69[3] = new PointF(xThird, bottom);
        group16.add(cell69);
        PointF[] cell70 = new PointF[4];
        cell70[0] = new PointF(right, bottom);
        cell70[1] = new PointF(right, centerY);
        cell70[2] = new PointF(xTwoThirds, centerY);
        cell70[3] = new PointF(xTwoThirds, bottom);
        group16.add(cell70);
        ArrayList group17 = q0_2.i(group16, this.templates);
        // Fifteenth group: three cells above 5/12 of the height, split at 1/3 and 2/3 of the
        // width. Below, a wide cell to 2/3 of the width and a narrow one on the right.
        PointF[] cell71 = new PointF[4];
        cell71[0] = new PointF(left, top);
        cell71[1] = new PointF(left, y5of12);
        cell71[2] = new PointF(xThird, y5of12);
        cell71[3] = new PointF(xThird, top);
        group17.add(cell71);
        PointF[] cell72 = new PointF[4];
        cell72[0] = new PointF(xTwoThirds, top);
        cell72[1] = new PointF(xTwoThirds, y5of12);
        cell72[2] = new PointF(xThird, y5of12);
        cell72[3] = new PointF(xThird, top);
        group17.add(cell72);
        PointF[] cell73 = new PointF[4];
        cell73[0] = new PointF(right, top);
        cell73[1] = new PointF(xTwoThirds, top);
        cell73[2] = new PointF(xTwoThirds, y5of12);
        cell73[3] = new PointF(right, y5of12);
        group17.add(cell73);
        PointF[] cell74 = new PointF[4];
        cell74[0] = new PointF(left, bottom);
        cell74[1] = new PointF(xTwoThirds, bottom);
        cell74[2] = new PointF(xTwoThirds, y5of12);
        cell74[3] = new PointF(left, y5of12);
        group17.add(cell74);
        PointF[] cell75 = new PointF[4];
        cell75[0] = new PointF(right, bottom);
        cell75[1] = new PointF(right, y5of12);
        cell75[2] = new PointF(xTwoThirds, y5of12);
        cell75[3] = new PointF(xTwoThirds, bottom);
        group17.add(cell75);
        ArrayList group18 = q0_2.i(group17, this.templates);
        // Sixteenth group: a full-height cell to 7/12 of the width, and four equal bands to its
        // right, split at each quarter of the height.
        PointF[] cell76 = new PointF[4];
        cell76[0] = new PointF(left, bottom);
        cell76[1] = new PointF(left, top);
        cell76[2] = new PointF(x7of12, top);
        cell76[3] = new PointF(x7of12, bottom);
        group18.add(cell76);
        PointF[] cell77 = new PointF[4];
        cell77[0] = new PointF(right, top);
        cell77[1] = new PointF(x7of12, top);
        cell77[2] = new PointF(x7of12, yQuarter);
        cell77[3] = new PointF(right, yQuarter);
        group18.add(cell77);
        PointF[] cell78 = new PointF[4];
        cell78[0] = new PointF(x7of12, yQuarter);
        cell78[1] = new PointF(x7of12, centerY);
        cell78[2] = new PointF(right, centerY);
        cell78[3] = new PointF(right, yQuarter);
        group18.add(cell78);
        PointF[] cell79 = new PointF[4];
        cell79[0] = new PointF(x7of12, centerY);
        cell79[1] = new PointF(x7of12, yThreeQuarters);
        cell79[2] = new PointF(right, yThreeQuarters);
        cell79[3] = new PointF(right, centerY);
        group18.add(cell79);
        PointF[] cell80 = new PointF[4];
        cell80[0] = new PointF(right, bottom);
        cell80[1] = new PointF(right, yThreeQuarters);
        cell80[2] = new PointF(x7of12, yThreeQuarters);
        cell80[3] = new PointF(x7of12, bottom);
        group18.add(cell80);
        ArrayList group19 = q0_2.i(group18, this.templates);
        // Seventeenth group: a full-width top third, over a two-by-two grid split at the centre
        // line and at 2/3 of the height.
        PointF[] cell81 = new PointF[4];
        cell81[0] = new PointF(left, yThird);
        cell81[1] = new PointF(left, top);
        cell81[2] = new PointF(right, top);
        cell81[3] = new PointF(right, yThird);
        group19.add(cell81);
        PointF[] cell82 = new PointF[4];
        cell82[0] = new PointF(left, yThird);
        cell82[1] = new PointF(left, yTwoThirds);
        cell82[2] = new PointF(centerX, yTwoThirds);
        cell82[3] = new PointF(centerX, yThird);
        group19.add(cell82);
        PointF[] cell83 = new PointF[4];
        cell83[0] = new PointF(centerX, yTwoThirds);
        cell83[1] = new PointF(right, yTwoThirds);
        cell83[2] = new PointF(right, yThird);
        cell83[3] = new PointF(centerX, yThird);
        group19.add(cell83);
        PointF[] cell84 = new PointF[4];
        cell84[0] = new PointF(left, bottom);
        cell84[1] = new PointF(centerX, bottom);
        cell84[2] = new PointF(centerX, yTwoThirds);
        cell84[3] = new PointF(left, yTwoThirds);
        group19.add(cell84);
        PointF[] cell85 = new PointF[4];
        cell85[0] = new PointF(centerX, bottom);
        cell85[1] = new PointF(right, bottom);
        cell85[2] = new PointF(right, yTwoThirds);
        cell85[3] = new PointF(centerX, yTwoThirds);
        group19.add(cell85);
        ArrayList group20 = q0_2.i(group19, this.templates);
        // Eighteenth group, the seventeenth flipped: a two-by-two grid in the top two thirds over
        // a full-width bottom third.
        PointF[] cell86 = new PointF[4];
        cell86[0] = new PointF(left, top);
        cell86[1] = new PointF(left, yThird);
        cell86[2] = new PointF(centerX, yThird);
        cell86[3] = new PointF(centerX, top);
        group20.add(cell86);
        PointF[] cell87 = new PointF[4];
        cell87[0] = new PointF(centerX, yThird);
        cell87[1] = new PointF(right, yThird);
        cell87[2] = new PointF(right, top);
        cell87[3] = new PointF(centerX, top);
        group20.add(cell87);
        PointF[] cell88 = new PointF[4];
        cell88[0] = new PointF(left, yTwoThirds);
        cell88[1] = new PointF(centerX, yTwoThirds);
        cell88[2] = new PointF(centerX, yThird);
        cell88[3] = new PointF(left, yThird);
        group20.add(cell88);
        PointF[] cell89 = new PointF[4];
        cell89[0] = new PointF(centerX, yTwoThirds);
        cell89[1] = new PointF(right, yTwoThirds);
        cell89[2] = new PointF(right, yThird);
        cell89[3] = new PointF(centerX, yThird);
        group20.add(cell89);
        PointF[] cell90 = new PointF[4];
        cell90[0] = new PointF(left, bottom);
        cell90[1] = new PointF(left, yTwoThirds);
        cell90[2] = new PointF(right, yTwoThirds);
        cell90[3] = new PointF(right, bottom);
        group20.add(cell90);
        ArrayList group21 = q0_2.i(group20, this.templates);
        // Nineteenth group: the top band splits at 7/12 of the width and the middle band at 5/12,
        // over a full-width bottom band.
        PointF[] cell91 = new PointF[4];
        cell91[0] = new PointF(left, yThird);
        cell91[1] = new PointF(left, top);
        cell91[2] = new PointF(x7of12, top);
        cell91[3] = new PointF(x7of12, yThird);
        group21.add(cell91);
        PointF[] cell92 = new PointF[4];
        cell92[0] = new PointF(right, yThird);
        cell92[1] = new PointF(right, top);
        cell92[2] = new PointF(x7of12, top);
        cell92[3] = new PointF(x7of12, yThird);
        group21.add(cell92);
        PointF[] cell93 = new PointF[4];
        cell93[0] = new PointF(left, yTwoThirds);
        cell93[1] = new PointF(x5of12, yTwoThirds);
        cell93[2] = new PointF(x5of12, yThird);
        cell93[3] = new PointF(left, yThird);
        group21.add(cell93);
        PointF[] cell94 = new PointF[4];
        cell94[0] = new PointF(x5of12, yTwoThirds);
        cell94[1] = new PointF(right, yTwoThirds);
        cell94[2] = new PointF(right, yThird);
        cell94[3] = new PointF(x5of12, yThird);
        group21.add(cell94);
        PointF[] cell95 = new PointF[4];
        cell95[0] = new PointF(left, bottom);
        cell95[1] = new PointF(left, yTwoThirds);
        cell95[2] = new PointF(right, yTwoThirds);
        cell95[3] = new PointF(right, bottom);
        group21.add(cell95);
        ArrayList group22 = q0_2.i(group21, this.templates);
        // Twentieth group: the top band splits at 7/12 and the bottom band at 5/12, with a
        // full-width middle band.
        PointF[] cell96 = new PointF[4];
        cell96[0] = new PointF(left, yThird);
        cell96[1] = new PointF(left, top);
        cell96[2] = new PointF(x7of12, top);
        cell96[3] = new PointF(x7of12, yThird);
        group22.add(cell96);
        PointF[] cell97 = new PointF[4];
        cell97[0] = new PointF(right, yThird);
        cell97[1] = new PointF(right, top);
        cell97[2] = new PointF(x7of12, top);
        cell97[3] = new PointF(x7of12, yThird);
        group22.add(cell97);
        PointF[] cell98 = new PointF[4];
        cell98[0] = new PointF(left, yTwoThirds);
        cell98[1] = new PointF(left, yThird);
        cell98[2] = new PointF(right, yThird);
        cell98[3] = new PointF(right, yTwoThirds);
        group22.add(cell98);
        PointF[] cell99 = new PointF[4];
        cell99[0] = new PointF(left, bottom);
        cell99[1] = new PointF(left, yTwoThirds);
        cell99[2] = new PointF(x5of12, yTwoThirds);
        cell99[3] = new PointF(x5of12, bottom);
        group22.add(cell99);
        PointF[] cell100 = new PointF[4];
        cell100[0] = new PointF(x5of12, yTwoThirds);
        cell100[1] = new PointF(right, yTwoThirds);
        cell100[2] = new PointF(right, bottom);
        cell100[3] = new PointF(x5of12, bottom);
        group22.add(cell100);
        ArrayList group23 = q0_2.i(group22, this.templates);
        // Twenty-first group: top and bottom bands split at the centre line, with a full-width
        // middle band.
        PointF[] cell101 = new PointF[4];
        cell101[0] = new PointF(left, yThird);
        cell101[1] = new PointF(left, top);
        cell101[2] = new PointF(centerX, top);
        cell101[3] = new PointF(centerX, yThird);
        group23.add(cell101);
        PointF[] cell102 = new PointF[4];
        cell102[0] = new PointF(centerX, top);
        cell102[1] = new PointF(right, top);
        cell102[2] = new PointF(right, yThird);
        cell102[3] = new PointF(centerX, yThird);
        group23.add(cell102);
        PointF[] cell103 = new PointF[4];
        cell103[0] = new PointF(left, yThird);
        cell103[1] = new PointF(right, yThird);
        cell103[2] = new PointF(right, yTwoThirds);
        cell103[3] = new PointF(left, yTwoThirds);
        group23.add(cell103);
        PointF[] cell104 = new PointF[4];
        cell104[0] = new PointF(left, bottom);
        cell104[1] = new PointF(left, yTwoThirds);
        cell104[2] = new PointF(centerX, yTwoThirds);
        cell104[3] = new PointF(centerX, bottom);
        group23.add(cell104);
        PointF[] cell105 = new PointF[4];
        cell105[0] = new PointF(right, bottom);
        cell105[1] = new PointF(right, yTwoThirds);
        cell105[2] = new PointF(centerX, yTwoThirds);
        cell105[3] = new PointF(centerX, bottom);
        group23.add(cell105);
        // The last group is wrapped with no mask or overlay, and no list is left to collect
        // another group.
        this.templates.add(new CollageTemplate(group23));
    }
}
