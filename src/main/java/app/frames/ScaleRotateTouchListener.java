/*
 * Drags, pinch-scales and optionally rotates the view it is attached to. Each event first goes
 * through a two-finger tracker in scaleDetector, whose fields hold two active pointer ids,
 * previous and current finger spans, pressure and focus point. Its ScaleListener keeps the pivot
 * and span vector from when a gesture began. During a gesture, move events scale the view about
 * that pivot within minScale..maxScale, shift it by the focus offset and, if enabled, rotate it.
 * The second switch handles one-finger dragging, which acts only when no gesture is in progress.
 */
package app.frames;

import android.view.MotionEvent;
import android.view.View;

import com.cyrivia.birthdaywishes.frame_module.Vector2D;

/**
 * Lets the user drag a view with one finger and pinch to scale it; rotation is applied
 * when enabled.
 */
public final class ScaleRotateTouchListener
        implements View.OnTouchListener {
    /**
     * Id of the pointer used for one-finger dragging, or -1 when none is down.
     */
    public int activePointerId;
    /**
     * Anchor position of that pointer, set on ACTION_DOWN or when the drag pointer is handed over,
     * and not updated on move.
     */
    public float lastX;
    public float lastY;
    public boolean rotationEnabled;
    public CategoryFragment scaleDetector;
    public float maxScale;
    public float minScale;


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        CategoryFragment detector = scaleDetector;
        int actionMasked = motionEvent.getActionMasked();
        // Every new touch starts from a cleared tracker.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            detector.reset();
        }
        // When invalidGesture is set, only the drag handling after this block runs.
        if (!detector.invalidGesture) {
            if (detector.gestureInProgress) {
                switch (actionMasked) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        detector.reset();
                        break;
                    case MotionEvent.ACTION_MOVE: {
                        // Refreshes the tracker's current and previous finger values from this
                        // event before they are read below.
                        detector.updateState(motionEvent);
                        // Skip events where the pressure dropped sharply.
                        if (!(detector.currentPressure / detector.previousPressure <= 0.67F)) {
                            // For example, pressure falling from 0.5 to 0.3 gives 0.6, at or below
                            // 0.67, so the event is skipped; 0.5 to 0.4 gives 0.8 and scaling
                            // runs.
                            ScaleListener listener = (ScaleListener) detector.listener;
                            // -1 marks a value not yet computed for this event. Finger distances
                            // are computed once and cached, and the factor is current over
                            // previous: fingers 300px apart after 200px give 1.5.
                            if (detector.scaleFactor == -1.0F) {
                                if (detector.currentLength == -1.0F) {
                                    float diffX = detector.currentFingerDiffX;
                                    float diffY = detector.currentFingerDiffY;
                                    detector.currentLength = (float) Math.sqrt(diffY * diffY + diffX * diffX);
                                }
                                float currentLength = detector.currentLength;
                                if (detector.previousLength == -1.0F) {
                                    float diffX = detector.previousFingerDiffX;
                                    float diffY = detector.previousFingerDiffY;
                                    detector.previousLength = (float) Math.sqrt(diffY * diffY + diffX * diffX);
                                }
                                detector.scaleFactor = currentLength / detector.previousLength;
                            }
                            float scaleFactor = detector.scaleFactor;
                            // Angle between the span vector saved in onScaleBegin and the current
                            // one, as returned by Vector2D.getAngle.
                            float angle = Vector2D.getAngle(listener.prevSpanVector, detector.currentSpanVector);
                            // Offset of the current focus from the pivot saved at gesture start,
                            // applied through translateView below.
                            float deltaX = detector.focusX - listener.pivotX;
                            float deltaY = detector.focusY - listener.pivotY;
                            float pivotX = listener.pivotX;
                            float pivotY = listener.pivotY;
                            // Scale and rotation act about the pivot, so changing it alone would
                            // shift the view. The origin is mapped before and after, and the
                            // difference is subtracted from the translation.
                            if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
                                // Move the pivot without moving the view on screen.
                                float[] before = {0.0F, 0.0F};
                                view.getMatrix().mapPoints(before);
                                view.setPivotX(pivotX);
                                view.setPivotY(pivotY);
                                float[] after = {0.0F, 0.0F};
                                view.getMatrix().mapPoints(after);
                                float offsetY = after[1] - before[1];
                                view.setTranslationX(view.getTranslationX() - (after[0] - before[0]));
                                view.setTranslationY(view.getTranslationY() - offsetY);
                            }
                            translateView(view, deltaX, deltaY);
                            // Clamped to minScale..maxScale (0.5 to 8 by default): current scale 6
                            // times factor 1.5 gives 9, stored as 8. Both axes get the same value.
                            float scale = Math.max(minScale, Math.min(maxScale, view.getScaleX() * scaleFactor));
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                            if (rotationEnabled) {
                                // Kept within -180..180: 170 plus 20 gives 190, stored as -170.
                                float rotation = view.getRotation() + angle;
                                if (rotation > 180.0F) {
                                    rotation -= 360.0F;
                                } else if (rotation < -180.0F) {
                                    rotation += 360.0F;
                                }
                                view.setRotation(rotation);
                            }
                        }
                        break;
                    }
                    // A further finger during a gesture restarts tracking. The tracker is reset,
                    // this event saved, and the pair re-chosen from the old ids and the new
                    // pointer before onScaleBegin captures a new pivot.
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        int activeId0 = detector.activeId0;
                        int activeId1 = detector.activeId1;
                        detector.reset();
                        detector.previousEvent = MotionEvent.obtain(motionEvent);
                        detector.activeId0 = detector.activeId0MostRecent ? activeId0 : activeId1;
                        detector.activeId1 = motionEvent.getPointerId(motionEvent.getActionIndex());
                        detector.activeId0MostRecent = false;
                        // If the kept id is absent from this event or equals the new one,
                        // findNewActiveIndex picks another pointer so the pair has two distinct
                        // fingers.
                        if (motionEvent.findPointerIndex(detector.activeId0) < 0 || detector.activeId0 == detector.activeId1) {
                            detector.activeId0 = motionEvent.getPointerId(CategoryFragment.findNewActiveIndex(detector.activeId1, -1, motionEvent));
                        }
                        detector.updateState(motionEvent);
                        ((ScaleListener) detector.listener).onScaleBegin(detector);
                        detector.gestureInProgress = true;
                        break;
                    }
                    // With more than two fingers, lifting a tracked finger swaps in another
                    // pointer and restarts the gesture, and lifting an untracked one keeps it
                    // going. With two fingers, or when no replacement is found, the gesture ends.
                    case MotionEvent.ACTION_POINTER_UP: {
                        int pointerCount = motionEvent.getPointerCount();
                        int actionIndex = motionEvent.getActionIndex();
                        int pointerId = motionEvent.getPointerId(actionIndex);
                        boolean gestureEnded;
                        if (pointerCount > 2) {
                            int activeId0 = detector.activeId0;
                            if (pointerId == activeId0) {
                                int newIndex = CategoryFragment.findNewActiveIndex(detector.activeId1, actionIndex, motionEvent);
                                if (newIndex >= 0) {
                                    detector.activeId0 = motionEvent.getPointerId(newIndex);
                                    detector.activeId0MostRecent = true;
                                    detector.previousEvent = MotionEvent.obtain(motionEvent);
                                    detector.updateState(motionEvent);
                                    ((ScaleListener) detector.listener).onScaleBegin(detector);
                                    detector.gestureInProgress = true;
                                    gestureEnded = false;
                                } else {
                                    gestureEnded = true;
                                }
                            } else if (pointerId != detector.activeId1) {
                                gestureEnded = false;
                            } else {
                                int newIndex = CategoryFragment.findNewActiveIndex(activeId0, actionIndex, motionEvent);
                                if (newIndex >= 0) {
                                    detector.activeId1 = motionEvent.getPointerId(newIndex);
                                    detector.activeId0MostRecent = false;
                                    detector.previousEvent = MotionEvent.obtain(motionEvent);
                                    detector.updateState(motionEvent);
                                    ((ScaleListener) detector.listener).onScaleBegin(detector);
                                    detector.gestureInProgress = true;
                                    gestureEnded = false;
                                } else {
                                    gestureEnded = true;
                                }
                            }
                            detector.previousEvent.recycle();
                            detector.previousEvent = MotionEvent.obtain(motionEvent);
                            detector.updateState(motionEvent);
                        } else {
                            gestureEnded = true;
                        }
                        if (gestureEnded) {
                            detector.updateState(motionEvent);
                            // The finger still down is whichever tracked id did not lift. Its
                            // position becomes the focus, and after reset it stays as activeId0
                            // for the next gesture.
                            int remainingId = detector.activeId0;
                            if (pointerId == remainingId) {
                                remainingId = detector.activeId1;
                            }
                            int remainingIndex = motionEvent.findPointerIndex(remainingId);
                            detector.focusX = motionEvent.getX(remainingIndex);
                            detector.focusY = motionEvent.getY(remainingIndex);
                            detector.reset();
                            detector.activeId0 = remainingId;
                            detector.activeId0MostRecent = true;
                        }
                        break;
                    }
                }
            } else {
                // No gesture yet: the first finger becomes activeId0 and a second finger starts a
                // gesture.
                switch (actionMasked) {
                    case MotionEvent.ACTION_DOWN:
                        detector.activeId0 = motionEvent.getPointerId(0);
                        detector.activeId0MostRecent = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        detector.reset();
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        // The old saved event is recycled before being replaced, returning it to
                        // the MotionEvent pool.
                        MotionEvent previousEvent = detector.previousEvent;
                        if (previousEvent != null) {
                            previousEvent.recycle();
                        }
                        detector.previousEvent = MotionEvent.obtain(motionEvent);
                        int actionIndex = motionEvent.getActionIndex();
                        int index0 = motionEvent.findPointerIndex(detector.activeId0);
                        int newId = detector.activeId1 = motionEvent.getPointerId(actionIndex);
                        // If the first id is missing or is the finger that just went down, another
                        // pointer becomes activeId0 so the pair stays distinct.
                        if (index0 < 0 || index0 == actionIndex) {
                            detector.activeId0 = motionEvent.getPointerId(CategoryFragment.findNewActiveIndex(newId, -1, motionEvent));
                        }
                        detector.activeId0MostRecent = false;
                        detector.updateState(motionEvent);
                        ((ScaleListener) detector.listener).onScaleBegin(detector);
                        detector.gestureInProgress = true;
                        break;
                    }
                }
            }
        }

        // One-finger drag handling, tied to the tracker above only through the gestureInProgress
        // check.
        final int action = motionEvent.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                final float x = motionEvent.getX();
                final float y = motionEvent.getY();

                lastX = x;
                lastY = y;

                activePointerId = motionEvent.getPointerId(0);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // findPointerIndex gives -1 when the drag pointer is not in the event, for example
                // after UP set it to -1, so no move happens.
                final int pointerIndex = motionEvent.findPointerIndex(activePointerId);
                if (pointerIndex != -1) {
                    final float currX = motionEvent.getX(pointerIndex);
                    final float currY = motionEvent.getY(pointerIndex);

                    // Only move if the scale detector isn't processing a gesture.
                    if (!scaleDetector.gestureInProgress) {
                        // Event coordinates are in the view's own transformed space. Moving the
                        // view under the finger brings the touch point back to lastX/lastY, so the
                        // delta from this fixed anchor stays correct without updating it.
                        translateView(view, currX - lastX, currY - lastY);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                activePointerId = -1;
                break;
            }

            case MotionEvent.ACTION_UP: {
                activePointerId = -1;
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // Index of the lifted pointer taken from the action bits, the same value
                // getActionIndex returns.
                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

                final int pointerId = motionEvent.getPointerId(pointerIndex);

                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    // If index 0 lifted, index 1 takes over, otherwise index 0. Its position
                    // becomes the new anchor so the drag does not jump.
                    lastX = motionEvent.getX(newPointerIndex);
                    lastY = motionEvent.getY(newPointerIndex);
                    activePointerId = motionEvent.getPointerId(newPointerIndex);
                }
                break;
            }
        }

        // The event is always consumed so the view keeps receiving the rest of the touch sequence.
        return true;
    }

    /**
     * The distance is in the view's own coordinates. mapVectors applies the view's scale and
     * rotation, but not its translation, to turn it into a parent offset, so at scale 2 a 10px
     * local move shifts the view 20px.
     */
    public static void translateView(View view, float distanceX, float distanceY) {
        float[] vector = new float[2];
        vector[0] = distanceX;
        vector[1] = distanceY;

        view.getMatrix().mapVectors(vector);

        view.setTranslationX(view.getTranslationX() + vector[0]);
        view.setTranslationY(view.getTranslationY() + vector[1]);
    }


    {
        // Runs before any constructor. The tracker is built with a ScaleListener so the casts of
        // detector.listener in onTouch succeed.
        rotationEnabled = false;
        activePointerId = -1;
        scaleDetector = new CategoryFragment(new ScaleListener());
        maxScale = 8.0F;
        minScale = 0.5F;

    }

    /**
     * Stores the focus point and span vector each time a two-finger gesture begins or its pointers
     * change. onTouch reads them as the pivot and as the rotation reference.
     */
    public final class ScaleListener extends CategoryFragment.ScaleCallback {
        public float pivotX;
        public float pivotY;
        public Vector2D prevSpanVector = new Vector2D();

        public void onScaleBegin(CategoryFragment detector) {
            pivotX = detector.focusX;
            pivotY = detector.focusY;
            prevSpanVector.set(detector.currentSpanVector);
        }
    }
}
