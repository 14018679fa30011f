package parsing;

import android.util.Log;

import com.android.volley.Response;

/**
 * Answer to InterstitialAdHome's ad report: only logged.
 */
public final class ResponseParser implements Response.Listener<String> {

    @Override
    public final void onResponse(String response) {
        Log.d("InterstitialAdHome", "response: " + response);
    }
}
