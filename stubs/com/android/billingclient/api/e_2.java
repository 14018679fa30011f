// Stand-in for Play Billing's BillingClient, under the compiled name the app uses (not served by any registry).
// It connects at once; every query answers OK with no purchases (unpaid), product details name the asked
// products, and a purchase flow ends without a purchase. Results reach listeners on the main looper.
// Only test code may make it answer paid, through setPurchasesForTest.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import logging.EventLogger;

public final class e_2 {
    private static List<Purchase> purchases = Collections.emptyList();

    public final EventLogger u = new EventLogger();
    /** Whether the connected service can acknowledge purchases. */
    public boolean A;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private boolean ready;

    public e_2(Context context) {
        this(context, null);
    }

    public e_2(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** For tests only: the purchases that queries and purchase flows answer with from now on. */
    public static void setPurchasesForTest(List<Purchase> testPurchases) {
        purchases = testPurchases == null ? Collections.emptyList() : new ArrayList<>(testPurchases);
    }

    /** startConnection */
    public void m(f_2 listener) {
        ready = true;
        A = true;
        handler.post(() -> listener.g(new h_2(0)));
    }

    /** isReady */
    public boolean j() {
        return ready;
    }

    /** queryPurchasesAsync */
    public void l(o_2 params, PurchasesResponseListener listener) {
        h_2 result = ready ? new h_2(0) : z_2.j;
        List<Purchase> owned = ready ? purchases : Collections.emptyList();
        handler.post(() -> listener.onQueryPurchasesResponse(result, owned));
    }

    /** queryProductDetailsAsync */
    public void k(n_2 params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        if (ready) {
            for (n_2.b_2 product : params.a) {
                details.add(new ProductDetails(product.a));
            }
        }
        h_2 result = ready ? new h_2(0) : z_2.j;
        handler.post(() -> listener.onProductDetailsResponse(result, details));
    }

    /** The flow ends without a purchase (user cancelled), unless a test set purchases. */
    public h_2 launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return z_2.j;
        }
        List<Purchase> bought = purchases;
        if (purchasesUpdatedListener != null) {
            handler.post(() -> {
                if (bought.isEmpty()) {
                    purchasesUpdatedListener.onPurchasesUpdated(new h_2(1), null);
                } else {
                    purchasesUpdatedListener.onPurchasesUpdated(new h_2(0), bought);
                }
            });
        }
        return new h_2(0);
    }

    /** Runs the call off the main thread; onTimeout runs on handler if it has not finished in time. */
    public Future<?> s(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future<?> future = executor.submit(call);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    /** The handler results are delivered on. */
    public Handler n() {
        return handler;
    }

    /** The result of a request the service could not take. */
    public h_2 q() {
        return ready ? new h_2(-3) : z_2.j;
    }
}
