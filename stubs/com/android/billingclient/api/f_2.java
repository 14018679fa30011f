// Stand-in for Play Billing's BillingClientStateListener, under the compiled name the app uses (not served by
// any registry).
package com.android.billingclient.api;

public interface f_2 {
    /** onBillingSetupFinished */
    void g(h_2 billingResult);

    /** onBillingServiceDisconnected */
    void h();
}
