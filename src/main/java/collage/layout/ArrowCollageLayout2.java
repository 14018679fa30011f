/*
 * Builds sixteen collage templates of eight quads each, with every corner scaled to a given width
 * and height, and then drives the draggable divider arrows for whichever layout is active.
 * setupArrows creates seven ImageArrow views and hands off to applyLayout, which stores the layout
 * index, rotates and shows the arrows, and calls placeAllArrows to pin each arrow to one edge of a
 * cell's cropRect. A touch goes through findTouchedArrow, which records selectedIndex. moveCells
 * then uses selectedIndex and layoutIndex to pick the cells a drag shifts, gathers new corners
 * through collectMoves or collectMultiMoves, pushes them into the cell croppers and re-pins every
 * arrow. All cell rectangles come from the static CollageMakerView.cropStacks, indexed by
 * layoutIndex.
 */
package collage.layout;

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
 * The arrows list, selectedIndex and layoutIndex tie the touch, move and placement calls together.
 * setupArrows must run before the other ArrowController methods, because each of them indexes into
 * arrows.
 */
public final class ArrowCollageLayout2 extends BaseCollageLayout implements ArrowController {
    /**
     * Holds seven ImageArrow views once setupArrows has run. It stays null until then, so
     * findTouchedArrow, deselectArrow and applyLayout throw a NullPointerException if they are
     * called earlier.
     */
    public ArrayList<ImageArrow> arrows;
    /**
     * Number of arrows that are shown and tested for touches. It starts at 1; every layout case
     * from 0 to 15 in applyLayout sets it to 7, while any other index leaves the previous count in
     * place.
     */
    public int arrowCount = 1;
    /**
     * Four times the view-level arrow padding. placeArrow subtracts it from both margins, which
     * shifts each arrow up and left of the exact edge point; with CollageMakerView.arrowPadding at
     * 5 it is 20.
     */
    public int arrowPadding;
    /**
     * Cells moved by the current drag, filled by moveCells before collectMoves or
     * collectMultiMoves runs. Entry i pairs with gravities[i] and with the i-th corner array those
     * helpers append.
     */
    public int[] cellIndices;
    // Gravity of each moved cell in cellIndices
    public int[] gravities;
    /**
     * True while an arrow is grabbed; findTouchedArrow sets it and deselectArrow clears it.
     */
    public boolean isArrowSelected;
    /**
     * Layout currently applied. It indexes CollageMakerView.cropStacks in every placement and
     * move, and it selects the arrow map in placeAllArrows and the cell groups in moveCells.
     */
    public int layoutIndex = 0;
    /**
     * Index of the arrow from the last touch hit. findTouchedArrow changes it only on a hit, so
     * after a miss it still names the earlier arrow, or 0 before any hit.
     */
    public int selectedIndex;

