// Stand-in for PhotoView's base gesture detector, extended by src/main/java/app/gesture/MultiPointerGestureDetector.java:
// the fields and methods its subclasses use; nothing creates these detectors, so the base adds no drag handling.
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;

public abstract class BaseGestureDetector {
    public float lastTouchX;
    public float lastTouchY;
    public GestureListener listener;

    public BaseGestureDetector(Context context) {
    }

    public abstract float getActiveX(MotionEvent event);

    public abstract float getActiveY(MotionEvent event);

    public void onTouchEvent(MotionEvent event) {
    }
}
