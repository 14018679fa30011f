/*
 * Keeps stickers in a list in drawing order, so the last sticker is drawn on top and hit first.
 * Gestures work from snapshots: at each phase change, startMatrix and the start points are saved.
 * Every move then rebuilds the sticker's matrix from that snapshot instead of adding small steps.
 */
package com.cyrivia.birthdaywishes.frame_module.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import sticker.DrawableSticker;
import sticker.Sticker;
import sticker.TextStickerBuilder;

/**
 * Editor canvas: draws its children (the photo and the frame or card), then the stickers above
 * them, each through its own matrix, and, while unlocked, a border and a delete handle around the
 * selected sticker. One finger on a sticker drags it, two fingers scale and rotate it about their
 * midpoint, and a tap on the handle deletes it. Touches that hit no sticker reach the children.
 * setLocked(true) hides the border and handle and ignores sticker touches, e.g. for a snapshot.
 */
public class StickerView extends FrameLayout {
    /**
     * In NONE, moves are ignored. DRAG translates the sticker, ZOOM scales and rotates it, and
     * DELETE waits for the finger to lift to confirm a tap on the handle.
     */
    public static final int NONE = 0, DRAG = 1, ZOOM = 2, DELETE = 3;

    public final List<Sticker> stickers = new ArrayList<>();
    /**
     * Holds stickers added while the view has zero width or height. place needs a size, so they
     * are placed on the next onSizeChanged.
     */
    public final List<Sticker> pending = new ArrayList<>();
    /**
     * The selected sticker, which gets the border and delete handle and which gestures change. It
     * is null when none is selected.
     */
    public Sticker current;
    public boolean locked;
    public int mode = NONE;
    public final Matrix startMatrix = new Matrix();
    public float startX, startY, startDistance, startAngle, startMidX, startMidY;
    public final float handleRadius;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.RED);
        handlePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void addSticker(DrawableSticker sticker) {
        add(sticker);
    }

    public void addText(TextStickerBuilder sticker) {
        add(sticker);
    }

    public void add(Sticker sticker) {
        stickers.add(sticker);
        // A new sticker becomes the selected one and, being last in the list, is drawn on top.
        current = sticker;
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker);
        } else {
            pending.add(sticker);
        }
        invalidate();
    }

    /** Centres the sticker and scales it to about half of the view. */
    public void place(Sticker sticker) {
        // For example, a 1000×800 view and a 200×100 sticker give min(500/200, 400/100) = 2.5. The
        // sticker becomes 500×250 and is moved to (250, 275).
        float scale = Math.min(getWidth() * 0.5F / sticker.getWidth(), getHeight() * 0.5F / sticker.getHeight());
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2F,
                (getHeight() - sticker.getHeight() * scale) / 2F);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        mode = NONE;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Pending is emptied after placing, so stickers already placed keep their matrices when
        // the view is resized later.
        for (Sticker sticker : pending) {
            place(sticker);
        }
        pending.clear();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            canvas.restore();
        }
        if (!locked && current != null) {
            // The corners are used as four x,y pairs in c[0..7], and the delete handle sits on the
            // first corner.
            float[] c = current.getMappedCorners();
            Path border = new Path();
            border.moveTo(c[0], c[1]);
            border.lineTo(c[2], c[3]);
            border.lineTo(c[4], c[5]);
            border.lineTo(c[6], c[7]);
            border.close();
            canvas.drawPath(border, borderPaint);
            handlePaint.setColor(Color.RED);
            canvas.drawCircle(c[0], c[1], handleRadius, handlePaint);
            handlePaint.setColor(Color.WHITE);
            float d = handleRadius * 0.5F;
            canvas.drawLine(c[0] - d, c[1] - d, c[0] + d, c[1] + d, handlePaint);
            canvas.drawLine(c[0] - d, c[1] + d, c[0] + d, c[1] - d, handlePaint);
        }
    }

    public boolean onDeleteHandle(float x, float y) {
        if (current == null) {
            return false;
        }
        float[] c = current.getMappedCorners();
        // The hit area is 1.5 times the drawn radius, so a tap slightly outside the red circle
        // still counts.
        return Math.hypot(x - c[0], y - c[1]) <= handleRadius * 1.5F;
    }

    /** The topmost sticker under the point, or null. */
    public Sticker findSticker(float x, float y) {
        // Walks from the end of the list to match draw order, so the sticker drawn on top wins.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepts only a down that lands on the handle or a sticker, so the children keep every
        // other touch. Once a down is intercepted, the rest of that gesture comes to onTouchEvent.
        return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (onDeleteHandle(event.getX(), event.getY()) || findSticker(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The handle is checked before the stickers, so a tap on it is not taken as a drag
                // of the sticker beneath it.
                if (onDeleteHandle(event.getX(), event.getY())) {
                    mode = DELETE;
                } else {
                    Sticker touched = findSticker(event.getX(), event.getY());
                    if (touched == null) {
                        mode = NONE;
                        // Returning false declines the gesture, so its later events do not arrive
                        // here.
                        return false;
                    }
                    current = touched;
                    // Removing and re-adding moves the touched sticker to the end of the list,
                    // which raises it to the top for both drawing and hit-testing.
                    stickers.remove(touched);
                    stickers.add(touched);
                    startMatrix.set(touched.matrix);
                    startX = event.getX();
                    startY = event.getY();
                    mode = DRAG;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a second finger during a drag starts a pinch. A third finger, or a second
                // finger during DELETE, changes nothing.
                if (mode == DRAG && event.getPointerCount() == 2) {
                    startMatrix.set(current.matrix);
                    startDistance = distance(event);
                    startAngle = angle(event);
                    startMidX = (event.getX(0) + event.getX(1)) / 2F;
                    startMidY = (event.getY(0) + event.getY(1)) / 2F;
                    mode = ZOOM;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    current.matrix.set(startMatrix);
                    current.matrix.postTranslate(event.getX() - startX, event.getY() - startY);
                    invalidate();
                } else if (mode == ZOOM && event.getPointerCount() >= 2 && startDistance > 0) {
                    // For example, fingers 100 px apart at the start and 150 px apart now give a
                    // scale of 1.5. A turn from 0° to 30° rotates the sticker by 30°, both about
                    // the first midpoint. The sticker then follows the midpoint's shift.
                    float scale = distance(event) / startDistance;
                    current.matrix.set(startMatrix);
                    current.matrix.postScale(scale, scale, startMidX, startMidY);
                    current.matrix.postRotate(angle(event) - startAngle, startMidX, startMidY);
                    current.matrix.postTranslate((event.getX(0) + event.getX(1)) / 2F - startMidX,
                            (event.getY(0) + event.getY(1)) / 2F - startMidY);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == ZOOM) {
                    // The finger left down goes on dragging from where it is now.
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    startMatrix.set(current.matrix);
                    startX = event.getX(remaining);
                    startY = event.getY(remaining);
                    mode = DRAG;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Deletes only if the finger lifts within the handle, so sliding off the handle
                // cancels the delete.
                if (mode == DELETE && onDeleteHandle(event.getX(), event.getY())) {
                    stickers.remove(current);
                    current = null;
                    invalidate();
                }
                mode = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return mode != NONE;
        }
    }

    /**
     * Both helpers read pointers 0 and 1 only. Their callers check for at least two pointers
     * first.
     */
    public static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    public static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
