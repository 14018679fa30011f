/*
 * Lays out ten fixed sets of seven four-corner slots, scaled to a given width and height, and
 * moves the slots beside a seam when one of six arrow views on that seam is dragged. The
 * constructor builds the slot corner sets. setupArrows creates the arrow views and calls
 * applyLayout, which stores layoutIndex, rotates and shows the arrows and pins them to seams
 * through positionArrows. During a gesture, findTouchedArrow records selectedArrow. moveCells then
 * picks the slots around that arrow's seam, fills slotIndexes and gravities, gathers corner sets
 * through collectSlotRects or collectMultiSlotRects, writes them into the layout's crop stack and
 * re-places the arrows, and deselectArrow ends the gesture. Slot data sits in the static
 * CollageMakerView.cropStacks and arrow views in the static CollageMakerActivity.arrowContainer,
 * so this state is shared with those classes.
 */
package collage.layout;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.p0_2;
import androidx.fragment.app.q0_2;

import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.newcollage.collage.CollageMakerActivity;
import com.cyrivia.birthdaywishes.newcollage.collage.CollageMakerView;
import com.cyrivia.birthdaywishes.newcollage.collage.ImageArrow;

import java.util.ArrayList;

/**
 * Collage template with ten fixed layouts of four-cornered slots and six drag arrows. Dragging an
 * arrow moves the slots on either side of it. layoutIndex chooses the layout in applyLayout,
 * moveCells and positionArrows.
 */
public final class ArrowCollageTemplate extends BaseCollageLayout implements ArrowController {
    /**
     * Index into arrows of the last arrow hit. It is set by findTouchedArrow, kept after deselectArrow, and
     * read by moveCells.
     */
    public int selectedArrow;
    /**
     * Slots moved by the current drag. They are set in moveCells and read by the collectors, one
     * entry per entry of gravities.
     */
    public int[] slotIndexes;
    /**
     * Edge of each moved slot that lies on the dragged seam, as a Gravity constant. gravities[i]
     * belongs to slotIndexes[i], so both arrays are always replaced together with equal length.
     * The collector loops run while i is below slotIndexes.length and read gravities[i], so a
     * shorter gravities array would throw.
     */
    public int[] gravities;
    /**
     * Active layout, set by applyLayout. It picks the crop stack in CollageMakerView.cropStacks
     * and the branch in moveCells and positionArrows. Only 0..9 have cases in those switches.
     */
    public int layoutIndex;
    /**
     * Number of arrows that applyLayout shows and findTouchedArrow tests. Every case 0..9 in
     * applyLayout sets it to 6.
     */
    public int arrowCount;
    /**
     * The six arrow views built by setupArrows, in the order of the resource id list. The list
     * position is the arrow number used by every switch in this class. It is null until
     * setupArrows runs, so every method that reads it must come after that call.
     */
    public ArrayList<ImageArrow> arrows;
    /**
     * Whether the last findTouchedArrow call hit an arrow. That method returns it, and only
     * deselectArrow resets it.
     */
    public boolean touched;
    /**
     * Subtracted from both margins in placeArrow. It is set once in the constructor to four times
     * CollageMakerView.arrowPadding, so with arrowPadding 5 it is 20, and an arrow on an edge at x
     * 300 gets leftMargin 280.
     */
    public int arrowOffset;

