/*
 * Builds zzac objects from an incoming Parcel and allocates zzac arrays of the requested length
 * for Android's Parcelable machinery.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzac;

public final class AdParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzac(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzac[i];
    }
}
