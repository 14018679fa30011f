// Stand-in for Firebase's FirebaseApp, under the compiled name the app uses (not served by any registry):
// initialisation does nothing more than make the instance; its one component is Remote Config.
package b9;

import android.content.Context;

public final class e_2 {
    private static e_2 instance;
    private cb.o_2 remoteConfigComponent;

    private e_2() {
    }

    /** initializeApp */
    public static synchronized e_2 f(Context context) {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }

    /** getInstance */
    public static synchronized e_2 c() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseApp is not initialized in this process");
        }
        return instance;
    }

    /** get(component): only Remote Config is served here. */
    public synchronized <T> T b(Class<T> component) {
        if (remoteConfigComponent == null) {
            remoteConfigComponent = new cb.o_2();
        }
        return component.cast(remoteConfigComponent);
    }
}
