package consent;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Consent info update failed: logged; MainActivity goes on without it.
 */
public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("Consent", formError.getErrorCode() + ": " + formError.getMessage());
    }
}
