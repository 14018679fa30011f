/*
 * Serves two canned JSON bodies from a local HTTPS server and checks that QuoteActivty fetches the
 * category list and that SpacificCatagory fetches the quotes of the tapped category. Any path
 * ending in categories.json gets the two-category array, and every other path under /quotes/ gets
 * the two-quote array, so each category link returns the same quotes. Because the fetch finishes
 * off the main thread, await polls the main looper until an adapter appears. A second test removes
 * the active network and checks that the list is never built.
 */
package com.cyrivia.birthdaywishes.bdayquote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivia.birthdaywishes.LocalHttps;
import com.cyrivia.birthdaywishes.R;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;


/**
 * Serves the quote JSON from this machine: content.example is mapped to 127.0.0.1 by the hosts
 * file named in surefire's argLine, and answers TLS on 443 with the test certificate.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteTest {
    /**
     * Created before each test and stopped after it, so every test gets a fresh server on port
     * 443.
     */
    private HttpsServer server;

    @Before
    public void serve() throws Exception {
        server = LocalHttps.create("content.example");
        server.createContext("/quotes/", exchange -> {
            String body = exchange.getRequestURI().getPath().endsWith("categories.json")
                    ? "[{\"url\":\"https://content.example/quotes/wishes.png\",\"caturl\":\"https://content.example/quotes/wishes.json\",\"catname\":\"Wishes\"},"
                    + "{\"url\":\"https://content.example/quotes/love.png\",\"caturl\":\"https://content.example/quotes/love.json\",\"catname\":\"Love\"}]"
                    : "[{\"textline\":\"Happy birthday!\"},{\"textline\":\"Many happy returns.\"}]";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length sent is the UTF-8 byte count, not the string length; close ends the
            // exchange so the client reads the whole body.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    // The fetch runs on AsyncTask's worker thread; its result is posted to the main looper.
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times, 20 ms apart, for about 10 s; it returns silently on timeout, so
        // a fetch that never finishes surfaces as a failing assertion on a null adapter.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void categoriesAndQuotesComeFromTheServedJson() throws Exception {
        QuoteActivty categories = Robolectric.buildActivity(QuoteActivty.class).setup().get();
        await(() -> categories.recyclerView.getAdapter() != null);
        RecyclerView grid = categories.recyclerView;
        assertEquals(2, grid.getAdapter().getItemCount());
        // Position 1 is Love, so its caturl and catname must arrive as the link and Name extras.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(categories).getNextStartedActivity();
        assertEquals("https://content.example/quotes/love.json", open.getStringExtra("link"));
        assertEquals("Love", open.getStringExtra("Name"));

        // Building with the same intent passes those extras to the quote screen.
        SpacificCatagory quotes = Robolectric.buildActivity(SpacificCatagory.class, open).setup().get();
        await(() -> quotes.recyclerView.getAdapter() != null);
        assertEquals("Love", quotes.titleView.getText().toString());
        assertEquals(2, quotes.quotes.size());
        assertEquals("Many happy returns.", quotes.quotes.get(1).getQuote());
        RecyclerView list = quotes.recyclerView;
        assertEquals("Happy birthday!", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
    }

    @Test
    public void offlineShowsTheNoInternetScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network info the activity treats the device as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        QuoteActivty activity = Robolectric.buildActivity(QuoteActivty.class).setup().get();
        // Neither the list view nor the recyclerView field exists, so the no-internet layout was
        // set instead of the list.
        assertNull(activity.findViewById(R.id.recycler_one));
        assertNull(activity.recyclerView);
    }
}
