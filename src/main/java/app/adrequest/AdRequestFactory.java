package app.adrequest;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the plain ad request every screen sends with its banner, native or full-screen ad load.
 */
public final class AdRequestFactory {

    public static AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }
}
