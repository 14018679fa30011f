/*
 * Rebuilds zzafs objects by passing the Parcel to the zzafs constructor, and allocates zzafs
 * arrays of the requested length.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzafs;

public final class AfsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzafs(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzafs[i];
    }
}
