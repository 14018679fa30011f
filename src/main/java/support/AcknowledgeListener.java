package support;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.h_2;
import com.cyrivia.birthdaywishes.Premium.PremiumActivity;

/**
 * Result of acknowledging a purchase on the premium screen; it is only logged.
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final PremiumActivity activity;

    public AcknowledgeListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(h_2 billingResult) {
        Log.d("PremiumActivity", "Acknowledge result: " + billingResult.a);
    }
}
