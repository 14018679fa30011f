// Stand-in for Firebase's set-config-settings call, under the compiled name the app uses (not served by any
// registry).
package cb;

import java.util.concurrent.Callable;

public final class d_2 implements Callable<Void> {
    private final f_2 config;
    private final k_2 settings;

    public d_2(f_2 config, k_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
