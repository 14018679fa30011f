/*
 * Builds eighteen four-cell collage templates as pixel polygons and lets the user resize cells by
 * dragging up to three seam arrows. setupArrows creates the arrow views and calls applyLayout,
 * which picks a template, sets how many arrows show and their rotation, and places them from the
 * cells' crop rectangles. findTouchedArrow records the pressed arrow in selectedIndex. Each drag
 * step then goes to moveCells, which builds new polygons for the cells that arrow divides, pushes
 * them into the template's CropStack and moves the arrows, until deselectArrow ends the press.
 * Geometry lives in CollageMakerView's static fields, so setupArrows must run first.
 */
package collage.layout;

import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.d1_2;
import androidx.fragment.app.p0_2;

import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.newcollage.collage.CollageMakerActivity;
import com.cyrivia.birthdaywishes.newcollage.collage.CollageMakerView;
import com.cyrivia.birthdaywishes.newcollage.collage.ImageArrow;

import java.util.ArrayList;

/**
 * Every cell geometry read here comes from CollageMakerView.cropStacks.get(template). The
 * CropStack for a template must therefore exist, holding the items each branch indexes (up to
 * items[3]), before applyLayout or moveCells runs for it.
 */
public final class CollageLayout extends BaseCollageLayout implements ArrowController {

    /**
     * The three arrow views are created by setupArrows. applyLayout and updateArrowPositions read
     * them, so both must run after it.
     */
    public ArrayList<ImageArrow> arrows;
    /**
     * Edge codes parallel to cellIndices, one per cell, which adjustCells hands to p0_2.a. They
     * use the four values placeEdgeArrow maps to edges: 3 left, 5 right, 48 top, 80 bottom. Every
     * branch that calls adjustCells sets both arrays to the same length, because the loop reads
     * arrowGravities at each index it visits in cellIndices.
     */
    public int[] arrowGravities;
    /**
     * True while an arrow is pressed. findTouchedArrow sets it from its hit test and deselectArrow
     * clears it.
     */
    public boolean touching;
    /**
     * Cells of the current CropStack that receive the polygons moveCells builds. The polygon at
     * list position k goes to items[cellIndices[k]], so there must be at least as many entries as
     * polygons. moveCells and buildCellPaths reset it to empty before choosing a branch.
     */
    public int[] cellIndices;
    /**
     * Horizontal run per pixel of height of the slanted seam in template 4. applyLayout sets it
     * from the initial rects and the arrow-0 drag in moveCells recomputes it. buildCellPaths and
     * the arrow-1 branch multiply a cell height by it to find where a horizontal seam meets the
     * slant.
     */
    public double slope;
    /**
     * The arrow last pressed. moveCells branches on it, and only 0, 1 and 2 build polygons.
     */
    public int selectedIndex;
    /**
     * Index of the active layout, used both into templates and into CollageMakerView.cropStacks;
     * only applyLayout changes it.
     */
    public int template;
    /**
     * Number of leading arrows that applyLayout shows and findTouchedArrow hit-tests; the arrows
     * from this count up to index 2 are hidden. It is 1 until applyLayout first runs, then 2 for
     * templates 2 and 3, 0 for templates 5 and 6, and 3 for the rest.
     */
    public int arrowCount;
    /**
     * Pixels subtracted from every computed margin, so an arrow view sits up and left of its
     * anchor point; with arrowPadding 6 it is 24. It copies arrowPadding once here, whereas
     * placeCornerArrow reads arrowPadding again for its third arrow.
     */
    public int arrowInset;

