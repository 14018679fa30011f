// Stand-in for androidx.core's package-private CAM16 ViewingConditions, used by src/main/java/color/cam/Cam16Color.java:
// a = Aw, b = Nbb, c = Ncb, d = c, e = Nc, f = n, g = rgbD, h = Fl, i = Fl^0.25, j = z; k = the default conditions.
// Fields declared only: nothing calls Cam16Color's colour methods, so no viewing conditions are computed (k stays null).
package color.cam;

public final class l_2 {
    public static l_2 k;
    public float a, b, c, d, e, f, h, i, j;
    public float[] g;
}
