// Stand-in for an unreached Mobile Ads library internal used by src/main/java/app/ads/Logger.java:
// splits a long message into pieces of 4000 characters, the length above which Logger splits.
package app.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StringSplitter {
    public final SplitterConfig config;

    public StringSplitter(SplitterConfig config) {
        this.config = config;
    }

    public Iterator<String> split(String text) {
        List<String> parts = new ArrayList<>();
        for (int start = 0; start < text.length(); start += 4000) {
            parts.add(text.substring(start, Math.min(text.length(), start + 4000)));
        }
        return parts.iterator();
    }
}
