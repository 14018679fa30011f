// Stand-in for Play Billing's internal billing event builder, under the name the app's code gives it (not
// served by any registry). Not the app's common.ToastHelper.
package eventlog;

import com.android.billingclient.api.h_2;

public final class ToastHelper {

    private ToastHelper() {
    }

    /** A billing event: which error, during which operation, with which result. */
    public static Object buildLogEvent(int reason, int operation, h_2 billingResult) {
        return "billing event " + reason + " in operation " + operation + ": response " + billingResult.a;
    }
}
