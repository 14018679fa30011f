// Stand-in for the immutable list Play Billing bundles, under the name the app's code gives it (not served by
// any registry): a read-only copy of a list.
package collections;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class ImmutableList<T> extends AbstractList<T> {
    private final List<T> items;

    public ImmutableList(List<T> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
