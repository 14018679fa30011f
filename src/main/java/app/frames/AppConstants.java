/*
 * Process-wide mutable static state shared by the frames screens: selection count and index, frame
 * JSON, name and folder lists, key strings, a preview bitmap and a thumbnail width.
 */
package app.frames;

import android.graphics.Bitmap;

import java.util.ArrayList;

import org.json.JSONArray;

public final class AppConstants {
    public static int selectedCount = 0;
    public static JSONArray jsonFrames;
    public static ArrayList<String> frameNames = new ArrayList<>();
    public static ArrayList<String> frameFolders = new ArrayList<>();
    public static String KEY_NAME = "NAME";
    public static String KEY_TXT_COLOR = "TXT_COLOR";
    public static String KEY_TXT_FONT = "TXT_FONT";
    public static String KEY_S_BG = "S_BG";
    public static Bitmap previewBitmap;
    public static int thumbWidth;
    public static int selectedIndex;
}
