// Stand-in for Play Billing's ProductDetailsResponseListener (not served by any registry).
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(h_2 billingResult, List<ProductDetails> productDetailsList);
}
