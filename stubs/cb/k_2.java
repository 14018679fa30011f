// Stand-in for Firebase's FirebaseRemoteConfigSettings and its Builder (a_2), under the compiled names the app
// uses (not served by any registry). The stand-in reads its file on every fetch, so no setting is kept.
package cb;

public final class k_2 {

    public k_2(a_2 builder) {
    }

    public static final class a_2 {

        /** setMinimumFetchIntervalInSeconds */
        public a_2 a(long seconds) {
            return this;
        }
    }
}
