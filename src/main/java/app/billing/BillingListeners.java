package app.billing;

import m5.j_2;

/**
 * Shared purchase-flow listener for the billing client Splash opens first.
 */
public final class BillingListeners {
    public static final j_2 purchaseListener = new j_2(3);
}
