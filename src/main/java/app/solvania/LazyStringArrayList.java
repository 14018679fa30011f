package app.solvania;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * An implementation of {@link LazyStringList} that wraps an {@link ArrayList}. Each entry in the
 * list is stored as a {@link String}, a {@link ByteStringValue} or a byte array and is decoded
 * to a String when read. While the list is mutable, {@link LazyStringArrayList#getUnmodifiableView()}
 * returns a read-only view of it.
 */
public final class LazyStringArrayList extends AbstractProtocolList<String> implements LazyStringList, RandomAccess {

    /**
     * An ArrayList wrapped by this class to which method calls are delegated.
     */
    public final ArrayList<Object> list;

    // An immutable instance is created once when the class is loaded.
    static {
        // Builds an instance and marks it read-only when the class loads.
        new LazyStringArrayList(10).isMutable = false;
    }

    /**
     * Constructs a LazyStringArrayList with the given capacity.
     */
    public LazyStringArrayList(int initialCapacity) {
        this(new ArrayList<Object>(initialCapacity));
    }

    /**
     * Constructs a LazyStringArrayList that wraps {@code list}.
     */
    public LazyStringArrayList(ArrayList<Object> list) {
        this.list = list;
    }

    @Override
    public void add(int index, String element) {
        checkMutable();
        list.add(index, element);
        // Structural changes bump modCount. set() does not, because it replaces an entry in place.
        modCount++;
    }

    @Override
    public boolean addAll(Collection<? extends String> c) {
        // Appends at the end. The indexed overload does the mutability check.
        return addAll(size(), c);
    }

    @Override
    public boolean addAll(int index, Collection<? extends String> c) {
        checkMutable();
        // When copying from another LazyStringList, directly copy the underlying
        // elements rather than forcing their conversion to Strings.
        Collection<?> collection = c;
        if (c instanceof LazyStringList) {
            collection = ((LazyStringList) c).asUnmodifiableList();
        }
        // Copied entries may be String, ByteStringValue or byte[]. get() decodes them on first
        // read.
        boolean ret = list.addAll(index, collection);
        modCount++;
        return ret;
    }

    @Override
    public void clear() {
        checkMutable();
        list.clear();
        modCount++;
    }

    @Override
    public Internal.ByteStringList mutableCopyWithCapacity(int capacity) {
        // Capacity must be at least size(): size 5 with capacity 3 throws. The copy holds the same
        // raw entries, not decoded Strings.
        if (capacity < size()) {
            // Capacity is less than current size.
            throw new IllegalArgumentException();
        }
        ArrayList<Object> newList = new ArrayList<>(capacity);
        newList.addAll(list);
        return new LazyStringArrayList(newList);
    }

    @Override
    public String get(int index) {
        // Reading can replace the stored entry with its decoded String, so get() writes to the
        // list without checkMutable and without bumping modCount.
        Object o = list.get(index);
        String s;
        if (o instanceof String) {
            return (String) o;
        } else {
            if (o instanceof ByteStringValue) {
                ByteStringValue bs = (ByteStringValue) o;
                Charset charset = Internal.UTF_8;
                // An empty ByteStringValue gives "" without calling decode.
                s = bs.size() == 0 ? "" : bs.decode(charset);
                if (bs.isValidUtf8()) {
                    // Deal with lossy conversion, only store the String back to
                    // the list if it is valid UTF-8
                    list.set(index, s);
                }
            } else {
                // Any entry that is neither String nor ByteStringValue is cast to byte[], so
                // another type throws ClassCastException.
                byte[] ba = (byte[]) o;
                s = new String(ba, Internal.UTF_8);
                // Only a result of 0 counts as valid UTF-8. Otherwise the raw bytes stay and every
                // read decodes them again.
                if (Utf8Validator.processor.partialValidate(0, ba.length, ba) == 0) {
                    // Only store the String back to the list if it is valid UTF-8.
                    list.set(index, s);
                }
            }
        }
        return s;
    }

    @Override
    public List<?> asUnmodifiableList() {
        // Return an unmodifiable list so that we can be sure that the underlying
        // list won't change over time.
        return Collections.unmodifiableList(list);
    }

    @Override
    public LazyStringList getUnmodifiableView() {
        // An immutable list is already read-only, so it is returned as is.
        return isMutable ? new UnmodifiableLazyStringList(this) : this;
    }

    @Override
    public Object getRaw(int index) {
        // Returns the stored entry undecoded: a String, ByteStringValue or byte[].
        return list.get(index);
    }

    @Override
    public void addByteString(ByteStringValue element) {
        checkMutable();
        list.add(element);
        modCount++;
    }

    @Override
    public String remove(int index) {
        checkMutable();
        Object o = list.remove(index);
        modCount++;
        // Returns the removed entry decoded, without storing the result.
        return asString(o);
    }

    @Override
    public String set(int index, String s) {
        checkMutable();
        Object o = list.set(index, s);
        return asString(o);
    }

    /**
     * Decodes the same way as get() but never writes back to the list.
     */
    private static String asString(Object o) {
        if (o instanceof String) {
            return (String) o;
        } else {
            if (o instanceof ByteStringValue) {
                ByteStringValue bs = (ByteStringValue) o;
                Charset charset = Internal.UTF_8;
                return bs.size() == 0 ? "" : bs.decode(charset);
            } else {
                return new String((byte[]) o, Internal.UTF_8);
            }
        }
    }

    @Override
    public int size() {
        return list.size();
    }
}
