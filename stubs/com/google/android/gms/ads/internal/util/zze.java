// Stand-in for the Mobile Ads internal logger used by src/main/java/app/ads/{ExperimentIdsAppender,AppSetIdListener}.java.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {
    public static void zza(String message) {
        Log.d("Ads", message);
    }

    public static void zzb(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
