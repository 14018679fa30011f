/*
 * Implements StateSource with every method throwing a NullPointerException, since throw null
 * raises one.
 */
package app.ads;

public final class NullStateHolder implements StateSource {
    @Override
    public final boolean isReady() {
        throw null;
    }

    @Override
    public final int getCode() {
        throw null;
    }

    @Override
    public final StatusHolder getSession() {
        throw null;
    }
}
