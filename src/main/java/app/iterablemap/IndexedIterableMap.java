package app.iterablemap;

import java.util.HashMap;

/**
 * <p>
 * インデックス付き{@link SafeIterableMap}実装クラス
 * </p><p>
 * {@link SafeIterableMap}を継承し、{@link HashMap}によるキー検索を追加したクラスです。
 * 挿入順序を保持しながらキーによる効率的なアクセスが可能です。
 * </p>
 *
 * @param <K> キーの型
 * @param <V> 値の型
 * @see SafeIterableMap
 */
public final class IndexedIterableMap<K, V> extends SafeIterableMap<K, V> {

    //-------------------#region Fields-------------------

    /**
     * 検索インデックス
     *
     * @see Node
     * @see HashMap
     */
    public final HashMap<K, Node<K, V>> index = new HashMap<>();

    //-------------------#endregion Fields-------------------

    //-------------------#region Methods-------------------

    /**
     * ハッシュマップを利用しキーに対応するノードを取得するメソッド
     *
     * @param key 取得するノードのキー
     * @return キーに対応するノード。見つからない場合は{@code null}
     */
    @Override
    public final Node<K, V> findNode(K key) {
        // This replaces the linear scan with a hash lookup. Every node in the list needs its entry
        // in index, and index must hold nothing else.
        return index.get(key);
    }

    @Override
    public final V remove(K key) {
        // super.remove finds the node through findNode, which reads index. The key may leave index
        // only afterwards.
        V removed = super.remove(key);
        index.remove(key);
        return removed;
    }

    /**
     * キーが既に存在する場合は値を置き換えずに既存の値を返し、
     * 存在しない場合は末尾に追加して{@code null}を返すメソッド
     */
    public final V put(K key, V v) {
        // An existing key keeps its old value. Unlike Map.put, a second put of the same key
        // changes nothing.
        Node<K, V> node = findNode(key);
        if (node != null) {
            return node.value;
        } else {
            HashMap<K, Node<K, V>> index = this.index;
            Node<K, V> newNode = new Node<>(key, v);
            // Appending does not notify iterators. One already running stops at the tail it
            // started with.
            this.size++;
            Node<K, V> last = tail;
            if (last == null) {
                head = newNode;
                tail = newNode;
            } else {
                last.next = newNode;
                newNode.prev = last;
                tail = newNode;
            }
            index.put(key, newNode);
            return null;
        }
    }

    //-------------------#endregion Methods-------------------

}
