/*
 * Builds a layout family that matches the photo count whenever the photos and a size are both
 * available. Build first fills the static sizes, offsets and context, then creates the family,
 * makes one CropStack per template with one PolygonCropper per cell, and sets up the arrows for
 * template 0. Drawing, hit testing, pinch and the edit transforms all work on
 * cropStacks.get(template) and that stack's selected index. A touch that starts on an arrow is
 * handed to the controller; any other touch selects a cell, which then pans with one finger or
 * scales with a pinch. renderBitmap and templateThumbnail draw the same cell data off screen.
 */
package com.cyrivia.birthdaywishes.newcollage.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import collage.layout.ArrowCollageLayout;
import collage.layout.ArrowCollageLayout2;
import collage.layout.ArrowCollageTemplate;
import collage.layout.ArrowController;
import collage.layout.ArrowHandle;
import collage.layout.BaseCollageLayout;
import collage.layout.CollageArrowController;
import collage.layout.CollageArrowLayout;
import collage.layout.CollageArrowLayout2;
import collage.layout.CollageLayout;
import collage.layout.CollageLayout2;
import collage.layout.CollageTemplate;
import collage.layout.CropStack;
import collage.layout.PolygonCropper;
import collage.layout.ShapeMask;

import java.util.ArrayList;

/**
 * The collage canvas: once measured it builds the layout family for the number of photos (one
 * CropStack per template), draws each photo clipped to its cell, pans and pinches the photo of
 * the touched cell and hands arrow drags to the family. The families read the statics below.
 */
public class CollageMakerView extends View {
    /**
     * Indexed by template. Each stack holds one PolygonCropper per cell plus the selected index,
     * which is -1 for none. build replaces the whole list.
     */
    public static ArrayList<CropStack> cropStacks = new ArrayList<>();
    /** Offset of the cell area inside the view (every cell's offsetX / offsetY). */
    public static int cellOffset;
    /**
     * 4dp rounded, at least 1 px; build derives arrowSize and cellOffset from it.
     */
    public static int arrowPadding;
    public static int arrowSize;
    public static Context context;
    /** Size of the cell area, as given to the family. */
    public static int viewWidth;
    public static int viewHeight;

    /**
     * In picked order; cell i of every template shows photos.get(i).
     */
    public ArrayList<Bitmap> photos;
    /**
     * Stays null when there is exactly one photo.
     */
    public BaseCollageLayout family;
    /**
     * The same object as family, cast to ArrowController; when it is null, the canvas has no
     * arrows.
     */
    public ArrowController controller;
    /**
     * Index into both cropStacks and family.templates.
     */
    public int template = 0;
    /**
     * lastX and lastY hold the previous touch position; every onTouchEvent updates them, so each
     * MOVE applies only the delta since the previous event.
     */
    public float lastX;
    public float lastY;
    /**
     * True from a DOWN on an arrow until UP or CANCEL; while true, MOVE events drive the arrows
     * instead of panning a photo.
     */
    public boolean draggingArrow;
    public ScaleGestureDetector scaleDetector;
    public Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Run once the family is built (the activity fills its template picker). */
    public Runnable onBuilt;

