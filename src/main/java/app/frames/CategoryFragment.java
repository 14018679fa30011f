/*
 * Tracks the two active pointers of a pinch or rotate gesture by their pointer ids. updateState
 * needs previousEvent and both ids set first, and it throws if previousEvent is null. It fills the
 * fields for the current event, or sets invalidGesture when a pointer is missing. reset recycles
 * the stored event and clears the ids and flags. findNewActiveIndex chooses a replacement pointer
 * when one finger lifts.
 */
package app.frames;

import android.view.MotionEvent;

import com.cyrivia.birthdaywishes.frame_module.Vector2D;

/**
 * Two-finger state of ScaleRotateTouchListener: the two active pointers, their span and focus in
 * the view's own coordinates, and the pressures. previousEvent is the event the gesture started
 * from; updateState measures the current event against it, and the -1 values are worked out by
 * the caller.
 */
public final class CategoryFragment {
    public final ScaleCallback listener;
    public boolean invalidGesture;
    public boolean gestureInProgress;
    public boolean activeId0MostRecent;
    public int activeId0 = -1;
    public int activeId1 = -1;
    public MotionEvent previousEvent;
    public float currentPressure;
    public float previousPressure;
    public float scaleFactor;
    public float currentLength;
    public float previousLength;
    public float currentFingerDiffX;
    public float currentFingerDiffY;
    public float previousFingerDiffX;
    public float previousFingerDiffY;
    public float focusX;
    public float focusY;
    public final Vector2D currentSpanVector = new Vector2D();

    public CategoryFragment(ScaleCallback listener) {
        this.listener = listener;
    }

    public void reset() {
        if (previousEvent != null) {
            // The stored event is recycled once and then dropped, so it cannot be read or recycled
            // again.
            previousEvent.recycle();
            previousEvent = null;
        }
        gestureInProgress = false;
        activeId0 = -1;
        activeId1 = -1;
        invalidGesture = false;
    }

    public void updateState(MotionEvent event) {
        // These values reset to -1 on every update, which marks them as not yet computed for this
        // event.
        currentLength = -1.0F;
        previousLength = -1.0F;
        scaleFactor = -1.0F;
        currentSpanVector.set(0.0F, 0.0F);
        MotionEvent previous = previousEvent;
        // Pointer ids stay fixed for a gesture, but their indices can shift between events when
        // other fingers go down or up.
        int previousIndex0 = previous.findPointerIndex(activeId0);
        int previousIndex1 = previous.findPointerIndex(activeId1);
        int index0 = event.findPointerIndex(activeId0);
        int index1 = event.findPointerIndex(activeId1);
        // A -1 index means the pointer is absent from one of the two events. Only the values reset
        // above change, and the other fields keep their earlier contents.
        if (previousIndex0 < 0 || previousIndex1 < 0 || index0 < 0 || index1 < 0) {
            invalidGesture = true;
            return;
        }
        // Differences run from pointer 0 to pointer 1 in each event.
        previousFingerDiffX = previous.getX(previousIndex1) - previous.getX(previousIndex0);
        previousFingerDiffY = previous.getY(previousIndex1) - previous.getY(previousIndex0);
        currentFingerDiffX = event.getX(index1) - event.getX(index0);
        currentFingerDiffY = event.getY(index1) - event.getY(index0);
        currentSpanVector.set(currentFingerDiffX, currentFingerDiffY);
        // The focus is the midpoint. For example, pointers at (100,200) and (300,260) give a
        // difference of (200,60) and a focus of (200,230).
        focusX = event.getX(index0) + currentFingerDiffX * 0.5F;
        focusY = event.getY(index0) + currentFingerDiffY * 0.5F;
        currentPressure = event.getPressure(index0) + event.getPressure(index1);
        previousPressure = previous.getPressure(previousIndex0) + previous.getPressure(previousIndex1);
    }

    /**
     * The first pointer index that is neither the removed one nor the other active pointer's, or
     * -1.
     */
    public static int findNewActiveIndex(int otherActiveId, int removedPointerIndex, MotionEvent event) {
        // If the other id is missing, otherIndex is -1, and only the removed index is skipped.
        int otherIndex = event.findPointerIndex(otherActiveId);
        // For example, with three pointers, a removed index of 0 and the other at index 1, the
        // result is 2; with only those two pointers it is -1.
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != removedPointerIndex && i != otherIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The default does nothing; a subclass overrides it to react when scaling begins.
     */
    public static class ScaleCallback {
        public void onScaleBegin(CategoryFragment detector) {
        }
    }
}
