package network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * POST of form parameters to the ad server; callers give the parameters by overriding getParams.
 */
public abstract class ParamsRequest extends StringRequest {
    /** The ad server's address was lost with the build; the house-ads host is the app's ad server. */
    public static final String URL = "https://appmaker.example/in-house-ads";

    public ParamsRequest(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, URL, listener, errorListener);
    }
}