    /**
     * Switches to layout index. It stores the index, fixes the six arrow rotations, re-applies
     * slot 0's points, pins the arrows to their seams and then adds the visible ones to the shared
     * container. The rotation table mirrors positionArrows: in every case an arrow placed on a TOP
     * or BOTTOM edge gets 90 degrees and one on a LEFT or RIGHT edge gets 0. Moving an arrow to
     * another edge in one table therefore means changing the other.
     */
    @Override
    public final void applyLayout(int index) {
        layoutIndex = index;
        // Default for an index that matches no case. Every arrow then keeps rotation 0, and
        // arrowCount keeps its previous value.
        int[] rotations = new int[]{0, 0, 0, 0, 0, 0};

        switch (index) {
            case 0:
                arrowCount = 6;
                rotations = new int[]{90, 90, 0, 0, 90, 0};
                break;
            case 1:
                arrowCount = 6;
                rotations = new int[]{0, 90, 0, 0, 90, 90};
                break;
            case 2:
                arrowCount = 6;
                rotations = new int[]{90, 0, 0, 0, 90, 0};
                break;
            // Cases 3, 4 and 5 share one rotation table, as do 8 and 9, because positionArrows
            // puts their arrows on the same kinds of edges.
            case 3:
                arrowCount = 6;
                rotations = new int[]{0, 90, 0, 0, 90, 0};
                break;
            case 4:
                arrowCount = 6;
                rotations = new int[]{0, 90, 0, 0, 90, 0};
                break;
            case 5:
                arrowCount = 6;
                rotations = new int[]{0, 90, 0, 0, 90, 0};
                break;
            case 6:
                arrowCount = 6;
                rotations = new int[]{90, 90, 0, 90, 90, 90};
                break;
            case 7:
                arrowCount = 6;
                rotations = new int[]{0, 90, 0, 0, 0, 90};
                break;
            case 8:
                arrowCount = 6;
                rotations = new int[]{0, 90, 90, 0, 90, 90};
                break;
            case 9:
                arrowCount = 6;
                rotations = new int[]{0, 90, 90, 0, 90, 90};
                break;
        }
        // re-apply the stored points of the first slot at the base inset
        ((CropStack) CollageMakerView.cropStacks.get(index)).items[0].updatePoints(
                ((CropStack) CollageMakerView.cropStacks.get(index)).items[0].polygonPoints,
                index,
                CollageMakerView.cellOffset,
                CollageMakerView.cellOffset);

        // Margins are set on the arrows' params before the views are added below, so each arrow
        // enters the container already at its seam.
        positionArrows();

        for (int j = 0; j < ((CropStack) CollageMakerView.cropStacks.get(index)).items.length; j++) {
            float left = ((CropStack) CollageMakerView.cropStacks.get(index)).items[j].cropRect.left;
        }

        // Loops over six arrows regardless of arrowCount, so arrows must hold at least six
        // entries, as setupArrows builds. Arrows at or beyond arrowCount are hidden instead.
        for (int i = 0; i < 6; i++) {
            if (i < arrowCount) {
                arrows.get(i).setVisibility(View.VISIBLE);
                ImageArrow arrow = arrows.get(i);
                arrow.setImageResource(R.drawable.v_h_arrow);
                // addView throws IllegalStateException for a view that already has a parent. A
                // repeated applyLayout call therefore needs the container emptied first, as
                // setupArrows does before calling here.
                CollageMakerActivity.arrowContainer.addView(arrow);
                // Raises the container above its siblings in its parent. This runs on every pass,
                // not only once.
                CollageMakerActivity.arrowContainer.bringToFront();
                // Not clickable, so touches reach the owner of findTouchedArrow, which tests them against
                // each arrow's region.
                arrow.setClickable(false);
                int arrowPadding = CollageMakerView.arrowPadding;
                arrow.setPadding(arrowPadding, arrowPadding, arrowPadding, arrowPadding);
                // The rotation is read by arrow number, so each rotation table needs six entries
                // to match the six-pass loop.
                arrows.get(i).setRotation(rotations[i]);
            } else {
                // GONE takes the arrow out of layout. findTouchedArrow's loop stops at arrowCount,
                // so hidden arrows are never hit.
                arrows.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hit-tests the point against the arrows below arrowCount, in index order, and stops at the
     * first touchBounds that contains it, so where regions overlap the lower index wins. A hit
     * stores selectedArrow and swaps in the coloured drawable, which deselectArrow swaps back.
     * Example: a hit on arrow 2 sets selectedArrow to 2, and the next moveCells drags the slots of
     * arrow 2's seam in the current layout.
     */
    @Override
    public final boolean findTouchedArrow(float x, float y) {
        // An arrow without touchBounds is skipped and leaves touched unchanged. If no arrow has a
        // region, the previous value of touched is returned.
        for (int i = 0; i < arrowCount; i++) {
            if (arrows.get(i).touchBounds != null) {
                // touched is only assigned for arrows that have a region. deselectArrow is what
                // clears it between gestures.
                touched = arrows.get(i).touchBounds.contains(x, y);
                if (touched) {
                    selectedArrow = i;
                    arrows.get(i).setImageResource(R.drawable.v_h_arrow_color);
                    break;
                }
            }
        }
        return touched;
    }

    /**
     * Ends a gesture by restoring the plain drawable on selectedArrow and clearing touched.
     * selectedArrow itself is kept. Before any hit it is 0, so arrow 0 receives the plain
     * drawable.
     */
    @Override
    public final void deselectArrow() {
        arrows.get(selectedArrow).setImageResource(R.drawable.v_h_arrow);
        touched = false;
    }

    /**
     * Applies a drag of (delX, delY) to the seam of selectedArrow. For each pair of arrow and
     * layout, the switch names the slots that touch that seam and the edge of each one that lies
     * on it. A collector then gathers corner sets into points, and each set is written back to its
     * slot. Each of layouts 0..9 has a branch under every arrow case. If the collector refuses the
     * drag, points stays empty, no slot changes, and only positionArrows runs.
     */
    @Override
    public final void moveCells(float delX, float delY) {
        // Replaced in each case below. It stays empty when selectedArrow is outside 0..5.
        ArrayList<PointF[]> points = new ArrayList<>();

        // The arrow index here is the same index that findTouchedArrow stores in selectedArrow and that
        // positionArrows uses to place the arrow. Reordering either switch changes which slots a
        // touched arrow drags.
        switch (selectedArrow) {
            // Arrow 0 drags along y (isHorizontal false) in layouts 0, 2 and 6, and along x in the
            // others. This matches the BOTTOM or TOP edge versus the RIGHT edge it is pinned to in
            // positionArrows.
            case 0:
                slotIndexes = new int[0];
                gravities = new int[0];
                points = new ArrayList<>();
                if (layoutIndex == 0 || layoutIndex == 6) {
                    slotIndexes = new int[]{0, 1};
                    gravities = new int[]{Gravity.BOTTOM, Gravity.TOP};
                    // With layoutIndex 0, a drag of (4, -6) on arrow 0 moves the seam by -6 on y
                    // only, because isHorizontal is false and the x component is dropped.
                    collectSlotRects(points, delX, delY, 0, 1, false);
                } else if (layoutIndex == 1) {
                    // Slot 0's right edge borders both slot 1 and slot 4, so three slots move,
                    // while the size check in collectSlotRects looks only at slots 0 and 1.
                    slotIndexes = new int[]{0, 1, 4};
                    gravities = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                    collectSlotRects(points, delX, delY, 0, 1, true);
                } else if (layoutIndex == 2) {
                    // Slot 0's bottom edge and the tops of slots 1, 2 and 3 share one seam. All
                    // four move, while only slots 0 and 1 are checked against the size limit.
                    slotIndexes = new int[]{0, 1, 2, 3};
                    gravities = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                    collectSlotRects(points, delX, delY, 0, 1, false);
                } else if (layoutIndex == 3 || layoutIndex == 4 || layoutIndex == 5 || layoutIndex == 7) {
                    slotIndexes = new int[]{0, 1};
                    gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                    collectSlotRects(points, delX, delY, 0, 1, true);
                } else if (layoutIndex == 8 || layoutIndex == 9) {
                    slotIndexes = new int[]{0, 1, 2, 3};
                    gravities = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.RIGHT, Gravity.LEFT};
                    collectSlotRects(points, delX, delY, 0, 1, true);
                }
                break;
            // In layouts 3, 4, 5 and 7, the size check uses slots 0 and 3, one from each side of
            // the seam. The other slots in slotIndexes move with them unchecked.
            case 1:
                slotIndexes = new int[0];
                gravities = new int[0];
                points = new ArrayList<>();
                if (layoutIndex == 0 || layoutIndex == 6) {
                    slotIndexes = new int[]{1, 2};
                    gravities = new int[]{Gravity.BOTTOM, Gravity.TOP};
                    collectSlotRects(points, delX, delY, 1, 2, false);
                } else if (layoutIndex == 1) {
                    slotIndexes = new int[]{1, 4};
                    gravities = new int[]{Gravity.BOTTOM, Gravity.TOP};
                    collectSlotRects(points, delX, delY, 1, 4, false);
                } else if (layoutIndex == 2) {
                    slotIndexes = new int[]{1, 2};
                    gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                    collectSlotRects(points, delX, delY, 1, 2, true);
                } else if (layoutIndex == 3) {
                    slotIndexes = new int[]{0, 1, 2, 3};
                    gravities = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
                    collectSlotRects(points, delX, delY, 0, 3, false);
                } else if (layoutIndex == 4 || layoutIndex == 5) {
                    slotIndexes = new int[]{0, 1, 2, 3, 4};
                    gravities = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                    collectSlotRects(points, delX, delY, 0, 3, false);
                } else if (layoutIndex == 7) {
                    slotIndexes = new int[]{0, 1, 2, 3, 4};
                    gravities = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                    collectSlotRects(points, delX, delY, 0, 3, false);
                } else if (layoutIndex == 8 || layoutIndex == 9) {
                    slotIndexes = new int[]{0, 2};
                    gravities = new int[]{Gravity.BOTTOM, Gravity.TOP};
                    collectSlotRects(points, delX, delY, 0, 2, false);
                }
                break;
            // Layouts 0 and 6 use collectMultiSlotRects because slots 3 and 5 both sit on the far
            // side of the seam. Each is checked against slot 1, giving the pairs (1,3) and (1,5).
            case 2:
                slotIndexes = new int[0];
                gravities = new int[0];
                points = new ArrayList<>();
                if (layoutIndex == 0) {
                    slotIndexes = new int[]{0, 1, 2, 3, 5};
                    gravities = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                    // The pairs are read position by position, a[i] against b[i]. b must be at
                    // least as long as a, or the guard loop throws.
                    int[] a = new int[]{1, 1};
                    int[] b = new int[]{3, 5};
                    collectMultiSlotRects(points, delX, delY, a, b, true);
                } else if (layoutIndex == 1) {
                    // This seam crosses both rows, so two pairs move. The size check takes slot 1
                    // from the left side and slot 5 from the right.
                    slotIndexes = new int[]{1, 2, 4, 5};
                    gravities = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.RIGHT, Gravity.LEFT};
                    collectSlotRects(points, delX, delY, 1, 5, true);
                } else if (layoutIndex == 2 || layoutIndex == 7) {
                    slotIndexes = new int[]{2, 3};
                    gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                    collectSlotRects(points, delX, delY, 2, 3, true);
                } else if (layoutIndex == 3 || layoutIndex == 4 || layoutIndex == 5) {
                    slotIndexes = new int[]{1, 2};
                    gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                    collectSlotRects(points, delX, delY, 1, 2, true);
                } else if (layoutIndex == 6) {
                    slotIndexes = new int[]{0, 1, 2, 3, 4, 5, 6};
                    gravities = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
                    int[] a = new int[]{1, 1};
                    int[] b = new int[]{3, 5};
                    collectMultiSlotRects(points, delX, delY, a, b, true);
                } else if (layoutIndex == 8 || layoutIndex == 9) {
                    slotIndexes = new int[]{1, 3};
                    gravities = new int[]{Gravity.BOTTOM, Gravity.TOP};
                    collectSlotRects(points, delX, delY, 1, 3, false);
                }
                break;
            // For each layout, the two slots passed to collectSlotRects have opposite gravities in
            // slotIndexes, so the check always covers one slot on each side of the seam.
            case 3:
                slotIndexes = new int[0];
                gravities = new int[0];
                points = new ArrayList<>();
                if (layoutIndex == 0 || layoutIndex == 4 || layoutIndex == 5 || layoutIndex == 7) {
                    slotIndexes = new int[]{3, 4};
                    gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                    collectSlotRects(points, delX, delY, 3, 4, true);
                } else if (layoutIndex == 1) {
                    // This seam also crosses both rows of layout 1. Slots 2 and 5 lie to its left
                    // and slots 3 and 6 to its right, and the check uses 2 and 6.
                    slotIndexes = new int[]{2, 3, 5, 6};
                    gravities = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.RIGHT, Gravity.LEFT};
                    collectSlotRects(points, delX, delY, 2, 6, true);
                } else if (layoutIndex == 2 || layoutIndex == 3) {
                    slotIndexes = new int[]{4, 5};
                    gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                    collectSlotRects(points, delX, delY, 4, 5, true);
                } else if (layoutIndex == 6) {
                    slotIndexes = new int[]{3, 4};
                    gravities = new int[]{Gravity.BOTTOM, Gravity.TOP};
                    collectSlotRects(points, delX, delY, 3, 4, false);
                } else if (layoutIndex == 8 || layoutIndex == 9) {
                    // Slots 1 and 3 have their right edges on this seam and slots 4, 5 and 6 their
                    // left edges. Slot 1 stands for the left side and slot 4 for the right.
                    slotIndexes = new int[]{1, 3, 4, 5, 6};
                    gravities = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
                    collectSlotRects(points, delX, delY, 1, 4, true);
                }
                break;
            // The moved slots differ by layout, but arrow 4 is pinned in positionArrows to an edge
            // on the same seam in each case; in layout 0, for example, it sits on the bottom of
            // slot 4.
            case 4:
                slotIndexes = new int[0];
                gravities = new int[0];
                points = new ArrayList<>();
                if (layoutIndex == 0 || layoutIndex == 4 || layoutIndex == 5) {
                    slotIndexes = new int[]{3, 4, 5, 6};
                    gravities = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                    collectSlotRects(points, delX, delY, 3, 5, false);
                } else if (layoutIndex == 1) {
                    slotIndexes = new int[]{2, 5};
                    gravities = new int[]{Gravity.BOTTOM, Gravity.TOP};
                    collectSlotRects(points, delX, delY, 2, 5, false);
                } else if (layoutIndex == 2) {
                    // In layout 2, the bottoms of slots 1, 2 and 3 meet the tops of slots 4, 5 and
                    // 6, so six slots move. Slots 1 and 4 are checked.
                    slotIndexes = new int[]{1, 2, 3, 4, 5, 6};
                    gravities = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                    collectSlotRects(points, delX, delY, 1, 4, false);
                } else if (layoutIndex == 3) {
                    slotIndexes = new int[]{3, 4, 5, 6};
                    gravities = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                    collectSlotRects(points, delX, delY, 3, 4, false);
                } else if (layoutIndex == 6 || layoutIndex == 8 || layoutIndex == 9) {
                    slotIndexes = new int[]{4, 5};
                    gravities = new int[]{Gravity.BOTTOM, Gravity.TOP};
                    collectSlotRects(points, delX, delY, 4, 5, false);
                } else if (layoutIndex == 7) {
                    slotIndexes = new int[]{5, 6};
                    gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                    collectSlotRects(points, delX, delY, 5, 6, true);
                }
                break;
            // Layouts 6, 8 and 9 move along y here, and layouts 0, 2, 3, 4 and 5 move along x,
            // following the edge of arrow 5 in positionArrows.
            case 5:
                slotIndexes = new int[0];
                gravities = new int[0];
                points = new ArrayList<>();
                if (layoutIndex == 0 || layoutIndex == 2 || layoutIndex == 3 || layoutIndex == 4 || layoutIndex == 5) {
                    slotIndexes = new int[]{5, 6};
                    gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                    collectSlotRects(points, delX, delY, 5, 6, true);
                } else if (layoutIndex == 1) {
                    slotIndexes = new int[]{3, 6};
                    gravities = new int[]{Gravity.BOTTOM, Gravity.TOP};
                    collectSlotRects(points, delX, delY, 3, 6, false);
                } else if (layoutIndex == 6 || layoutIndex == 8 || layoutIndex == 9) {
                    slotIndexes = new int[]{5, 6};
                    gravities = new int[]{Gravity.BOTTOM, Gravity.TOP};
                    collectSlotRects(points, delX, delY, 5, 6, false);
                } else if (layoutIndex == 7) {
                    // Slots 2, 3 and 4 have their bottom edges on this seam in layout 7 and slots
                    // 5 and 6 their tops. Slots 2 and 5 are checked.
                    slotIndexes = new int[]{2, 3, 4, 5, 6};
                    gravities = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                    collectSlotRects(points, delX, delY, 2, 5, false);
                }
                break;
        }

        // points is filled in slotIndexes order, so points.get(i) belongs to slotIndexes[i]. The
        // loop runs over points and indexes slotIndexes with the same i, so points must not
        // outgrow it. Each offset is cellOffset plus the drag, truncated toward zero: with
        // cellOffset 10 and delX -3.7, the x value is (int) 6.3, which is 6.
        for (int i = 0; i < points.size(); i++) {
            ((CropStack) CollageMakerView.cropStacks.get(layoutIndex)).items[slotIndexes[i]].updatePoints(
                    points.get(i),
                    layoutIndex,
                    (int) (CollageMakerView.cellOffset + delX),
                    (int) (CollageMakerView.cellOffset + delY));
        }
        // The arrows are re-placed from the slots' current cropRect values. This also runs when
        // the drag was refused.
        positionArrows();
    }

