/*
 * Writes its fixed enabled flag into the Bundle it is given, under the key is_gbid.
 */
package app.ads;

import android.os.Bundle;

public final class GbidFlagWriter implements BundleWriter {
    public final boolean enabled;

    @Override
    public final void write(Object output) {
        ((Bundle) output).putBoolean("is_gbid", this.enabled);
    }

    public GbidFlagWriter(boolean enabled) {
        this.enabled = enabled;
    }
}
