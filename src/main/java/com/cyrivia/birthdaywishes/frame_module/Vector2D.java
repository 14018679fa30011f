/*
 * PointF subclass that adds in-place normalization and a signed angle between two vectors in
 * degrees.
 */
package com.cyrivia.birthdaywishes.frame_module;

import android.graphics.PointF;

public class Vector2D extends PointF {

    public Vector2D() {}

    public Vector2D(float x, float y) {
        super(x, y);
    }


    public static float getAngle(Vector2D a, Vector2D b) {

        // Both arguments are normalized in place. The factor is 180/π, so a=(1,0) and b=(0,1) give
        // 90.
        a.normalize();
        b.normalize();
        return (float) (57.29577951308232 * (Math.atan2(b.y, b.x) - Math.atan2(a.y, a.x)));
    }


    public void normalize() {
        // Dividing by the Euclidean length turns (3,4) into (0.6,0.8); a zero vector gets NaN
        // components.
        float length = (float) (Math.sqrt((x * x) + (y * y)));
        x /= length;
        y /= length;
    }
}
