package m5;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.h_2;

import java.util.List;

/**
 * Purchase-flow listener of the billing clients Splash opens. Splash never starts a purchase
 * flow, so there is nothing to handle; the int is the caller's case.
 */
public final class j_2 implements PurchasesUpdatedListener {
    public final int action;

    public j_2(int action) {
        this.action = action;
    }

    @Override
    public final void onPurchasesUpdated(h_2 billingResult, List<Purchase> purchases) {
    }
}
