package f;

public final class MathUtil {

    /** The point at t on the segment from c towards a, when b equals c: (a - b) * t + c. */
    public static float interpolate(float a, float b, float t, float c) {
        return ((a - b) * t) + c;
    }
}
