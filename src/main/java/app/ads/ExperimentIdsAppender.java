/*
 * Writes the stored ids into a JSONObject under "eid" as one comma-joined string, so ["11","22"]
 * becomes "11,22". A JSONException from put is caught and its message passed to zze.zza. A bundle
 * that is not a JSONObject throws ClassCastException, which is not caught.
 */
package app.ads;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.zze;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExperimentIdsAppender
        implements
        BundleWriter {
    public final List experimentIds;

    public ExperimentIdsAppender(
            final List experimentIds) {
        this.experimentIds = experimentIds;
    }

    @Override
    public final void write(
            final Object bundle) {
        try {
            ((JSONObject) bundle)
                    .put(
                            "eid",
                            (TextUtils.join(",", experimentIds)));
        } catch (final JSONException exception) {
            zze.zza("Failed putting experiment ids.");
        }
    }
}