    /**
     * Precomputes the polygons for the given width and height in pixels, and they stay fixed to
     * that size for the object's life. template and arrowCount hold starting values until
     * applyLayout runs.
     */
    public CollageLayout(int width, int height) {
        this.template = 0;
        this.arrowCount = 1;
        this.arrowInset = CollageMakerView.arrowPadding * 4;

        this.templates = new ArrayList();
        // The loop index is the template number, and it must match the numbering used by
        // applyLayout, moveCells and cropStacks.
        for (int i3 = 0; i3 < 18; i3++) {
            ArrayList arrayList = this.templates;
            ArrayList<PointF[]> arrayList2 = new ArrayList<>();
            switch (i3) {
                // A 2×2 grid split at half width and half height, with y growing downward: cell 0
                // top-left, 1 top-right, 2 bottom-left, 3 bottom-right. For 1080 by 1920 the
                // shared corner is (540, 960).
                case 0:
                    float f = ((float) width) * 0.0f;
                    float f2 = ((float) height) * 0.5f;
                    float f3 = ((float) width) * 0.5f;
                    float f4 = ((float) height) * 0.0f;
                    arrayList2.add(new PointF[]{new PointF(f, f2), new PointF(f3, f2), new PointF(f3, f4), new PointF(f, f4)});
                    float f5 = ((float) width) * 1.0f;
                    arrayList2.add(new PointF[]{new PointF(f3, f2), new PointF(f5, f2), new PointF(f5, f4), new PointF(f3, f4)});
                    float f6 = ((float) height) * 1.0f;
                    arrayList2.add(new PointF[]{new PointF(f, f6), new PointF(f3, f6), new PointF(f3, f2), new PointF(f, f2)});
                    arrayList2.add(new PointF[]{new PointF(f3, f6), new PointF(f3, f2), new PointF(f5, f2), new PointF(f5, f6)});
                    break;
                // Four full-height vertical strips, each a quarter of the width, numbered left to
                // right.
                case 1:
                    float f7 = ((float) width) * 0.0f;
                    float f8 = ((float) height) * 1.0f;
                    float f9 = ((float) width) * 0.25f;
                    float f10 = ((float) height) * 0.0f;
                    arrayList2.add(new PointF[]{new PointF(f7, f8), new PointF(f9, f8), new PointF(f9, f10), new PointF(f7, f10)});
                    float f11 = ((float) width) * 0.5f;
                    arrayList2.add(new PointF[]{new PointF(f9, f8), new PointF(f11, f8), new PointF(f11, f10), new PointF(f9, f10)});
                    float f12 = ((float) width) * 0.75f;
                    arrayList2.add(new PointF[]{new PointF(f11, f8), new PointF(f12, f8), new PointF(f12, f10), new PointF(f11, f10)});
                    float f13 = ((float) width) * 1.0f;
                    arrayList2.add(new PointF[]{new PointF(f12, f8), new PointF(f13, f8), new PointF(f13, f10), new PointF(f12, f10)});
                    break;
                // Four quadrilaterals meeting at the centre (W/2, H/2), with seams reaching the
                // edges at (0, H/3), (W/3, H), (W, 2H/3) and (2W/3, 0). Cell 0 is lower left, 1
                // lower right, 2 upper left and 3 upper right.
                case 2:
                    float f14 = ((float) height) * 1.0f;
                    float f15 = ((float) width) * 0.0f;
                    float f16 = ((float) height) * 0.3333333f;
                    float f17 = ((float) width) * 0.5f;
                    float f18 = ((float) height) * 0.5f;
                    float f19 = ((float) width) * 0.3333333f;
                    arrayList2.add(new PointF[]{new PointF(0.0f, f14), new PointF(f15, f16), new PointF(f17, f18), new PointF(f19, f14)});
                    float f20 = ((float) width) * 1.0f;
                    arrayList2.add(new PointF[]{new PointF(f19, f14), new PointF(f20, f14), new PointF(f20, ((float) height) * 0.6666667f), new PointF(f17, f18)});
                    float f21 = ((float) width) * 0.6666667f;
                    float f22 = ((float) height) * 0.0f;
                    arrayList2.add(new PointF[]{new PointF(f17, f18), new PointF(f21, f22), new PointF(f15, f22), new PointF(f15, f16)});
                    arrayList2.add(new PointF[]{new PointF(f21, f22), new PointF(f20, f22), new PointF(f20, ((float) height) * 0.66667f), new PointF(f17, f18)});
                    break;
                // The seams end at thirds of the edges, at (0, 2H/3), (2W/3, H), (W, H/3) and
                // (W/3, 0). Cells 0 and 2 share the inner point (0.511W, 0.533H), and cells 1 and
                // 3 share (0.489W, 0.467H).
                case 3:
                    float f23 = ((float) width) * 0.0f;
                    float f24 = ((float) height) * 1.0f;
                    float f25 = ((float) height) * 0.6666667f;
                    float f26 = ((float) width) * 0.5111083f;
                    float f27 = ((float) height) * 0.5333334f;
                    float f28 = ((float) width) * 0.6666667f;
                    arrayList2.add(new PointF[]{new PointF(f23, f24), new PointF(f23, f25), new PointF(f26, f27), new PointF(f28, f24)});
                    float f29 = ((float) width) * 1.0f;
                    float f30 = ((float) height) * 0.3333333f;
                    float f31 = ((float) width) * 0.4888892f;
                    float f32 = ((float) height) * 0.4666667f;
                    arrayList2.add(new PointF[]{new PointF(f28, f24), new PointF(f29, f24), new PointF(f29, f30), new PointF(f31, f32)});
                    float f33 = ((float) width) * 0.3333333f;
                    float f34 = ((float) height) * 0.0f;
                    arrayList2.add(new PointF[]{new PointF(f26, f27), new PointF(f33, f34), new PointF(f23, f34), new PointF(f23, f25)});
                    arrayList2.add(new PointF[]{new PointF(f29, f34), new PointF(f33, f34), new PointF(f31, f32), new PointF(f29, f30)});
                    break;
                // Cell 0 is a full-height trapezoid on the left whose right side slants from (W/3,
                // 0) down to (2W/3, H). Cells 1, 2 and 3 stack on the right, split at H/3 and
                // 2H/3, with their left edges on that slant; for a width of 1080 the slant runs
                // 360 pixels across the full height.
                case 4:
                    float f35 = ((float) width) * 0.0f;
                    float f36 = ((float) height) * 1.0f;
                    float f37 = ((float) height) * 0.0f;
                    float f38 = ((float) width) * 0.3333333f;
                    float f39 = ((float) width) * 0.6666667f;
                    arrayList2.add(new PointF[]{new PointF(f35, f36), new PointF(f35, f37), new PointF(f38, f37), new PointF(f39, f36)});
                    float f40 = ((float) width) * 1.0f;
                    float f41 = ((float) width) * 0.4444417f;
                    float f42 = ((float) height) * 0.3333333f;
                    arrayList2.add(new PointF[]{new PointF(f40, f37), new PointF(f38, f37), new PointF(f41, f42), new PointF(f40, f42)});
                    float f43 = ((float) height) * 0.6666667f;
                    float f44 = ((float) width) * 0.5555558f;
                    arrayList2.add(new PointF[]{new PointF(f40, f43), new PointF(f40, f42), new PointF(f41, f42), new PointF(f44, f43)});
                    arrayList2.add(new PointF[]{new PointF(f39, f36), new PointF(f40, f36), new PointF(f40, f43), new PointF(f44, f43)});
                    break;
                // Cell 0 is a corner block at the bottom left, 0.375 of the width and height, and
                // cell 1 a matching block at the top right. Cells 2 and 3 fill the rest and share
                // the slanted seam from (0.375W, 0.625H) to (0.625W, 0.375H).
                case 5:
                    float f45 = ((float) width) * 0.0f;
                    float f46 = ((float) height) * 1.0f;
                    float f47 = ((float) height) * 0.625f;
                    float f48 = ((float) width) * 0.375f;
                    arrayList2.add(new PointF[]{new PointF(f45, f46), new PointF(f45, f47), new PointF(f48, f47), new PointF(f48, f46)});
                    float f49 = ((float) width) * 1.0f;
                    float f50 = ((float) height) * 0.0f;
                    float f51 = ((float) width) * 0.625f;
                    float f52 = ((float) height) * 0.375f;
                    arrayList2.add(new PointF[]{new PointF(f49, f50), new PointF(f51, f50), new PointF(f51, f52), new PointF(f49, f52)});
                    // Templates 5 and 6 give their two larger cells five-point polygons.
                    // applyLayout gives these templates no arrows.
                    arrayList2.add(new PointF[]{new PointF(f45, f50), new PointF(f45, f47), new PointF(f48, f47), new PointF(f51, f52), new PointF(f51, f50)});
                    arrayList2.add(new PointF[]{new PointF(f49, f52), new PointF(f51, f52), new PointF(f48, f47), new PointF(f48, f46), new PointF(f49, f46)});
                    break;
                // Cell 0 is the top-left corner block and cell 1 the bottom-right one. Cells 2 and
                // 3 share the slanted seam from (0.375W, 0.375H) to (0.625W, 0.625H).
                case 6:
                    float f53 = ((float) width) * 0.0f;
                    float f54 = ((float) height) * 0.375f;
                    float f55 = ((float) height) * 0.0f;
                    float f56 = ((float) width) * 0.375f;
                    arrayList2.add(new PointF[]{new PointF(f53, f54), new PointF(f53, f55), new PointF(f56, f55), new PointF(f56, f54)});
                    float f57 = ((float) width) * 1.0f;
                    float f58 = ((float) height) * 1.0f;
                    float f59 = ((float) width) * 0.625f;
                    float f60 = ((float) height) * 0.625f;
                    arrayList2.add(new PointF[]{new PointF(f57, f58), new PointF(f59, f58), new PointF(f59, f60), new PointF(f57, f60)});
                    arrayList2.add(new PointF[]{new PointF(f53, f58), new PointF(f53, f54), new PointF(f56, f54), new PointF(f59, f60), new PointF(f59, f58)});
                    arrayList2.add(new PointF[]{new PointF(f57, f55), new PointF(f57, f60), new PointF(f59, f60), new PointF(f56, f54), new PointF(f56, f55)});
                    break;
                // Two half-width columns: the left one split at H/3 into cell 0 above and cell 1
                // below, and the right one split at 2H/3 into cell 2 above and cell 3 below.
                case 7:
                    float f61 = ((float) width) * 0.0f;
                    float f62 = ((float) height) * 0.3333333f;
                    float f63 = ((float) width) * 0.5f;
                    float f64 = ((float) height) * 0.0f;
                    arrayList2.add(new PointF[]{new PointF(f61, f62), new PointF(f63, f62), new PointF(f63, f64), new PointF(f61, f64)});
                    arrayList2.add(new PointF[]{new PointF(f61, ((float) height) * 1.0f), new PointF(f63, ((float) height) * 1.0f), new PointF(f63, f62), new PointF(f61, f62)});
                    float f65 = ((float) width) * 1.0f;
                    float f66 = ((float) height) * 0.6666667f;
                    arrayList2.add(new PointF[]{new PointF(f65, f66), new PointF(f65, f64), new PointF(f63, f64), new PointF(f63, f66)});
                    arrayList2.add(new PointF[]{new PointF(f63, ((float) height) * 1.0f), new PointF(f65, ((float) height) * 1.0f), new PointF(f65, f66), new PointF(f63, f66)});
                    break;
                // Two rows split at 0.458H. The top row divides at 0.417W into cells 0 and 1, and
                // the bottom row at 0.542W into cells 2 and 3.
                case 8:
                    float f67 = ((float) width) * 0.0f;
                    float f68 = ((float) height) * 0.4583333f;
                    float f69 = ((float) height) * 0.0f;
                    float f70 = ((float) width) * 0.4166667f;
                    arrayList2.add(new PointF[]{new PointF(f67, f68), new PointF(f67, f69), new PointF(f70, f69), new PointF(f70, f68)});
                    float f71 = ((float) width) * 1.0f;
                    arrayList2.add(new PointF[]{new PointF(f71, f68), new PointF(f71, f69), new PointF(f70, f69), new PointF(f70, f68)});
                    float f72 = ((float) height) * 1.0f;
                    float f73 = ((float) width) * 0.5416667f;
                    arrayList2.add(new PointF[]{new PointF(f67, f72), new PointF(f73, f72), new PointF(f73, f68), new PointF(f67, f68)});
                    arrayList2.add(new PointF[]{new PointF(f73, f72), new PointF(f71, f72), new PointF(f71, f68), new PointF(f73, f68)});
                    break;
                // A full-width top band down to 0.583H as cell 0, with three equal columns beneath
                // it as cells 1, 2 and 3.
                case 9:
                    float f74 = ((float) width) * 0.0f;
                    float f75 = ((float) height) * 0.5833333f;
                    float f76 = ((float) height) * 0.0f;
                    float f77 = ((float) width) * 1.0f;
                    arrayList2.add(new PointF[]{new PointF(f74, f75), new PointF(f74, f76), new PointF(f77, f76), new PointF(f77, f75)});
                    float f78 = ((float) height) * 1.0f;
                    float f79 = ((float) width) * 0.3333333f;
                    arrayList2.add(new PointF[]{new PointF(f74, f78), new PointF(f74, f75), new PointF(f79, f75), new PointF(f79, f78)});
                    float f80 = ((float) width) * 0.6666667f;
                    arrayList2.add(new PointF[]{new PointF(f79, f78), new PointF(f80, f78), new PointF(f80, f75), new PointF(f79, f75)});
                    arrayList2.add(new PointF[]{new PointF(f80, f78), new PointF(f77, f78), new PointF(f77, f75), new PointF(f80, f75)});
                    break;
                // Three equal columns above 0.417H as cells 0, 1 and 2, with a full-width band
                // below as cell 3.
                case 10:
                    float f81 = ((float) width) * 0.0f;
                    float f82 = ((float) height) * 0.4166667f;
                    float f83 = ((float) width) * 0.3333333f;
                    float f84 = ((float) height) * 0.0f;
                    arrayList2.add(new PointF[]{new PointF(f81, f82), new PointF(f83, f82), new PointF(f83, f84), new PointF(f81, f84)});
                    float f85 = ((float) width) * 0.6666667f;
                    arrayList2.add(new PointF[]{new PointF(f83, f82), new PointF(f85, f82), new PointF(f85, f84), new PointF(f83, f84)});
                    float f86 = ((float) width) * 1.0f;
                    arrayList2.add(new PointF[]{new PointF(f85, f82), new PointF(f86, f82), new PointF(f86, f84), new PointF(f85, f84)});
                    float f87 = ((float) height) * 1.0f;
                    arrayList2.add(new PointF[]{new PointF(f81, f87), new PointF(f81, f82), new PointF(f86, f82), new PointF(f86, f87)});
                    break;
                // A full-height left column to 0.583W as cell 0, with the right column split into
                // three equal rows, cells 1, 2 and 3 from the top.
                case 11:
                    float f88 = ((float) width) * 0.0f;
                    float f89 = ((float) height) * 1.0f;
                    float f90 = ((float) width) * 0.5833333f;
                    float f91 = ((float) height) * 0.0f;
                    arrayList2.add(new PointF[]{new PointF(f88, f89), new PointF(f90, f89), new PointF(f90, f91), new PointF(f88, f91)});
                    float f92 = ((float) width) * 1.0f;
                    float f93 = ((float) height) * 0.3333333f;
                    arrayList2.add(new PointF[]{new PointF(f92, f93), new PointF(f92, f91), new PointF(f90, f91), new PointF(f90, f93)});
                    float f94 = ((float) height) * 0.6666667f;
                    arrayList2.add(new PointF[]{new PointF(f92, f93), new PointF(f90, f93), new PointF(f90, f94), new PointF(f92, f94)});
                    arrayList2.add(new PointF[]{new PointF(f90, f89), new PointF(f92, f89), new PointF(f92, f94), new PointF(f90, f94)});
                    break;
                // A 0.417W left column split into three equal rows, cells 0, 1 and 2 from the top,
                // with the full-height right part as cell 3.
                case 12:
                    float f95 = ((float) width) * 0.4166667f;
                    float f96 = ((float) height) * 0.3333333f;
                    float f97 = ((float) height) * 0.0f;
                    float f98 = ((float) width) * 0.0f;
                    arrayList2.add(new PointF[]{new PointF(f95, f96), new PointF(f95, f97), new PointF(f98, f97), new PointF(f98, f96)});
                    float f99 = ((float) height) * 0.6666667f;
                    arrayList2.add(new PointF[]{new PointF(f95, f99), new PointF(f95, f96), new PointF(f98, f96), new PointF(f98, f99)});
                    float f100 = ((float) height) * 1.0f;
                    arrayList2.add(new PointF[]{new PointF(f98, f100), new PointF(f95, f100), new PointF(f95, f99), new PointF(f98, f99)});
                    float f101 = ((float) width) * 1.0f;
                    arrayList2.add(new PointF[]{new PointF(f95, f97), new PointF(f95, f100), new PointF(f101, f100), new PointF(f101, f97)});
                    break;
                // A 2×2 grid split at 2W/3 and H/3, with cells 0 and 1 on top and cells 2 and 3
                // below.
                case 13:
                    float f102 = ((float) width) * 0.6666667f;
                    float f103 = ((float) height) * 0.3333333f;
                    float f104 = ((float) height) * 0.0f;
                    float f105 = ((float) width) * 0.0f;
                    arrayList2.add(new PointF[]{new PointF(f102, f103), new PointF(f102, f104), new PointF(f105, f104), new PointF(f105, f103)});
                    float f106 = ((float) width) * 1.0f;
                    arrayList2.add(new PointF[]{new PointF(f102, f104), new PointF(f106, f104), new PointF(f106, f103), new PointF(f102, f103)});
                    float f107 = ((float) height) * 1.0f;
                    arrayList2.add(new PointF[]{new PointF(f105, f107), new PointF(f102, f107), new PointF(f102, f103), new PointF(f105, f103)});
                    arrayList2.add(new PointF[]{new PointF(f102, f107), new PointF(f106, f107), new PointF(f106, f103), new PointF(f102, f103)});
                    break;
                // A 2×2 grid split at W/3 and 2H/3 and numbered down the columns: cells 0 and 1 on
                // the left, top then bottom, and cells 2 and 3 on the right.
                case 14:
                    float f108 = ((float) width) * 0.3333333f;
                    float f109 = ((float) height) * 0.6666667f;
                    float f110 = ((float) height) * 0.0f;
                    float f111 = ((float) width) * 0.0f;
                    arrayList2.add(new PointF[]{new PointF(f108, f109), new PointF(f108, f110), new PointF(f111, f110), new PointF(f111, f109)});
                    float f112 = ((float) height) * 1.0f;
                    arrayList2.add(new PointF[]{new PointF(f111, f112), new PointF(f108, f112), new PointF(f108, f109), new PointF(f111, f109)});
                    float f113 = ((float) width) * 1.0f;
                    arrayList2.add(new PointF[]{new PointF(f108, f110), new PointF(f113, f110), new PointF(f113, f109), new PointF(f108, f109)});
                    arrayList2.add(new PointF[]{new PointF(f108, f112), new PointF(f113, f112), new PointF(f113, f109), new PointF(f108, f109)});
                    break;
                // A full-width top band to H/3 as cell 0. Below it, cell 1 spans to 2W/3, and the
                // right third is split at 2H/3 into cells 2 and 3.
                case 15:
                    float f114 = ((float) width) * 0.0f;
                    float f115 = ((float) height) * 0.3333333f;
                    float f116 = ((float) height) * 0.0f;
                    float f117 = ((float) width) * 1.0f;
                    arrayList2.add(new PointF[]{new PointF(f114, f115), new PointF(f114, f116), new PointF(f117, f116), new PointF(f117, f115)});
                    float f118 = ((float) height) * 1.0f;
                    float f119 = ((float) width) * 0.6666667f;
                    arrayList2.add(new PointF[]{new PointF(f114, f118), new PointF(f119, f118), new PointF(f119, f115), new PointF(f114, f115)});
                    float f120 = ((float) height) * 0.6666667f;
                    arrayList2.add(new PointF[]{new PointF(f119, f120), new PointF(f119, f115), new PointF(f117, f115), new PointF(f117, f120)});
                    arrayList2.add(new PointF[]{new PointF(f119, f118), new PointF(f117, f118), new PointF(f117, f120), new PointF(f119, f120)});
                    break;
                // A W/3 by H/3 block at the top left as cell 0 and cell 1 beneath it down to 2H/3.
                // Cell 2 is the full-width bottom band, and cell 3 is the rest of the top two
                // thirds from W/3 to the right edge.
                case 16:
                    float f121 = ((float) width) * 0.0f;
                    float f122 = ((float) height) * 0.0f;
                    float f123 = ((float) width) * 0.3333333f;
                    float f124 = ((float) height) * 0.3333333f;
                    arrayList2.add(new PointF[]{new PointF(f121, f122), new PointF(f123, f122), new PointF(f123, f124), new PointF(f121, f124)});
                    float f125 = ((float) height) * 0.6666667f;
                    arrayList2.add(new PointF[]{new PointF(f121, f125), new PointF(f123, f125), new PointF(f123, f124), new PointF(f121, f124)});
                    float f126 = ((float) height) * 1.0f;
                    float f127 = ((float) width) * 1.0f;
                    arrayList2.add(new PointF[]{new PointF(f121, f126), new PointF(f121, f125), new PointF(f127, f125), new PointF(f127, f126)});
                    arrayList2.add(new PointF[]{new PointF(f127, f125), new PointF(f127, f122), new PointF(f123, f122), new PointF(f123, f125)});
                    break;
                // A top band to H/4 as cell 0, a middle band to 3H/4 halved into cells 1 and 2,
                // and a bottom band as cell 3.
                case 17:
                    float f128 = ((float) width) * 0.0f;
                    float f129 = ((float) height) * 0.25f;
                    float f130 = ((float) height) * 0.0f;
                    float f131 = ((float) width) * 1.0f;
                    arrayList2.add(new PointF[]{new PointF(f128, f129), new PointF(f128, f130), new PointF(f131, f130), new PointF(f131, f129)});
                    float f132 = ((float) height) * 0.75f;
                    float f133 = ((float) width) * 0.5f;
                    arrayList2.add(new PointF[]{new PointF(f128, f132), new PointF(f128, f129), new PointF(f133, f129), new PointF(f133, f132)});
                    arrayList2.add(new PointF[]{new PointF(f133, f132), new PointF(f133, f129), new PointF(f131, f129), new PointF(f131, f132)});
                    arrayList2.add(new PointF[]{new PointF(f128, ((float) height) * 1.0f), new PointF(f128, f132), new PointF(f131, f132), new PointF(f131, ((float) height) * 1.0f)});
                    break;
            }
            arrayList.add(new CollageTemplate(arrayList2));
        }
    }

