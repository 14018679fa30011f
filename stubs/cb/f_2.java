// Stand-in for Firebase's FirebaseRemoteConfig, under the compiled name the app uses (not served by any
// registry). Its values are those of a JSON file (see db.ConfigValues); fetchAndActivate reads the file and activates
// it; a realtime update only fetches, and activate makes the fetched values active. The (served) Task reports to
// listeners on the main looper.
package cb;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import db.ConfigValues;

public final class f_2 {
    /** Executor of settings calls. */
    public final Executor b = Executors.newSingleThreadExecutor();
    /** The active values. */
    public final ConfigValues f = new ConfigValues();
    /** The values last fetched, not yet active. */
    private final ConfigValues fetched = new ConfigValues();
    /** Realtime update listeners. */
    public final db.j_2 i = new db.j_2(fetched);

    /** fetchAndActivate: the result tells whether the values were read. */
    public Task<Boolean> a() {
        try {
            fetched.load();
            return activate();
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** activate: the fetched values become the active ones. */
    public Task<Boolean> activate() {
        f.activate(fetched);
        return Tasks.forResult(Boolean.TRUE);
    }
}