    /**
     * Builds the six arrow views from scratch and then shows layout index. Each view gets the id
     * at the same position in R.array.arrow_Ids_list and square RelativeLayout params of
     * CollageMakerView.arrowSize. The old arrow list and the container's children are dropped, and
     * this must run before any method that reads arrows.
     */
    @Override
    public final void setupArrows(int index) {
        arrows = new ArrayList<>();

        // Resources come from the static CollageMakerView.context, which must be set before this
        // call.
        Resources resources = CollageMakerView.context.getResources();
        // The TypedArray is copied into ids and recycled before any view is made. A recycled
        // TypedArray must not be read again.
        TypedArray arrow_Ids_query = resources.obtainTypedArray(R.array.arrow_Ids_list);
        // Exactly six arrows are built whatever the array holds. Fewer than six ids make ids[i]
        // throw ArrayIndexOutOfBoundsException, and ids past the sixth are not used.
        final int arrow_Ids_query_length = 6;
        int[] ids = new int[arrow_Ids_query.length()];
        for (int j = 0; j < arrow_Ids_query.length(); j++) {
            // getResourceId falls back to 0 for an entry that is not a resource reference.
            ids[j] = arrow_Ids_query.getResourceId(j, 0);
        }
        arrow_Ids_query.recycle();

        for (int i = 0; i < arrow_Ids_query_length; i++) {
            ImageArrow arrow_Nuw_Object = new ImageArrow(CollageMakerView.context);
            int id = ids[i];
            arrow_Nuw_Object.setId(id);
            int arrowSize50 = CollageMakerView.arrowSize;
            // Width and height are both arrowSize, so every arrow box is square. placeArrow moves
            // it only through the margins of these params.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(arrowSize50, arrowSize50);
            arrow_Nuw_Object.setLayoutParams(lp);
            arrows.add(arrow_Nuw_Object);
        }
        // applyLayout adds each visible arrow to the container, so it is emptied first and holds
        // only the arrows just built.
        CollageMakerActivity.arrowContainer.removeAllViews();
        // applyLayout comes last because it reads arrows 0..5 and adds them to the container
        // cleared above.
        applyLayout(index);
    }