    /**
     * Moves arrow i so its top-left sits arrowInset up and left of the midpoint of one edge of
     * cell i2's crop rectangle in the current template. i3 picks the edge: 3 left, 5 right, 48
     * top, 80 bottom. Any other i3 leaves the margins as they were but still reapplies them.
     */
    public final void placeEdgeArrow(int i, int i2, int i3) {
        // Reads the crop rectangle of cell i2 in the current template's CropStack, so the cells
        // must be laid out before arrows are placed.
        RectF rectF = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[i2].cropRect;
        RelativeLayout.LayoutParams m = (RelativeLayout.LayoutParams) this.arrows.get(i).getLayoutParams();
        if (i3 == 3) {
            m.leftMargin = (int) rectF.left - this.arrowInset;
            // The sum is truncated to int before the integer division: top 10.6 and bottom 200.2
            // give 210 and a midpoint of 105.
            m.topMargin = ((int) (rectF.top + rectF.bottom)) / 2;
            m.topMargin -= this.arrowInset;
        } else if (i3 == 5) {
            m.leftMargin = (int) rectF.right - this.arrowInset;
            m.topMargin = ((int) (rectF.top + rectF.bottom)) / 2;
            m.topMargin -= this.arrowInset;
        } else if (i3 == 48) {
            m.leftMargin = ((int) (rectF.left + rectF.right)) / 2;
            m.leftMargin -= this.arrowInset;
            m.topMargin = (int) rectF.top - this.arrowInset;
        } else if (i3 == 80) {
            m.leftMargin = ((int) (rectF.left + rectF.right)) / 2;
            m.leftMargin -= this.arrowInset;
            m.topMargin = (int) rectF.bottom - this.arrowInset;
        }
        // Reapplying the params makes the layout pick up the changed margins.
        this.arrows.get(i).setLayoutParams(m);
    }

