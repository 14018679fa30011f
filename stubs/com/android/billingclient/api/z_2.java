// Stand-in for Play Billing's table of BillingResults, under the compiled name the app uses (not served by any
// registry); only the results the app reads.
package com.android.billingclient.api;

public final class z_2 {
    /** Not connected. */
    public static final h_2 j = new h_2(-1);
    /** Bad argument, e.g. an empty purchase token. */
    public static final h_2 g = new h_2(5);
    /** The service cannot acknowledge. */
    public static final h_2 b = new h_2(-2);

    private z_2() {
    }
}
