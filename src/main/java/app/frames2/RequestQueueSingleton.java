/*
 * Lazily creates a single Volley RequestQueue for the process and lets callers enqueue requests on
 * it. getInstance is synchronized so that concurrent first calls build only one queue. The queue
 * is built on the application context, so the context passed first is not kept.
 */
package app.frames2;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley queue: InterstitialAdHome and Splash's frames catalogue request go through
 * it.
 */
public final class RequestQueueSingleton {
    private static RequestQueueSingleton instance;
    private final RequestQueue requestQueue;

    private RequestQueueSingleton(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized RequestQueueSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueSingleton(context);
        }
        return instance;
    }

    public <T> void addRequest(Request<T> request) {
        requestQueue.add(request);
    }
}
