// Stand-in for Play Billing's QueryProductDetailsParams, its Builder (a_2), Product (b_2) and the Product's
// Builder (b_2.a_2), under the compiled names the app uses (not served by any registry).
package com.android.billingclient.api;

import java.util.List;

public final class n_2 {
    public final List<b_2> a;

    public n_2(a_2 builder) {
        a = builder.a;
    }

    public static final class a_2 {
        public List<b_2> a;
    }

    public static final class b_2 {
        /** Product id. */
        public final String a;
        /** Product type. */
        public final String b;

        public b_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static final class a_2 {
            public String a;
            public String b;
        }
    }
}
