/*
 * Tracks which touch pointer drives a drag, so coordinates stay continuous while several fingers
 * are down. onTouchEvent updates the active pointer id and its index from each event and then
 * passes the event to the base detector, which reads positions through getActiveX and getActiveY.
 * When the tracked finger lifts, the other of the first two pointers takes over. lastTouchX and
 * lastTouchY are then reset to that pointer's position, so the next movement starts from there.
 */
package app.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

@TargetApi(5)
public class MultiPointerGestureDetector extends BaseGestureDetector {
    /**
     * The value -1 means no pointer is being tracked.
     */
    public int activePointerId = -1;
    public int activePointerIndex = 0;

    /**
     * Get active x.
     */
    @Override
    public final float getActiveX(MotionEvent event) {
        // findPointerIndex returns -1 for an id that is not in the event; getX(-1) then throws,
        // and the single-pointer getX() is used instead.
        try {
            return event.getX(this.activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    /**
     * Get active y.
     */
    @Override
    public final float getActiveY(MotionEvent event) {
        try {
            return event.getY(this.activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

    /**
     * Touch event.
     */
    @Override
    public void onTouchEvent(MotionEvent event) {
        // Masking with 255 strips the pointer index bits and leaves the action code: 0 is down, 1
        // is up, 3 is cancel and 6 is a secondary pointer going up.
        switch (event.getAction() & 255) {
            case 0:
                this.activePointerId = event.getPointerId(0);
                break;
            case 3:
            case 1:
                this.activePointerId = -1;
                break;
            case 6:
                // The active pointer went up: continue with the other one
                int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> 8;
                if (event.getPointerId(pointerIndex) == this.activePointerId) {
                    // If the lifting pointer is at index 0, index 1 takes over; otherwise index 0
                    // does. For example, if the active pointer at index 2 lifts, index 0 becomes
                    // active.
                    if (pointerIndex == 0) {
                        pointerIndex = 1;
                    } else {
                        pointerIndex = 0;
                    }
                    this.activePointerId = event.getPointerId(pointerIndex);
                    this.lastTouchX = event.getX(pointerIndex);
                    this.lastTouchY = event.getY(pointerIndex);
                    break;
                }
                break;
        }
        // With no active pointer, the pointer with id 0 is looked up instead. This runs before
        // super, so the base class reads the updated index.
        this.activePointerIndex = event.findPointerIndex(this.activePointerId != -1 ? this.activePointerId : 0);
        super.onTouchEvent(event);
    }

    public MultiPointerGestureDetector(Context context) {
        super(context);
    }
}