    public CollageMakerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.selectionPaint.setStyle(Paint.Style.STROKE);
        this.selectionPaint.setColor(0xFF13B0B1);
        this.selectionPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // A pinch acts only on the selected cell; with no selection the gesture is
                // consumed and nothing changes.
                PolygonCropper cell = selectedCell();
                if (cell != null) {
                    cell.pivot[0] = detector.getFocusX();
                    cell.pivot[1] = detector.getFocusY();
                    float factor = detector.getScaleFactor();
                    cell.matrix.postScale(factor, factor, cell.pivot[0], cell.pivot[1]);
                    // The translation clamp runs after the scale clamp, so it works on the matrix
                    // as finally scaled.
                    cell.clampScale();
                    cell.clampTranslation();
                    invalidate();
                }
                // Returning true makes each getScaleFactor relative to the previous onScale call,
                // which is why postScale applies the factor incrementally.
                return true;
            }
        });
    }

    public final void setPhotos(ArrayList<Bitmap> photos) {
        this.photos = photos;
        // Before layout the width is 0, so the build waits for onSizeChanged; whichever of the two
        // runs last does the build.
        if (getWidth() > 0) {
            build(getWidth(), getHeight());
        }
    }

    /** A square canvas as large as the space allows. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the width, then the smaller of width and height unless the height is unspecified.
        // Example: 1080 wide with 1500 available height gives 1080x1080.
        int side = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            side = Math.min(side, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before setPhotos there is nothing to lay out.
        if (this.photos != null && w > 0 && h > 0) {
            build(w, h);
        }
    }

    /** Builds the family for the photo count (statics first: the families read them) in template 0. */
    public final void build(int width, int height) {
        context = getContext();
        // Example at density 2.75: 4 x 2.75 = 11, so arrowSize is 88 and cellOffset is 44. A 1080
        // canvas then gives a 992x992 cell area.
        arrowPadding = Math.max(1, Math.round(4 * getResources().getDisplayMetrics().density));
        arrowSize = arrowPadding * 8;
        cellOffset = arrowPadding * 4;
        viewWidth = width - (cellOffset * 2);
        viewHeight = height - (cellOffset * 2);
        // Everything is reset so a rebuild never reuses the stacks, selection or template of an
        // earlier family.
        this.template = 0;
        this.family = null;
        this.controller = null;
        cropStacks = new ArrayList<>();
        switch (this.photos.size()) {
            case 1:
                break;
            case 2:
                this.family = new ArrowHandle(viewWidth, viewHeight);
                break;
            case 3:
                this.family = new CollageArrowController(viewWidth, viewHeight);
                break;
            case 4:
                this.family = new CollageLayout(viewWidth, viewHeight);
                break;
            case 5:
                this.family = new CollageArrowLayout2(viewWidth, viewHeight);
                break;
            case 6:
                this.family = new ArrowCollageLayout(viewWidth, viewHeight);
                break;
            case 7:
                this.family = new ArrowCollageTemplate(viewWidth, viewHeight);
                break;
            case 8:
                this.family = new ArrowCollageLayout2(viewWidth, viewHeight);
                break;
            case 9:
                this.family = new CollageLayout2(viewWidth, viewHeight);
                break;
            // Any count not listed above uses CollageArrowLayout.
            default:
                this.family = new CollageArrowLayout(viewWidth, viewHeight);
                break;
        }
        if (this.family == null) {
            // One photo: one cell fills the canvas, no arrows
            ArrayList<PointF[]> cells = new ArrayList<>();
            cells.add(new PointF[]{new PointF(0, 0), new PointF(viewWidth, 0), new PointF(viewWidth, viewHeight), new PointF(0, viewHeight)});
            cropStacks.add(newStack(cells));
            // Removes any arrows left from an earlier build; arrowContainer must already be set by
            // the activity.
            CollageMakerActivity.arrowContainer.removeAllViews();
        } else {
            // Stacks are added in the family's template order, so a cropStacks index equals a
            // template index.
            for (Object t : this.family.templates) {
                cropStacks.add(newStack(((CollageTemplate) t).cells));
            }
            // Every family chosen above is cast to ArrowController; setupArrows(0) places the
            // arrows for the first template.
            this.controller = (ArrowController) this.family;
            this.controller.setupArrows(0);
        }
        invalidate();
        // Runs after every build, so the picker is refilled after a size change as well.
        if (this.onBuilt != null) {
            this.onBuilt.run();
        }
    }

    private CropStack newStack(ArrayList<PointF[]> cells) {
        PolygonCropper[] items = new PolygonCropper[cells.size()];
        for (int i = 0; i < items.length; i++) {
            // Cell i gets photos.get(i) and cellOffset as both its x and y offset; the remaining
            // arguments are null or 0.
            items[i] = new PolygonCropper(cells.get(i), this.photos.get(i), null, cellOffset, cellOffset, 0, null, null, 0);
        }
        return new CropStack(items);
    }

    public final int templateCount() {
        return cropStacks.size();
    }

    /** Switches the template; setupArrows rebuilds the arrows (applyLayout alone would re-add them). */
    public final void setTemplate(int t) {
        // With one photo there is no controller, so the call is ignored and the template stays 0.
        if (this.controller != null) {
            this.template = t;
            // Each template keeps its own CropStack, so switching back to a template restores its
            // earlier pan, zoom and selection.
            this.controller.setupArrows(t);
            invalidate();
        }
    }

    public final CollageTemplate currentTemplate() {
        return this.family == null ? null : (CollageTemplate) this.family.templates.get(this.template);
    }

    public final PolygonCropper selectedCell() {
        CropStack stack = cropStacks.get(this.template);
        // An index of -1 means no cell is selected.
        return stack.index < 0 ? null : stack.items[stack.index];
    }

    /** One of PolygonCropper.applyTransform's codes on the selected cell (cell 0 when none is). */
    public final int applyTransform(int code) {
        PolygonCropper cell = selectedCell();
        // With no selection the transform goes to cell 0; its return value is passed through
        // unchanged.
        int result = (cell != null ? cell : cropStacks.get(this.template).items[0]).applyTransform(code);
        invalidate();
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // the white that renderBitmap saves under the cells
        canvas.save();
        // The clip keeps the white inside the cell area, so the cellOffset margin where the arrows
        // sit shows the view background.
        canvas.clipRect(cellOffset, cellOffset, cellOffset + viewWidth, cellOffset + viewHeight);
        canvas.drawColor(Color.WHITE);
        canvas.restore();
        drawCells(canvas);
        PolygonCropper selected = selectedCell();
        if (selected != null) {
            // The outline is drawn after all cells so it stays on top.
            canvas.drawPath(selected.polygonPath, this.selectionPaint);
        }
    }

    /** Draws every cell of the current template, masked cells through their mask, the overlay cell last. */
    public final void drawCells(Canvas canvas) {
        PolygonCropper[] items = cropStacks.get(this.template).items;
        CollageTemplate t = currentTemplate();
        // Uses -1 when there is no template. The overlay is skipped in the first loop and drawn
        // last, so it covers its neighbours; the bounds check ignores an index outside items.
        int overlay = t == null ? -1 : t.overlayIndex;
        for (int i = 0; i < items.length; i++) {
            if (i != overlay) {
                drawCell(canvas, items[i], maskOf(t, i));
            }
        }
        if (overlay >= 0 && overlay < items.length) {
            drawCell(canvas, items[overlay], maskOf(t, overlay));
        }
    }

    /**
     * Returns the drawable id of the first ShapeMask for this cell, or 0 when there is none or no
     * template.
     */
    private static int maskOf(CollageTemplate t, int cell) {
        if (t != null) {
            for (ShapeMask mask : t.masks) {
                if (mask.cellIndex == cell) {
                    return mask.mask;
                }
            }
        }
        return 0;
    }

    private void drawCell(Canvas canvas, PolygonCropper cell, int mask) {
        if (mask == 0) {
            canvas.save();
            canvas.clipPath(cell.polygonPath);
            canvas.drawBitmap(cell.image, cell.matrix, cell.bitmapPaint);
            canvas.restore();
            return;
        }
        // Only the mask's alpha shows the photo (maskPaint is SRC_IN)
        int layer = canvas.saveLayer(cell.cropRect, null);
        Drawable drawable = getContext().getDrawable(mask);
        drawable.setBounds((int) cell.cropRect.left, (int) cell.cropRect.top, (int) cell.cropRect.right, (int) cell.cropRect.bottom);
        drawable.draw(canvas);
        canvas.drawBitmap(cell.image, cell.matrix, cell.maskPaint);
        canvas.restoreToCount(layer);
    }

    /** The cell area as a bitmap, without the selection mark (the arrows live in the container). */
    public final Bitmap renderBitmap() {
        // Sized to the cell area only, without the cellOffset margin.
        Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Cell coordinates include cellOffset, so shifting back moves a cell at (44,44) to (0,0)
        // in the bitmap.
        canvas.translate(-cellOffset, -cellOffset);
        drawCells(canvas);
        return bitmap;
    }

    /** A picker thumbnail: the template's cells as outlined shapes. */
    public final Bitmap templateThumbnail(int t, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Scales the cell area down to the thumbnail. Example: a 992 area with a 120 px thumbnail
        // gives a factor of about 0.121.
        canvas.scale(size / (float) viewWidth, size / (float) viewHeight);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(0xFFB0BEC5);
        Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setStyle(Paint.Style.STROKE);
        // The width is in cell-area units and is scaled with the canvas, so the white seams keep
        // the same proportion at any thumbnail size.
        stroke.setStrokeWidth(viewWidth / 30f);
        stroke.setColor(Color.WHITE);
        for (PolygonCropper cell : cropStacks.get(t).items) {
            Path path = new Path();
            PointF[] points = cell.polygonPoints;
            path.moveTo(points[0].x, points[0].y);
            for (int i = 1; i < points.length; i++) {
                path.lineTo(points[i].x, points[i].y);
            }
            path.close();
            canvas.drawPath(path, fill);
            canvas.drawPath(path, stroke);
        }
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so a pinch is tracked whatever branch runs below.
        this.scaleDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A DOWN on an arrow starts an arrow drag; otherwise the selection moves to the
                // touched cell, or to none.
                this.draggingArrow = this.controller != null && this.controller.findTouchedArrow(x, y);
                if (!this.draggingArrow) {
                    selectCellAt(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.draggingArrow) {
                    this.controller.moveCells(x - this.lastX, y - this.lastY);
                } else if (event.getPointerCount() == 1 && !this.scaleDetector.isInProgress() && selectedCell() != null) {
                    PolygonCropper cell = selectedCell();
                    cell.matrix.postTranslate(x - this.lastX, y - this.lastY);
                    cell.clampTranslation();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Go on from the finger that stays down
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                x = event.getX(stays);
                y = event.getY(stays);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.draggingArrow) {
                    this.controller.deselectArrow();
                    this.draggingArrow = false;
                }
                break;
            default:
                break;
        }
        // Recorded on every event, DOWN included.
        this.lastX = x;
        this.lastY = y;
        invalidate();
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /** Selects the touched cell, the overlay cell first; none when the touch hits no cell. */
    public final void selectCellAt(float x, float y) {
        CropStack stack = cropStacks.get(this.template);
        CollageTemplate t = currentTemplate();
        int overlay = t == null ? -1 : t.overlayIndex;
        // Cleared first, so a touch that hits no cell leaves nothing selected.
        stack.index = -1;
        // The overlay is drawn on top, so it wins where it overlaps other cells. The coordinates
        // are truncated to ints for the region test.
        if (overlay >= 0 && overlay < stack.items.length && stack.items[overlay].hitRegion.contains((int) x, (int) y)) {
            stack.index = overlay;
            return;
        }
        // The first cell in index order whose region contains the point is selected.
        for (int i = 0; i < stack.items.length; i++) {
            if (stack.items[i].hitRegion.contains((int) x, (int) y)) {
                stack.index = i;
                return;
            }
        }
    }
}