    /**
     * Builds the polygons for a drag of the third arrow; moveCells calls it when selectedIndex
     * is 2. Both index arrays are reset first. A template with no branch here therefore returns an
     * empty list, and no cell moves.
     */
    public final ArrayList<PointF[]> buildCellPaths(float xDelta, float yDelta) {
        this.cellIndices = new int[0];
        this.arrowGravities = new int[0];
        ArrayList<PointF[]> arrayList = new ArrayList<>();
        int i = this.template;
        // In these templates arrow 2 sits on cell 2's right edge. The drag is therefore
        // horizontal, with cell 2 tagged 5 (right edge) and cell 3 tagged 3 (left edge).
        if (i == 0 || i == 1 || i == 8 || i == 9 || i == 13) {
            this.cellIndices = new int[]{2, 3};
            this.arrowGravities = new int[]{5, 3};
            adjustCells(arrayList, xDelta, yDelta, 2, 3, true);
        } else if (i == 4) {
            int i2 = CollageMakerView.viewWidth;
            int i3 = CollageMakerView.viewHeight;
            this.cellIndices = new int[]{2, 3};
            RectF rectF = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[1].cropRect;
            RectF rectF2 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[2].cropRect;
            RectF rectF3 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[0].cropRect;
            RectF rectF4 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[3].cropRect;
            float f = 0.0f;
            // The drag is dropped, not clamped, when cell 2 is shorter than 90 and the drag is
            // upward, or cell 3 is shorter than 90 and the drag is downward. Cell 2 at height 85
            // with yDelta -4 gives f 0, while yDelta 4 passes.
            if ((rectF2.height() >= 90.0d || yDelta >= 0.0f) && (rectF4.height() >= 90.0d || yDelta <= 0.0f)) {
                f = yDelta;
            }
            double h = (double) rectF2.height();
            double d = this.slope;
            // The run of the slant over cell 2's height: a height of 300 with slope 0.333 gives
            // 99.9.
            float f2 = (float) (h * d);
            float f3 = ((float) i2) * 1.0f;
            float f4 = ((float) i3) * 1.0f;
            // Cell 2's polygon. Its lower edge sits at y = viewHeight − cell 3 height + f, for
            // example 1920 − 640 + 10 = 1290, and its top sits at cell 1's height.
            arrayList.add(new PointF[]{new PointF(f3, (((float) i3) - rectF4.height()) + f), new PointF(f3, rectF.height()), new PointF(((float) i2) - rectF2.width(), rectF.height()), new PointF(d1_2.a(rectF2, (float) i2, f2), (((float) i3) - rectF4.height()) + f)});
            double d2 = (double) (((float) i2) - rectF2.width());
            double h2 = (double) rectF2.height();
            double d3 = this.slope;
            // Cell 3's polygon reuses that seam as its top. Its upper-left x is viewWidth − cell 2
            // width + cell 2 height × slope, computed in double; with 1080, 720, 300 and 0.333
            // that is 459.9.
            arrayList.add(new PointF[]{new PointF(rectF3.width(), f4), new PointF(f3, f4), new PointF(f3, (((float) i3) - rectF4.height()) + f), new PointF((float) (d2 + (h2 * d3)), (((float) i3) - rectF4.height()) + f)});
        } else if (i == 7 || i == 11 || i == 14 || i == 15) {
            this.cellIndices = new int[]{2, 3};
            this.arrowGravities = new int[]{80, 48};
            adjustCells(arrayList, xDelta, yDelta, 2, 3, false);
        } else if (i == 10) {
            this.cellIndices = new int[]{1, 2};
            this.arrowGravities = new int[]{5, 3};
            adjustCells(arrayList, xDelta, yDelta, 1, 2, true);
        } else if (i == 12) {
            this.cellIndices = new int[]{1, 2};
            this.arrowGravities = new int[]{80, 48};
            adjustCells(arrayList, xDelta, yDelta, 1, 2, false);
        } else if (i == 16) {
            this.cellIndices = new int[]{1, 2, 3};
            this.arrowGravities = new int[]{80, 48, 80};
            adjustCells(arrayList, xDelta, yDelta, 1, 2, false);
        } else if (i == 17) {
            this.cellIndices = new int[]{1, 2, 3};
            this.arrowGravities = new int[]{80, 80, 48};
            adjustCells(arrayList, xDelta, yDelta, 1, 3, false);
        }
        // Templates 2, 3, 5 and 6 reach here with an empty list and empty index arrays.
        return arrayList;
    }

    /**
     * Creates the three arrow views and then lays out template i. It must run before
     * updateArrowPositions, moveCells and the touch methods, all of which index arrows.
     */
    @Override
    public final void setupArrows(int i) {
        this.arrows = new ArrayList<>();
        // Arrow view ids come from the arrow_Ids_list resource array. The array needs at least
        // three entries, and an entry that is not a resource yields id 0.
        TypedArray obtainTypedArray = CollageMakerView.context.getResources().obtainTypedArray(R.array.arrow_Ids_list);
        int[] iArr = new int[obtainTypedArray.length()];
        for (int i2 = 0; i2 < obtainTypedArray.length(); i2++) {
            iArr[i2] = obtainTypedArray.getResourceId(i2, 0);
        }
        // recycle returns the TypedArray to the framework, so it must come after every read from
        // it.
        obtainTypedArray.recycle();
        for (int i3 = 0; i3 < 3; i3++) {
            ImageArrow imageArrow = new ImageArrow(CollageMakerView.context);
            imageArrow.setId(iArr[i3]);
            int size = CollageMakerView.arrowSize;
            // Each arrow is a square arrowSize view. The placement methods cast these params back
            // to RelativeLayout.LayoutParams and move the arrow only through their margins, so the
            // params must stay of that type.
            imageArrow.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
            this.arrows.add(imageArrow);
        }
        // Drops the arrows of any earlier call. applyLayout attaches the new ones.
        CollageMakerActivity.arrowContainer.removeAllViews();
        applyLayout(i);
    }

