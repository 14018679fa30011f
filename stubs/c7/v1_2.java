// Stand-in for Firebase Analytics' log-event task, under the compiled name the app uses (not served by any
// registry): writes the event and its parameters to the log.
package c7;

import android.os.Bundle;
import android.util.Log;

public final class v1_2 implements Runnable {
    private final String origin;
    private final String name;
    private final Bundle params;

    public v1_2(h2_2 client, String origin, String name, Bundle params, boolean fromApp) {
        this.origin = origin == null ? "app" : origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.i("FirebaseAnalytics", "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
    }
}
