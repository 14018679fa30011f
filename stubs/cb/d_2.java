// Stand-in for Firebase's set-config-settings call, under the compiled name the app uses (not served by any
// registry): the stand-in keeps no settings (see cb.k_2).
package cb;

import java.util.concurrent.Callable;

public final class d_2 implements Callable<Void> {

    public d_2(f_2 config, k_2 settings) {
    }

    @Override
    public Void call() {
        return null;
    }
}
