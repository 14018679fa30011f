/*
 * Adds pinch zoom on top of multi-pointer drag tracking. Each touch event goes first to a platform
 * ScaleGestureDetector and then to the drag handling in the parent class. Valid scale steps reach
 * the outer listener, which is cast to PhotoViewAttacher, as a factor together with the focus
 * point.
 */
package app.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import uk.co.senab.photoview.PhotoViewAttacher;

@TargetApi(8)
public final class ScaleGestureDetectorWrapper extends MultiPointerGestureDetector {
    public final ScaleGestureDetector scaleDetector;

    /**
     * To get touch event.
     */
    @Override
    public final void onTouchEvent(MotionEvent event) {
        // The scale detector sees each event before the parent updates its pointer and drag state.
        this.scaleDetector.onTouchEvent(event);
        super.onTouchEvent(event);
    }

    /**
     * Forwards valid scale gestures to the listener.
     */
    class OnScaleGestureListener implements android.view.ScaleGestureDetector.OnScaleGestureListener {


        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            // A NaN or infinite factor is dropped and the method returns false, so the detector
            // keeps measuring from its previous span instead of resetting it.
            if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                return false;
            }
            GestureListener gestureListener = listener;
            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();
            ((PhotoViewAttacher) gestureListener).onScale(scaleFactor, focusX, focusY);
            return true;
        }

        @Override
        public final boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true makes the detector deliver onScale calls for this gesture.
            return true;
        }

        @Override
        public final void onScaleEnd(ScaleGestureDetector detector) {
        }
    }

    public ScaleGestureDetectorWrapper(Context context) {
        super(context);
        // The inner listener is created here so that it can reach the outer class's listener field
        // whenever onScale fires.
        this.scaleDetector = new ScaleGestureDetector(context, new OnScaleGestureListener());
    }
}
