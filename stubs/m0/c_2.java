// Stand-in for an obfuscated androidx.core colour helper used by src/main/java/color/cam/Cam16Color.java: CIE XYZ to ARGB.
package m0;

import androidx.core.graphics.ColorUtils;

public final class c_2 {
    public static int a(float x, float y, float z) {
        return ColorUtils.XYZToColor(x, y, z);
    }
}
