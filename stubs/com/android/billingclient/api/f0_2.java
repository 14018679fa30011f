// Stand-in for Play Billing's request timeout, under the compiled name the app uses (not served by any
// registry): case 0 tells the acknowledge listener that the service timed out.
package com.android.billingclient.api;

public final class f0_2 implements Runnable {
    private final int kind;
    private final AcknowledgePurchaseResponseListener listener;

    public f0_2(int kind, e_2 client, AcknowledgePurchaseResponseListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (kind == 0) {
            listener.a(new h_2(-3));
        }
    }
}
