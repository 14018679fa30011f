// Stand-in for Firebase Remote Config's realtime handler, under the compiled name the app uses (not served by
// any registry): a holds the update listeners, b the stream that delivers updates to them.
package db;

import java.util.LinkedHashSet;
import java.util.Set;

public final class j_2 {
    public final Set<cb.c_2> a = new LinkedHashSet<>();
    public final RealtimeStream b;

    public j_2(ConfigValues values) {
        b = new RealtimeStream(this, values);
    }
}
