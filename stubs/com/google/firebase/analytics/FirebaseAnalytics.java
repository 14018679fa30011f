// Stand-in for Firebase Analytics' FirebaseAnalytics (not served by any registry): a holds the measurement
// client, which logs events locally.
package com.google.firebase.analytics;

import android.content.Context;

import c7.h2_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final h2_2 a = new h2_2();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
