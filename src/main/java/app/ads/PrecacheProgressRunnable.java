/*
 * Captures precache progress values in the constructor. When run, it packs them into a string map
 * and hands that map, together with the owner, to the static l60.j. Counts are converted with
 * Integer.toString, so bytesLoaded 512 and totalBytes 2048 become "512" and "2048".
 */
package app.ads;

import java.util.HashMap;

/**
 * Runnable that dispatches the precache progress event.
 */
public final class PrecacheProgressRunnable implements Runnable {
    public final l60 owner;
    public final String source;
    public final String cachedSource;
    public final int bytesLoaded;
    public final int totalBytes;

    public PrecacheProgressRunnable(l60 owner, String source, String cachedSource,
                                    int bytesLoaded, int totalBytes) {
        this.owner = owner;
        this.source = source;
        this.cachedSource = cachedSource;
        this.bytesLoaded = bytesLoaded;
        this.totalBytes = totalBytes;
    }

    @Override
    public final void run() {
        HashMap hashMap = new HashMap();
        hashMap.put("event", "precacheProgress");
        hashMap.put("src", this.source);
        hashMap.put("cachedSrc", this.cachedSource);
        hashMap.put("bytesLoaded", Integer.toString(this.bytesLoaded));
        hashMap.put("totalBytes", Integer.toString(this.totalBytes));
        // Set to "0" on every progress event, even when bytesLoaded equals totalBytes.
        hashMap.put("cacheReady", "0");
        l60.j(this.owner, hashMap);
    }
}
