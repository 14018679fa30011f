// Stand-in for Play Billing's acknowledge task, under the compiled name the app uses (not served by any
// registry): the acknowledgement succeeds and the listener hears of it on the client's handler.
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class t_2 implements Callable<Void> {
    private final e_2 client;
    private final AcknowledgePurchaseResponseListener listener;

    public t_2(e_2 client, a_2 params, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.n().post(() -> listener.a(new h_2(0)));
        return null;
    }
}
