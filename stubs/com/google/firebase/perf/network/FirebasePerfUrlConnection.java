// Stand-in for Firebase Performance's FirebasePerfUrlConnection (not served by any registry): no metrics are
// kept, the connection is handed back as it is.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