    /**
     * Handles one drag step of the pressed arrow, where f and f2 are the x and y deltas.
     * selectedIndex and template pick which cells move and how: adjustCells handles straight
     * seams, and the inline branches handle the slanted seams of templates 2, 3 and 4. The
     * resulting polygons go to the template's CropStack, and then the arrows are repositioned from
     * the updated crop rectangles.
     */
    @Override
    public final void moveCells(float f, float f2) {
        ArrayList<PointF[]> arrayList = new ArrayList<>();
        int i = this.selectedIndex;
        // Arrow 0. The index arrays are reset, so a template with no branch leaves both empty and
        // moves nothing.
        if (i == 0) {
            this.cellIndices = new int[0];
            this.arrowGravities = new int[0];
            arrayList = new ArrayList<>();
            int i2 = this.template;
            // In these templates arrow 0 sits on cell 0's right edge, so the drag is horizontal
            // between cells 0 and 1.
            if (i2 == 0 || i2 == 1 || i2 == 8 || i2 == 10 || i2 == 13) {
                this.cellIndices = new int[]{0, 1};
                this.arrowGravities = new int[]{5, 3};
                adjustCells(arrayList, f, f2, 0, 1, true);
            } else if (i2 == 2) {
                this.cellIndices = new int[]{0, 1, 2, 3};
                RectF rectF = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[0].cropRect;
                RectF rectF2 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[1].cropRect;
                RectF rectF3 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[2].cropRect;
                RectF rectF4 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[3].cropRect;
                int n = CollageMakerView.viewWidth;
                int n2 = CollageMakerView.viewHeight;
                float f3;
                // With && binding tighter than ||, the drag is dropped when cell 0 is narrower
                // than 180 and f is negative, or when cell 2 is wider than viewWidth − 120 and f
                // is positive. With viewWidth 1080, cell 2 at 970 and f 5 give f3 = 0.
                if (!(rectF.width() >= 180.0f) && !(f >= 0.0f) || !(rectF3.width() <= n - 120) && !(f <= 0.0f)) {
                    f3 = 0.0f;
                } else {
                    f3 = f;
                }
                float f4 = ((float) n2) * 1.0f;
                float f5 = ((float) n) * 0.0f;
                float f6 = ((float) n2) - rectF.height() + 0.0f;
                // The centre point is (cell 0 width + f3, cell 2 height) in all four polygons, and
                // the corner on cell 0's left edge sits at viewHeight − cell 0 height.
                arrayList.add(new PointF[]{new PointF(0.0f, f4), new PointF(f5, f6), new PointF(rectF.width() + f3, rectF3.height() + 0.0f), new PointF(d1_2.a(rectF2, (float) n, f3), f4)});
                float f8 = ((float) n) * 1.0f;
                arrayList.add(new PointF[]{new PointF(d1_2.a(rectF2, (float) n, f3), f4), new PointF(f8, f4), new PointF(f8, rectF4.height() + 0.0f), new PointF(rectF.width() + f3, rectF3.height() + 0.0f)});
                float f9 = ((float) n2) * 0.0f;
                arrayList.add(new PointF[]{new PointF(rectF.width() + f3, rectF3.height() + 0.0f), new PointF(rectF3.width() + f3, f9), new PointF(f5, f9), new PointF(f5, f6)});
                arrayList.add(new PointF[]{new PointF(rectF3.width() + f3, f9), new PointF(f8, f9), new PointF(f8, rectF4.height() + 0.0f), new PointF(rectF.width() + f3, rectF3.height() + 0.0f)});
            } else if (i2 == 3) {
                int n3 = CollageMakerView.viewWidth;
                int n4 = CollageMakerView.viewHeight;
                this.cellIndices = new int[]{0, 1, 2, 3};
                RectF rectF5 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[0].cropRect;
                RectF rectF6 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[1].cropRect;
                RectF rectF7 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[2].cropRect;
                RectF rectF8 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[3].cropRect;
                float shift;
                if (!(rectF5.width() <= n3 - 120) && !(f <= 0.0f) || !(rectF7.width() >= 180.0f) && !(f >= 0.0f)) {
                    shift = 0.0f;
                } else {
                    shift = f;
                }
                float f10 = ((float) n3) * 0.0f;
                float f11 = ((float) n4) * 1.0f;
                arrayList.add(new PointF[]{new PointF(f10, f11), new PointF(f10, rectF7.height() + 0.0f), new PointF(rectF7.width() + shift, rectF8.height() + 0.0f), new PointF(rectF5.width() + shift, f11)});
                float f12 = ((float) n3) * 1.0f;
                arrayList.add(new PointF[]{new PointF(rectF5.width() + shift, f11), new PointF(f12, f11), new PointF(f12, ((float) n4) - rectF6.height() + 0.0f), new PointF(rectF7.width() + shift, rectF8.height() + 0.0f)});
                float f13 = ((float) n4) * 0.0f;
                arrayList.add(new PointF[]{new PointF(rectF7.width() + shift, rectF8.height() + 0.0f), new PointF(d1_2.a(rectF8, (float) n3, shift), f13), new PointF(f10, f13), new PointF(f10, rectF7.height() + 0.0f)});
                arrayList.add(new PointF[]{new PointF(f12, f13), new PointF(d1_2.a(rectF8, (float) n3, shift), f13), new PointF(rectF7.width() + shift, rectF8.height() + 0.0f), new PointF(f12, ((float) n4) - rectF6.height() + 0.0f)});
            } else if (i2 == 4) {
                int n5 = CollageMakerView.viewWidth;
                int n6 = CollageMakerView.viewHeight;
                this.cellIndices = new int[]{0, 1, 2, 3};
                RectF rectF9 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[0].cropRect;
                RectF rectF10 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[1].cropRect;
                RectF rectF11 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[2].cropRect;
                RectF rectF12 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[3].cropRect;
                // This is recomputed from the current rects on every drag, so buildCellPaths uses
                // the seam as it stands now. It equals the applyLayout formula when cell 0 starts
                // at x 0 and cell 1 ends at viewWidth.
                this.slope = (double) ((rectF9.width() - (((float) n5) - rectF10.width())) / rectF9.height());
                float shift;
                // The drag passes unless cell 0 is wider than viewWidth − 120 and moving right, or
                // cell 1 is wider than viewWidth − 60 and moving left. With viewWidth 1080, cell 1
                // at 1030 and f −3 give shift 0.
                if ((rectF9.width() <= n5 - 120 || f <= 0.0f) && (rectF10.width() <= n5 - 60 || f >= 0.0f)) {
                    shift = f;
                } else {
                    shift = 0.0f;
                }
                float f14 = ((float) n5) * 0.0f;
                float f15 = ((float) n6) * 1.0f;
                float f16 = ((float) n6) * 0.0f;
                // Cell 0's bottom-right corner moves to cell 0 width + shift, and its top-right
                // corner is computed from cell 1 with the same shift.
                arrayList.add(new PointF[]{new PointF(f14, f15), new PointF(f14, f16), new PointF(d1_2.a(rectF10, (float) n5, shift), f16), new PointF(rectF9.width() + shift, f15)});
                float f17 = ((float) n5) * 1.0f;
                arrayList.add(new PointF[]{new PointF(f17, f16), new PointF(d1_2.a(rectF10, (float) n5, shift), f16), new PointF(d1_2.a(rectF11, (float) n5, shift), rectF10.height()), new PointF(f17, rectF10.height())});
                arrayList.add(new PointF[]{new PointF(f17, ((float) n6) - rectF12.height()), new PointF(f17, rectF10.height()), new PointF(d1_2.a(rectF11, (float) n5, shift), rectF10.height()), new PointF(d1_2.a(rectF12, (float) n5, shift), ((float) n6) - rectF12.height())});
                arrayList.add(new PointF[]{new PointF(rectF9.width() + shift, f15), new PointF(f17, f15), new PointF(f17, ((float) n6) - rectF12.height()), new PointF(d1_2.a(rectF12, (float) n5, shift), ((float) n6) - rectF12.height())});
            } else if (i2 == 7 || i2 == 16) {
                this.cellIndices = new int[]{0, 1};
                this.arrowGravities = new int[]{80, 48};
                adjustCells(arrayList, f, f2, 0, 1, false);
            } else if (i2 == 9) {
                this.cellIndices = new int[]{0, 1, 2, 3};
                this.arrowGravities = new int[]{80, 48, 48, 48};
                adjustCells(arrayList, f, f2, 0, 1, false);
            } else if (i2 == 11) {
                this.cellIndices = new int[]{1, 2};
                this.arrowGravities = new int[]{80, 48};
                adjustCells(arrayList, f, f2, 1, 2, false);
            } else if (i2 == 12) {
                this.cellIndices = new int[]{0, 1};
                this.arrowGravities = new int[]{80, 48};
                adjustCells(arrayList, f, f2, 0, 1, false);
            } else if (i2 == 14) {
                this.cellIndices = new int[]{0, 1, 2, 3};
                this.arrowGravities = new int[]{5, 5, 3, 3};
                adjustCells(arrayList, f, f2, 0, 2, true);
            } else if (i2 == 15 || i2 == 17) {
                this.cellIndices = new int[]{0, 1, 2};
                this.arrowGravities = new int[]{80, 48, 48};
                adjustCells(arrayList, f, f2, 0, 2, false);
            }
        } else if (i == 1) {
            this.cellIndices = new int[0];
            this.arrowGravities = new int[0];
            arrayList = new ArrayList<>();
            int i3 = this.template;
            // Templates 0, 8 and 13 take the else branch at the end.
            if (i3 != 0 && i3 != 8 && i3 != 13) {
                // Template 1: arrow 1 is on cell 1's right edge, between strips 1 and 2.
                if (i3 == 1) {
                    this.cellIndices = new int[]{1, 2};
                    this.arrowGravities = new int[]{5, 3};
                    adjustCells(arrayList, f, f2, 1, 2, true);
                } else if (i3 == 2) {
                    this.cellIndices = new int[]{0, 1, 2, 3};
                    RectF rectF13 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[0].cropRect;
                    RectF rectF14 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[1].cropRect;
                    RectF rectF15 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[2].cropRect;
                    RectF rectF16 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[3].cropRect;
                    int n7 = CollageMakerView.viewWidth;
                    int n8 = CollageMakerView.viewHeight;
                    float f18;
                    // The drag is dropped when cell 3 is taller than viewHeight − 120 and moving
                    // down, or cell 2 is shorter than 180 and moving up. With cell 2 at 170, f2 −6
                    // gives f18 = 0.
                    if (!(rectF16.height() <= n8 - 120) && !(f2 <= 0.0f) || !(rectF15.height() >= 180.0f) && !(f2 >= 0.0f)) {
                        f18 = 0.0f;
                    } else {
                        f18 = f2;
                    }
                    float f19 = ((float) n8) * 1.0f;
                    float f20 = ((float) n7) * 0.0f;
                    // The centre point becomes (cell 0 width, cell 2 height + f18), and the corner
                    // on cell 0's left edge shifts by the same f18.
                    arrayList.add(new PointF[]{new PointF(0.0f, f19), new PointF(f20, ((float) n8) - rectF13.height() + f18), new PointF(rectF13.width() + 0.0f, rectF15.height() + f18), new PointF(d1_2.a(rectF14, (float) n7, 0.0f), f19)});
                    float f21 = ((float) n7) * 1.0f;
                    arrayList.add(new PointF[]{new PointF(d1_2.a(rectF14, (float) n7, 0.0f), f19), new PointF(f21, f19), new PointF(f21, rectF16.height() + f18), new PointF(rectF13.width() + 0.0f, rectF15.height() + f18)});
                    float f22 = ((float) n8) * 0.0f;
                    arrayList.add(new PointF[]{new PointF(rectF13.width() + 0.0f, rectF15.height() + f18), new PointF(rectF15.width() + 0.0f, f22), new PointF(f20, f22), new PointF(f20, ((float) n8) - rectF13.height() + f18)});
                    arrayList.add(new PointF[]{new PointF(rectF15.width() + 0.0f, f22), new PointF(f21, f22), new PointF(f21, rectF16.height() + f18), new PointF(rectF13.width() + 0.0f, rectF15.height() + f18)});
                } else if (i3 == 3) {
                    int n9 = CollageMakerView.viewWidth;
                    int n10 = CollageMakerView.viewHeight;
                    this.cellIndices = new int[]{0, 1, 2, 3};
                    RectF rectF17 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[0].cropRect;
                    RectF rectF18 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[1].cropRect;
                    RectF rectF19 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[2].cropRect;
                    RectF rectF20 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[3].cropRect;
                    float shift;
                    if (!(rectF20.height() >= 180.0f) && !(f2 >= 0.0f) || !(rectF19.height() <= n10 - 120) && !(f2 <= 0.0f)) {
                        shift = 0.0f;
                    } else {
                        shift = f2;
                    }
                    float f23 = ((float) n9) * 0.0f;
                    float f24 = ((float) n10) * 1.0f;
                    arrayList.add(new PointF[]{new PointF(f23, f24), new PointF(f23, rectF19.height() + shift), new PointF(rectF19.width() + 0.0f, rectF20.height() + shift), new PointF(rectF17.width() + 0.0f, f24)});
                    float f25 = ((float) n9) * 1.0f;
                    arrayList.add(new PointF[]{new PointF(rectF17.width() + 0.0f, f24), new PointF(f25, f24), new PointF(f25, ((float) n10) - rectF18.height() + shift), new PointF(rectF19.width() + 0.0f, rectF20.height() + shift)});
                    float f26 = ((float) n10) * 0.0f;
                    arrayList.add(new PointF[]{new PointF(rectF19.width() + 0.0f, rectF20.height() + shift), new PointF(d1_2.a(rectF20, (float) n9, 0.0f), f26), new PointF(f23, f26), new PointF(f23, rectF19.height() + shift)});
                    arrayList.add(new PointF[]{new PointF(f25, f26), new PointF(d1_2.a(rectF20, (float) n9, 0.0f), f26), new PointF(rectF19.width() + 0.0f, rectF20.height() + shift), new PointF(f25, ((float) n10) - rectF18.height() + shift)});
                } else if (i3 == 4) {
                    int n11 = CollageMakerView.viewWidth;
                    int n12 = CollageMakerView.viewHeight;
                    this.cellIndices = new int[]{1, 2};
                    RectF rectF21 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[1].cropRect;
                    RectF rectF22 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[2].cropRect;
                    RectF rectF23 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[3].cropRect;
                    float shift;
                    if (!(rectF21.height() >= 90.0d) && !(f2 >= 0.0f) || !(rectF22.height() >= 90.0d) && !(f2 <= 0.0f)) {
                        shift = 0.0f;
                    } else {
                        shift = f2;
                    }
                    double height2 = (double) rectF21.height();
                    double d4 = this.slope;
                    // Cell 1's lower-left corner is computed from cell 1's height times slope, the
                    // slant's run down to the seam.
                    float cornerX = d1_2.a(rectF21, (float) n11, (float) (height2 * d4));
                    float f27 = ((float) n11) * 1.0f;
                    float f28 = ((float) n12) * 0.0f;
                    arrayList.add(new PointF[]{new PointF(f27, f28), new PointF(d1_2.a(rectF21, (float) n11, 0.0f), f28), new PointF(cornerX, rectF21.height() + shift), new PointF(f27, rectF21.height() + shift)});
                    double width3 = (double) (((float) n11) - rectF21.width());
                    double height4 = (double) rectF21.height();
                    double d5 = this.slope;
                    // Cell 2's upper-left x is viewWidth − cell 1 width + cell 1 height × slope,
                    // evaluated in double, and its lower edge stays at cell 3's top.
                    arrayList.add(new PointF[]{new PointF(f27, ((float) n12) - rectF23.height()), new PointF(f27, rectF21.height() + shift), new PointF((float) (width3 + (height4 * d5)), rectF21.height() + shift), new PointF(((float) n11) - rectF23.width(), ((float) n12) - rectF23.height())});
                } else if (i3 == 7) {
                    this.cellIndices = new int[]{0, 1, 2, 3};
                    this.arrowGravities = new int[]{5, 5, 3, 3};
                    adjustCells(arrayList, f, f2, 0, 2, true);
                } else if (i3 == 9 || i3 == 17) {
                    this.cellIndices = new int[]{1, 2};
                    this.arrowGravities = new int[]{5, 3};
                    adjustCells(arrayList, f, f2, 1, 2, true);
                } else if (i3 == 10) {
                    this.cellIndices = new int[]{0, 1, 2, 3};
                    this.arrowGravities = new int[]{80, 80, 80, 48};
                    adjustCells(arrayList, f, f2, 0, 3, false);
                } else if (i3 == 11) {
                    this.cellIndices = new int[]{0, 1, 2, 3};
                    this.arrowGravities = new int[]{5, 3, 3, 3};
                    adjustCells(arrayList, f, f2, 0, 1, true);
                } else if (i3 == 12) {
                    this.cellIndices = new int[]{0, 1, 2, 3};
                    this.arrowGravities = new int[]{5, 5, 5, 3};
                    adjustCells(arrayList, f, f2, 0, 3, true);
                } else if (i3 == 14) {
                    this.cellIndices = new int[]{0, 1};
                    this.arrowGravities = new int[]{80, 48};
                    adjustCells(arrayList, f, f2, 0, 1, false);
                } else if (i3 == 15) {
                    this.cellIndices = new int[]{1, 2, 3};
                    this.arrowGravities = new int[]{5, 3, 3};
                    adjustCells(arrayList, f, f2, 1, 2, true);
                } else if (i3 == 16) {
                    this.cellIndices = new int[]{0, 1, 3};
                    this.arrowGravities = new int[]{5, 5, 3};
                    adjustCells(arrayList, f, f2, 0, 3, true);
                }
            } else {
                // Templates 0, 8 and 13: arrow 1 is on a bottom edge at the single horizontal
                // seam, so the two top cells (80) and the two bottom cells (48) move. The size
                // check uses cells 0 and 2.
                this.cellIndices = new int[]{0, 1, 2, 3};
                this.arrowGravities = new int[]{80, 80, 48, 48};
                adjustCells(arrayList, f, f2, 0, 2, false);
            }
        } else if (i == 2) {
            arrayList = buildCellPaths(f, f2);
        }
        // Polygon k goes to cell cellIndices[k], which is why each branch pairs its list with
        // matching indices.
        for (int i4 = 0; i4 < arrayList.size(); i4++) {
            CropStack cropStack = (CropStack) CollageMakerView.cropStacks.get(this.template);
            int i5 = this.cellIndices[i4];
            PointF[] pointFArr = arrayList.get(i4);
            int i6 = this.template;
            int i7 = CollageMakerView.cellOffset;
            // The last two arguments are cellOffset plus the raw drag delta on each axis,
            // truncated to int: cellOffset 10 and f 3.7 give 13.
            cropStack.items[i5].updatePoints(pointFArr, i6, (int) (((float) i7) + f), (int) (((float) i7) + f2));
        }
        // This runs even when no polygon was built, so the arrows are re-placed from the current
        // crop rectangles on every drag step.
        updateArrowPositions();
    }