    /**
     * Gathers corner sets for a single-seam drag. It refuses the drag if it would shrink slotA or
     * slotB while that slot is already under the limit along the drag axis. Otherwise it walks
     * slotIndexes with the matching gravities and passes p0_2.a each slot's cropRect, one drag
     * component, slot 0's cropRect and result. When it returns early, result is untouched and
     * moveCells changes no slot.
     */
    public final void collectSlotRects(ArrayList<PointF[]> result, float cx, float cy, int slotA, int slotB, boolean isHorizontal) {
        // Example: if a.width() is 110 and cx is -4, the drag would narrow slot A further, so the
        // method returns. With cx +4 it goes on, because a positive move is checked only against
        // b.
        final float minRatio = 120;
        RectF a = ((CropStack) CollageMakerView.cropStacks.get(layoutIndex)).items[slotA].cropRect;
        RectF b = ((CropStack) CollageMakerView.cropStacks.get(layoutIndex)).items[slotB].cropRect;
        if (isHorizontal) {
            // The sign of the drag decides which slot is checked. slotA is the slot whose RIGHT or
            // BOTTOM edge lies on the seam in the callers' gravity tables, so a negative move
            // shrinks it.
            if ((a.width() < minRatio && cx < 0) || (b.width() < minRatio && cx > 0)) {
                return;
            }
        } else {
            if ((a.height() < minRatio && cy < 0) || (b.height() < minRatio && cy > 0)) {
                return;
            }
        }

        // a horizontal drag only moves along x, a vertical one only along y
        float moveX = isHorizontal ? cx : 0.0F;
        float moveY = isHorizontal ? 0.0F : cy;
        // Slot 0's cropRect is passed for every moved slot, whichever slots the seam divides.
        RectF origin = ((CropStack) CollageMakerView.cropStacks.get(layoutIndex)).items[0].cropRect;
        // p0_2.a handles slot i and returns the index to continue with
        for (int i = 0; i < slotIndexes.length; i = p0_2.a(
                gravities[i],
                moveX,
                moveY,
                ((CropStack) CollageMakerView.cropStacks.get(layoutIndex)).items[slotIndexes[i]].cropRect,
                origin, result, i, 1)) {
        }
    }

    /**
     * Works like collectSlotRects for a seam with several slot pairs. Every pair slotA[i],
     * slotB[i] must pass the width check before any slot moves. The drag always runs along x, with
     * 0 passed for y. Example: with a {1,1} and b {3,5}, a negative cx is refused if slot 1 is
     * under 120 wide, and a positive cx if slot 3 or slot 5 is.
     */
    public final void collectMultiSlotRects(ArrayList<PointF[]> result, float cx, float cy, int[] slotA, int[] slotB, boolean isHorizontal) {
        final float minRatio = 120;
        // The loop returns on the first pair that fails, so result stays empty for the whole drag
        // even if other pairs would pass.
        for (int i = 0; i < slotA.length; i++) {
            RectF slotARect = ((CropStack) CollageMakerView.cropStacks.get(layoutIndex)).items[slotA[i]].cropRect;
            RectF slotBRect = ((CropStack) CollageMakerView.cropStacks.get(layoutIndex)).items[slotB[i]].cropRect;
            if ((slotARect.width() < minRatio && cx < 0) || (slotBRect.width() < minRatio && cx > 0)) {
                return;
            }
        }

        RectF origin = ((CropStack) CollageMakerView.cropStacks.get(layoutIndex)).items[0].cropRect;
        // p0_2.a handles slot i and returns the index to continue with
        for (int i = 0; i < slotIndexes.length; i = p0_2.a(
                gravities[i],
                cx,
                0.0F,
                ((CropStack) CollageMakerView.cropStacks.get(layoutIndex)).items[slotIndexes[i]].cropRect,
                origin, result, i, 1)) {
        }
    }

    /**
     * Places arrow arrowIdx at the midpoint of one edge of slot slotIdx, setting its left and top
     * margins to that point minus arrowOffset. The midpoint sum is cast to int before it is
     * halved, so the halving is integer division: with top 201.5, bottom 400 and arrowOffset 20,
     * topMargin is 601 / 2 - 20 = 280. A gravity that is none of the four edges leaves the margins
     * unchanged.
     */
    public final void placeArrow(int arrowIdx, int slotIdx, int gravity) {
        RectF rect = ((CropStack) CollageMakerView.cropStacks.get(layoutIndex)).items[slotIdx].cropRect;
        // The cast needs the RelativeLayout.LayoutParams that setupArrows gives every arrow.
        // Other params would throw ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)
                arrows.get(arrowIdx).getLayoutParams();

        // LEFT and RIGHT put x on the edge and y at its middle. TOP and BOTTOM do the reverse.
        if (gravity == Gravity.LEFT) {
            lp.leftMargin = (int) rect.left - arrowOffset;
            lp.topMargin = ((int) (rect.top + rect.bottom) / 2) - arrowOffset;
        } else if (gravity == Gravity.RIGHT) {
            lp.leftMargin = (int) rect.right - arrowOffset;
            lp.topMargin = ((int) (rect.top + rect.bottom) / 2) - arrowOffset;
        } else if (gravity == Gravity.TOP) {
            lp.leftMargin = ((int) (rect.left + rect.right) / 2) - arrowOffset;
            lp.topMargin = (int) rect.top - arrowOffset;
        } else if (gravity == Gravity.BOTTOM) {
            lp.leftMargin = ((int) (rect.left + rect.right) / 2) - arrowOffset;
            lp.topMargin = (int) rect.bottom - arrowOffset;
        }
        // setLayoutParams triggers a new layout pass. Editing the margins on lp alone would change
        // the object without the view taking the new position.
        arrows.get(arrowIdx).setLayoutParams(lp);
    }

    /**
     * Table of where each arrow sits in each layout, as arrow number, the slot it is pinned to,
     * and the edge of that slot. The arrow number must match the same arrow's case in moveCells,
     * and the edge must lie on the seam that case drags. In layout 0, for instance, arrow 4 is on
     * the bottom of slot 4, the seam between slots 3, 4 and 5, 6 that moveCells case 4 moves. A
     * layoutIndex outside 0..9 places nothing.
     */
    public final void positionArrows() {
        switch (layoutIndex) {
            case 0:
                placeArrow(0, 0, Gravity.BOTTOM);
                placeArrow(1, 1, Gravity.BOTTOM);
                placeArrow(2, 2, Gravity.RIGHT);
                placeArrow(3, 3, Gravity.RIGHT);
                placeArrow(4, 4, Gravity.BOTTOM);
                placeArrow(5, 5, Gravity.RIGHT);
                break;

            case 1:
                placeArrow(0, 4, Gravity.LEFT);
                placeArrow(1, 1, Gravity.BOTTOM);
                placeArrow(2, 4, Gravity.RIGHT);
                placeArrow(3, 2, Gravity.RIGHT);
                placeArrow(4, 2, Gravity.BOTTOM);
                placeArrow(5, 3, Gravity.BOTTOM);
                break;

            // Arrows 3 and 4 are listed out of order here. Each call only sets its own arrow's
            // margins, so the order of the calls does not matter.
            case 2:
                placeArrow(0, 1, Gravity.TOP);
                placeArrow(1, 1, Gravity.RIGHT);
                placeArrow(2, 2, Gravity.RIGHT);
                placeArrow(4, 3, Gravity.BOTTOM);
                placeArrow(3, 4, Gravity.RIGHT);
                placeArrow(5, 5, Gravity.RIGHT);
                break;

            case 3:
                placeArrow(0, 0, Gravity.RIGHT);
                placeArrow(1, 1, Gravity.BOTTOM);
                placeArrow(2, 1, Gravity.RIGHT);
                placeArrow(3, 4, Gravity.RIGHT);
                placeArrow(4, 5, Gravity.TOP);
                placeArrow(5, 5, Gravity.RIGHT);
                break;

            // Layouts 4 and 5 place their arrows the same way, as do 8 and 9. Every arrow case in
            // moveCells also groups these layouts together.
            case 4:
                placeArrow(0, 0, Gravity.RIGHT);
                placeArrow(1, 1, Gravity.BOTTOM);
                placeArrow(2, 1, Gravity.RIGHT);
                placeArrow(3, 3, Gravity.RIGHT);
                placeArrow(4, 5, Gravity.TOP);
                placeArrow(5, 5, Gravity.RIGHT);
                break;

            case 5:
                placeArrow(0, 0, Gravity.RIGHT);
                placeArrow(1, 1, Gravity.BOTTOM);
                placeArrow(2, 1, Gravity.RIGHT);
                placeArrow(3, 3, Gravity.RIGHT);
                placeArrow(4, 5, Gravity.TOP);
                placeArrow(5, 5, Gravity.RIGHT);
                break;

            case 6:
                placeArrow(0, 0, Gravity.BOTTOM);
                placeArrow(1, 1, Gravity.BOTTOM);
                placeArrow(2, 3, Gravity.LEFT);
                placeArrow(3, 3, Gravity.BOTTOM);
                placeArrow(4, 4, Gravity.BOTTOM);
                placeArrow(5, 5, Gravity.BOTTOM);
                break;

            case 7:
                placeArrow(0, 0, Gravity.RIGHT);
                placeArrow(1, 2, Gravity.TOP);
                placeArrow(2, 2, Gravity.RIGHT);
                placeArrow(3, 3, Gravity.RIGHT);
                placeArrow(4, 5, Gravity.RIGHT);
                placeArrow(5, 4, Gravity.BOTTOM);
                break;

            case 8:
                placeArrow(0, 0, Gravity.RIGHT);
                placeArrow(1, 0, Gravity.BOTTOM);
                placeArrow(2, 1, Gravity.BOTTOM);
                placeArrow(3, 4, Gravity.LEFT);
                placeArrow(4, 4, Gravity.BOTTOM);
                placeArrow(5, 5, Gravity.BOTTOM);
                break;

            case 9:
                placeArrow(0, 0, Gravity.RIGHT);
                placeArrow(1, 0, Gravity.BOTTOM);
                placeArrow(2, 1, Gravity.BOTTOM);
                placeArrow(3, 4, Gravity.LEFT);
                placeArrow(4, 4, Gravity.BOTTOM);
                placeArrow(5, 5, Gravity.BOTTOM);
                break;
        }
    }

