/*
 * Each zzb() call builds a RequestBundle from the wrapped ContextModule's current value; the
 * module is stored as a Provider and cast back.
 */
package app.ads;

public final class ProviderSupplier implements ValueSupplier {
    public final Provider source;

    public ProviderSupplier(ContextModule source) {
        this.source = source;
    }

    @Override
    public final Object zzb() {
        return RequestBundle.from(((ContextModule) this.source).value()).build();
    }
}
