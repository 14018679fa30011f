// Stand-in for Google Mobile Ads' LoadAdError (not served by any registry): the error of a failed ad load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /** Code of a request the stand-in refuses: no ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The stand-in loads an ad for any non-empty ad unit id; null when it does, else the error. */
    public static LoadAdError check(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty()
                ? new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Ad unit id is empty") : null;
    }
}
