/*
 * Builds sixteen two-piece collage layouts sized to a given width and height, and drives the one
 * draggable arrow that moves the border between the two pieces. The constructor fills the
 * inherited templates list with one CollageTemplate per type index. setupArrows creates the arrow
 * view and then calls applyLayout, which rotates the arrow for the type and calls moveCells with a
 * 1 px drag. moveCells reads CollageMakerView's shared static state (view size, cropStacks,
 * cellOffset) and computes new corner points for items 0 and 1 of the current type's CropStack. It
 * passes those points to each PolygonCropper and then places the arrow through positionArrow.
 * findTouchedArrow and deselectArrow switch the arrow between its pressed and plain images.
 */
package collage.layout;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.d1_2;

import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.newcollage.collage.CollageMakerActivity;
import com.cyrivia.birthdaywishes.newcollage.collage.CollageMakerView;
import com.cyrivia.birthdaywishes.newcollage.collage.ImageArrow;

import java.util.ArrayList;

/**
 * The type field picks the CropStack entry (CollageMakerView.cropStacks.get(type)) that every
 * method reads, so setupArrows or applyLayout must set it before moveCells or positionArrow run.
 */
public final class ArrowHandle extends BaseCollageLayout implements ArrowController {
    public RelativeLayout.LayoutParams arrowParams;
    public ImageArrow arrowView;
    /**
     * Set by findTouchedArrow and cleared only by deselectArrow.
     */
    public boolean pressed;
    public int type = 0;
    /**
     * Only the length of this array is read, as the loop count in collectShapes. moveCells empties
     * it, and buildHorizontalShapes or buildVerticalShapes fills it again with two entries.
     */
    public int[] itemIndices;
    /**
     * Parallel to itemIndices: entry i is the gravity that collectShapes passes to applyOffset for
     * items[i].
     */
    public int[] edgeGravities;
    /**
     * Subtracted from both margins in positionArrow, which moves the arrow's top-left corner up
     * and to the left of the border point it marks.
     */
    public int arrowOffset = (CollageMakerView.arrowPadding * 4);

