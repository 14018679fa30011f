/*
 * Converts colors between ARGB integers and CAM16 appearance values. fromArgb runs the forward
 * model stage by stage down to hue, chroma, lightness and the J*, a*, b* coordinates. fromJch
 * builds an instance straight from lightness, chroma and hue and derives J*, a*, b* with the same
 * formulas. toArgb runs the model backwards from hue, chroma and lightness. Both factories read
 * the static l_2.k conditions while toArgb takes conditions as an argument, so a round trip only
 * matches when l_2.k is passed back in. transformPoint reuses the six public fields as parameters
 * for moving a 2-D point.
 */
package color.cam;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.play.core.assetpacks.w0_2;

public final class Cam16Color {
    public float chroma;
    /**
     * Hue angle in degrees; fromArgb keeps it in [0, 360).
     */
    public float hue;
    public float lightness;
    public float astar;
    public float bstar;
    /**
     * J* derived from lightness as 1.7J/(1+0.007J); with a*, b* these form the uniform
     * coordinates.
     */
    public float jstar;

    public Cam16Color() {
    }

    public Cam16Color(float hue, float chroma, float lightness, float j, float a, float b) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        jstar = j;
        astar = a;
        bstar = b;
    }

    public static Cam16Color fromArgb(int argb) {
        final l_2 conditions = l_2.k;
        final float red = w0_2.j(Color.red(argb));
        final float green = w0_2.j(Color.green(argb));
        final float blue = w0_2.j(Color.blue(argb));
        // Linear RGB to XYZ
        final float[][] rgbToXyz = w0_2.w;
        final float[] xRow = rgbToXyz[0];
        final float x = xRow[0] * red + xRow[1] * green + xRow[2] * blue;
        final float[] yRow = rgbToXyz[1];
        final float y = yRow[0] * red + yRow[1] * green + yRow[2] * blue;
        final float[] zRow = rgbToXyz[2];
        final float z = red * zRow[0] + green * zRow[1] + blue * zRow[2];
        // XYZ to cone responses
        final float[][] xyzToCone = w0_2.t;
        final float[] rRow = xyzToCone[0];
        final float rCone = rRow[0] * x + rRow[1] * y + rRow[2] * z;
        final float[] gRow = xyzToCone[1];
        final float gCone = gRow[0] * x + gRow[1] * y + gRow[2] * z;
        final float[] bRow = xyzToCone[2];
        final float bCone = x * bRow[0] + y * bRow[1] + z * bRow[2];
        // Chromatic adaptation
        final float[] g = conditions.g;
        final float rD = g[0] * rCone;
        final float gD = g[1] * gCone;
        final float bD = g[2] * bCone;
        // Nonlinear response compression
        final float rAF = (float) Math.pow(Math.abs(rD) * conditions.h / 100.0, 0.42);
        final float gAF = (float) Math.pow(Math.abs(gD) * conditions.h / 100.0, 0.42);
        final float bAF = (float) Math.pow(Math.abs(bD) * conditions.h / 100.0, 0.42);
        final float rA = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
        final float gA = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
        final float bA = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);
        // Opponent color components
        final float redGreen = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0f;
        final float yellowBlue = (float) (rA + gA - bA * 2.0) / 9.0f;
        final float gA20 = gA * 20.0f;
        final float u = (21.0f * bA + (rA * 20.0f + gA20)) / 20.0f;
        final float achromatic = (rA * 40.0f + gA20 + bA) / 20.0f;
        // atan2 gives degrees in [-180, 180], so a negative angle such as -90 is shifted to 270.
        float hue = (float) Math.atan2(yellowBlue, redGreen) * 180.0f / 3.1415927f;
        if (hue < 0.0f) {
            hue += 360.0f;
        }
        else if (hue >= 360.0f) {
            hue -= 360.0f;
        }
        final float hueRadians = 3.1415927f * hue / 180.0f;
        // An achromatic response of 0 gives lightness 0, which in turn makes chroma 0 below.
        final float lightness = (float) Math.pow(achromatic * conditions.b / conditions.a, conditions.d * conditions.j) * 100.0f;
        Math.sqrt(lightness / 100.0f);
        // Eccentricity-weighted chroma magnitude
        final float t = (float) (Math.cos((hue < 20.14 ? 360.0f + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25f * 3846.1538f * conditions.e * conditions.c * (float) Math.sqrt(yellowBlue * yellowBlue + redGreen * redGreen) / (u + 0.305f);
        final float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.f), 0.73) * (float) Math.pow(t, 0.9);
        final float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
        final float colorfulness = conditions.i * chroma;
        Math.sqrt(alpha * conditions.d / (conditions.a + 4.0f));
        // 43.85965 is 1/0.0228, so M* = ln(1+0.0228M)/0.0228; M of 0 gives M* of 0.
        final float mstar = (float) Math.log(colorfulness * 0.0228f + 1.0f) * 43.85965f;
        final double hueRadiansDouble = hueRadians;
        final float astar = mstar * (float) Math.cos(hueRadiansDouble);
        final float bstar = mstar * (float) Math.sin(hueRadiansDouble);
        // For J = 50, J* = 85/1.35, about 62.96.
        return new Cam16Color(hue, chroma, lightness, 1.7f * lightness / (0.007f * lightness + 1.0f), astar, bstar);
    }

    /**
     * Touches no color int; lightness, chroma and hue are stored as given, with hue not wrapped
     * into [0, 360).
     */
    public static Cam16Color fromJch(float lightness, float chroma, float hue) {
        final l_2 conditions = l_2.k;
        final float d = conditions.d;
        final double ratio = lightness / 100.0;
        Math.sqrt(ratio);
        final float colorfulness = conditions.i * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(ratio) * conditions.d / (conditions.a + 4.0f));
        final float mstar = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965f;
        final double hueRadians = 3.1415927f * hue / 180.0f;
        final float astar = mstar * (float) Math.cos(hueRadians);
        final float bstar = mstar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, lightness, 1.7f * lightness / (0.007f * lightness + 1.0f), astar, bstar);
    }

    /**
     * Maps x and y from [0, 1] onto [-1, 1], shifts the point by the fields, then adds a rotated
     * offset scaled by astar read as an angle; at x = y = 0.5 both offsets vanish, so the point
     * only moves by (lightness, jstar).
     */
    public void transformPoint(float x, float y, int width, int height, float[] point) {
        final float pointX = point[0];
        final float pointY = point[1];
        final float dx = (x - 0.5f) * 2.0f;
        final float dy = (y - 0.5f) * 2.0f;
        final float baseX = pointX + lightness;
        final float baseY = pointY + jstar;
        final float shiftedX = hue * dx + baseX;
        final float shiftedY = chroma * dy + baseY;
        final float angle = (float) Math.toRadians(bstar);
        final float scale = (float) Math.toRadians(astar);
        final double angleDouble = angle;
        final double rotatedX = Math.sin(angleDouble) * (-width * dx);
        final double scaledY = height * dy;
        final float newX = (float) (rotatedX - Math.cos(angleDouble) * scaledY) * scale + shiftedX;
        final float newY = scale * (float) (Math.cos(angleDouble) * (width * dx) - Math.sin(angleDouble) * scaledY) + shiftedY;
        point[0] = newX;
        point[1] = newY;
    }

    public int toArgb(final l_2 conditions) {
        float alpha;
        // Zero chroma or lightness forces alpha to 0, which also avoids dividing by the square
        // root of a zero lightness.
        if (chroma != 0.0 && lightness != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        }
        else {
            alpha = 0.0f;
        }
        // Undoes the forward alpha formula: divide by the same factor, then raise to 1/0.9.
        final float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, conditions.f), 0.73), 1.1111111111111112);
        final double hueRadians = hue * 3.1415927f / 180.0f;
        final float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25f;
        final float achromatic = conditions.a * (float) Math.pow(lightness / 100.0, 1.0 / conditions.d / conditions.j);
        final float p1 = eHue * 3846.1538f * conditions.e * conditions.c;
        final float p2 = achromatic / conditions.b;
        final float sin = (float) Math.sin(hueRadians);
        final float cos = (float) Math.cos(hueRadians);
        final float gamma = (0.305f + p2) * 23.0f * t / (t * 108.0f * sin + (11.0f * t * cos + p1 * 23.0f));
        final float redGreen = cos * gamma;
        final float yellowBlue = gamma * sin;
        final float p2Scaled = p2 * 460.0f;
        // These weights invert the opponent-color step of fromArgb, returning the three adapted
        // responses from the achromatic term and the two opponent components.
        final float rA = (288.0f * yellowBlue + (451.0f * redGreen + p2Scaled)) / 1403.0f;
        final float gA = (p2Scaled - 891.0f * redGreen - 261.0f * yellowBlue) / 1403.0f;
        final float bA = (p2Scaled - redGreen * 220.0f - yellowBlue * 6300.0f) / 1403.0f;
        // Undo nonlinear response compression
        final float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        final float signum = Math.signum(rA);
        final float rC = 100.0f / conditions.h * signum * (float) Math.pow(rCBase, 2.380952380952381);
        final float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        final float signum2 = Math.signum(gA);
        final float gC = 100.0f / conditions.h * signum2 * (float) Math.pow(gCBase, 2.380952380952381);
        final float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        final float signum3 = Math.signum(bA);
        final float bC = 100.0f / conditions.h * signum3 * (float) Math.pow(bCBase, 2.380952380952381);
        // Undo chromatic adaptation
        final float[] g = conditions.g;
        final float rF = rC / g[0];
        final float gF = gC / g[1];
        final float bF = bC / g[2];
        // Cone responses to XYZ
        final float[][] coneToXyz = w0_2.u;
        final float[] xRow = coneToXyz[0];
        final float x = xRow[0] * rF + xRow[1] * gF + xRow[2] * bF;
        final float[] yRow = coneToXyz[1];
        final float y = yRow[0] * rF + yRow[1] * gF + yRow[2] * bF;
        final float[] zRow = coneToXyz[2];
        final float z = rF * zRow[0] + gF * zRow[1] + bF * zRow[2];
        // ColorUtils.XYZToColor turns the XYZ triple into an opaque color int.
        return ColorUtils.XYZToColor(x, y, z);
    }
}
