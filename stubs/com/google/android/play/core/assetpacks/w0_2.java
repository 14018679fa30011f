// Stand-in for androidx.core's package-private CamUtils, used by src/main/java/color/cam/Cam16Color.java:
// j linearises an sRGB component (0-255) to 0-100; the matrices t (XYZ to CAM16 RGB), u (its inverse) and
// w (sRGB to XYZ) are declared only, as nothing calls Cam16Color's colour methods.
package com.google.android.play.core.assetpacks;

public final class w0_2 {
    public static float[][] t, u, w;

    public static float j(int component) {
        float normalized = component / 255.0f;
        return (normalized <= 0.04045f ? normalized / 12.92f : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f)) * 100.0f;
    }
}
