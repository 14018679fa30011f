// Stand-in for Play Billing's internal product list copy, under the name the app's code gives it (not served
// by any registry).
package billingutil;

import java.util.ArrayList;
import java.util.List;

import collections.ImmutableList;

public final class ProductUtils {

    private ProductUtils() {
    }

    public static <T> List<T> toProductList(ImmutableList<T> products) {
        return new ArrayList<>(products);
    }
}
