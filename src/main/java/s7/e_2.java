package s7;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.h_2;
import com.cyrivia.birthdaywishes.Splash;

import ads2.AdPrefs;

import java.util.List;

/**
 * Splash's answer to the subscriptions query: the premium check. The user counts as purchased
 * only while the store reports a bought subscription.
 */
public final class e_2 implements PurchasesResponseListener {
    public final Splash splash;

    public e_2(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onQueryPurchasesResponse(h_2 billingResult, List<Purchase> purchases) {
        boolean purchased = false;
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == 1) {
                purchased = true;
            }
        }
        AdPrefs.setUserPurchased(splash, purchased);
    }
}
