/*
 * Scans the product details answer for the entry whose id equals the requested productId. It
 * launches the purchase flow with that entry on the premium screen's billing client. The first
 * match ends the scan, and no match launches nothing.
 */
package productdetails;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.h_2;
import com.cyrivia.birthdaywishes.Premium.PremiumActivity;

import java.util.List;

/**
 * Starts the purchase flow for the asked subscription once the store has described it.
 */
public final class ProductListener implements ProductDetailsResponseListener {
    public final PremiumActivity activity;
    public final String productId;

    public ProductListener(PremiumActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public final void onProductDetailsResponse(h_2 billingResult, List<ProductDetails> productDetailsList) {
        // The billing result code is not read; an empty or unmatched list simply starts no flow.
        for (ProductDetails details : productDetailsList) {
            if (productId.equals(details.getProductId())) {
                activity.billingClient.launchBillingFlow(activity, new BillingFlowParams(details));
                return;
            }
        }
    }
}
