package purchases;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.h_2;
import com.cyrivia.birthdaywishes.Premium.PremiumActivity;

import java.util.List;

/**
 * Outcome of the premium screen's purchase flow: each bought subscription goes to handlePurchase;
 * a cancelled or failed flow changes nothing.
 */
public final class PurchaseListener implements PurchasesUpdatedListener {
    public final PremiumActivity activity;

    public PurchaseListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchasesUpdated(h_2 billingResult, List<Purchase> purchases) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                activity.handlePurchase(purchase);
            }
        }
    }
}
