/*
 * Declares a string-keyed store of bitmaps with lookup, insertion, removal and key listing.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapCache {
    Bitmap get(String key);
    boolean put(String key, Bitmap bitmap);
    Bitmap remove(String key);
    Collection<String> keys();
}