    /**
     * Builds polygons for a straight seam: z true drags it horizontally using only f, and z false
     * drags it vertically using only f2. Cells i and i2 gate the drag. The loop then visits the
     * cells in cellIndices, each with its code from arrowGravities, and passes cell 0's crop
     * rectangle every time.
     */
    public final void adjustCells(ArrayList<PointF[]> arrayList, float f, float f2, int i, int i2, boolean z) {
        RectF rectF = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[i].cropRect;
        RectF rectF2 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[i2].cropRect;
        // The whole drag is dropped, leaving the list empty, if cell i is narrower than 120 and f
        // is negative, or cell i2 is narrower than 120 and f is positive. Cell i at width 118 with
        // f −2 moves nothing.
        if (z && (rectF.width() >= 120.0f || f >= 0.0f) && (rectF2.width() >= 120.0f || f <= 0.0f)) {
            RectF rectF3 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[0].cropRect;
            // each call appends the path of one cell and returns the next index
            for (int i3 = 0; i3 < this.cellIndices.length; ) {
                RectF rectF4 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[this.cellIndices[i3]].cropRect;
                i3 = p0_2.a(this.arrowGravities[i3], f, 0.0f, rectF4, rectF3, arrayList, i3, 1);
            }
        } else if (!z && (rectF.height() >= 120.0f || f2 >= 0.0f) && (rectF2.height() >= 120.0f || f2 <= 0.0f)) {
            RectF rectF5 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[0].cropRect;
            for (int i5 = 0; i5 < this.cellIndices.length; ) {
                RectF rectF6 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[this.cellIndices[i5]].cropRect;
                i5 = p0_2.a(this.arrowGravities[i5], 0.0f, f2, rectF6, rectF5, arrayList, i5, 1);
            }
        }
    }

