package support;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener; p picks the request it belongs to (4: InterstitialAdHome's ad report).
 */
public final class TimeoutPolicy implements Response.ErrorListener {
    public final int p;

    public TimeoutPolicy(int i) {
        this.p = i;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.p) {
            case 4:
                Log.e("InterstitialAdHome", "ad report failed", error);
                return;
        }
    }
}
