// Stand-in for a Mobile Ads internal parcelable built by src/main/java/app/ads/AfsParcelCreator.java (it carries no fields here).
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class zzafs {
    public zzafs(Parcel in) {
    }
}
