package com.cyrivia.birthdaywishes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import app.frames.AppConstants;

/**
 * The start command (README): runs the app under Robolectric, its host here, from the launcher as a user does.
 * The remote config comes from stubs/remote_config.json; its frame_url host is mapped to this machine by the hosts
 * file in surefire's argLine, where this serves the frames catalogue (src/test/resources/frames.json) on the
 * configured port. Not a test: surefire runs it only when asked (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        byte[] catalogue = Files.readAllBytes(Paths.get("src/test/resources/frames.json"));
        byte[] image = Files.readAllBytes(Paths.get("src/main/assets/sticker/sticker_1.png"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18089), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().endsWith(".json") ? catalogue : image;
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // a device creates the manifest's providers with the process: androidx.startup starts ProcessLifecycleOwner
        Robolectric.setupContentProvider(InitializationProvider.class, "com.cyrivia.birthdaywishes.androidx-startup");
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(Splash.class, launch).setup().get();
        while (true) {
            System.out.println("screen: " + screen.getClass().getSimpleName());
            if (screen instanceof MainActivity) {
                break;
            }
            Intent next;
            while ((next = nextScreen(screen)) == null) {
                userActs(screen);
            }
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("frames catalogue: " + (AppConstants.jsonFrames == null ? "not loaded"
                : AppConstants.jsonFrames.toString().getBytes(StandardCharsets.UTF_8).length + " bytes"));
        server.stop(0);
    }

    /** The screen that this one starts within 3 s of waiting (main looper and network), or null. */
    private static Intent nextScreen(Activity screen) throws InterruptedException {
        for (int i = 0; i < 30 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return shadowOf(screen).getNextStartedActivity();
    }

    /** What a user does on a screen that waits for a tap: picks the first language, or turns the page. */
    private static void userActs(Activity screen) {
        if (screen instanceof LanguageActivity) {
            RecyclerView list = screen.findViewById(R.id.rv_language);
            list.measure(0, 0);
            list.layout(0, 0, 480, 2000);
            list.getChildAt(0).performClick();
            System.out.println("  tap: language, done");
            screen.findViewById(R.id.rl_done).performClick();
        } else {
            System.out.println("  tap: next");
            screen.findViewById(R.id.rl_next).performClick();
        }
    }
}