    /**
     * Fills templates with sixteen blocks of eight quads, each corner a fraction of width or
     * height. Shared edges reuse the same float variable, so neighbouring quads meet on identical
     * coordinates even where a fraction such as 0.3333333 is rounded. For width 1200 and height
     * 1600, x25 is 300 and y50 is 800.
     */
    public ArrowCollageLayout2(int width, int height) {
        // CollageMakerView.arrowPadding is read once here, so later changes to it leave arrowPadding as it was.
        // applyLayout reads CollageMakerView.arrowPadding again for the view padding.
        this.arrowPadding = CollageMakerView.arrowPadding * 4;
        // Created before any block is built, since every q0_2.i call below receives this list.
        this.templates = new ArrayList<>();
        // Corner points of the eight cells of each layout
        ArrayList<PointF[]> arrayList = new ArrayList<>();
        float w = (float) width;
        // w * 0.0f is 0 for any finite width; x0 and y0 serve as the left and top edge in every
        // block.
        float x0 = w * 0.0f;
        float h = (float) height;
        float y50 = h * 0.5f;
        float x25 = w * 0.25f;
        float y0 = 0.0f * h;
        // Block one. The top-left half holds two quarter-width cells and the top-right half two
        // quarter-height strips; the bottom-left half holds two quarter-height strips and the
        // bottom-right half two quarter-width cells. Corner order differs from quad to quad: this
        // quad starts at its bottom-left corner, while the next one starts at its top-right
        // corner.
        arrayList.add(new PointF[]{new PointF(x0, y50), new PointF(x25, y50), new PointF(x25, y0), new PointF(x0, y0)});
        float x50 = 0.5f * w;
        arrayList.add(new PointF[]{new PointF(x50, y0), new PointF(x25, y0), new PointF(x25, y50), new PointF(x50, y50)});
        float x100 = 1.0f * w;
        float y25 = 0.25f * h;
        arrayList.add(new PointF[]{new PointF(x100, y0), new PointF(x50, y0), new PointF(x50, y25), new PointF(x100, y25)});
        arrayList.add(new PointF[]{new PointF(x50, y50), new PointF(x100, y50), new PointF(x100, y25), new PointF(x50, y25)});
        float y75 = 0.75f * h;
        arrayList.add(new PointF[]{new PointF(x0, y75), new PointF(x0, y50), new PointF(x50, y50), new PointF(x50, y75)});
        float y100 = 1.0f * h;
        arrayList.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y75), new PointF(x50, y75), new PointF(x50, y100)});
        float x75 = 0.75f * w;
        arrayList.add(new PointF[]{new PointF(x50, y100), new PointF(x75, y100), new PointF(x75, y50), new PointF(x50, y50)});
        arrayList.add(new PointF[]{new PointF(x75, y100), new PointF(x100, y100), new PointF(x100, y50), new PointF(x75, y50)});
        // Each block of eight quads is handed to q0_2.i together with this.templates, and the next
        // block is written into the list it returns. The block order is fixed by this chain; the
        // last block is added to templates directly at the end of the constructor.
        ArrayList<PointF[]> split = q0_2.i(arrayList, this.templates);
        // y33 and y67, like x33 and x67, split the height and width into thirds; with height 1600,
        // y33 is about 533.3 and y67 about 1066.7.
        float y33 = h * 0.3333333f;
        float x33 = 0.3333333f * w;
        // Block two: a top row of three third-width cells, a middle row of two half-width cells,
        // and a bottom row of three third-width cells, with the rows at thirds of the height.
        split.add(new PointF[]{new PointF(x0, y33), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33)});
        float x67 = 0.6666667f * w;
        split.add(new PointF[]{new PointF(x33, y33), new PointF(x67, y33), new PointF(x67, y0), new PointF(x33, y0)});
        split.add(new PointF[]{new PointF(x67, y33), new PointF(x100, y33), new PointF(x100, y0), new PointF(x67, y0)});
        float y67 = 0.6666667f * h;
        split.add(new PointF[]{new PointF(x0, y67), new PointF(x0, y33), new PointF(x50, y33), new PointF(x50, y67)});
        split.add(new PointF[]{new PointF(x50, y67), new PointF(x100, y67), new PointF(x100, y33), new PointF(x50, y33)});
        split.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100)});
        split.add(new PointF[]{new PointF(x67, y67), new PointF(x33, y67), new PointF(x33, y100), new PointF(x67, y100)});
        split.add(new PointF[]{new PointF(x67, y67), new PointF(x100, y67), new PointF(x100, y100), new PointF(x67, y100)});
        ArrayList<PointF[]> split2 = q0_2.i(split, this.templates);
        // Block three: a left column of three stacked thirds, a middle column split at half height
        // into two cells, and a right column of three stacked thirds; the columns are thirds of
        // the width.
        split2.add(new PointF[]{new PointF(x0, y33), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33)});
        split2.add(new PointF[]{new PointF(x0, y67), new PointF(x0, y33), new PointF(x33, y33), new PointF(x33, y67)});
        split2.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100)});
        split2.add(new PointF[]{new PointF(x67, y50), new PointF(x67, y0), new PointF(x33, y0), new PointF(x33, y50)});
        split2.add(new PointF[]{new PointF(x33, y100), new PointF(x33, y50), new PointF(x67, y50), new PointF(x67, y100)});
        split2.add(new PointF[]{new PointF(x100, y33), new PointF(x100, y0), new PointF(x67, y0), new PointF(x67, y33)});
        split2.add(new PointF[]{new PointF(x67, y67), new PointF(x67, y33), new PointF(x100, y33), new PointF(x100, y67)});
        split2.add(new PointF[]{new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y67), new PointF(x67, y67)});
        ArrayList<PointF[]> split3 = q0_2.i(split2, this.templates);
        // 0.2916667 and 0.7083333 make the top and bottom bands each 7/24 of the height, which
        // leaves 5/12 between them. For height 1600, y29 is about 466.7 and y71 about 1133.3.
        float y29 = 0.2916667f * h;
        // Block four: a top band holding two quarter-width cells and one half-width cell, a middle
        // band split into two halves, and a bottom band holding one half-width cell and two
        // quarter-width cells.
        split3.add(new PointF[]{new PointF(x0, y29), new PointF(x25, y29), new PointF(x25, y0), new PointF(x0, y0)});
        split3.add(new PointF[]{new PointF(x25, y29), new PointF(x50, y29), new PointF(x50, y0), new PointF(x25, y0)});
        split3.add(new PointF[]{new PointF(x100, y0), new PointF(x50, y0), new PointF(x50, y29), new PointF(x100, y29)});
        float y71 = 0.7083333f * h;
        split3.add(new PointF[]{new PointF(x0, y71), new PointF(x50, y71), new PointF(x50, y29), new PointF(x0, y29)});
        split3.add(new PointF[]{new PointF(x50, y71), new PointF(x50, y29), new PointF(x100, y29), new PointF(x100, y71)});
        split3.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y71), new PointF(x50, y71), new PointF(x50, y100)});
        split3.add(new PointF[]{new PointF(x50, y100), new PointF(x75, y100), new PointF(x75, y71), new PointF(x50, y71)});
        split3.add(new PointF[]{new PointF(x75, y100), new PointF(x75, y71), new PointF(x100, y71), new PointF(x100, y100)});
        ArrayList<PointF[]> split4 = q0_2.i(split3, this.templates);
        // Block five: four quarter-width columns, each split once. The first and third columns
        // break at a quarter of the height, the second and fourth at three quarters.
        split4.add(new PointF[]{new PointF(x0, y25), new PointF(x0, y0), new PointF(x25, y0), new PointF(x25, y25)});
        split4.add(new PointF[]{new PointF(x0, y100), new PointF(x25, y100), new PointF(x25, y25), new PointF(x0, y25)});
        split4.add(new PointF[]{new PointF(x25, y75), new PointF(x50, y75), new PointF(x50, y0), new PointF(x25, y0)});
        split4.add(new PointF[]{new PointF(x25, y100), new PointF(x25, y75), new PointF(x50, y75), new PointF(x50, y100)});
        split4.add(new PointF[]{new PointF(x50, y25), new PointF(x50, y0), new PointF(x75, y0), new PointF(x75, y25)});
        split4.add(new PointF[]{new PointF(x50, y100), new PointF(x75, y100), new PointF(x75, y25), new PointF(x50, y25)});
        split4.add(new PointF[]{new PointF(x100, y75), new PointF(x100, y0), new PointF(x75, y0), new PointF(x75, y75)});
        split4.add(new PointF[]{new PointF(x75, y100), new PointF(x100, y100), new PointF(x100, y75), new PointF(x75, y75)});
        ArrayList<PointF[]> split5 = q0_2.i(split4, this.templates);
        // Block six: a regular grid of four quarter-width columns by two half-height rows.
        split5.add(new PointF[]{new PointF(x0, y50), new PointF(x0, y0), new PointF(x25, y0), new PointF(x25, y50)});
        split5.add(new PointF[]{new PointF(x0, y100), new PointF(x25, y100), new PointF(x25, y50), new PointF(x0, y50)});
        split5.add(new PointF[]{new PointF(x25, y50), new PointF(x50, y50), new PointF(x50, y0), new PointF(x25, y0)});
        split5.add(new PointF[]{new PointF(x25, y100), new PointF(x25, y50), new PointF(x50, y50), new PointF(x50, y100)});
        split5.add(new PointF[]{new PointF(x50, y50), new PointF(x50, y0), new PointF(x75, y0), new PointF(x75, y50)});
        split5.add(new PointF[]{new PointF(x50, y100), new PointF(x75, y100), new PointF(x75, y50), new PointF(x50, y50)});
        split5.add(new PointF[]{new PointF(x100, y50), new PointF(x100, y0), new PointF(x75, y0), new PointF(x75, y50)});
        split5.add(new PointF[]{new PointF(x75, y100), new PointF(x100, y100), new PointF(x100, y50), new PointF(x75, y50)});
        ArrayList<PointF[]> split6 = q0_2.i(split5, this.templates);
        // x58 is 7/12 of the width and x29 half of that, so the two lower-left columns of block
        // seven are equal; for width 1200, x58 is about 700 and x29 about 350.
        float x58 = 0.5833333f * w;
        // Block seven. The left 7/12 of the width has one cell over the top half and two rows of
        // two cells below it, split at three quarters of the height. The right 5/12 is three
        // stacked thirds.
        split6.add(new PointF[]{new PointF(x0, y50), new PointF(x0, y0), new PointF(x58, y0), new PointF(x58, y50)});
        float x29 = 0.2916667f * w;
        split6.add(new PointF[]{new PointF(x0, y75), new PointF(x0, y50), new PointF(x29, y50), new PointF(x29, y75)});
        split6.add(new PointF[]{new PointF(x29, y75), new PointF(x29, y50), new PointF(x58, y50), new PointF(x58, y75)});
        split6.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y75), new PointF(x29, y75), new PointF(x29, y100)});
        split6.add(new PointF[]{new PointF(x29, y100), new PointF(x29, y75), new PointF(x58, y75), new PointF(x58, y100)});
        split6.add(new PointF[]{new PointF(x58, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x58, y33)});
        split6.add(new PointF[]{new PointF(x100, y33), new PointF(x58, y33), new PointF(x58, y67), new PointF(x100, y67)});
        split6.add(new PointF[]{new PointF(x58, y100), new PointF(x58, y67), new PointF(x100, y67), new PointF(x100, y100)});
        ArrayList<PointF[]> split7 = q0_2.i(split6, this.templates);
        // Block eight. The left 7/12 has two rows of two cells above y58 and one wide cell below
        // it, and the right 5/12 is again three stacked thirds.
        split7.add(new PointF[]{new PointF(x0, y25), new PointF(x0, y0), new PointF(x29, y0), new PointF(x29, y25)});
        split7.add(new PointF[]{new PointF(x29, y25), new PointF(x29, y0), new PointF(x58, y0), new PointF(x58, y25)});
        // y58 is 7/12 of the height, about 933.3 for height 1600.
        float y58 = 0.5833333f * h;
        split7.add(new PointF[]{new PointF(x29, y25), new PointF(x29, y58), new PointF(x0, y58), new PointF(x0, y25)});
        split7.add(new PointF[]{new PointF(x29, y58), new PointF(x29, y25), new PointF(x58, y25), new PointF(x58, y58)});
        split7.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y58), new PointF(x58, y58), new PointF(x58, y100)});
        split7.add(new PointF[]{new PointF(x58, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x58, y33)});
        split7.add(new PointF[]{new PointF(x100, y33), new PointF(x58, y33), new PointF(x58, y67), new PointF(x100, y67)});
        split7.add(new PointF[]{new PointF(x58, y100), new PointF(x58, y67), new PointF(x100, y67), new PointF(x100, y100)});
        ArrayList<PointF[]> split8 = q0_2.i(split7, this.templates);
        // Block nine. The left two thirds hold two cells in the top quarter, one cell from a
        // quarter to two thirds of the height, and one cell below that. The right third is four
        // quarter-height cells.
        split8.add(new PointF[]{new PointF(x0, y25), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y25)});
        split8.add(new PointF[]{new PointF(x67, y25), new PointF(x33, y25), new PointF(x33, y0), new PointF(x67, y0)});
        split8.add(new PointF[]{new PointF(x0, y67), new PointF(x0, y25), new PointF(x67, y25), new PointF(x67, y67)});
        split8.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y67), new PointF(x67, y67), new PointF(x67, y100)});
        split8.add(new PointF[]{new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y25), new PointF(x67, y25)});
        split8.add(new PointF[]{new PointF(x100, y25), new PointF(x67, y25), new PointF(x67, y50), new PointF(x100, y50)});
        split8.add(new PointF[]{new PointF(x67, y75), new PointF(x67, y50), new PointF(x100, y50), new PointF(x100, y75)});
        split8.add(new PointF[]{new PointF(x67, y75), new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y75)});
        ArrayList<PointF[]> split9 = q0_2.i(split8, this.templates);
        // Block ten. The left two thirds have a two-by-two grid in the top half and one wide cell
        // in the bottom half, and the right third is split at a quarter and at half of the height.
        split9.add(new PointF[]{new PointF(x0, y25), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y25)});
        split9.add(new PointF[]{new PointF(x67, y25), new PointF(x33, y25), new PointF(x33, y0), new PointF(x67, y0)});
        split9.add(new PointF[]{new PointF(x0, y50), new PointF(x0, y25), new PointF(x33, y25), new PointF(x33, y50)});
        split9.add(new PointF[]{new PointF(x67, y50), new PointF(x67, y25), new PointF(x33, y25), new PointF(x33, y50)});
        split9.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y50), new PointF(x67, y50), new PointF(x67, y100)});
        split9.add(new PointF[]{new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y25), new PointF(x67, y25)});
        split9.add(new PointF[]{new PointF(x100, y50), new PointF(x100, y25), new PointF(x67, y25), new PointF(x67, y50)});
        split9.add(new PointF[]{new PointF(x67, y100), new PointF(x100, y100), new PointF(x100, y50), new PointF(x67, y50)});
        ArrayList<PointF[]> split10 = q0_2.i(split9, this.templates);
        // Block eleven: two half-width columns, each cut into four quarter-height cells.
        split10.add(new PointF[]{new PointF(x0, y25), new PointF(x0, y0), new PointF(x50, y0), new PointF(x50, y25)});
        split10.add(new PointF[]{new PointF(x0, y50), new PointF(x0, y25), new PointF(x50, y25), new PointF(x50, y50)});
        split10.add(new PointF[]{new PointF(x0, y75), new PointF(x0, y50), new PointF(x50, y50), new PointF(x50, y75)});
        split10.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y75), new PointF(x50, y75), new PointF(x50, y100)});
        split10.add(new PointF[]{new PointF(x50, y0), new PointF(x100, y0), new PointF(x100, y25), new PointF(x50, y25)});
        split10.add(new PointF[]{new PointF(x50, y50), new PointF(x50, y25), new PointF(x100, y25), new PointF(x100, y50)});
        split10.add(new PointF[]{new PointF(x50, y75), new PointF(x50, y50), new PointF(x100, y50), new PointF(x100, y75)});
        split10.add(new PointF[]{new PointF(x50, y100), new PointF(x50, y75), new PointF(x100, y75), new PointF(x100, y100)});
        ArrayList<PointF[]> split11 = q0_2.i(split10, this.templates);
        // Block twelve. The top two quarter-height rows are split at half width; the third row is
        // split at two thirds and the bottom row at one third, so the lower dividers are offset.
        split11.add(new PointF[]{new PointF(x0, y25), new PointF(x0, y0), new PointF(x50, y0), new PointF(x50, y25)});
        split11.add(new PointF[]{new PointF(x0, y50), new PointF(x0, y25), new PointF(x50, y25), new PointF(x50, y50)});
        split11.add(new PointF[]{new PointF(x0, y75), new PointF(x0, y50), new PointF(x67, y50), new PointF(x67, y75)});
        split11.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y75), new PointF(x33, y75), new PointF(x33, y100)});
        split11.add(new PointF[]{new PointF(x50, y0), new PointF(x100, y0), new PointF(x100, y25), new PointF(x50, y25)});
        split11.add(new PointF[]{new PointF(x50, y50), new PointF(x50, y25), new PointF(x100, y25), new PointF(x100, y50)});
        split11.add(new PointF[]{new PointF(x67, y75), new PointF(x67, y50), new PointF(x100, y50), new PointF(x100, y75)});
        split11.add(new PointF[]{new PointF(x33, y100), new PointF(x33, y75), new PointF(x100, y75), new PointF(x100, y100)});
        ArrayList<PointF[]> split12 = q0_2.i(split11, this.templates);
        // Block thirteen: four quarter-height rows whose single vertical divider alternates
        // between two thirds and one third of the width from row to row.
        split12.add(new PointF[]{new PointF(x0, y25), new PointF(x0, y0), new PointF(x67, y0), new PointF(x67, y25)});
        split12.add(new PointF[]{new PointF(x0, y50), new PointF(x0, y25), new PointF(x33, y25), new PointF(x33, y50)});
        split12.add(new PointF[]{new PointF(x0, y75), new PointF(x0, y50), new PointF(x67, y50), new PointF(x67, y75)});
        split12.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y75), new PointF(x33, y75), new PointF(x33, y100)});
        split12.add(new PointF[]{new PointF(x100, y25), new PointF(x100, y0), new PointF(x67, y0), new PointF(x67, y25)});
        split12.add(new PointF[]{new PointF(x33, y50), new PointF(x33, y25), new PointF(x100, y25), new PointF(x100, y50)});
        split12.add(new PointF[]{new PointF(x67, y75), new PointF(x67, y50), new PointF(x100, y50), new PointF(x100, y75)});
        split12.add(new PointF[]{new PointF(x33, y100), new PointF(x33, y75), new PointF(x100, y75), new PointF(x100, y100)});
        ArrayList<PointF[]> split13 = q0_2.i(split12, this.templates);
        // Block fourteen: three third-width cells in the top quarter and three in the bottom
        // quarter, with two full-width rows between them.
        split13.add(new PointF[]{new PointF(x0, y25), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y25)});
        split13.add(new PointF[]{new PointF(x33, y25), new PointF(x33, y0), new PointF(x67, y0), new PointF(x67, y25)});
        split13.add(new PointF[]{new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y25), new PointF(x67, y25)});
        split13.add(new PointF[]{new PointF(x0, y50), new PointF(x0, y25), new PointF(x100, y25), new PointF(x100, y50)});
        split13.add(new PointF[]{new PointF(x0, y75), new PointF(x0, y50), new PointF(x100, y50), new PointF(x100, y75)});
        split13.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y75), new PointF(x33, y75), new PointF(x33, y100)});
        split13.add(new PointF[]{new PointF(x33, y100), new PointF(x67, y100), new PointF(x67, y75), new PointF(x33, y75)});
        split13.add(new PointF[]{new PointF(x67, y100), new PointF(x67, y75), new PointF(x100, y75), new PointF(x100, y100)});
        ArrayList<PointF[]> split14 = q0_2.i(split13, this.templates);
        // Block fifteen: rows at thirds of the height. The top and bottom rows hold three cells
        // each, and the middle row holds a third-width cell on the left and a two-thirds-width
        // cell on the right.
        split14.add(new PointF[]{new PointF(x0, y33), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33)});
        split14.add(new PointF[]{new PointF(x33, y33), new PointF(x33, y0), new PointF(x67, y0), new PointF(x67, y33)});
        split14.add(new PointF[]{new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x67, y33)});
        split14.add(new PointF[]{new PointF(x0, y67), new PointF(x0, y33), new PointF(x33, y33), new PointF(x33, y67)});
        split14.add(new PointF[]{new PointF(x33, y67), new PointF(x33, y33), new PointF(x100, y33), new PointF(x100, y67)});
        split14.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100)});
        split14.add(new PointF[]{new PointF(x33, y100), new PointF(x67, y100), new PointF(x67, y67), new PointF(x33, y67)});
        split14.add(new PointF[]{new PointF(x67, y100), new PointF(x67, y67), new PointF(x100, y67), new PointF(x100, y100)});
        ArrayList<PointF[]> split15 = q0_2.i(split14, this.templates);
        // Block sixteen: like block fifteen, except that the middle row's wide cell, two thirds
        // wide, is on the left.
        split15.add(new PointF[]{new PointF(x0, y33), new PointF(x0, y0), new PointF(x33, y0), new PointF(x33, y33)});
        split15.add(new PointF[]{new PointF(x33, y33), new PointF(x33, y0), new PointF(x67, y0), new PointF(x67, y33)});
        split15.add(new PointF[]{new PointF(x67, y0), new PointF(x100, y0), new PointF(x100, y33), new PointF(x67, y33)});
        split15.add(new PointF[]{new PointF(x0, y67), new PointF(x0, y33), new PointF(x67, y33), new PointF(x67, y67)});
        split15.add(new PointF[]{new PointF(x67, y67), new PointF(x100, y67), new PointF(x100, y33), new PointF(x67, y33)});
        split15.add(new PointF[]{new PointF(x0, y100), new PointF(x0, y67), new PointF(x33, y67), new PointF(x33, y100)});
        split15.add(new PointF[]{new PointF(x33, y100), new PointF(x67, y100), new PointF(x67, y67), new PointF(x33, y67)});
        split15.add(new PointF[]{new PointF(x67, y100), new PointF(x67, y67), new PointF(x100, y67), new PointF(x100, y100)});
        // The sixteenth block is not passed to q0_2.i; it goes straight into templates as a CollageTemplate.
        this.templates.add(new CollageTemplate(split15));
    }

    /**
     * Rebuilds all seven arrow views from scratch, each taking an id from the arrow_Ids_list array
     * resource. The resource must list at least seven entries, or ids[i3] throws
     * ArrayIndexOutOfBoundsException. The layout argument is passed straight to applyLayout.
     */
    @Override // collage.layout.ArrowController
    public final void setupArrows(int layout) {
        this.arrows = new ArrayList<>();
        // getResourceId returns the default 0 for an entry that is not a resource reference, so
        // such an arrow gets id 0.
        TypedArray typedArray = CollageMakerView.context.getResources().obtainTypedArray(R.array.arrow_Ids_list);
        int[] ids = new int[typedArray.length()];
        for (int i2 = 0; i2 < typedArray.length(); i2++) {
            ids[i2] = typedArray.getResourceId(i2, 0);
        }
        // Recycled once the ids are copied into the int array; the TypedArray must not be read
        // after this.
        typedArray.recycle();
        // Always seven arrows, the most any layout shows; applyLayout hides the ones past
        // arrowCount instead of dropping them.
        for (int i3 = 0; i3 < 7; i3++) {
            ImageArrow imageArrow = new ImageArrow(CollageMakerView.context);
            imageArrow.setId(ids[i3]);
            // Square params of arrowSize on each side. placeArrow later edits the margins of these
            // same params, and its cast relies on their being RelativeLayout.LayoutParams.
            imageArrow.setLayoutParams(new RelativeLayout.LayoutParams(CollageMakerView.arrowSize, CollageMakerView.arrowSize));
            this.arrows.add(imageArrow);
        }
        // applyLayout adds each visible arrow to arrowContainer, and ViewGroup.addView throws for a
        // view that already has a parent, so the holder is cleared before the layout is applied.
        CollageMakerActivity.arrowContainer.removeAllViews();
        applyLayout(layout);
    }

    /**
     * Tests the point against the touchBounds of each arrow below arrowCount, in index order. The
     * first arrow that contains the point becomes selectedIndex, switches to the highlighted
     * drawable and ends the search. The method returns the isArrowSelected field as it stands
     * after the loop.
     */
    @Override // collage.layout.ArrowController
    public final boolean findTouchedArrow(float x, float y) {
        for (int i = 0; i < this.arrowCount; i++) {
            // Because of the short-circuit &&, the assignment runs only for arrows with non-null
            // touchBounds. A miss on every tested arrow therefore leaves the flag false, and
            // arrows without bounds are skipped without touching it.
            if (this.arrows.get(i).touchBounds != null && (this.isArrowSelected = this.arrows.get(i).touchBounds.contains(x, y))) {
                this.selectedIndex = i;
                this.arrows.get(i).setImageResource(R.drawable.v_h_arrow_color);
                break;
            }
        }
        return this.isArrowSelected;
    }

    /**
     * Restores the plain drawable on selectedIndex and clears the flag. It does not check whether
     * a hit happened, so after a miss it resets whichever arrow selectedIndex still names.
     */
    @Override // collage.layout.ArrowController
    public final void deselectArrow() {
        this.arrows.get(this.selectedIndex).setImageResource(R.drawable.v_h_arrow);
        this.isArrowSelected = false;
    }

    /**
     * Switches the arrows to another layout: it records the index, picks a 0 or 90 degree rotation
     * for each arrow, refreshes the first cell's cropper, repositions the arrows and adds the
     * visible ones to arrowContainer. Layout values 0 to 15 each set seven arrows. Any other value
     * keeps every rotation at 0 and leaves arrowCount as it was.
     */
    @Override // collage.layout.ArrowController
    public final void applyLayout(int layout) {
        // Stored first because placeAllArrows and placeArrow read layoutIndex, not the argument.
        this.layoutIndex = layout;
        // Used only when no case matches; all seven arrows then stay unrotated.
        int[] rotations = {0, 0, 0, 0, 0, 0, 0};
        switch (layout) {
            case 0:
                this.arrowCount = 7;
                // Each rotation follows the edge that placeAllArrows gives the arrow: LEFT or
                // RIGHT edges get 0 and TOP or BOTTOM edges get 90. In layout 0, arrow 0 sits on
                // cell 0's right edge with 0, and arrow 6 on cell 7's top edge with 90.
                rotations = new int[]{0, 90, 90, 90, 0, 0, 90};
                break;
            case 1:
                this.arrowCount = 7;
                rotations = new int[]{0, 0, 90, 0, 90, 0, 0};
                break;
            case 2:
                this.arrowCount = 7;
                rotations = new int[]{90, 90, 0, 90, 0, 90, 90};
                break;
            // Layout 3 repeats layout 1's rotations, as 5 does 4, 9 does 7, 11 and 12 do 10, and
            // 15 does 14; placeAllArrows has the same repeats in its edge table.
            case 3:
                this.arrowCount = 7;
                rotations = new int[]{0, 0, 90, 0, 90, 0, 0};
                break;
            case 4:
                this.arrowCount = 7;
                rotations = new int[]{90, 0, 0, 90, 90, 0, 90};
                break;
            case 5:
                this.arrowCount = 7;
                rotations = new int[]{90, 0, 0, 90, 90, 0, 90};
                break;
            case 6:
                this.arrowCount = 7;
                rotations = new int[]{90, 0, 90, 0, 0, 90, 90};
                break;
            case 7:
                this.arrowCount = 7;
                rotations = new int[]{0, 90, 0, 90, 0, 90, 90};
                break;
            case 8:
                this.arrowCount = 7;
                rotations = new int[]{0, 90, 90, 0, 90, 90, 90};
                break;
            case 9:
                this.arrowCount = 7;
                rotations = new int[]{0, 90, 0, 90, 0, 90, 90};
                break;
            case 10:
                this.arrowCount = 7;
                rotations = new int[]{90, 0, 0, 90, 0, 90, 0};
                break;
            case 11:
                this.arrowCount = 7;
                rotations = new int[]{90, 0, 0, 90, 0, 90, 0};
                break;
            case 12:
                this.arrowCount = 7;
                rotations = new int[]{90, 0, 0, 90, 0, 90, 0};
                break;
            case 13:
                this.arrowCount = 7;
                rotations = new int[]{90, 0, 0, 90, 0, 0, 90};
                break;
            case 14:
                this.arrowCount = 7;
                rotations = new int[]{0, 0, 90, 0, 0, 0, 90};
                break;
            case 15:
                this.arrowCount = 7;
                rotations = new int[]{0, 0, 90, 0, 0, 0, 90};
                break;
            default:
                break;
        }
        // Only items[0] of this layout's stack is passed to updatePoints here, with its own
        // current polygonPoints and the plain cellOffset on both axes. cropStacks must already
        // hold an entry at this layout index.
        PolygonCropper polygonCropper = ((CropStack) CollageMakerView.cropStacks.get(layout)).items[0];
        PointF[] pointFArr = ((CropStack) CollageMakerView.cropStacks.get(layout)).items[0].polygonPoints;
        int offset = CollageMakerView.cellOffset;
        polygonCropper.updatePoints(pointFArr, layout, offset, offset);
        // Placement runs before the arrows are shown, so each arrow is added with its final
        // margins.
        placeAllArrows();
        for (int i3 = 0; i3 < ((CropStack) CollageMakerView.cropStacks.get(layout)).items.length; i3++) {
            float left = ((CropStack) CollageMakerView.cropStacks.get(layout)).items[i3].cropRect.left;
        }
        // Walks all seven arrows, not just arrowCount, so any arrow beyond the count is set to
        // GONE.
        for (int i4 = 0; i4 < 7; i4++) {
            if (i4 < this.arrowCount) {
                this.arrows.get(i4).setVisibility(View.VISIBLE);
                ImageArrow imageArrow = this.arrows.get(i4);
                imageArrow.setImageResource(R.drawable.v_h_arrow);
                // Every call adds the arrow to arrowContainer again, so the holder must not already
                // contain it; setupArrows clears it before calling here.
                CollageMakerActivity.arrowContainer.addView(imageArrow);
                // Bringing the container to the front after each add keeps the arrow layer above
                // its sibling views.
                CollageMakerActivity.arrowContainer.bringToFront();
                // The arrow views do not take clicks themselves; selection goes through
                // findTouchedArrow's touchBounds test instead.
                imageArrow.setClickable(false);
                // The inner padding uses the current CollageMakerView.arrowPadding. The margin
                // offset in placeArrow uses instead four times the value read at construction.
                int inset = CollageMakerView.arrowPadding;
                imageArrow.setPadding(inset, inset, inset, inset);
                // Rotation is set on every visible arrow on each call, so switching layouts
                // replaces the previous angle.
                this.arrows.get(i4).setRotation(rotations[i4]);
            } else {
                this.arrows.get(i4).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pins one arrow to the midpoint of one edge of a cell's cropRect in the current layout by
     * rewriting its left and top margins, each reduced by arrowPadding. With cropRect left 100,
     * top 200, right 300, bottom 500 and arrowPadding 20, RIGHT gives leftMargin 280 and topMargin
     * 330, and BOTTOM gives 180 and 480.
     */
    public final void placeArrow(int arrow, int cell, int gravity) {
        RelativeLayout.LayoutParams layoutParams;
        RectF rectF = ((CropStack) CollageMakerView.cropStacks.get(this.layoutIndex)).items[cell].cropRect;
        // The existing params object is edited in place rather than replaced.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.arrows.get(arrow).getLayoutParams();
        // Gravity values are compared for exact equality, so START, END or combined flags match
        // none of the four branches.
        if (gravity == Gravity.LEFT) {
            layoutParams2.leftMargin = ((int) rectF.left) - this.arrowPadding;
            // The sum is truncated to an int before the integer halving, so top 200.6 and bottom
            // 500.7 give 701 / 2 = 350.
            layoutParams2.topMargin = (((int) (rectF.top + rectF.bottom)) / 2) - this.arrowPadding;
            layoutParams = layoutParams2;
        } else if (gravity == Gravity.RIGHT) {
            layoutParams2.leftMargin = ((int) rectF.right) - this.arrowPadding;
            layoutParams2.topMargin = (((int) (rectF.top + rectF.bottom)) / 2) - this.arrowPadding;
            layoutParams = layoutParams2;
        } else if (gravity == Gravity.TOP) {
            layoutParams2.leftMargin = (((int) (rectF.left + rectF.right)) / 2) - this.arrowPadding;
            layoutParams2.topMargin = ((int) rectF.top) - this.arrowPadding;
            layoutParams = layoutParams2;
        } else {
            // A gravity other than the four edges leaves the margins unchanged, but the params are
            // still set again below.
            layoutParams = layoutParams2;
            if (gravity == Gravity.BOTTOM) {
                layoutParams.leftMargin = (((int) (rectF.left + rectF.right)) / 2) - this.arrowPadding;
                layoutParams.topMargin = ((int) rectF.bottom) - this.arrowPadding;
            }
        }
        // setLayoutParams requests a new layout pass on the view, which is how the new margins
        // take effect.
        this.arrows.get(arrow).setLayoutParams(layoutParams);
    }

    /**
     * Maps each arrow index to a cell and an edge for the current layoutIndex. Arrow i here is the
     * divider that moveCells handles under selectedIndex i, and since every drag step calls back
     * here, both tables must stay in step. An unknown layoutIndex places nothing.
     */
    public final void placeAllArrows() {
        switch (this.layoutIndex) {
            // Arrow and cell numbers need not match: here arrow 3 sits on cell 4, and arrow 6 on
            // the top edge of cell 7.
            case 0:
                placeArrow(0, 0, Gravity.RIGHT);
                placeArrow(1, 1, Gravity.BOTTOM);
                placeArrow(2, 2, Gravity.BOTTOM);
                placeArrow(3, 4, Gravity.BOTTOM);
                placeArrow(4, 5, Gravity.RIGHT);
                placeArrow(5, 6, Gravity.RIGHT);
                placeArrow(6, 7, Gravity.TOP);
                return;
            case 1:
                placeArrow(0, 0, Gravity.RIGHT);
                placeArrow(1, 1, Gravity.RIGHT);
                placeArrow(2, 2, Gravity.BOTTOM);
                placeArrow(3, 3, Gravity.RIGHT);
                // Cell 3 carries two arrows, one on its right edge and one on its bottom edge.
                placeArrow(4, 3, Gravity.BOTTOM);
                placeArrow(5, 5, Gravity.RIGHT);
                placeArrow(6, 6, Gravity.RIGHT);
                return;
            case 2:
                placeArrow(0, 0, Gravity.BOTTOM);
                placeArrow(1, 1, Gravity.BOTTOM);
                placeArrow(2, 2, Gravity.RIGHT);
                placeArrow(3, 3, Gravity.BOTTOM);
                // Arrow 4 uses cell 5's left edge as its divider point instead of a right edge of
                // a neighbouring cell.
                placeArrow(4, 5, Gravity.LEFT);
                placeArrow(5, 5, Gravity.BOTTOM);
                placeArrow(6, 6, Gravity.BOTTOM);
                return;
            case 3:
                placeArrow(0, 0, Gravity.RIGHT);
                placeArrow(1, 1, Gravity.RIGHT);
                placeArrow(2, 2, Gravity.BOTTOM);
                placeArrow(3, 3, Gravity.RIGHT);
                placeArrow(4, 3, Gravity.BOTTOM);
                placeArrow(5, 5, Gravity.RIGHT);
                placeArrow(6, 6, Gravity.RIGHT);
                return;
            case 4:
                placeArrow(0, 0, Gravity.BOTTOM);
                placeArrow(1, 1, Gravity.RIGHT);
                placeArrow(2, 2, Gravity.RIGHT);
                placeArrow(3, 2, Gravity.BOTTOM);
                placeArrow(4, 4, Gravity.BOTTOM);
                placeArrow(5, 5, Gravity.RIGHT);
                placeArrow(6, 6, Gravity.BOTTOM);
                return;
            case 5:
                placeArrow(0, 0, Gravity.BOTTOM);
                placeArrow(1, 1, Gravity.RIGHT);
                placeArrow(2, 2, Gravity.RIGHT);
                placeArrow(3, 2, Gravity.BOTTOM);
                placeArrow(4, 4, Gravity.BOTTOM);
                placeArrow(5, 5, Gravity.RIGHT);
                placeArrow(6, 6, Gravity.BOTTOM);
                return;
            case 6:
                // Arrow 0 sits on the top edge of cell 1 rather than on an edge of cell 0.
                placeArrow(0, 1, Gravity.TOP);
                placeArrow(1, 1, Gravity.RIGHT);
                placeArrow(2, 2, Gravity.BOTTOM);
                placeArrow(3, 3, Gravity.RIGHT);
                placeArrow(4, 5, Gravity.LEFT);
                placeArrow(5, 5, Gravity.BOTTOM);
                placeArrow(6, 6, Gravity.BOTTOM);
                return;
            case 7:
                placeArrow(0, 0, Gravity.RIGHT);
                placeArrow(1, 1, Gravity.BOTTOM);
                placeArrow(2, 2, Gravity.RIGHT);
                placeArrow(3, 3, Gravity.BOTTOM);
                placeArrow(4, 4, Gravity.RIGHT);
                placeArrow(5, 5, Gravity.BOTTOM);
                placeArrow(6, 6, Gravity.BOTTOM);
                return;
            case 8:
                placeArrow(0, 0, Gravity.RIGHT);
                placeArrow(1, 1, Gravity.BOTTOM);
                placeArrow(2, 2, Gravity.BOTTOM);
                placeArrow(3, 3, Gravity.RIGHT);
                placeArrow(4, 4, Gravity.BOTTOM);
                placeArrow(5, 5, Gravity.BOTTOM);
                placeArrow(6, 6, Gravity.BOTTOM);
                return;
            case 9:
                placeArrow(0, 0, Gravity.RIGHT);
                placeArrow(1, 1, Gravity.BOTTOM);
                placeArrow(2, 2, Gravity.RIGHT);
                placeArrow(3, 3, Gravity.BOTTOM);
                placeArrow(4, 4, Gravity.RIGHT);
                placeArrow(5, 5, Gravity.BOTTOM);
                placeArrow(6, 6, Gravity.BOTTOM);
                return;
            case 10:
                // In layouts 10 to 12, arrows 0 and 1 both hang on cell 0, arrows 4 and 5 on cell
                // 2, and arrow 3 on cell 5's bottom edge.
                placeArrow(0, 0, Gravity.BOTTOM);
                placeArrow(1, 0, Gravity.RIGHT);
                placeArrow(2, 1, Gravity.RIGHT);
                placeArrow(3, 5, Gravity.BOTTOM);
                placeArrow(4, 2, Gravity.RIGHT);
                placeArrow(5, 2, Gravity.BOTTOM);
                placeArrow(6, 3, Gravity.RIGHT);
                return;
            case 11:
                placeArrow(0, 0, Gravity.BOTTOM);
                placeArrow(1, 0, Gravity.RIGHT);
                placeArrow(2, 1, Gravity.RIGHT);
                placeArrow(3, 5, Gravity.BOTTOM);
                placeArrow(4, 2, Gravity.RIGHT);
                placeArrow(5, 2, Gravity.BOTTOM);
                placeArrow(6, 3, Gravity.RIGHT);
                return;
            case 12:
                placeArrow(0, 0, Gravity.BOTTOM);
                placeArrow(1, 0, Gravity.RIGHT);
                placeArrow(2, 1, Gravity.RIGHT);
                placeArrow(3, 5, Gravity.BOTTOM);
                placeArrow(4, 2, Gravity.RIGHT);
                placeArrow(5, 2, Gravity.BOTTOM);
                placeArrow(6, 3, Gravity.RIGHT);
                return;
            case 13:
                placeArrow(0, 0, Gravity.BOTTOM);
                placeArrow(1, 0, Gravity.RIGHT);
                placeArrow(2, 1, Gravity.RIGHT);
                placeArrow(3, 3, Gravity.BOTTOM);
                placeArrow(4, 5, Gravity.RIGHT);
                placeArrow(5, 6, Gravity.RIGHT);
                placeArrow(6, 7, Gravity.TOP);
                return;
            case 14:
                placeArrow(0, 0, Gravity.RIGHT);
                placeArrow(1, 1, Gravity.RIGHT);
                placeArrow(2, 2, Gravity.BOTTOM);
                placeArrow(3, 3, Gravity.RIGHT);
                placeArrow(4, 5, Gravity.RIGHT);
                placeArrow(5, 6, Gravity.RIGHT);
                placeArrow(6, 7, Gravity.TOP);
                return;
            case 15:
                placeArrow(0, 0, Gravity.RIGHT);
                placeArrow(1, 1, Gravity.RIGHT);
                placeArrow(2, 2, Gravity.BOTTOM);
                placeArrow(3, 3, Gravity.RIGHT);
                placeArrow(4, 5, Gravity.RIGHT);
                placeArrow(5, 6, Gravity.RIGHT);
                placeArrow(6, 7, Gravity.TOP);
                return;
            default:
                return;
        }
    }

    /**
     * Applies one drag step of the selected arrow. selectedIndex picks the divider and layoutIndex
     * the cells it borders, whose indices and edges go into cellIndices and gravities before a
     * helper appends new corner arrays. Each array then goes to the cropper of cellIndices[i] with
     * dx and dy added to cellOffset, and all arrows are re-pinned.
     */
    @Override // collage.layout.ArrowController
    public final void moveCells(float dx, float dy) {
        // Starts empty, so a selectedIndex outside 0 to 6 moves no cell and only re-pins the
        // arrows.
        ArrayList<PointF[]> arrayList = new ArrayList<>();
        switch (this.selectedIndex) {
            case 0:
                // Reset so that a layout with no case here moves nothing, rather than reusing
                // cells from an earlier drag.
                this.cellIndices = new int[0];
                this.gravities = new int[0];
                arrayList = new ArrayList<>();
                switch (this.layoutIndex) {
                    case 0:
                    case 1:
                    case 3:
                    case 7:
                    case 8:
                    case 9:
                    case 14:
                    case 15:
                        // The divider lies between cell 0's right edge and cell 1's left edge.
                        // With horizontal true, only dx moves the cells.
                        this.cellIndices = new int[]{0, 1};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 0, 1, true);
                        break;
                    case 2:
                    case 4:
                    case 5:
                        this.cellIndices = new int[]{0, 1};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 0, 1, false);
                        break;
                    case 6:
                        // Three cells move, but cells 0 and 1 form the pair tested against the 120
                        // px floor; cell 2 moves with its top edge along with cell 1.
                        this.cellIndices = new int[]{0, 1, 2};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 0, 1, false);
                        break;
                    case 10:
                    case 11:
                    case 12:
                        // Cells 0, 1, 4 and 5 move together, 0 and 4 by their bottom edges and 1
                        // and 5 by their top edges. Only cells 0 and 1 are passed as the tested
                        // pair.
                        this.cellIndices = new int[]{0, 1, 4, 5};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.BOTTOM, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 0, 1, false);
                        break;
                    case 13:
                        this.cellIndices = new int[]{0, 1, 2, 3};
                        // Three cells above the divider move by their bottom edges and cell 3
                        // below it by its top edge; the tested pair is cells 0 and 3.
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 0, 3, false);
                        break;
                }
                break;
            case 1:
                this.cellIndices = new int[0];
                this.gravities = new int[0];
                arrayList = new ArrayList<>();
                switch (this.layoutIndex) {
                    case 0:
                        // For layout 0 this arrow moves cells 0 and 1 down or up together with
                        // cell 4's top edge; the tested pair is 0 and 4.
                        this.cellIndices = new int[]{0, 1, 4};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 0, 4, false);
                        break;
                    case 1:
                    case 3:
                    case 6:
                    case 14:
                    case 15:
                        this.cellIndices = new int[]{1, 2};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 1, 2, true);
                        break;
                    case 2:
                        this.cellIndices = new int[]{1, 2};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 1, 2, false);
                        break;
                    case 4:
                    case 5:
                        // Two cells lie on each side of a vertical divider; the tested pair
                        // compares cell 0 on the left with cell 3 on the right.
                        this.cellIndices = new int[]{0, 1, 2, 3};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 0, 3, true);
                        break;
                    case 7:
                    case 9:
                        this.cellIndices = new int[]{0, 1, 2, 3};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 0, 2, false);
                        break;
                    case 8:
                        this.cellIndices = new int[]{0, 1, 2};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 0, 2, false);
                        break;
                    case 10:
                    case 11:
                    case 12:
                        this.cellIndices = new int[]{0, 4};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 0, 4, true);
                        break;
                    case 13:
                        this.cellIndices = new int[]{0, 1};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 0, 1, true);
                        break;
                }
                break;
            case 2:
                this.cellIndices = new int[0];
                this.gravities = new int[0];
                arrayList = new ArrayList<>();
                switch (this.layoutIndex) {
                    case 0:
                    case 8:
                        this.cellIndices = new int[]{2, 3};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 2, 3, false);
                        break;
                    case 1:
                    case 3:
                    case 14:
                    case 15:
                        // Five cells share one horizontal divider, three above and two below, with
                        // the tested pair 0 and 3.
                        this.cellIndices = new int[]{0, 1, 2, 3, 4};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 0, 3, false);
                        break;
                    case 2:
                        this.cellIndices = new int[]{0, 1, 2, 3, 4};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 0, 3, true);
                        break;
                    case 4:
                    case 5:
                        this.cellIndices = new int[]{2, 3, 4, 5};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 2, 4, true);
                        break;
                    case 6:
                        this.cellIndices = new int[]{1, 2, 3, 4};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 1, 3, false);
                        break;
                    case 7:
                    case 9:
                        this.cellIndices = new int[]{2, 3};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 2, 3, true);
                        break;
                    case 10:
                    case 11:
                    case 12:
                        this.cellIndices = new int[]{1, 5};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 1, 5, true);
                        break;
                    case 13:
                        this.cellIndices = new int[]{1, 2};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 1, 2, true);
                        break;
                }
                break;
            case 3:
                this.cellIndices = new int[0];
                this.gravities = new int[0];
                arrayList = new ArrayList<>();
                switch (this.layoutIndex) {
                    case 0:
                        this.cellIndices = new int[]{4, 5};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 4, 5, false);
                        break;
                    case 1:
                    case 3:
                    case 6:
                    case 14:
                    case 15:
                        this.cellIndices = new int[]{3, 4};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 3, 4, true);
                        break;
                    case 2:
                    case 13:
                        this.cellIndices = new int[]{3, 4};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 3, 4, false);
                        break;
                    case 4:
                    case 5:
                        this.cellIndices = new int[]{2, 3};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 2, 3, false);
                        break;
                    case 7:
                    case 9:
                        this.cellIndices = new int[]{2, 3, 4};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 2, 4, false);
                        break;
                    case 8:
                        // Seven cells shift along x, and the gravities list three RIGHT entries
                        // and then four LEFT ones, so both arrays must stay aligned by position.
                        this.cellIndices = new int[]{1, 2, 3, 4, 5, 6, 7};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 1, 4, true);
                        break;
                    case 10:
                    case 11:
                    case 12:
                        this.cellIndices = new int[]{1, 2, 5, 6};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.BOTTOM, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 1, 2, false);
                        break;
                }
                break;
            case 4:
                this.cellIndices = new int[0];
                this.gravities = new int[0];
                arrayList = new ArrayList<>();
                switch (this.layoutIndex) {
                    case 0:
                        // The gravities alternate in no fixed pattern here (RIGHT, LEFT, LEFT,
                        // RIGHT, RIGHT, LEFT), each matching the side of its cell that touches the
                        // divider; the tested pair is cells 1 and 6.
                        this.cellIndices = new int[]{1, 2, 3, 4, 5, 6};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT, Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 1, 6, true);
                        break;
                    case 1:
                    case 3:
                        this.cellIndices = new int[]{3, 4, 5, 6, 7};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 3, 5, false);
                        break;
                    case 2:
                        this.cellIndices = new int[]{3, 4, 5, 6, 7};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 3, 5, true);
                        break;
                    case 4:
                    case 5:
                    case 8:
                        this.cellIndices = new int[]{4, 5};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 4, 5, false);
                        break;
                    case 6:
                        this.cellIndices = new int[]{0, 2, 4, 5, 6, 7};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
                        // This divider borders two pairs of cells, so the pairs (2, 5) and (4, 5)
                        // are each tested before cells 0, 2, 4, 5, 6 and 7 move.
                        collectMultiMoves(arrayList, dx, dy, new int[]{2, 4}, new int[]{5, 5}, true);
                        break;
                    case 7:
                    case 9:
                        this.cellIndices = new int[]{1, 3, 4, 5, 6, 7};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
                        // As in layout 6, but the tested pairs are (1, 5) and (3, 5) and the
                        // moving cells are 1, 3, 4, 5, 6 and 7.
                        collectMultiMoves(arrayList, dx, dy, new int[]{1, 3}, new int[]{5, 5}, true);
                        break;
                    case 10:
                    case 11:
                    case 12:
                        this.cellIndices = new int[]{2, 6};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 2, 6, true);
                        break;
                    case 13:
                    case 14:
                    case 15:
                        this.cellIndices = new int[]{5, 6};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 5, 6, true);
                        break;
                }
                break;
            case 5:
                this.cellIndices = new int[0];
                this.gravities = new int[0];
                arrayList = new ArrayList<>();
                switch (this.layoutIndex) {
                    case 0:
                    case 13:
                    case 14:
                    case 15:
                        this.cellIndices = new int[]{6, 7};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 6, 7, true);
                        break;
                    case 1:
                    case 3:
                        this.cellIndices = new int[]{5, 6};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 5, 6, true);
                        break;
                    case 2:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        this.cellIndices = new int[]{5, 6};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 5, 6, false);
                        break;
                    case 4:
                    case 5:
                        this.cellIndices = new int[]{4, 5, 6, 7};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 4, 6, true);
                        break;
                    case 10:
                    case 11:
                    case 12:
                        this.cellIndices = new int[]{2, 3, 6, 7};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.BOTTOM, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 2, 3, false);
                        break;
                }
                break;
            case 6:
                this.cellIndices = new int[0];
                this.gravities = new int[0];
                arrayList = new ArrayList<>();
                switch (this.layoutIndex) {
                    case 0:
                        this.cellIndices = new int[]{3, 6, 7};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 3, 6, false);
                        break;
                    case 1:
                    case 3:
                        this.cellIndices = new int[]{6, 7};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 6, 7, true);
                        break;
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        this.cellIndices = new int[]{6, 7};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 6, 7, false);
                        break;
                    case 10:
                    case 11:
                    case 12:
                        this.cellIndices = new int[]{3, 7};
                        this.gravities = new int[]{Gravity.RIGHT, Gravity.LEFT};
                        collectMoves(arrayList, dx, dy, 3, 7, true);
                        break;
                    case 13:
                        // Cell 4 moves by its bottom edge while cells 5, 6 and 7 move by their top
                        // edges, since three cells sit below this divider.
                        this.cellIndices = new int[]{4, 5, 6, 7};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 4, 5, false);
                        break;
                    case 14:
                    case 15:
                        this.cellIndices = new int[]{3, 4, 5, 6, 7};
                        this.gravities = new int[]{Gravity.BOTTOM, Gravity.BOTTOM, Gravity.TOP, Gravity.TOP, Gravity.TOP};
                        collectMoves(arrayList, dx, dy, 3, 5, false);
                        break;
                }
                break;
            default:
                break;
        }
        // The helpers must append arrays in cellIndices order, and no more than cellIndices.length
        // of them, or cellIndices[i] overruns.
        for (int i = 0; i < arrayList.size(); i++) {
            PolygonCropper polygonCropper = ((CropStack) CollageMakerView.cropStacks.get(this.layoutIndex)).items[this.cellIndices[i]];
            PointF[] pointFArr = arrayList.get(i);
            int layout = this.layoutIndex;
            float offset = CollageMakerView.cellOffset;
            // The offset is shifted by the drag and truncated to an int: cellOffset 10 with dx 3.7
            // gives 13 on the x axis.
            polygonCropper.updatePoints(pointFArr, layout, (int) (offset + dx), (int) (offset + dy));
        }
        // The arrows are re-pinned after every step, even when nothing moved, so they follow any
        // shifted edges.
        placeAllArrows();
    }

    // Cells narrower or shorter than 120 px may only grow
    public final void collectMoves(ArrayList<PointF[]> arrayList, float dx, float dy, int firstCell, int secondCell, boolean horizontal) {
        // firstCell and secondCell are only the tested pair. The cells that actually move come
        // from cellIndices, which the caller fills before this call.
        RectF rectF = ((CropStack) CollageMakerView.cropStacks.get(this.layoutIndex)).items[firstCell].cropRect;
        RectF rectF2 = ((CropStack) CollageMakerView.cropStacks.get(this.layoutIndex)).items[secondCell].cropRect;
        // For a horizontal drag, the first cell must be at least 120 px wide unless dx is zero or
        // positive, and the second cell likewise unless dx is zero or negative. With the first
        // cell 100 px wide, dx -4 is refused, and dx 4 passes if the second cell is 120 px or
        // wider.
        if (horizontal && (rectF.width() >= 120.0f || dx >= 0.0f) && (rectF2.width() >= 120.0f || dx <= 0.0f)) {
            // Cell 0's rect is passed to every p0_2.a call alongside the moving cell's own rect.
            RectF rectF3 = ((CropStack) CollageMakerView.cropStacks.get(this.layoutIndex)).items[0].cropRect;
            int i3 = 0;
            // The loop index is replaced by the value p0_2.a returns, so the loop ends only once
            // that value reaches cellIndices.length; with empty cellIndices it appends nothing.
            while (i3 < this.cellIndices.length) {
                // dy is passed as 0, so this branch carries only horizontal movement.
                i3 = p0_2.a(this.gravities[i3], dx, 0.0f, ((CropStack) CollageMakerView.cropStacks.get(this.layoutIndex)).items[this.cellIndices[i3]].cropRect, rectF3, arrayList, i3, 1);
            }
        } else if (!horizontal && (rectF.height() >= 120.0f || dy >= 0.0f) && (rectF2.height() >= 120.0f || dy <= 0.0f)) {
            // The vertical branch mirrors the horizontal one, using heights and dy and passing 0
            // for x. When the test fails in either branch nothing is appended, and moveCells then
            // updates no cell.
            RectF rectF4 = ((CropStack) CollageMakerView.cropStacks.get(this.layoutIndex)).items[0].cropRect;
            int i4 = 0;
            while (i4 < this.cellIndices.length) {
                i4 = p0_2.a(this.gravities[i4], 0.0f, dy, ((CropStack) CollageMakerView.cropStacks.get(this.layoutIndex)).items[this.cellIndices[i4]].cropRect, rectF4, arrayList, i4, 1);
            }
        }
    }

    /**
     * Handles a divider that borders several cell pairs. Every firstCells[i] with secondCells[i]
     * must pass the 120 px width rule for the sign of dx, and any failing pair returns before
     * anything is appended. Both arrays need the same length, or secondCells[i] overruns, and
     * movement is always along x with 0 passed for y.
     */
    public final void collectMultiMoves(ArrayList<PointF[]> arrayList, float dx, float dy, int[] firstCells, int[] secondCells, boolean horizontal) {
        for (int i = 0; i < firstCells.length; i++) {
            RectF rectF = ((CropStack) CollageMakerView.cropStacks.get(this.layoutIndex)).items[firstCells[i]].cropRect;
            RectF rectF2 = ((CropStack) CollageMakerView.cropStacks.get(this.layoutIndex)).items[secondCells[i]].cropRect;
            // With pairs (2, 5) and (4, 5), cell 4 at 110 px and dx -3, the whole move stops even
            // though cell 2 is wide.
            if ((rectF.width() < 120.0f && dx < 0.0f) || (rectF2.width() < 120.0f && dx > 0.0f)) {
                return;
            }
        }
        // Cell 0's rect is the same reference passed in collectMoves.
        RectF rectF3 = ((CropStack) CollageMakerView.cropStacks.get(this.layoutIndex)).items[0].cropRect;
        int i4 = 0;
        // The loop advances by p0_2.a's return value, just as in collectMoves, so every cell in
        // cellIndices is handled in order using only dx.
        while (i4 < this.cellIndices.length) {
            i4 = p0_2.a(this.gravities[i4], dx, 0.0f, ((CropStack) CollageMakerView.cropStacks.get(this.layoutIndex)).items[this.cellIndices[i4]].cropRect, rectF3, arrayList, i4, 1);
        }
    }
}
