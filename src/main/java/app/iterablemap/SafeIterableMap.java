/*
 * Keeps entries in insertion order as a doubly linked list of Node objects between head and tail,
 * with a running size. Each iterator made by iterator() is registered in a weak map, and remove
 * notifies every registered iterator before unlinking a node, so a loop can keep going while
 * entries are removed. Lookups go through findNode, which a subclass may replace. equals, hashCode
 * and toString all walk the entries through iterator(). Node values are final and setValue throws.
 */
package app.iterablemap;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * <p>
 * 要素を走査しながら要素削除を行うことが出来る挿入順序付きのマップ。
 * </p><p>
 * SafeIterableMapは{@link Node}同士の双方向連結リストで表現されており、
 * <code>head</code>と<code>tail</code>をマップインスタンス内に保持します。
 * </p><p>
 * このクラスによるイテレーションは{@link java.util.ConcurrentModificationException}を発生させずに削除をサポートします。
 * </p>
 *
 * @param <K> マップのキーの型
 * @param <V> マップの値の型
 */
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    //-------------------#region Fields-------------------

    /**
     * リストの先頭にある、要素
     */
    public Node<K, V> head;

    /**
     * リストの後端にある、要素
     */
    public Node<K, V> tail;

    /**
     * 要素の削除を通知するイテレータを格納した{@link WeakHashMap}
     */
    public final WeakHashMap<ModificationListener<K, V>, Boolean> iterators = new WeakHashMap<>();
    /**
     * マップが保持するノードの数
     */
    public int size = 0;

    //-------------------#endregion Fields-------------------

    //-------------------#region Methods-------------------

    /**
     * 連結リストを線形探索でノードを取得するメソッド
     *
     * @param k 取得するノードのキー
     * @return ノード。見つからない場合は{@code null}
     */
    public Node<K, V> findNode(K k) {
        // Walks from head along next links and compares with key.equals, so lookup time grows with
        // the map size and the first matching node wins.
        Node<K, V> node;
        for (node = head; node != null; node = node.next) {
            if (node.key.equals(k)) {
                return node;
            }
        }
        // Reached when the map is empty or no key matches.
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap<?, ?> that = (SafeIterableMap<?, ?>) other;
        // Maps of different sizes can't be equal, so the walk is skipped.
        if (this.size != that.size) {
            return false;
        }
        // Entries are compared pairwise in iteration order, so two maps holding the same entries
        // in a different order are not equal; each iterator is registered in its own map's table.
        Iterator<Map.Entry<K, V>> thisIterator = iterator();
        Iterator<?> thatIterator = that.iterator();
        while (thisIterator.hasNext() && thatIterator.hasNext()) {
            Map.Entry<K, V> thisEntry = thisIterator.next();
            Object thatEntry = thatIterator.next();
            if (thisEntry == null && thatEntry != null
                    || thisEntry != null && !thisEntry.equals(thatEntry)) {
                return false;
            }
        }
        return !thisIterator.hasNext() && !thatIterator.hasNext();
    }

    /**
     * キーに対応する要素を削除するメソッド
     *
     * @param key 削除する要素のキー
     * @return 削除された要素の値、要素が無かった場合は{@code null}
     */
    public V remove(K key) {
        // Lookup goes through findNode, so a subclass with its own lookup also changes how the
        // node is found here.
        Node<K, V> toRemove = findNode(key);
        if (toRemove == null) {
            // A missing key changes nothing: size, links and iterators stay as they were.
            return null;
        }
        size--;
        // Iterators are told before unlinking, while the removed node still has its prev and next
        // links, so they can move on to its neighbours; an iterator that nothing else references
        // can already have left the weak map and gets no notice.
        if (!iterators.isEmpty()) {
            for (ModificationListener<K, V> iter : iterators.keySet()) {
                iter.onNodeRemoved(toRemove);
            }
        }
        // Splices the node out; with no prev it was head, and with no next it was tail. Removing B
        // from A,B,C links A to C, and removing the only node sets head and tail to null.
        if (toRemove.prev != null) {
            toRemove.prev.next = toRemove.next;
        } else {
            head = toRemove.next;
        }
        if (toRemove.next != null) {
            toRemove.next.prev = toRemove.prev;
        } else {
            tail = toRemove.prev;
        }
        // Clearing both links leaves the detached node pointing nowhere into the list.
        toRemove.next = null;
        toRemove.prev = null;
        return toRemove.value;
    }

    @Override
    public final int hashCode() {
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            // Each entry's hash is added, so maps that are equal entry by entry also get equal
            // sums.
            h += i.next().hashCode();
        }
        return h;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // The iterator runs from the current head to the current tail, which it keeps as its end
        // node, so nodes linked after that tail are not reached.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        // The iterator is held only as a weak key so that remove can notify it; the stored value
        // is always false here.
        iterators.put(iterator, false);
        return iterator;
    }

    @Override
    public final String toString() {
        // Builds text such as [a=1, b=2], adding a separator only while another entry follows; an
        // empty map gives [].
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    //-------------------#endregion Methods-------------------

    //-------------------#region Internal Classes-------------------

    /**
     * 双方向連結リストの要素を構成するクラス
     *
     * @param <K> キーの型
     * @param <V> 値の型
     */
    public static final class Node<K, V> implements Map.Entry<K, V> {

        //-------------------#region Fields-------------------

        public final K key;
        /**
         * The value is final, so an entry can't be changed in place and setValue throws.
         */
        public final V value;
        /**
         * Links used by both walking directions; they are null at the ends of the list and after
         * removal.
         */
        public Node<K, V> next;
        public Node<K, V> prev;

        //-------------------#endregion Fields-------------------

        //-------------------#region Constructor-------------------

        /**
         * コンストラクタ
         *
         * @param key   キー
         * @param value 値
         */
        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        //-------------------#endregion Constructor-------------------

        //-------------------#region Methods-------------------

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Node)) {
                return false;
            }
            Node<?, ?> entry = (Node<?, ?>) o;
            // Equality needs both the key and the value equal by equals; the nodes' links are not
            // compared.
            return key.equals(entry.key) && value.equals(entry.value);
        }

        @Override
        public final int hashCode() {
            // The key hash XOR the value hash, the formula Map.Entry defines, so equal nodes hash
            // alike.
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public final String toString() {
            return key + "=" + value;
        }

        //-------------------#endregion Methods-------------------

    }

    /**
     * ノードが削除された時に通知を受ける抽象クラス
     *
     * @param <K> {@link Node}のキーの型
     * @param <V> {@link Node}の値の型
     */
    public abstract static class ModificationListener<K, V> {

        //-------------------#region Abstract Methods-------------------

        /**
         * ノードが削除された際に処理されるメソッド
         *
         * @param node 削除されるノード
         */
        public abstract void onNodeRemoved(Node<K, V> node);

        //-------------------#endregion Abstract Methods-------------------

    }

    /**
     * 挿入順（昇順）に{@link Node}をたどる{@link Iterator}。
     * <p>
     * 走査中の要素削除は{@link NodeIterator#onNodeRemoved(Node)}で通知され、走査位置が調整されます。
     * </p>
     *
     * @param <K> {@link Node}のキーの型
     * @param <V> {@link Node}の値の型
     */
    public static final class AscendingIterator<K, V> extends NodeIterator<K, V> {

        //-------------------#region Constructor-------------------

        /**
         * コンストラクタ
         *
         * @param start        イテレータ開始ノード
         * @param expectedEnd  イテレータ終了ノード
         * @see NodeIterator#NodeIterator(Node, Node)
         */
        public AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            // For the map's own iterator these are head and tail, which gives insertion order.
            super(start, expectedEnd);
        }

        //-------------------#endregion Constructor-------------------

        //-------------------#region Methods-------------------

        @Override
        public Node<K, V> prevNode(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public Node<K, V> nextNode(Node<K, V> node) {
            return node.next;
        }

        //-------------------#endregion Methods-------------------

    }

    /**
     * 挿入の逆順（降順）に{@link Node}をたどる{@link Iterator}。
     * <p>
     * 走査中の要素削除は{@link NodeIterator#onNodeRemoved(Node)}で通知され、走査位置が調整されます。
     * </p>
     *
     * @param <K> {@link Node}のキーの型
     * @param <V> {@link Node}の値の型
     */
    public static final class DescendingIterator<K, V> extends NodeIterator<K, V> {

        //-------------------#region Constructor-------------------

        /**
         * コンストラクタ
         *
         * @param start        イテレータ開始ノード
         * @param expectedEnd  イテレータ終了ノード
         * @see NodeIterator#NodeIterator(Node, Node)
         */
        public DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            // Walks from start toward expectedEnd along prev links, so passing tail and head would
            // visit entries newest first.
            super(start, expectedEnd);
        }

        //-------------------#endregion Constructor-------------------

        //-------------------#region Methods-------------------

        @Override
        public Node<K, V> prevNode(Node<K, V> node) {
            // In this direction the step back is the next link, used when the end node is removed.
            return node.next;
        }

        @Override
        public Node<K, V> nextNode(Node<K, V> node) {
            return node.prev;
        }

        //-------------------#endregion Methods-------------------

    }

    /**
     * {@link AscendingIterator}と{@link DescendingIterator}の共通処理を持つ抽象クラス
     *
     * <p>
     * 走査中の要素削除は{@link NodeIterator#onNodeRemoved(Node)}で通知され、走査位置が調整されます。
     * </p>
     *
     * @param <K> {@link Node}のキーの型
     * @param <V> {@link Node}の値の型
     */
    public abstract static class NodeIterator<K, V> extends ModificationListener<K, V> implements Iterator<Map.Entry<K,V>> {

        //-------------------#region Fields-------------------

        /**
         * 走査の終端となるノード
         */
        public Node<K, V> current;

        /**
         * イテレータで次に処理される予定のノード
         */
        public Node<K, V> next;
        //-------------------#endregion Fields-------------------

        //-------------------#region Constructor-------------------

        /**
         * コンストラクタ
         *
         * @param current 最初に返すノード
         * @param next    走査の終端となるノード
         */
        public NodeIterator(Node<K, V> current, Node<K, V> next) {
            // The fields take the arguments crosswise: field current holds the end node and field
            // next the first node to return. With head A and tail C, next is A and current is C.
            this.current = next;
            this.next = current;
        }

        //-------------------#endregion Constructor-------------------

        //-------------------#region Methods-------------------

        //-------------------#region Abstract Methods-------------------

        public abstract Node<K, V> prevNode(Node<K, V> node);

        /**
         * prevNode steps toward the start of the walk and nextNode toward its end; the two
         * subclasses differ only in these.
         */
        public abstract Node<K, V> nextNode(Node<K, V> node);

        //-------------------#endregion Abstract Methods-------------------

        @Override
        public final void onNodeRemoved(Node<K, V> node) {
            // The removed node is both the next to return and the end, so nothing is left to
            // visit.
            if (current == node && node == next) {
                next = null;
                current = null;
            }
            // The end node is being removed, so the end moves one step back toward the start.
            if (current == node) {
                current = prevNode(current);
            }
            // The pending node is being removed, so next skips past it unless it was already the
            // end. Walking A,B,C with next at A, removing A moves next to B while the end stays C.
            if (next == node) {
                next = next != current && current != null ? nextNode(next) : null;
            }
        }

        @Override
        public final boolean hasNext() {
            // next is null once the end node has been returned or everything left to visit was
            // removed.
            return next != null;
        }

        @Override
        public final Node<K, V> next() {
            // Hands back the pending node and advances only if it isn't the end node, so a walk
            // from A with end C returns A, B, C and stops even if nodes were linked after C.
            Node<K, V> result = next;
            // 終端ノードに達したら走査を終える
            next = result != current && current != null ? nextNode(result) : null;
            return result;
        }

        //-------------------#endregion Methods-------------------

    }

    /**
     * 先頭から挿入順に{@link Node}のイテレーションを行う{@link Iterator}。
     * <p>
     * 走査中の要素削除は{@link #onNodeRemoved(Node)}で通知され、走査位置が調整されます。
     * </p>
     *
     * @param <K> {@link Node}のキーの型
     * @param <V> {@link Node}の値の型
     */
    public final class ForwardIterator extends ModificationListener<K, V> implements Iterator<Node<K, V>> {

        //-------------------#region Fields-------------------

        /**
         * 現在イテレータがあるノード
         */
        public Node<K, V> current;

        /**
         * まだ走査を開始していない場合は{@code true}
         */
        public boolean beforeStart = true;

        //-------------------#endregion Fields-------------------

        //-------------------#region Methods-------------------

        @Override
        public final void onNodeRemoved(Node<K, V> node) {
            // When the current node is removed, the iterator steps back to its predecessor so the
            // next call lands on the node that followed it; with no predecessor it restarts from
            // head. At head A in A,B, removing A leaves current null and beforeStart true, and
            // next() then returns B.
            if (node == current) {
                current = current.prev;
                beforeStart = current == null;
            }
        }

        @Override
        public final boolean hasNext() {
            // Before the first next(), any node at all means there is one to return; after that,
            // the node following current decides.
            if (beforeStart) {
                return head != null;
            } else {
                return current != null && current.next != null;
            }
        }

        @Override
        public final Node<K, V> next() {
            if (beforeStart) {
                beforeStart = false;
                current = head;
            } else {
                // Each call follows current's live next link, with no fixed end, so nodes appended
                // during the walk are visited too.
                current = current != null ? current.next : null;
            }
            return current;
        }

        //-------------------#endregion Methods-------------------

    }

    //-------------------#endregion Internal Classes-------------------

}
