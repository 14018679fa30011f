// Stand-in for Play Billing's QueryPurchasesParams and its Builder (a_2), under the compiled names the app
// uses (not served by any registry).
package com.android.billingclient.api;

public final class o_2 {
    /** Product type, "subs" or "inapp". */
    public final String a;

    public o_2(a_2 builder) {
        a = builder.a;
    }

    public static final class a_2 {
        public String a;
    }
}
