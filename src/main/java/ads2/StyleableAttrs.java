/*
 * Holds the attribute arrays for two custom views, with the index constants that pick each
 * attribute's slot in its array.
 */
package ads2;

public final class StyleableAttrs {
    public static final int[] AspectRatioView = new int[]{2130969851};
    /**
     * Each ShaderImageView_ constant is a position in the ShaderImageView array, so siShape = 5
     * selects its sixth entry. Reordering the array means renumbering these constants.
     */
    public static final int ShaderImageView_siBorderAlpha = 0;
    public static final int ShaderImageView_siBorderColor = 1;
    public static final int ShaderImageView_siBorderWidth = 2;
    public static final int ShaderImageView_siForeground = 3;
    public static final int ShaderImageView_siRadius = 4;
    public static final int ShaderImageView_siShape = 5;
    public static final int ShaderImageView_siSquare = 6;
    public static final int ShaderImageView_siStrokeMiter = 7;
    public static final int ShaderImageView_siTriangleHeight = 8;
    public static final int[] ShaderImageView = new int[]{
            2130969589,
            2130969590,
            2130969591,
            2130969592,
            2130969593,
            2130969594,
            2130969595,
            2130969596,
            2130969597
    };
    /**
     * The AspectRatioView array has one entry, so its only index is 0.
     */
    public static final int AspectRatioView_view_aspectRatio = 0;
}
