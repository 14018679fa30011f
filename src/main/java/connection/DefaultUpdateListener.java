package connection;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;

/**
 * Billing connection listener of the premium screen; the screen queries once connected through
 * its own calls, so the state changes need nothing here.
 */
public final class DefaultUpdateListener implements f_2 {

    @Override
    public final void g(h_2 billingResult) {
    }

    @Override
    public final void h() {
    }
}
