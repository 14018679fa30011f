package android.support.v4.media;

import com.android.volley.Response;

import org.json.JSONArray;

import app.frames.AppConstants;

/**
 * The listener of the frames catalogue request (Splash), which keeps the answer for the category
 * tabs, and a StringBuilder helper.
 */
public final class b_2 implements Response.Listener<JSONArray> {

    @Override
    public void onResponse(JSONArray response) {
        AppConstants.jsonFrames = response;
    }

    public static StringBuilder i(String s) {
        return new StringBuilder(s);
    }
}
