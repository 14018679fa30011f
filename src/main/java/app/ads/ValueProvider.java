/*
 * Supplies one value on demand, chosen by kind. Kind 0 returns the string from zzay.zzd, kind 1
 * returns a ResultData's value, and kind 2 returns null. Any other kind returns the zzh field of a
 * held request.
 */
package app.ads;

import com.google.android.gms.ads.internal.client.zzay;

public final class ValueProvider implements ValueSupplier {
    public final int kind;
    /**
     * Holds a ResultData for kind 1 or a RequestHolder for the default kind; kinds 0 and 2 do not
     * read it.
     */
    public final Object source;

    public ValueProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                String packageName = zzay.zzd();
                Checks.checkNotNull(packageName);
                return packageName;
            case 1:
                return ((ResultData) source).value;
            case 2:
                return null;
            default:
                String adUnit = ((RequestHolder) source).request.zzh;
                Checks.checkNotNull(adUnit);
                return adUnit;
        }
    }
}
