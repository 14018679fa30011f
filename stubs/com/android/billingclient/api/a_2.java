// Stand-in for Play Billing's AcknowledgePurchaseParams, under the compiled name the app uses (not served by
// any registry).
package com.android.billingclient.api;

public final class a_2 {
    /** Purchase token. */
    public String a;
}
