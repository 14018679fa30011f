/*
 * Two static helpers: one registers a broadcast receiver on a context with a flags argument, the
 * other turns on unbuffered I/O detection in a StrictMode thread policy builder.
 */
package com.google.android.material.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.StrictMode;

public final class a_2 {
    public static void c(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        // 4 = Context.RECEIVER_NOT_EXPORTED
        context.registerReceiver(receiver, intentFilter, 4);
    }

    public static void d(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
