// Stand-in for Play Billing's internal billing event logger, under the name the app's code gives it (not
// served by any registry): events go to the log.
package logging;

import android.util.Log;

public final class EventLogger {

    public void log(Object event) {
        Log.d("BillingClient", String.valueOf(event));
    }
}
