/*
 * Writes the app set ID and its scope into a JSON request object's "pii" section as "pvid" and
 * "pvid_s", but only when an ID is present.
 */
package app.ads;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.zzbw;
import com.google.android.gms.ads.internal.util.zze;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSetIdListener implements BundleWriter {
    public final String appSetId;
    public final int appSetScope;

    public AppSetIdListener(String appSetId, int appSetScope) {
        this.appSetId = appSetId;
        this.appSetScope = appSetScope;
    }

    @Override
    public final void write(Object object) {
        String appSetId = this.appSetId;
        JSONObject jsonObject = (JSONObject) object;
        // Nothing is written when the ID is null or empty or the scope is -1. For example, ("x",
        // 1) writes both keys, while ("x", -1) writes nothing.
        if (!TextUtils.isEmpty(appSetId) && this.appSetScope != -1) {
            try {
                JSONObject jsonObject2 = zzbw.zzf(jsonObject, "pii");
                jsonObject2.put("pvid", this.appSetId);
                jsonObject2.put("pvid_s", this.appSetScope);
            } catch (JSONException e) {
                zze.zzb("Failed putting gms core app set ID info.", e);
            }
        }
    }
}
