// Stand-in for Firebase's FirebaseRemoteConfigException, under the compiled name the app uses (not served by
// any registry).
package cb;

public final class h_2 extends Exception {

    public h_2(String message, Throwable cause) {
        super(message, cause);
    }
}
