/*
 * Wraps a value along with attach and release flags and a listener builder. Equality and hash
 * depend only on the wrapped value, so holders of equal values match in hash collections whatever
 * their flags.
 */
package app.ads;

public final class ObjectHolder {
    public final Object value;
    public boolean attached;
    public boolean released;
    public FlagSetBuilder listeners;

    public ObjectHolder(Object value) {
        this.value = value;
        this.listeners = new FlagSetBuilder();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            if (ObjectHolder.class == cls) {
                // A null value throws NullPointerException here and in hashCode.
                return value.equals(((ObjectHolder) obj).value);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
