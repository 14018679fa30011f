// Stand-in for Play Billing's PurchasesResponseListener (not served by any registry).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(h_2 billingResult, List<Purchase> purchases);
}
