// Stand-in for Play Billing's internal logging helper, under the name the app's code gives it (not served by
// any registry).
package billingutil;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
