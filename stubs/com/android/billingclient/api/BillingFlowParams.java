// Stand-in for Play Billing's BillingFlowParams (not served by any registry): the product to buy.
package com.android.billingclient.api;

public final class BillingFlowParams {
    public final ProductDetails productDetails;

    public BillingFlowParams(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }
}
