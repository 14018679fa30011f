// Stand-in for Play Billing's ProductDetails (not served by any registry). With no store behind it the
// stand-in knows no price: the formatted price is empty.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;

    public ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public String getFormattedPrice() {
        return "";
    }
}
