/*
 * Takes the formatted price of the first product in the details answer and sets it on tv_prePrice.
 * An empty answer leaves the text as it was.
 */
package productdetails;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.h_2;
import com.cyrivia.birthdaywishes.Premium.PremiumActivity;
import com.cyrivia.birthdaywishes.R;

import java.util.List;

/**
 * Shows the subscription's price on the premium screen (billing answers may come off the main
 * thread).
 */
public final class LanguageSelectListener implements ProductDetailsResponseListener {
    public final PremiumActivity activity;

    public LanguageSelectListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(h_2 billingResult, List<ProductDetails> productDetailsList) {
        // Only the list decides; the billing result is not looked at.
        if (productDetailsList.isEmpty()) {
            return;
        }
        String price = productDetailsList.get(0).getFormattedPrice();
        // The cast requires tv_prePrice to be an AppCompatTextView in the premium layout.
        activity.runOnUiThread(() -> ((AppCompatTextView) activity.findViewById(R.id.tv_prePrice)).setText(price));
    }
}