    /**
     * Switches to template tempaleteValue. It chooses how many arrows show and their rotations,
     * refreshes cell 0 of the template's CropStack, positions the arrows and attaches the visible
     * ones to arrowContainer.
     */
    @Override
    public final void applyLayout(int tempaleteValue) {
        this.template = tempaleteValue;
        // Rotations in degrees for arrows 0 to 2. A template number with no case keeps these zeros
        // and the earlier arrowCount.
        int[] iArr = {0, 0, 0};
        // In the templates placed by placeEdgeArrow, rotation 0 goes with arrows on a left or
        // right edge and 90 with those on a top or bottom edge. Templates 2, 3 and 4 tilt their
        // arrows by 20 or 10 degrees.
        switch (tempaleteValue) {
            case 0:
                this.arrowCount = 3;
                iArr = new int[]{0, 90, 0};
                break;
            case 1:
                this.arrowCount = 3;
                iArr = new int[]{0, 0, 0};
                break;
            case 2:
                this.arrowCount = 2;
                iArr = new int[]{20, 110, 0};
                break;
            case 3:
                this.arrowCount = 2;
                iArr = new int[]{-20, 70, 0};
                break;
            case 4:
                // slope starts as the horizontal gap between cell 0's right and cell 1's left,
                // divided by cell 0's height. A right of 720, a left of 360 and a height of 1080
                // give 0.333.
                RectF rectF = ((CropStack) CollageMakerView.cropStacks.get(tempaleteValue)).items[0].cropRect;
                this.slope = (double) ((rectF.right - ((CropStack) CollageMakerView.cropStacks.get(tempaleteValue)).items[1].cropRect.left) / rectF.height());
                this.arrowCount = 3;
                iArr = new int[]{-10, 90, 90};
                break;
            case 7:
                this.arrowCount = 3;
                iArr = new int[]{90, 0, 90};
                break;
            case 8:
                this.arrowCount = 3;
                iArr = new int[]{0, 90, 0};
                break;
            case 9:
                this.arrowCount = 3;
                iArr = new int[]{90, 0, 0};
                break;
            case 10:
                this.arrowCount = 3;
                iArr = new int[]{0, 90, 0};
                break;
            case 11:
                this.arrowCount = 3;
                iArr = new int[]{90, 0, 90};
                break;
            case 12:
                this.arrowCount = 3;
                iArr = new int[]{90, 0, 90};
                break;
            case 13:
                this.arrowCount = 3;
                iArr = new int[]{0, 90, 0};
                break;
            case 14:
                this.arrowCount = 3;
                iArr = new int[]{0, 90, 90};
                break;
            case 15:
                this.arrowCount = 3;
                iArr = new int[]{90, 0, 90};
                break;
            case 16:
                this.arrowCount = 3;
                iArr = new int[]{90, 0, 90};
                break;
            case 17:
                this.arrowCount = 3;
                iArr = new int[]{90, 0, 90};
                break;
        }
        // Templates 5 and 6 have no case above and get no arrows, so the loop below hides all
        // three.
        if (tempaleteValue == 5 || tempaleteValue == 6) {
            iArr = new int[]{0, 0, 0};
            this.arrowCount = 0;
        }
        CropStack cropStack = (CropStack) CollageMakerView.cropStacks.get(tempaleteValue);
        int offset = CollageMakerView.cellOffset;
        // Cell 0 is refreshed from its own polygonPoints, with cellOffset on both axes and no drag
        // delta.
        cropStack.items[0].updatePoints(((CropStack) CollageMakerView.cropStacks.get(tempaleteValue)).items[0].polygonPoints, tempaleteValue, offset, offset);
        // The margins are set on the params before the views are attached, and addView keeps a
        // child's existing params.
        updateArrowPositions();
        for (int i = 0; i < ((CropStack) CollageMakerView.cropStacks.get(tempaleteValue)).items.length; i++) {
            float left = ((CropStack) CollageMakerView.cropStacks.get(tempaleteValue)).items[i].cropRect.left;
        }
        // Only the first arrowCount arrows are attached; the others are set GONE and not added.
        for (int i2 = 0; i2 < 3; i2++) {
            if (i2 < this.arrowCount) {
                this.arrows.get(i2).setVisibility(View.VISIBLE);
                ImageView imageView = this.arrows.get(i2);
                imageView.setImageResource(R.drawable.v_h_arrow);
                // addView throws for a view that already has a parent. Calling this again on the
                // same arrows therefore needs arrowContainer cleared first, as setupArrows does.
                // bringToFront keeps the arrow layer above its siblings.
                CollageMakerActivity.arrowContainer.addView(imageView);
                CollageMakerActivity.arrowContainer.bringToFront();
                imageView.setClickable(false);
                int n = CollageMakerView.arrowPadding;
                // The unpressed drawable and padding are set again on each call, which undoes the
                // pressed drawable from findTouchedArrow.
                imageView.setPadding(n, n, n, n);
                // The rotation comes from the template's entry, for example 90 for arrow 1 in
                // template 0.
                this.arrows.get(i2).setRotation((float) iArr[i2]);
            } else {
                this.arrows.get(i2).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the margins for template 4's arrows for i from 0 to 2; any other i leaves m unchanged.
     * Arrow 0 is centred between cell 0's right and cell 1's left at cell 0's mid height, and
     * arrows 1 and 2 sit at the top centre of cells 2 and 3.
     */
    public final void placeCornerArrow(RelativeLayout.LayoutParams m, int i) {
        if (i == 0) {
            RectF rectF = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[0].cropRect;
            RectF rectF2 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[1].cropRect;
            m.leftMargin = (((int) (rectF.right + rectF2.left)) / 2) - this.arrowInset;
            m.topMargin = (((int) (rectF.bottom + rectF.top)) / 2) - this.arrowInset;
        } else if (i == 1) {
            RectF rectF3 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[2].cropRect;
            m.leftMargin = (((int) (rectF3.left + rectF3.right)) / 2) - this.arrowInset;
            m.topMargin = (int) rectF3.top - this.arrowInset;
        } else if (i == 2) {
            RectF rectF4 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[3].cropRect;
            m.leftMargin = ((((int) (rectF4.left + rectF4.right)) / 2) - this.arrowInset);
            // The third arrow is lifted by arrowPadding × 5 instead of arrowInset, which puts it
            // one arrowPadding higher than the other two.
            m.topMargin = (int) rectF4.top - CollageMakerView.arrowPadding * 5;
        }
    }

    /**
     * Sets the margins for template 3's two arrows. Arrow 0 goes to the mean of cell 0's and cell
     * 2's right edges at cell 0's mid height, and arrow 1 goes to cell 2's horizontal centre,
     * halfway between cell 2's bottom and cell 0's top. Other i values leave m unchanged.
     */
    public final void placeHorizontalSeamArrow(RelativeLayout.LayoutParams m, int i) {
        if (i == 0) {
            RectF rectF = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[0].cropRect;
            RectF rectF2 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[2].cropRect;
            m.leftMargin = (((int) (rectF.right + rectF2.right)) / 2) - this.arrowInset;
            m.topMargin = (((int) (rectF.bottom + rectF.top)) / 2) - this.arrowInset;
        } else if (i == 1) {
            RectF rectF3 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[2].cropRect;
            RectF rectF4 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[0].cropRect;
            m.leftMargin = (((int) (rectF3.left + rectF3.right)) / 2) - this.arrowInset;
            m.topMargin = (((int) (rectF3.bottom + rectF4.top)) / 2) - this.arrowInset;
        }
    }

    /**
     * Sets the margins for template 2's two arrows, each at the average of facing edges. Arrow 0
     * sits between cell 0's right and cell 1's left, and between cell 0's bottom and cell 1's top.
     * Arrow 1 sits between cell 1's right and cell 3's left, and between cell 3's bottom and cell
     * 1's top.
     */
    public final void placeVerticalSeamArrow(RelativeLayout.LayoutParams m, int i) {
        if (i == 0) {
            RectF rectF = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[0].cropRect;
            RectF rectF2 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[1].cropRect;
            m.leftMargin = (((int) (rectF2.left + rectF.right)) / 2) - this.arrowInset;
            m.topMargin = (((int) (rectF.bottom + rectF2.top)) / 2) - this.arrowInset;
        } else if (i == 1) {
            RectF rectF3 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[1].cropRect;
            RectF rectF4 = ((CropStack) CollageMakerView.cropStacks.get(this.template)).items[3].cropRect;
            m.leftMargin = (((int) (rectF3.right + rectF4.left)) / 2) - this.arrowInset;
            m.topMargin = (((int) (rectF4.bottom + rectF3.top)) / 2) - this.arrowInset;
        }
    }

    /**
     * Places every arrow for the current template from the current crop rectangles. Each arrow
     * index here must match the selectedIndex branch in moveCells or buildCellPaths that drags the
     * same seam; template 0's arrow 2, for example, sits on cell 2's right edge, which
     * buildCellPaths drags between cells 2 and 3. Templates 5, 6 and any unlisted number move
     * nothing.
     */
    public final void updateArrowPositions() {
        switch (this.template) {
            case 0:
                placeEdgeArrow(0, 0, 5);
                placeEdgeArrow(1, 1, 80);
                placeEdgeArrow(2, 2, 5);
                return;
            case 1:
                placeEdgeArrow(0, 0, 5);
                placeEdgeArrow(1, 1, 5);
                placeEdgeArrow(2, 2, 5);
                return;
            case 2:
                // Templates 2, 3 and 4 fill the params objects through helpers and then reapply
                // them. Templates 2 and 3 place only arrows 0 and 1, matching their arrowCount of
                // 2.
                RelativeLayout.LayoutParams m4 = (RelativeLayout.LayoutParams) this.arrows.get(1).getLayoutParams();
                ImageArrow imageArrow = this.arrows.get(0);
                RelativeLayout.LayoutParams m5 = (RelativeLayout.LayoutParams) this.arrows.get(0).getLayoutParams();
                placeVerticalSeamArrow(m5, 0);
                imageArrow.setLayoutParams(m5);
                ImageArrow imageArrow2 = this.arrows.get(1);
                placeVerticalSeamArrow(m4, 1);
                imageArrow2.setLayoutParams(m4);
                return;
            case 3:
                RelativeLayout.LayoutParams m6 = (RelativeLayout.LayoutParams) this.arrows.get(1).getLayoutParams();
                ImageArrow imageArrow3 = this.arrows.get(0);
                RelativeLayout.LayoutParams m7 = (RelativeLayout.LayoutParams) this.arrows.get(0).getLayoutParams();
                placeHorizontalSeamArrow(m7, 0);
                imageArrow3.setLayoutParams(m7);
                ImageArrow imageArrow4 = this.arrows.get(1);
                placeHorizontalSeamArrow(m6, 1);
                imageArrow4.setLayoutParams(m6);
                return;
            case 4:
                RelativeLayout.LayoutParams m8 = (RelativeLayout.LayoutParams) this.arrows.get(1).getLayoutParams();
                RelativeLayout.LayoutParams m9 = (RelativeLayout.LayoutParams) this.arrows.get(2).getLayoutParams();
                ImageArrow imageArrow5 = this.arrows.get(0);
                RelativeLayout.LayoutParams m10 = (RelativeLayout.LayoutParams) this.arrows.get(0).getLayoutParams();
                placeCornerArrow(m10, 0);
                imageArrow5.setLayoutParams(m10);
                ImageArrow imageArrow6 = this.arrows.get(1);
                placeCornerArrow(m8, 1);
                imageArrow6.setLayoutParams(m8);
                ImageArrow imageArrow7 = this.arrows.get(2);
                placeCornerArrow(m9, 2);
                imageArrow7.setLayoutParams(m9);
                return;
            case 7:
                placeEdgeArrow(0, 0, 80);
                placeEdgeArrow(1, 3, 3);
                placeEdgeArrow(2, 2, 80);
                return;
            case 8:
                placeEdgeArrow(0, 0, 5);
                placeEdgeArrow(1, 1, 80);
                placeEdgeArrow(2, 2, 5);
                return;
            case 9:
                placeEdgeArrow(0, 2, 48);
                placeEdgeArrow(1, 1, 5);
                placeEdgeArrow(2, 2, 5);
                return;
            case 10:
                placeEdgeArrow(0, 0, 5);
                placeEdgeArrow(1, 1, 80);
                placeEdgeArrow(2, 1, 5);
                return;
            case 11:
                placeEdgeArrow(0, 1, 80);
                placeEdgeArrow(1, 2, 3);
                placeEdgeArrow(2, 2, 80);
                return;
            case 12:
                placeEdgeArrow(0, 0, 80);
                placeEdgeArrow(1, 1, 5);
                placeEdgeArrow(2, 1, 80);
                return;
            case 13:
                placeEdgeArrow(0, 0, 5);
                placeEdgeArrow(1, 0, 80);
                placeEdgeArrow(2, 2, 5);
                return;
            case 14:
                placeEdgeArrow(0, 0, 5);
                placeEdgeArrow(1, 0, 80);
                placeEdgeArrow(2, 2, 80);
                return;
            case 15:
                placeEdgeArrow(0, 1, 48);
                placeEdgeArrow(1, 2, 3);
                placeEdgeArrow(2, 2, 80);
                return;
            case 16:
                placeEdgeArrow(0, 0, 80);
                placeEdgeArrow(1, 1, 5);
                placeEdgeArrow(2, 3, 80);
                return;
            case 17:
                placeEdgeArrow(0, 1, 48);
                placeEdgeArrow(1, 1, 5);
                placeEdgeArrow(2, 2, 80);
                return;
            default:
                return;
        }
    }

    /**
     * Restores the unpressed drawable on the last pressed arrow and clears touching; selectedIndex
     * keeps its value.
     */
    @Override
    public final void deselectArrow() {
        this.arrows.get(this.selectedIndex).setImageResource(R.drawable.v_h_arrow);
        this.touching = false;
    }

    /**
     * Hit-tests the visible arrows in index order against the point (f, f2). The first arrow whose
     * touchBounds contains the point becomes selectedIndex and shows the pressed drawable.
     */
    @Override
    public final boolean findTouchedArrow(float f, float f2) {
        for (int i = 0; i < this.arrowCount; i++) {
            // touching is assigned inside the condition, so a tested miss sets it false and a hit
            // stops the loop with it true. Arrows whose touchBounds is null are skipped and leave
            // touching as it was. So if no arrow is tested, the earlier value is returned.
            if (this.arrows.get(i).touchBounds != null && (this.touching = this.arrows.get(i).touchBounds.contains(f, f2))) {
                this.selectedIndex = i;
                // The pressed drawable stays until deselectArrow or the next applyLayout resets
                // it.
                this.arrows.get(i).setImageResource(R.drawable.v_h_arrow_color);
                break;
            }
        }
        return this.touching;
    }
}
