// Stand-in for Firebase Remote Config's realtime connection (not served by any registry): once started it
// fetches the values, without activating them, and tells every listener, on the main looper, that all their keys
// were updated.
package db;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class RealtimeStream {
    private final j_2 handler;
    private final ConfigValues values;

    RealtimeStream(j_2 handler, ConfigValues values) {
        this.handler = handler;
        this.values = values;
    }

    /** Starts listening after delayMillis. */
    public void e(long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(this::deliver, delayMillis);
    }

    private void deliver() {
        List<cb.c_2> listeners;
        synchronized (handler) {
            listeners = new ArrayList<>(handler.a);
        }
        try {
            values.load();
        } catch (Exception e) {
            for (cb.c_2 listener : listeners) {
                listener.a(new cb.h_2("Remote config values could not be read", e));
            }
            return;
        }
        for (cb.c_2 listener : listeners) {
            listener.b(new cb.a_2(values.keys()));
        }
    }
}
