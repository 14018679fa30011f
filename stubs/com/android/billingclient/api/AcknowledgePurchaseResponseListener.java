// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (not served by any registry); a is the
// compiled name of its one method, as the app calls it.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void a(h_2 billingResult);
}
