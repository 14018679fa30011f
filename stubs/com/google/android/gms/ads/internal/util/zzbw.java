// Stand-in for the Mobile Ads internal JSON helper used by src/main/java/app/ads/AppSetIdListener.java:
// returns the child object under key, adding an empty one when there is none.
package com.google.android.gms.ads.internal.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class zzbw {
    public static JSONObject zzf(JSONObject parent, String key) throws JSONException {
        JSONObject child = parent.optJSONObject(key);
        if (child == null) {
            child = new JSONObject();
            parent.put(key, child);
        }
        return child;
    }
}