    /**
     * Every point is a fraction of width or height, so the pieces are built in pixels. With width
     * 1000, case 0 splits at x = 500 and case 12 at about 333.
     */
    public ArrowHandle(int width, int height) {
        this.templates = new ArrayList<>();
        // One two-piece layout per type
        for (int layout = 0; layout < 16; layout++) {
            ArrayList list = new ArrayList<>();
            // Every case from 0 to 15 replaces this with a CollageTemplate that wraps list.
            Object template = list;
            float w = width;
            float h = height;
            switch (layout) {
                case 0: {
                    float mid = w * 0.5f;
                    // Piece 0 runs bottom-left, bottom-right, top-right, top-left, so its border
                    // edge is pts[1] and pts[2]. Piece 1 starts at its top-left, so its border
                    // edge is pts[0] and pts[3]. applyOffset relies on this order for gravities 5
                    // and 3.
                    list.add(new PointF[]{
                            new PointF(w * 0.0f, h * 1.0f), new PointF(mid, h * 1.0f), new PointF(mid, h * 0.0f), new PointF(w * 0.0f, h * 0.0f)
                    });
                    list.add(new PointF[]{
                            new PointF(mid, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(mid, h * 1.0f)
                    });
                    template = new CollageTemplate(list);
                    break;
                }
                case 1: {
                    // Piece 0 is the top piece, and its points 0 and 3 lie on the border. Piece 1
                    // is the bottom piece, and its points 1 and 2 lie on the border. That is the
                    // order applyOffset expects for gravities 80 and 48.
                    float mid = h * 0.5f;
                    list.add(new PointF[]{
                            new PointF(w * 0.0f, mid), new PointF(w * 0.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, mid)
                    });
                    list.add(new PointF[]{
                            new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, mid), new PointF(w * 1.0f, mid), new PointF(w * 1.0f, h * 1.0f)
                    });
                    template = new CollageTemplate(list);
                    break;
                }
                case 2: {
                    // The pieces overlap rather than meet. With w = 1000, piece 0 spans x 0–600
                    // and piece 1 spans x 400–1000, a 200 px band shared by both heart-masked
                    // pieces.
                    float firstRight = w * 0.6f;
                    float secondLeft = w * 0.4f;
                    list.add(new PointF[]{
                            new PointF(w * 0.0f, h * 1.0f), new PointF(firstRight, h * 1.0f), new PointF(firstRight, h * 0.0f), new PointF(w * 0.0f, h * 0.0f)
                    });
                    list.add(new PointF[]{
                            new PointF(secondLeft, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(secondLeft, h * 1.0f)
                    });
                    CollageTemplate hearts = new CollageTemplate(list);
                    hearts.masks.add(new ShapeMask(0, R.drawable.mask_heart));
                    hearts.masks.add(new ShapeMask(1, R.drawable.mask_heart));
                    hearts.setOverlayIndex(1);
                    template = hearts;
                    break;
                }
                case 3: {
                    // Cases 3, 5 and 7 share this frame-plus-inset geometry. They differ only in
                    // the mask drawable placed on piece 1.
                    addFrameWithInset(list, w, h);
                    CollageTemplate heart = new CollageTemplate(list);
                    heart.masks.add(new ShapeMask(1, R.drawable.mask_heart));
                    heart.setOverlayIndex(1);
                    template = heart;
                    break;
                }
                case 4: {
                    // The border sits at one third of the height, and case 9 puts it at two
                    // thirds. Both use case 1's point order, so moveCells sends types 1, 4 and 9
                    // to buildVerticalShapes.
                    float mid = h * 0.3333333f;
                    list.add(new PointF[]{
                            new PointF(w * 0.0f, mid), new PointF(w * 0.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, mid)
                    });
                    list.add(new PointF[]{
                            new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, mid), new PointF(w * 1.0f, mid), new PointF(w * 1.0f, h * 1.0f)
                    });
                    template = new CollageTemplate(list);
                    break;
                }
                case 5: {
                    addFrameWithInset(list, w, h);
                    CollageTemplate cloud = new CollageTemplate(list);
                    cloud.masks.add(new ShapeMask(1, R.drawable.mask_cloud));
                    cloud.setOverlayIndex(1);
                    template = cloud;
                    break;
                }
                case 6: {
                    // Zig-zag border between the top and the bottom piece
                    float low = h * 0.5833f;
                    float high = h * 0.41667f;
                    float x1 = w * 0.1667f;
                    float x2 = w * 0.333f;
                    float x3 = w * 0.5f;
                    float x4 = w * 0.6667f;
                    float x5 = w * 0.8333f;
                    // width * 1 is int arithmetic widened to float, so it equals w for any int
                    // width.
                    float right = width * 1;
                    // Piece 0 is the bottom piece. Its top edge zig-zags from (0, low) through
                    // alternating high and low points to (right, low). Piece 1 lists the same
                    // border points in reverse order, so both pieces share the border exactly.
                    // With h = 1200, low is about 700 and high about 500.
                    list.add(new PointF[]{
                            new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, low), new PointF(x1, high),
                            new PointF(x2, low), new PointF(x3, high), new PointF(x4, low), new PointF(x5, high),
                            new PointF(right, low), new PointF(right, height * 1)
                    });
                    float left = width * 0;
                    float top = height * 0;
                    list.add(new PointF[]{
                            new PointF(left, low), new PointF(left, top), new PointF(right, top),
                            new PointF(right, low), new PointF(x5, high), new PointF(x4, low), new PointF(x3, high),
                            new PointF(x2, low), new PointF(x1, high)
                    });
                    template = new CollageTemplate(list);
                    break;
                }
                case 7: {
                    addFrameWithInset(list, w, h);
                    CollageTemplate hexagon = new CollageTemplate(list);
                    hexagon.masks.add(new ShapeMask(1, R.drawable.mask_hexagon));
                    hexagon.setOverlayIndex(1);
                    template = hexagon;
                    break;
                }
                case 8: {
                    // The border slants from 0.75 h at the left to 0.25 h at the right, and case
                    // 10 is its mirror. moveCells rebuilds these pieces from the crop rects rather
                    // than from these fractions.
                    float leftY = h * 0.75f;
                    float rightY = h * 0.25f;
                    // With h = 800, the border runs from y 600 at the left to y 200 at the right.
                    list.add(new PointF[]{
                            new PointF(w * 0.0f, leftY), new PointF(w * 0.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, rightY)
                    });
                    list.add(new PointF[]{
                            new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, leftY), new PointF(w * 1.0f, rightY), new PointF(w * 1.0f, h * 1.0f)
                    });
                    template = new CollageTemplate(list);
                    break;
                }
                case 9: {
                    float mid = h * 0.6666667f;
                    list.add(new PointF[]{
                            new PointF(w * 0.0f, mid), new PointF(w * 0.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, mid)
                    });
                    list.add(new PointF[]{
                            new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, mid), new PointF(w * 1.0f, mid), new PointF(w * 1.0f, h * 1.0f)
                    });
                    template = new CollageTemplate(list);
                    break;
                }
                case 10: {
                    float leftY = h * 0.25f;
                    float rightY = h * 0.75f;
                    list.add(new PointF[]{
                            new PointF(w * 0.0f, leftY), new PointF(w * 0.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, rightY)
                    });
                    list.add(new PointF[]{
                            new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, leftY), new PointF(w * 1.0f, rightY), new PointF(w * 1.0f, h * 1.0f)
                    });
                    template = new CollageTemplate(list);
                    break;
                }
                case 11: {
                    // Piece 0 covers the whole frame. Piece 1 is a small inset in the bottom-right
                    // corner: with w = 900 it spans x 540–840, so it is 300 px wide.
                    list.add(new PointF[]{
                            new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 1.0f)
                    });
                    float insetLeft = w * 0.6f;
                    float insetTop = h * 0.6f;
                    float insetBottom = h * 0.9333333f;
                    float insetRight = w * 0.9333333f;
                    list.add(new PointF[]{
                            new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)
                    });
                    CollageTemplate corner = new CollageTemplate(list);
                    corner.setOverlayIndex(1);
                    template = corner;
                    break;
                }
                case 12: {
                    // The border sits at one third of the width, and case 14 puts it at two
                    // thirds. Both keep case 0's point order, and moveCells sends types 0, 2, 12
                    // and 14 to buildHorizontalShapes.
                    float mid = w * 0.3333333f;
                    list.add(new PointF[]{
                            new PointF(w * 0.0f, h * 1.0f), new PointF(mid, h * 1.0f), new PointF(mid, h * 0.0f), new PointF(w * 0.0f, h * 0.0f)
                    });
                    list.add(new PointF[]{
                            new PointF(mid, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(mid, h * 1.0f)
                    });
                    template = new CollageTemplate(list);
                    break;
                }
                case 13: {
                    // The border runs diagonally from (0.25 w, 0) at the top to (0.75 w, h) at the
                    // bottom, and case 15 mirrors it. Each piece's points 2 and 3 (piece 0) or 0
                    // and 3 (piece 1) lie on that diagonal.
                    float topX = w * 0.25f;
                    float bottomX = w * 0.75f;
                    list.add(new PointF[]{
                            new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.0f), new PointF(topX, h * 0.0f), new PointF(bottomX, h * 1.0f)
                    });
                    list.add(new PointF[]{
                            new PointF(topX, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(bottomX, h * 1.0f)
                    });
                    template = new CollageTemplate(list);
                    break;
                }
                case 14: {
                    float mid = w * 0.6666667f;
                    list.add(new PointF[]{
                            new PointF(w * 0.0f, h * 1.0f), new PointF(mid, h * 1.0f), new PointF(mid, h * 0.0f), new PointF(w * 0.0f, h * 0.0f)
                    });
                    list.add(new PointF[]{
                            new PointF(mid, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(mid, h * 1.0f)
                    });
                    template = new CollageTemplate(list);
                    break;
                }
                case 15: {
                    float topX = w * 0.75f;
                    float bottomX = w * 0.25f;
                    list.add(new PointF[]{
                            new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.0f), new PointF(topX, h * 0.0f), new PointF(bottomX, h * 1.0f)
                    });
                    list.add(new PointF[]{
                            new PointF(topX, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 1.0f), new PointF(bottomX, h * 1.0f)
                    });
                    template = new CollageTemplate(list);
                    break;
                }
                default:
                    break;
            }
            this.templates.add(template);
        }
    }

    // Full-size frame plus a second piece inset by 13% on every side
    private static void addFrameWithInset(ArrayList list, float w, float h) {
        list.add(new PointF[]{
                new PointF(w * 0.0f, h * 1.0f), new PointF(w * 0.0f, h * 0.0f), new PointF(w * 1.0f, h * 0.0f), new PointF(w * 1.0f, h * 1.0f)
        });
        float insetLeft = w * 0.13f;
        float insetTop = h * 0.13f;
        float insetBottom = h * 0.87f;
        float insetRight = w * 0.87f;
        // The inset piece runs top-left, bottom-left, bottom-right, top-right. With w = 1000 it
        // spans x 130–870.
        list.add(new PointF[]{
                new PointF(insetLeft, insetTop), new PointF(insetLeft, insetBottom), new PointF(insetRight, insetBottom), new PointF(insetRight, insetTop)
        });
    }

    // Moves the two points on the polygon edge that faces the given gravity
    public static void applyOffset(int gravity, float dx, float dy, PointF[] pts) {
        // 3, 5, 48 and 80 equal Android's Gravity LEFT, RIGHT, TOP and BOTTOM. LEFT and RIGHT
        // shift only x, and TOP and BOTTOM shift only y. Any other value leaves pts unchanged. The
        // points are edited in place, and the index pairs match the point orders built in the
        // constructor.
        if (gravity == 3) {
            pts[0].x += dx;
            pts[3].x += dx;
        } else if (gravity == 5) {
            pts[1].x += dx;
            pts[2].x += dx;
        } else if (gravity == 48) {
            pts[1].y += dy;
            pts[2].y += dy;
        } else if (gravity == 80) {
            pts[0].y += dy;
            pts[3].y += dy;
        }
    }

    @Override
    public final void moveCells(float dx, float dy) {
        ArrayList shapes;
        int currentType = this.type;
        int width = CollageMakerView.viewWidth;
        int height = CollageMakerView.viewHeight;
        // Cleared on every call. Only buildHorizontalShapes and buildVerticalShapes fill them
        // again, so after a call for another type both arrays stay empty.
        this.itemIndices = new int[0];
        this.edgeGravities = new int[0];

        // Types 1, 4 and 9 move a horizontal border, and types 0, 2, 12 and 14 move a vertical
        // one. Types 8 and 10 rebuild their slanted pieces from the crop rects, and types 13 and
        // 15 rebuild theirs under a width limit. Types 3, 5, 6, 7 and 11 produce no shapes.
        if (currentType == 0) {
            shapes = buildHorizontalShapes(dx);
        } else if (currentType == 1) {
            shapes = buildVerticalShapes(dy);
        } else if (currentType == 4) {
            shapes = buildVerticalShapes(dy);
        } else {
            switch (currentType) {
                case 8: {
                    shapes = new ArrayList<>();
                    RectF cropRect = ((CropStack) CollageMakerView.cropStacks.get(this.type)).items[0].cropRect;
                    RectF cropRect2 = ((CropStack) CollageMakerView.cropStacks.get(this.type)).items[1].cropRect;
                    // The drag applies only while the piece it would grow is still shorter than
                    // the view. A negative dy raises the border and grows item 1, and a positive
                    // dy grows item 0. Otherwise shapes stays empty and no piece changes.
                    if (cropRect2.height() < height && dy < 0.0f || cropRect.height() < height && dy > 0.0f) {
                        // Both y values are measured from item 0's top. With cropRect top 0 and
                        // bottom 750, cropRect2 top 250 and dy 10, leftY is 760 and rightY is 260,
                        // so the 500 px slant is kept.
                        float leftY = cropRect.bottom - cropRect.top + dy;
                        float rightY = cropRect2.top - cropRect.top + dy;
                        shapes.add(new PointF[]{
                                new PointF(0.0f * width, leftY), new PointF(0.0f * width, 0.0f * height), new PointF(width * 1.0f, 0.0f * height), new PointF(width * 1.0f, rightY)
                        });
                        shapes.add(new PointF[]{
                                new PointF(0.0f * width, height * 1.0f), new PointF(0.0f * width, leftY), new PointF(width * 1.0f, rightY), new PointF(width * 1.0f, height * 1.0f)
                        });
                    }
                    break;
                }
                case 9:
                    shapes = buildVerticalShapes(dy);
                    break;
                case 10: {
                    shapes = new ArrayList<>();
                    RectF cropRect3 = ((CropStack) CollageMakerView.cropStacks.get(this.type)).items[0].cropRect;
                    RectF cropRect4 = ((CropStack) CollageMakerView.cropStacks.get(this.type)).items[1].cropRect;
                    if (cropRect4.height() < height && dy < 0.0f || cropRect3.height() < height && dy > 0.0f) {
                        // This is the mirror of case 8: leftY now comes from item 1's top and
                        // rightY from item 0's height. With cropRect3 top 0 and bottom 750,
                        // cropRect4 top 250 and dy −10, leftY is 240 and rightY is 740.
                        float leftY = cropRect4.top - cropRect3.top + dy;
                        float rightY = cropRect3.bottom - cropRect3.top + dy;
                        shapes.add(new PointF[]{
                                new PointF(0.0f * width, leftY), new PointF(0.0f * width, 0.0f * height), new PointF(width * 1.0f, 0.0f * height), new PointF(width * 1.0f, rightY)
                        });
                        shapes.add(new PointF[]{
                                new PointF(0.0f * width, height * 1.0f), new PointF(0.0f * width, leftY), new PointF(width * 1.0f, rightY), new PointF(width * 1.0f, height * 1.0f)
                        });
                    }
                    break;
                }
                case 3:
                case 5:
                case 6:
                case 7:
                case 11:
                    // An empty list makes the loop below update nothing. The arrow is still
                    // placed, and positionArrow hides it for these types.
                    shapes = new ArrayList<>();
                    break;
                default:
                    switch (currentType) {
                        case 13: {
                            shapes = new ArrayList<>();
                            RectF cropRect5 = ((CropStack) CollageMakerView.cropStacks.get(this.type)).items[0].cropRect;
                            RectF cropRect6 = ((CropStack) CollageMakerView.cropStacks.get(this.type)).items[1].cropRect;
                            // With a 1080 px view the limit is 1020. A drag that would widen a
                            // piece already wider than that becomes a shift of 0, but the pieces
                            // are still rebuilt.
                            float limit = width - 60;
                            float shift;
                            // Stop moving once a piece would get too wide
                            if (cropRect5.width() > limit && dx > 0.0f || cropRect6.width() > limit && dx < 0.0f) {
                                shift = 0.0f;
                            } else {
                                shift = dx;
                            }
                            // Both pieces use the same two border points, the top one from d1_2.a
                            // and the bottom one at piece 0's crop width plus shift. For example,
                            // a width of 600 with a shift of 5 puts the bottom point at x 605.
                            shapes.add(new PointF[]{
                                    new PointF(0.0f * width, height * 1.0f), new PointF(0.0f * width, 0.0f * height), new PointF(d1_2.a(cropRect6, (float) width, shift), 0.0f * height), new PointF(cropRect5.width() + shift, height * 1.0f)
                            });
                            shapes.add(new PointF[]{
                                    new PointF(d1_2.a(cropRect6, (float) width, shift), 0.0f * height), new PointF(width * 1.0f, 0.0f * height), new PointF(width * 1.0f, height * 1.0f), new PointF(cropRect5.width() + shift, height * 1.0f)
                            });
                            break;
                        }
                        case 14:
                            shapes = buildHorizontalShapes(dx);
                            break;
                        case 15: {
                            shapes = new ArrayList<>();
                            RectF cropRect7 = ((CropStack) CollageMakerView.cropStacks.get(this.type)).items[0].cropRect;
                            RectF cropRect8 = ((CropStack) CollageMakerView.cropStacks.get(this.type)).items[1].cropRect;
                            float limit = width - 60;
                            float shift;
                            // Stop moving once a piece would get too wide
                            if (cropRect7.width() > limit && dx > 0.0f || cropRect8.width() > limit && dx < 0.0f) {
                                shift = 0.0f;
                            } else {
                                shift = dx;
                            }
                            // This mirrors case 13: the top border point is piece 0's crop width
                            // plus shift, and the bottom point comes from d1_2.a.
                            shapes.add(new PointF[]{
                                    new PointF(0.0f * width, height * 1.0f), new PointF(0.0f * width, 0.0f * height), new PointF(cropRect7.width() + shift, 0.0f * height), new PointF(d1_2.a(cropRect8, (float) width, shift), height * 1.0f)
                            });
                            shapes.add(new PointF[]{
                                    new PointF(cropRect7.width() + shift, 0.0f * height), new PointF(width * 1.0f, 0.0f * height), new PointF(width * 1.0f, height * 1.0f), new PointF(d1_2.a(cropRect8, (float) width, shift), height * 1.0f)
                            });
                            break;
                        }
                        default:
                            shapes = buildHorizontalShapes(dx);
                            break;
                    }
            }
        }

        // shapes holds either 0 or 2 entries, and entry i goes to items[i]. The offsets are cast
        // to int, which truncates toward zero, so a dx + cellOffset of −2.7 becomes −2.
        for (int idx = 0; idx < shapes.size(); idx++) {
            PolygonCropper item = ((CropStack) CollageMakerView.cropStacks.get(this.type)).items[idx];
            item.updatePoints((PointF[]) shapes.get(idx), this.type, (int) (dx + CollageMakerView.cellOffset), (int) (dy + CollageMakerView.cellOffset));
        }
        // The arrow is placed again even when no piece moved. For most types positionArrow edits
        // params in place before setLayoutParams applies it. For type 0 it writes to the view's
        // current layout params instead.
        ImageArrow imageArrow = this.arrowView;
        RelativeLayout.LayoutParams params = this.arrowParams;
        positionArrow(params);
        imageArrow.setLayoutParams(params);
        this.arrowView.invalidate();
    }

    @Override
    public final void setupArrows(int newType) {
        this.type = newType;
        this.arrowView = new ImageArrow(CollageMakerView.context);
        int size = CollageMakerView.arrowSize;
        this.arrowParams = new RelativeLayout.LayoutParams(size, size);
        ImageArrow imageArrow = this.arrowView;
        RelativeLayout.LayoutParams layoutParams = this.arrowParams;
        // The new view has no layout params yet, so positionArrow's type 0 branch gets null from
        // getLayoutParams() and skips. applyLayout places the arrow again afterwards.
        positionArrow(layoutParams);
        imageArrow.setLayoutParams(layoutParams);
        this.arrowView.setImageResource(R.drawable.v_h_arrow);
        PolygonCropper[] items = ((CropStack) CollageMakerView.cropStacks.get(this.type)).items;
        this.arrowView.setClickable(false);
        this.arrowView.setPadding(CollageMakerView.arrowPadding, CollageMakerView.arrowPadding, CollageMakerView.arrowPadding, CollageMakerView.arrowPadding);
        // applyLayout removes this view again right away and re-adds it after placing it.
        CollageMakerActivity.arrowContainer.addView(this.arrowView);
        this.arrowView.getMatrix();
        applyLayout(newType);
    }

    @Override
    public final boolean findTouchedArrow(float x, float y) {
        // The hit test uses the arrow's touchBounds. The coloured image shows only while the arrow
        // is pressed, and deselectArrow restores the plain one.
        this.pressed = this.arrowView.touchBounds.contains(x, y);
        if (this.pressed) {
            this.arrowView.setImageResource(R.drawable.v_h_arrow_color);
        }
        return this.pressed;
    }

    @Override
    public final void applyLayout(int newType) {
        // Clearing first keeps this arrow as the only view in arrowContainer; on Android, adding a
        // view that still has a parent throws.
        CollageMakerActivity.arrowContainer.removeAllViews();
        this.type = newType;
        // Made visible first. positionArrow sets the arrow back to GONE for types without a border
        // arrow (2, 3, 5, 6, 7 and 11).
        this.arrowView.setVisibility(View.VISIBLE);
        ImageArrow imageArrow = this.arrowView;
        RelativeLayout.LayoutParams layoutParams = this.arrowParams;
        positionArrow(layoutParams);
        imageArrow.setLayoutParams(layoutParams);
        CollageMakerActivity.arrowContainer.addView(this.arrowView);
        // Types 0, 12 and 14 get 0° and types 1, 4 and 9 get 90°. Types 8, 10, 13 and 15 get ±60°
        // or ±30° to follow their slanted borders. Every other type keeps its previous rotation.
        if (newType != 0 && newType != 12 && newType != 14) {
            if (newType == 1 || newType == 4 || newType == 9) {
                this.arrowView.setRotation(90.0f);
            } else if (newType == 8) {
                this.arrowView.setRotation(60.0f);
            } else if (newType == 10) {
                this.arrowView.setRotation(-60.0f);
            } else if (newType == 13) {
                this.arrowView.setRotation(-30.0f);
            } else if (newType == 15) {
                this.arrowView.setRotation(30.0f);
            }
        } else {
            this.arrowView.setRotation(0.0f);
        }
        // A 1 px drag rebuilds the shapes and places the arrow for the new type. Where the size
        // limits allow, the border does shift by that pixel; types without an arrow keep their
        // pieces as built.
        moveCells(1.0f, 1.0f);
    }

    @Override
    public final void deselectArrow() {
        // Does nothing unless the last findTouchedArrow call reported a hit.
        if (this.pressed) {
            this.arrowView.setImageResource(R.drawable.v_h_arrow);
            this.pressed = false;
        }
    }

    /**
     * Piece 0's right edge (gravity 5) and piece 1's left edge (gravity 3) both move by the same
     * dx, so the shared border stays closed. With dx 12, piece 0's pts[1].x and pts[2].x and piece
     * 1's pts[0].x and pts[3].x all rise by 12. The returned list holds the live arrays, not
     * copies.
     */
    public final ArrayList<PointF[]> buildHorizontalShapes(float f) {
        ArrayList<PointF[]> arrayList = new ArrayList<>();
        this.itemIndices = new int[]{0, 1};
        this.edgeGravities = new int[]{5, 3};
        collectShapes(arrayList, f, 0.0f, 0, 1, true);
        return arrayList;
    }

    /**
     * Piece 0's bottom edge (gravity 80) and piece 1's top edge (gravity 48) both move by dy.
     */
    public final ArrayList<PointF[]> buildVerticalShapes(float f) {
        ArrayList<PointF[]> arrayList = new ArrayList<>();
        this.itemIndices = new int[]{0, 1};
        this.edgeGravities = new int[]{80, 48};
        collectShapes(arrayList, 0.0f, f, 0, 1, false);
        return arrayList;
    }

    /**
     * Works on items[0] and items[1] of the current type, editing their polygonPoints arrays in
     * place and adding those same arrays to list. A blocked drag leaves list empty, so moveCells
     * changes no piece.
     */
    public final void collectShapes(ArrayList list, float dx, float dy, int firstIndex, int secondIndex, boolean horizontal) {
        // The size checks always read items 0 and 1.
        RectF rect = ((CropStack) CollageMakerView.cropStacks.get(this.type)).items[0].cropRect;
        RectF second = ((CropStack) CollageMakerView.cropStacks.get(this.type)).items[1].cropRect;

        // Pieces narrower than 120 px may only grow
        if (horizontal
                && ((rect.width() >= 120.0f || dx >= 0.0f)
                && (second.width() >= 120.0f || dx <= 0.0f))) {
            // Items whose polygonPoints is null are skipped, so the list can end up with fewer
            // than two arrays.
            for (int i = 0; i < this.itemIndices.length; i++) {
                PointF[] pts = ((CropStack) CollageMakerView.cropStacks.get(this.type)).items[i].polygonPoints;
                if (pts != null) {
                    applyOffset(this.edgeGravities[i], dx, 0.0f, pts);
                    list.add(pts);
                }
            }

        } else if (!horizontal
                && ((rect.height() >= 120.0f || dy >= 0.0f)
                && (second.height() >= 120.0f || dy <= 0.0f))) {
            // The same rule as above, but on heights and dy.
            for (int i2 = 0; i2 < this.itemIndices.length; i2++) {
                PointF[] pts2 = ((CropStack) CollageMakerView.cropStacks.get(this.type)).items[i2].polygonPoints;
                if (pts2 != null) {
                    applyOffset(this.edgeGravities[i2], 0.0f, dy, pts2);
                    list.add(pts2);
                }
            }
        }
    }

    /**
     * Each branch aims the arrow at the middle of the current border and subtracts arrowOffset
     * from both margins. Types without a branch hide the arrow.
     */
    public final void positionArrow(RelativeLayout.LayoutParams layoutParams) {
        int currentType = this.type;
        if (currentType == 0) {
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.arrowView.getLayoutParams();
            if (layoutParams2 != null) {
                RectF cropRect3 = ((CropStack) CollageMakerView.cropStacks.get(this.type)).items[0].cropRect;
                RectF cropRect4 = ((CropStack) CollageMakerView.cropStacks.get(this.type)).items[1].cropRect;
                if (!(cropRect3 == null || cropRect4 == null)) {
                    layoutParams2.leftMargin = (int) (((cropRect3.right + cropRect4.left) / 2.0f) - ((float) this.arrowOffset));
                    // The sum is cast to int before the division, so this is integer division: a
                    // sum of 1001 gives 500.
                    layoutParams2.topMargin = (int) (cropRect3.bottom + cropRect4.top) / 2 - this.arrowOffset;
                }
            }
        } else if (currentType == 1) {
            RectF cropRect5 = ((CropStack) CollageMakerView.cropStacks.get(currentType)).items[0].cropRect;
            if (cropRect5 != null) {
                // For types 1, 4 and 9 the arrow sits on piece 0's bottom edge, centred
                // horizontally on that piece.
                layoutParams.topMargin = ((int) cropRect5.bottom) - this.arrowOffset;
                layoutParams.leftMargin = ((int) cropRect5.centerX()) - this.arrowOffset;
            }
        } else if (currentType != 4) {
            switch (currentType) {
                case 8:
                    RectF cropRect6 = ((CropStack) CollageMakerView.cropStacks.get(currentType)).items[0].cropRect;
                    RectF cropRect7 = ((CropStack) CollageMakerView.cropStacks.get(this.type)).items[1].cropRect;
                    if (cropRect6 != null) {
                        // The vertical middle of the slant is the average of piece 0's bottom and
                        // piece 1's top. With 760 and 260, f is 510, and with arrowOffset 24 the
                        // top margin becomes 486.
                        float f = (cropRect6.bottom + cropRect7.top) / 2.0f;
                        layoutParams.leftMargin = ((int) ((cropRect6.left + cropRect6.right) / 2.0f)) - this.arrowOffset;
                        layoutParams.topMargin = ((int) f) - this.arrowOffset;
                        break;
                    }
                    break;
                case 9:
                    RectF cropRect8 = ((CropStack) CollageMakerView.cropStacks.get(currentType)).items[0].cropRect;
                    if (cropRect8 != null) {
                        layoutParams.topMargin = ((int) cropRect8.bottom) - this.arrowOffset;
                        layoutParams.leftMargin = ((int) cropRect8.centerX()) - this.arrowOffset;
                        break;
                    }
                    break;
                case 10:
                    RectF cropRect9 = ((CropStack) CollageMakerView.cropStacks.get(currentType)).items[0].cropRect;
                    RectF cropRect10 = ((CropStack) CollageMakerView.cropStacks.get(this.type)).items[1].cropRect;
                    if (cropRect9 != null) {
                        float f2 = (cropRect9.bottom + cropRect10.top) / 2.0f;
                        layoutParams.leftMargin = ((int) ((cropRect9.left + cropRect9.right) / 2.0f)) - this.arrowOffset;
                        layoutParams.topMargin = ((int) f2) - this.arrowOffset;
                        break;
                    }
                    break;
                default:
                    switch (currentType) {
                        case 12:
                            RectF cropRect11 = ((CropStack) CollageMakerView.cropStacks.get(currentType)).items[0].cropRect;
                            if (cropRect11 != null) {
                                float f3 = (cropRect11.top + cropRect11.bottom) / 2.0f;
                                // Both margins subtract arrowOffset; the top margin is based on
                                // the vertical centre of piece 0.
                                layoutParams.leftMargin = (int) (cropRect11.right - this.arrowOffset);
                                layoutParams.topMargin = ((int) f3) - this.arrowOffset;
                                break;
                            }
                            break;
                        case 13:
                            RectF cropRect12 = ((CropStack) CollageMakerView.cropStacks.get(currentType)).items[0].cropRect;
                            RectF cropRect13 = ((CropStack) CollageMakerView.cropStacks.get(this.type)).items[1].cropRect;
                            // The midpoint lies between piece 1's left and piece 0's right, and
                            // between piece 1's top and piece 0's bottom.
                            float f4 = (cropRect13.left + cropRect12.right) / 2.0f;
                            float f5 = (cropRect13.top + cropRect12.bottom) / 2.0f;
                            layoutParams.leftMargin = ((int) f4) - this.arrowOffset;
                            layoutParams.topMargin = ((int) f5) - this.arrowOffset;
                            break;
                        case 14:
                            RectF cropRect14 = ((CropStack) CollageMakerView.cropStacks.get(currentType)).items[0].cropRect;
                            if (cropRect14 != null) {
                                float f6 = (cropRect14.top + cropRect14.bottom) / 2.0f;
                                layoutParams.leftMargin = (int) (cropRect14.right - this.arrowOffset);
                                layoutParams.topMargin = ((int) f6) - this.arrowOffset;
                                break;
                            }
                            break;
                        case 15:
                            RectF cropRect15 = ((CropStack) CollageMakerView.cropStacks.get(currentType)).items[0].cropRect;
                            RectF cropRect16 = ((CropStack) CollageMakerView.cropStacks.get(this.type)).items[1].cropRect;
                            float f7 = (cropRect16.left + cropRect15.right) / 2.0f;
                            float f8 = (cropRect16.top + cropRect15.bottom) / 2.0f;
                            layoutParams.leftMargin = ((int) f7) - this.arrowOffset;
                            layoutParams.topMargin = ((int) f8) - this.arrowOffset;
                            break;
                        default:
                            // This hides the arrow for types 2, 3, 5, 6, 7 and 11, and leaves the
                            // margins as they were.
                            this.arrowView.setVisibility(View.GONE);
                            break;
                    }
            }
        } else {
            RectF cropRect17 = ((CropStack) CollageMakerView.cropStacks.get(currentType)).items[0].cropRect;
            if (cropRect17 != null) {
                layoutParams.topMargin = ((int) cropRect17.bottom) - this.arrowOffset;
                layoutParams.leftMargin = ((int) cropRect17.centerX()) - this.arrowOffset;
            }
        }
    }
}