    /**
     * Builds the ten slot sets for a canvas of width by height, each slot being four PointF
     * corners given as fractions of the size, seven slots per set. The sets are separated by
     * q0_2.i calls whose result replaces points before the next set starts. The tenth set is
     * wrapped in a CollageTemplate and appended to templates here. Since every set has seven
     * slots, the slot numbers 0..6 used in moveCells stay within one set.
     */
    public ArrowCollageTemplate(int width, int height) {
        super();
        layoutIndex = 0;
        // Stays 1 until applyLayout runs for an index in 0..9, which sets it to 6.
        arrowCount = 1;
        // arrowPadding is copied once into arrowOffset, so a later change to arrowPadding does not
        // alter it.
        arrowOffset = CollageMakerView.arrowPadding * 4;
        // A new list replaces any earlier one, so this instance holds only the sets built below.
        templates = new ArrayList<>();

        ArrayList<PointF[]> points = new ArrayList<>();

        // 1 top
        PointF[] rect0 = new PointF[4];
        // First set: a left column of three slots, each a third wide and a third high; a top row
        // split at 3/5 of the width down to 0.4166667 of the height; and a bottom row below it.
        // With width 900 and height 1200, slot 0 spans x 0 to about 300 and y 0 to about 400. The
        // corner order differs between slots; rect0 starts at its bottom-right corner and rect2 at
        // its bottom-left.
        rect0[0] = new PointF(width * 0.3333333f, height * 0.3333333f);
        rect0[1] = new PointF(width * 0.3333333f, height * 0f);
        rect0[2] = new PointF(width * 0f, height * 0f);
        rect0[3] = new PointF(width * 0f, height * 0.3333333f);
        points.add(rect0);

        PointF[] rect1 = new PointF[4];
        rect1[0] = new PointF(width * 0.3333333f, height * (2f / 3f));
        rect1[1] = new PointF(width * 0.3333333f, height * 0.3333333f);
        rect1[2] = new PointF(width * 0f, height * 0.3333333f);
        rect1[3] = new PointF(width * 0f, height * (2f / 3f));
        points.add(rect1);

        PointF[] rect2 = new PointF[4];
        rect2[0] = new PointF(width * 0f, height * 1f);
        rect2[1] = new PointF(width * 0f, height * (2f / 3f));
        rect2[2] = new PointF(width * 0.3333333f, height * (2f / 3f));
        rect2[3] = new PointF(width * 0.3333333f, height * 1f);
        points.add(rect2);

        PointF[] rect3 = new PointF[4];
        // (3 / 5f) is float division and gives 0.6. Written as 3 / 5 it would be integer division
        // and give 0, collapsing the slot.
        rect3[0] = new PointF(width * (3 / 5f), height * 0.4166667f);
        rect3[1] = new PointF(width * (3 / 5f), height * 0f);
        rect3[2] = new PointF(width * 0.3333333f, height * 0f);
        rect3[3] = new PointF(width * 0.3333333f, height * 0.4166667f);
        points.add(rect3);

        PointF[] rect4 = new PointF[4];
        rect4[0] = new PointF(width * (3 / 5f), height * 0.4166667f);
        rect4[1] = new PointF(width * 1f, height * 0.4166667f);
        rect4[2] = new PointF(width * 1f, height * 0f);
        rect4[3] = new PointF(width * (3 / 5f), height * 0f);
        points.add(rect4);

        PointF[] rect5 = new PointF[4];
        rect5[0] = new PointF(width * 0.3333333f, height * 1f);
        // The bottom row splits at 0.7333333 of the width, not at the top row's 0.6. The two rows
        // therefore have separate vertical seams, which moveCells gives to arrows 3 and 5 in
        // layout 0.
        rect5[1] = new PointF(width * 0.7333333f, height * 1f);
        rect5[2] = new PointF(width * 0.7333333f, height * 0.4166667f);
        rect5[3] = new PointF(width * 0.3333333f, height * 0.4166667f);
        points.add(rect5);

        PointF[] rect6 = new PointF[4];
        rect6[0] = new PointF(width * 0.7333333f, height * 1f);
        rect6[1] = new PointF(width * 1f, height * 1f);
        rect6[2] = new PointF(width * 1f, height * 0.4166667f);
        rect6[3] = new PointF(width * 0.7333333f, height * 0.4166667f);
        points.add(rect6);

        // layout 2
        points = q0_2.i(points, templates);
        // Second set: a full-height strip a quarter wide as slot 0, then two rows of three slots
        // split at 1/4, 1/2 and 3/4 of the width and at half the height.
        PointF[] rect7 = new PointF[4];
        rect7[0] = new PointF(width * 0f, height * 1f);
        rect7[1] = new PointF(width * (1f / 4f), height * 1f);
        rect7[2] = new PointF(width * (1f / 4f), height * 0f);
        rect7[3] = new PointF(width * 0f, height * 0f);
        points.add(rect7);

        PointF[] rect8 = new PointF[4];
        rect8[0] = new PointF(width * (1 / 2f), height * 0f);
        rect8[1] = new PointF(width * (1 / 4f), height * 0f);
        rect8[2] = new PointF(width * (1 / 4f), height * (1 / 2f));
        rect8[3] = new PointF(width * (1 / 2f), height * (1 / 2f));
        points.add(rect8);

        PointF[] rect9 = new PointF[4];
        rect9[0] = new PointF(width * (3 / 4f), height * 0f);
        rect9[1] = new PointF(width * (1 / 2f), height * 0f);
        rect9[2] = new PointF(width * (1 / 2f), height * (1 / 2f));
        rect9[3] = new PointF(width * (3 / 4f), height * (1 / 2f));
        points.add(rect9);

        PointF[] rect10 = new PointF[4];
        rect10[0] = new PointF(width * (3 / 4f), height * 0f);
        rect10[1] = new PointF(width * 1f, height * 0f);
        rect10[2] = new PointF(width * 1f, height * (1 / 2f));
        rect10[3] = new PointF(width * (3 / 4f), height * (1 / 2f));
        points.add(rect10);

        PointF[] rect11 = new PointF[4];
        rect11[0] = new PointF(width * (1 / 2f), height * (1 / 2f));
        rect11[1] = new PointF(width * (1 / 4f), height * (1 / 2f));
        rect11[2] = new PointF(width * (1 / 4f), height * 1f);
        rect11[3] = new PointF(width * (1 / 2f), height * 1f);
        points.add(rect11);

        PointF[] rect12 = new PointF[4];
        rect12[0] = new PointF(width * (1 / 2f), height * (1 / 2f));
        rect12[1] = new PointF(width * (3 / 4f), height * (1 / 2f));
        rect12[2] = new PointF(width * (3 / 4f), height * 1f);
        rect12[3] = new PointF(width * (1 / 2f), height * 1f);
        points.add(rect12);

        PointF[] rect13 = new PointF[4];
        rect13[0] = new PointF(width * (3 / 4f), height * (1 / 2f));
        rect13[1] = new PointF(width * (1f), height * (1 / 2f));
        rect13[2] = new PointF(width * (1f), height * (1f));
        rect13[3] = new PointF(width * (3 / 4f), height * (1f));
        points.add(rect13);

        // LAYOUT 3
        points = q0_2.i(points, templates);

        // Third set: one full-width slot over the top third, then two rows of three equal slots.
        PointF[] rect14 = new PointF[4];
        rect14[0] = new PointF(width * 0f, height * 0.3333333f);
        rect14[1] = new PointF(width * 0f, height * 0f);
        rect14[2] = new PointF(width * 1f, height * 0f);
        rect14[3] = new PointF(width * 1f, height * 0.3333333f);
        points.add(rect14);

        PointF[] rect15 = new PointF[4];
        rect15[0] = new PointF(width * 0f, height * (2 / 3f));
        rect15[1] = new PointF(width * 0f, height * 0.3333333f);
        rect15[2] = new PointF(width * 0.3333333f, height * 0.3333333f);
        rect15[3] = new PointF(width * 0.3333333f, height * (2 / 3f));
        points.add(rect15);

        PointF[] rect16 = new PointF[4];
        rect16[0] = new PointF(width * 0.3333333f, height * 0.3333333f);
        rect16[1] = new PointF(width * (2 / 3f), height * 0.3333333f);
        rect16[2] = new PointF(width * (2 / 3f), height * (2 / 3f));
        rect16[3] = new PointF(width * 0.3333333f, height * (2 / 3f));
        points.add(rect16);

        PointF[] rect17 = new PointF[4];
        rect17[0] = new PointF(width * (2 / 3f), height * (2 / 3f));
        rect17[1] = new PointF(width * 1f, height * (2 / 3f));
        rect17[2] = new PointF(width * 1f, height * 0.3333333f);
        rect17[3] = new PointF(width * (2 / 3f), height * 0.3333333f);
        points.add(rect17);

        PointF[] rect18 = new PointF[4];
        rect18[0] = new PointF(width * 0f, height * 1f);
        rect18[1] = new PointF(width * 0f, height * (2 / 3f));
        rect18[2] = new PointF(width * 0.3333333f, height * (2 / 3f));
        rect18[3] = new PointF(width * 0.3333333f, height * 1f);
        points.add(rect18);

        PointF[] rect19 = new PointF[4];
        rect19[0] = new PointF(width * 0.3333333f, height * (2 / 3f));
        rect19[1] = new PointF(width * (2 / 3f), height * (2 / 3f));
        rect19[2] = new PointF(width * (2 / 3f), height * 1f);
        rect19[3] = new PointF(width * 0.3333333f, height * 1f);
        points.add(rect19);

        PointF[] rect20 = new PointF[4];
        rect20[0] = new PointF(width * (2 / 3f), height * 1f);
        rect20[1] = new PointF(width * 1f, height * 1f);
        rect20[2] = new PointF(width * 1f, height * (2 / 3f));
        rect20[3] = new PointF(width * (2 / 3f), height * (2 / 3f));
        points.add(rect20);

        // Layout 4
        points = q0_2.i(points, templates);

        // Fourth set: three slots across the top third, one full-width slot across the middle
        // third and three slots across the bottom third.
        PointF[] rect21 = new PointF[4];
        rect21[0] = new PointF(width * 0f, height * 0.3333333f);
        rect21[1] = new PointF(width * 0f, height * 0f);
        rect21[2] = new PointF(width * 0.3333333f, height * 0f);
        rect21[3] = new PointF(width * 0.3333333f, height * 0.3333333f);
        points.add(rect21);

        PointF[] rect22 = new PointF[4];
        rect22[0] = new PointF(width * (2 / 3f), height * 0.3333333f);
        rect22[1] = new PointF(width * (2 / 3f), height * 0f);
        rect22[2] = new PointF(width * 0.3333333f, height * 0f);
        rect22[3] = new PointF(width * 0.3333333f, height * 0.3333333f);
        points.add(rect22);

        PointF[] rect23 = new PointF[4];
        rect23[0] = new PointF(width * (2 / 3f), height * 0f);
        rect23[1] = new PointF(width * 1f, height * 0f);
        rect23[2] = new PointF(width * 1f, height * 0.3333333f);
        rect23[3] = new PointF(width * (2 / 3f), height * 0.3333333f);
        points.add(rect23);

        PointF[] rect24 = new PointF[4];
        rect24[0] = new PointF(width * 0f, height * (2 / 3f));
        rect24[1] = new PointF(width * 0f, height * 0.3333333f);
        rect24[2] = new PointF(width * 1f, height * 0.3333333f);
        rect24[3] = new PointF(width * 1f, height * (2 / 3f));
        points.add(rect24);

        PointF[] rect25 = new PointF[4];
        rect25[0] = new PointF(width * 0f, height * 1f);
        rect25[1] = new PointF(width * 0f, height * (2 / 3f));
        rect25[2] = new PointF(width * 0.3333333f, height * (2 / 3f));
        rect25[3] = new PointF(width * 0.3333333f, height * 1f);
        points.add(rect25);

        PointF[] rect26 = new PointF[4];
        rect26[0] = new PointF(width * 0.3333333f, height * (2 / 3f));
        rect26[1] = new PointF(width * (2 / 3f), height * (2 / 3f));
        rect26[2] = new PointF(width * (2 / 3f), height * 1f);
        rect26[3] = new PointF(width * 0.3333333f, height * 1f);
        points.add(rect26);

        PointF[] rect27 = new PointF[4];
        rect27[0] = new PointF(width * (2 / 3f), height * 1f);
        rect27[1] = new PointF(width * 1f, height * 1f);
        rect27[2] = new PointF(width * 1f, height * (2 / 3f));
        rect27[3] = new PointF(width * (2 / 3f), height * (2 / 3f));
        points.add(rect27);

        // 5
        points = q0_2.i(points, templates);

        // Fifth set: three slots across the top third, then a middle row and a bottom row, each
        // split once at two thirds of the width.
        PointF[] rect28 = new PointF[4];
        rect28[0] = new PointF(width * 0.3333333f, height * 0f);
        rect28[1] = new PointF(width * 0f, height * 0f);
        rect28[2] = new PointF(width * 0f, height * 0.3333333f);
        rect28[3] = new PointF(width * 0.3333333f, height * 0.3333333f);
        points.add(rect28);

        PointF[] rect29 = new PointF[4];
        rect29[0] = new PointF(width * 0.3333333f, height * 0f);
        rect29[1] = new PointF(width * (2 / 3f), height * 0f);
        rect29[2] = new PointF(width * (2 / 3f), height * 0.3333333f);
        rect29[3] = new PointF(width * 0.3333333f, height * 0.3333333f);
        points.add(rect29);

        PointF[] rect30 = new PointF[4];
        rect30[0] = new PointF(width * (2 / 3f), height * 0f);
        rect30[1] = new PointF(width * 1f, height * 0f);
        rect30[2] = new PointF(width * 1f, height * 0.3333333f);
        rect30[3] = new PointF(width * (2 / 3f), height * 0.3333333f);
        points.add(rect30);

        PointF[] rect31 = new PointF[4];
        rect31[0] = new PointF(width * 0f, height * (2 / 3f));
        rect31[1] = new PointF(width * 0f, height * 0.3333333f);
        rect31[2] = new PointF(width * (2 / 3f), height * 0.3333333f);
        rect31[3] = new PointF(width * (2 / 3f), height * (2 / 3f));
        points.add(rect31);

        PointF[] rect32 = new PointF[4];
        rect32[0] = new PointF(width * (2 / 3f), height * (2 / 3f));
        rect32[1] = new PointF(width * 1f, height * (2 / 3f));
        rect32[2] = new PointF(width * 1f, height * 0.3333333f);
        rect32[3] = new PointF(width * (2 / 3f), height * 0.3333333f);
        points.add(rect32);

        PointF[] rect33 = new PointF[4];
        rect33[0] = new PointF(width * 0f, height * 1f);
        rect33[1] = new PointF(width * 0f, height * (2 / 3f));
        rect33[2] = new PointF(width * (2 / 3f), height * (2 / 3f));
        rect33[3] = new PointF(width * (2 / 3f), height * 1f);
        points.add(rect33);

        PointF[] rect34 = new PointF[4];
        rect34[0] = new PointF(width * (2 / 3f), height * 1f);
        rect34[1] = new PointF(width * 1f, height * 1f);
        rect34[2] = new PointF(width * 1f, height * (2 / 3f));
        rect34[3] = new PointF(width * (2 / 3f), height * (2 / 3f));
        points.add(rect34);

        // LAYOUT 6
        points = q0_2.i(points, templates);

        // Sixth set: three slots across the top third, then a middle row and a bottom row, each
        // split in half.
        PointF[] rect35 = new PointF[4];
        rect35[0] = new PointF(width * 0.3333333f, height * 0f);
        rect35[1] = new PointF(width * 0f, height * 0f);
        rect35[2] = new PointF(width * 0f, height * 0.3333333f);
        rect35[3] = new PointF(width * 0.3333333f, height * 0.3333333f);
        points.add(rect35);

        PointF[] rect36 = new PointF[4];
        rect36[0] = new PointF(width * 0.3333333f, height * 0.3333333f);
        rect36[1] = new PointF(width * 0.3333333f, height * 0f);
        rect36[2] = new PointF(width * (2 / 3f), height * 0f);
        rect36[3] = new PointF(width * (2 / 3f), height * 0.3333333f);
        points.add(rect36);

        PointF[] rect37 = new PointF[4];
        rect37[0] = new PointF(width * (2 / 3f), height * 0.3333333f);
        rect37[1] = new PointF(width * 1f, height * 0.3333333f);
        rect37[2] = new PointF(width * 1f, height * 0f);
        rect37[3] = new PointF(width * (2 / 3f), height * 0f);
        points.add(rect37);

        PointF[] rect38 = new PointF[4];
        rect38[0] = new PointF(width * 0f, height * (2 / 3f));
        rect38[1] = new PointF(width * 0f, height * 0.3333333f);
        rect38[2] = new PointF(width * (1 / 2f), height * 0.3333333f);
        rect38[3] = new PointF(width * (1 / 2f), height * (2 / 3f));
        points.add(rect38);

        PointF[] rect39 = new PointF[4];
        rect39[0] = new PointF(width * (1 / 2f), height * (2 / 3f));
        rect39[1] = new PointF(width * 1f, height * (2 / 3f));
        rect39[2] = new PointF(width * 1f, height * 0.3333333f);
        rect39[3] = new PointF(width * (1 / 2f), height * 0.3333333f);
        points.add(rect39);

        PointF[] rect40 = new PointF[4];
        rect40[0] = new PointF(width * 0f, height * 1f);
        rect40[1] = new PointF(width * 0f, height * (2 / 3f));
        rect40[2] = new PointF(width * (1 / 2f), height * (2 / 3f));
        rect40[3] = new PointF(width * (1 / 2f), height * 1f);
        points.add(rect40);

        PointF[] rect41 = new PointF[4];
        rect41[0] = new PointF(width * (1 / 2f), height * 1f);
        rect41[1] = new PointF(width * 1f, height * 1f);
        rect41[2] = new PointF(width * 1f, height * (2 / 3f));
        rect41[3] = new PointF(width * (1 / 2f), height * (2 / 3f));
        points.add(rect41);

        // LAYOUT 7
        points = q0_2.i(points, templates);

        // Seventh set: a left column two thirds wide, split into thirds, beside a right column
        // split into quarters. The right column's three inner seams do not line up with the left
        // column's two.
        PointF[] rect42 = new PointF[4];
        rect42[0] = new PointF(width * 0f, height * 0.3333333f);
        rect42[1] = new PointF(width * 0f, height * 0f);
        rect42[2] = new PointF(width * (2 / 3f), height * 0f);
        rect42[3] = new PointF(width * (2 / 3f), height * 0.3333333f);
        points.add(rect42);

        PointF[] rect43 = new PointF[4];
        rect43[0] = new PointF(width * 0f, height * (2 / 3f));
        rect43[1] = new PointF(width * 0f, height * 0.3333333f);
        rect43[2] = new PointF(width * (2 / 3f), height * 0.3333333f);
        rect43[3] = new PointF(width * (2 / 3f), height * (2 / 3f));
        points.add(rect43);

        PointF[] rect44 = new PointF[4];
        rect44[0] = new PointF(width * 0f, height * 1f);
        rect44[1] = new PointF(width * 0f, height * (2 / 3f));
        rect44[2] = new PointF(width * (2 / 3f), height * (2 / 3f));
        rect44[3] = new PointF(width * (2 / 3f), height * 1f);
        points.add(rect44);

        PointF[] rect45 = new PointF[4];
        rect45[0] = new PointF(width * 1f, height * 0f);
        rect45[1] = new PointF(width * (2 / 3f), height * 0f);
        rect45[2] = new PointF(width * (2 / 3f), height * (1 / 4f));
        rect45[3] = new PointF(width * 1f, height * (1 / 4f));
        points.add(rect45);

        PointF[] rect45A = new PointF[4];
        rect45A[0] = new PointF(width * 1f, height * (1 / 4f));
        rect45A[1] = new PointF(width * 1f, height * (1 / 2f));
        rect45A[2] = new PointF(width * (2 / 3f), height * (1 / 2f));
        rect45A[3] = new PointF(width * (2 / 3f), height * (1 / 4f));
        points.add(rect45A);

        PointF[] rect45B = new PointF[4];
        rect45B[0] = new PointF(width * 1f, height * (1 / 2f));
        rect45B[1] = new PointF(width * (2 / 3f), height * (1 / 2f));
        rect45B[2] = new PointF(width * (2 / 3f), height * (3 / 4f));
        rect45B[3] = new PointF(width * 1f, height * (3 / 4f));
        points.add(rect45B);

        PointF[] rect45C = new PointF[4];
        rect45C[0] = new PointF(width * 1f, height * (3 / 4f));
        rect45C[1] = new PointF(width * (2 / 3f), height * (3 / 4f));
        rect45C[2] = new PointF(width * (2 / 3f), height * 1f);
        rect45C[3] = new PointF(width * 1f, height * 1f);
        points.add(rect45C);

        // LAYOUT 8
        points = q0_2.i(points, templates);

        // Eighth set: a top row split at two thirds of the width, a middle row of three equal
        // slots, and a bottom row split at one third.
        PointF[] rect46 = new PointF[4];
        rect46[0] = new PointF(width * 0f, height * 0.3333333f);
        rect46[1] = new PointF(width * 0f, height * 0f);
        rect46[2] = new PointF(width * (2 / 3f), height * 0f);
        rect46[3] = new PointF(width * (2 / 3f), height * 0.3333333f);
        points.add(rect46);

        PointF[] rect46A = new PointF[4];
        rect46A[0] = new PointF(width * (2 / 3f), height * 0.3333333f);
        rect46A[1] = new PointF(width * (2 / 3f), height * 0f);
        rect46A[2] = new PointF(width * 1f, height * 0f);
        rect46A[3] = new PointF(width * 1f, height * 0.3333333f);
        points.add(rect46A);

        PointF[] rect47 = new PointF[4];
        rect47[0] = new PointF(width * 0f, height * (2 / 3f));
        rect47[1] = new PointF(width * 0f, height * 0.3333333f);
        rect47[2] = new PointF(width * 0.3333333f, height * 0.3333333f);
        rect47[3] = new PointF(width * 0.3333333f, height * (2 / 3f));
        points.add(rect47);

        PointF[] rect48 = new PointF[4];
        rect48[0] = new PointF(width * 0.3333333f, height * 0.3333333f);
        rect48[1] = new PointF(width * (2 / 3f), height * 0.3333333f);
        rect48[2] = new PointF(width * (2 / 3f), height * (2 / 3f));
        rect48[3] = new PointF(width * 0.3333333f, height * (2 / 3f));
        points.add(rect48);

        PointF[] rect49 = new PointF[4];
        rect49[0] = new PointF(width * (2 / 3f), height * (2 / 3f));
        rect49[1] = new PointF(width * (2 / 3f), height * 0.3333333f);
        rect49[2] = new PointF(width * 1f, height * 0.3333333f);
        rect49[3] = new PointF(width * 1f, height * (2 / 3f));
        points.add(rect49);

        PointF[] rect50 = new PointF[4];
        rect50[0] = new PointF(width * 0f, height * 1f);
        rect50[1] = new PointF(width * 0.3333333f, height * 1f);
        rect50[2] = new PointF(width * 0.3333333f, height * (2 / 3f));
        rect50[3] = new PointF(width * 0f, height * (2 / 3f));
        points.add(rect50);

        PointF[] rect51 = new PointF[4];
        rect51[0] = new PointF(width * 1f, height * 1f);
        rect51[1] = new PointF(width * 1f, height * (2 / 3f));
        rect51[2] = new PointF(width * 0.3333333f, height * (2 / 3f));
        rect51[3] = new PointF(width * 0.3333333f, height * 1f);
        points.add(rect51);

        // LAYOUT 9
        points = q0_2.i(points, templates);

        // Ninth set: 0.2916667 is 7/24, half of 7/12, so the two tall left slots are equally wide.
        // They end at 3/4 of the height, with two short slots below, beside a right column from
        // 7/12 to the full width split into thirds. With width and height 1080, the seams fall at
        // x 315 and 630 and y 810.
        PointF[] rect52 = new PointF[4];
        rect52[0] = new PointF(width * 0f, height * (3 / 4f));
        rect52[1] = new PointF(width * 0f, height * 0f);
        rect52[2] = new PointF(width * 0.2916667f, height * 0f);
        rect52[3] = new PointF(width * 0.2916667f, height * (3 / 4f));
        points.add(rect52);

        PointF[] rect53 = new PointF[4];
        rect53[0] = new PointF(width * 0.2916667f, height * (3 / 4f));
        rect53[1] = new PointF(width * 0.2916667f, height * 0f);
        rect53[2] = new PointF(width * (7 / 12f), height * 0f);
        rect53[3] = new PointF(width * (7 / 12f), height * (3 / 4f));
        points.add(rect53);

        PointF[] rect54 = new PointF[4];
        rect54[0] = new PointF(width * 0f, height * 1f);
        rect54[1] = new PointF(width * 0f, height * (3 / 4f));
        rect54[2] = new PointF(width * 0.2916667f, height * (3 / 4f));
        rect54[3] = new PointF(width * 0.2916667f, height * 1f);
        points.add(rect54);

        PointF[] rect55 = new PointF[4];
        rect55[0] = new PointF(width * 0.2916667f, height * 1f);
        rect55[1] = new PointF(width * 0.2916667f, height * (3 / 4f));
        rect55[2] = new PointF(width * (7 / 12f), height * (3 / 4f));
        rect55[3] = new PointF(width * (7 / 12f), height * 1f);
        points.add(rect55);

        PointF[] rect56 = new PointF[4];
        rect56[0] = new PointF(width * (7 / 12f), height * 0f);
        rect56[1] = new PointF(width * 1f, height * 0f);
        rect56[2] = new PointF(width * 1f, height * 0.3333333f);
        rect56[3] = new PointF(width * (7 / 12f), height * 0.3333333f);
        points.add(rect56);

        PointF[] rect57 = new PointF[4];
        rect57[0] = new PointF(width * 1f, height * 0.3333333f);
        rect57[1] = new PointF(width * (7 / 12f), height * 0.3333333f);
        rect57[2] = new PointF(width * (7 / 12f), height * (2 / 3f));
        rect57[3] = new PointF(width * 1f, height * (2 / 3f));
        points.add(rect57);

        PointF[] rect58 = new PointF[4];
        rect58[0] = new PointF(width * (7 / 12f), height * 1f);
        rect58[1] = new PointF(width * (7 / 12f), height * (2 / 3f));
        rect58[2] = new PointF(width * 1f, height * (2 / 3f));
        rect58[3] = new PointF(width * 1f, height * 1f);
        points.add(rect58);

        // LAYOUT 10

        points = q0_2.i(points, templates);

        // Tenth set: the same columns as the ninth set, but the left two columns split at 1/4 of
        // the height, giving two short slots on top and two tall ones below.
        PointF[] rect59 = new PointF[4];
        rect59[0] = new PointF(width * 0f, height * (1 / 4f));
        rect59[1] = new PointF(width * 0f, height * 0f);
        rect59[2] = new PointF(width * 0.2916667f, height * 0f);
        rect59[3] = new PointF(width * 0.2916667f, height * (1 / 4f));
        points.add(rect59);

        PointF[] rect60 = new PointF[4];
        rect60[0] = new PointF(width * 0.2916667f, height * (1 / 4f));
        rect60[1] = new PointF(width * 0.2916667f, height * 0f);
        rect60[2] = new PointF(width * (7 / 12f), height * 0f);
        rect60[3] = new PointF(width * (7 / 12f), height * (1 / 4f));
        points.add(rect60);

        PointF[] rect61 = new PointF[4];
        rect61[0] = new PointF(width * 0f, height * 1f);
        rect61[1] = new PointF(width * 0f, height * (1 / 4f));
        rect61[2] = new PointF(width * 0.2916667f, height * (1 / 4f));
        rect61[3] = new PointF(width * 0.2916667f, height * 1f);
        points.add(rect61);

        PointF[] rect62 = new PointF[4];
        rect62[0] = new PointF(width * 0.2916667f, height * 1f);
        rect62[1] = new PointF(width * 0.2916667f, height * (1 / 4f));
        rect62[2] = new PointF(width * (7 / 12f), height * (1 / 4f));
        rect62[3] = new PointF(width * (7 / 12f), height * 1f);
        points.add(rect62);

        PointF[] rect63 = new PointF[4];
        rect63[0] = new PointF(width * (7 / 12f), height * 0f);
        rect63[1] = new PointF(width * 1f, height * 0f);
        rect63[2] = new PointF(width * 1f, height * 0.3333333f);
        rect63[3] = new PointF(width * (7 / 12f), height * 0.3333333f);
        points.add(rect63);

        PointF[] rect64 = new PointF[4];
        rect64[0] = new PointF(width * 1f, height * 0.3333333f);
        rect64[1] = new PointF(width * (7 / 12f), height * 0.3333333f);
        rect64[2] = new PointF(width * (7 / 12f), height * (2 / 3f));
        rect64[3] = new PointF(width * 1f, height * (2 / 3f));
        points.add(rect64);

        PointF[] rect65 = new PointF[4];
        rect65[0] = new PointF(width * (7 / 12f), height * 1f);
        rect65[1] = new PointF(width * (7 / 12f), height * (2 / 3f));
        rect65[2] = new PointF(width * 1f, height * (2 / 3f));
        rect65[3] = new PointF(width * 1f, height * 1f);
        points.add(rect65);

        // Only this last set is wrapped in a CollageTemplate here. The earlier sets were each
        // passed to q0_2.i together with templates.
        templates.add(new CollageTemplate(points));
    }
}
