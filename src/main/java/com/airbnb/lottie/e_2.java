package com.airbnb.lottie;

import android.content.Context;

/**
 * Holder of the app's string preference writer used by the remote config parse.
 */
public final class e_2 {

    public static void c(Context context, String file, int mode, String key, String value) {
        context.getSharedPreferences(file, mode).edit().putString(key, value).apply();
    }
}
