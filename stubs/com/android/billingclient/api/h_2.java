// Stand-in for Play Billing's BillingResult, under the compiled name the app uses (not served by any registry).
package com.android.billingclient.api;

public final class h_2 {
    /** Response code: 0 OK, 1 user cancelled, 5 developer error, -1 service disconnected, -2 feature not
     * supported, -3 service timeout. */
    public final int a;

    public h_2(int responseCode) {
        a = responseCode;
    }
}
