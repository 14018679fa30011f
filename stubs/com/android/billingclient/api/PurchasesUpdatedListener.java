// Stand-in for Play Billing's PurchasesUpdatedListener (not served by any registry): the outcome of a purchase
// flow (purchases is null when it ends without one).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(h_2 billingResult, List<Purchase> purchases);
}
