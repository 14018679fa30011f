package app.shared;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.play.core.assetpacks.k2_2;

import java.net.URL;

/**
 * Data shared between screens: the frame picked in the frames catalogue, and the plain HTTP fetch
 * the quotes screens read their JSON with.
 */
public final class SharedData {
    public static Bitmap bitmap;

    /**
     * Returns the body of a GET of url, or null when the request fails. Runs on the caller's
     * thread.
     */
    public static String download(String url) {
        try {
            return k2_2.c(new URL(url).openConnection().getInputStream());
        } catch (Exception e) {
            Log.e("SharedData", "download failed: " + url, e);
            return null;
        }
    }
}
