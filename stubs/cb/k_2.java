// Stand-in for Firebase's FirebaseRemoteConfigSettings and its Builder (a_2), under the compiled names the app
// uses (not served by any registry).
package cb;

public final class k_2 {
    public final long minimumFetchIntervalSeconds;

    public k_2(a_2 builder) {
        minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    public static final class a_2 {
        private long minimumFetchIntervalSeconds;

        /** setMinimumFetchIntervalInSeconds */
        public a_2 a(long seconds) {
            minimumFetchIntervalSeconds = seconds;
            return this;
        }
    }
}
