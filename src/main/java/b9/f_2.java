package b9;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the frames catalogue request (Splash): a failure is only logged, and the
 * category tabs then list the frames already on the device.
 */
public final class f_2 implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Frames", "catalogue request failed: " + error);
    }
}
