// Stand-in for PhotoView's gesture listener, used by src/main/java/app/gesture/ScaleGestureDetectorWrapper.java
// (which casts it to uk.co.senab.photoview.PhotoViewAttacher).
package app.gesture;

public interface GestureListener {
}
