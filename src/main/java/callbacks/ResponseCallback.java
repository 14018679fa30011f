package callbacks;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.h_2;
import com.cyrivia.birthdaywishes.Premium.PremiumActivity;

import java.util.List;

/**
 * Answer to a purchases query; the int picks the caller. Case 4: the premium screen's restore
 * hands each owned subscription to handlePurchase.
 */
public final class ResponseCallback implements PurchasesResponseListener {
    public final int action;
    public final Object target;

    public ResponseCallback(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onQueryPurchasesResponse(h_2 billingResult, List<Purchase> purchases) {
        switch (this.action) {
            case 4:
                PremiumActivity activity = (PremiumActivity) this.target;
                for (Purchase purchase : purchases) {
                    activity.handlePurchase(purchase);
                }
                break;
            default:
                break;
        }
    }
}
