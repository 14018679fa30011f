/*
 * Robolectric tests that drive the frames feature end to end: the splash screen fetching the frame
 * catalogue over HTTP, the tab screen downloading and returning frames, the editor adding stickers
 * and text, touch handling on stickers and the photo, and saving and sharing the picture. Before
 * each test a local HttpServer starts. It answers every .json path with the catalogue built from
 * KEYS and every other path with one sticker PNG, and base carries its port into the catalogue's
 * URLs. Static app state such as AppConstants.jsonFrames, SharedData.bitmap and savedImageFile
 * outlives activities, so tests reset it before the steps that read it. The await helper polls
 * while idling the main looper, because downloads and saves finish on other threads.
 */
package com.cyrivia.birthdaywishes.frame_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Saveshare_ImageActivity;
import com.cyrivia.birthdaywishes.Splash;
import com.cyrivia.birthdaywishes.frame_module.smarttab.TabActivity;
import com.cyrivia.birthdaywishes.frame_module.stickerview.FrameEditActivity;
import com.cyrivia.birthdaywishes.frame_module.stickerview.StickerView;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import app.frames.AppConstants;
import app.frames.FileAdapter;
import app.frames.FrameAdapter;
import app.shared.SharedData;

import sticker.DrawableSticker;

/**
 * Serves the frames catalogue and a frame on this machine: frames.birthdaywishes.test, the host of
 * the remote config's frame_url, is mapped to 127.0.0.1 by the hosts file in surefire's argLine.
 * The server takes a free port, and the Splash test hands the stand-in a config copy naming it.
 */
@RunWith(RobolectricTestRunner.class)
public class FramesTest {
    /**
     * Each name becomes one catalogue entry and so one tab, which is why the tab count is 9. Order
     * matters: Birthday comes first, so it is tab 0 and also the folder name under
     * root_directory/Frame that the download test checks.
     */
    static final String[] KEYS = {"Birthday", "Love", "Memory", "Sale", "Season", "Summer", "NewYear", "Anniversary", "Special"};
    private HttpServer server;
    /**
     * Set in serve from the server's actual port, so catalogue() gives usable URLs only after
     * serve has run.
     */
    private String base;

    String catalogue() {
        StringBuilder json = new StringBuilder("[{");
        for (String key : KEYS) {
            json.append('"').append(key).append("\":{\"title\":\"").append(key).append("\",\"data\":[{\"thumbnail\":\"")
                    .append(base).append("thumb.png\",\"image_url\":\"").append(base).append(key).append(".png\",\"Is_Lock\":\"0\"}]},");
        }
        // Every entry ends with a comma, so the last one is deleted before "}]" closes the object
        // and the array; otherwise the JSON would not parse.
        return json.deleteCharAt(json.length() - 1).append("}]").toString();
    }

    @Before
    public void serve() throws Exception {
        // The same PNG bytes answer thumbnails and frame images alike. The path is relative, so
        // the tests must run with the module root as working directory.
        byte[] png = Files.readAllBytes(Paths.get("src/main/assets/sticker/sticker_1.png"));
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://frames.birthdaywishes.test:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            // The body is picked by path suffix alone, and the catalogue is rebuilt on each
            // request from the current base.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".json")
                    ? catalogue().getBytes(StandardCharsets.UTF_8) : png;
            // The length is known before writing, so a fixed-length response is sent; close ends
            // the exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // jsonFrames is static, so clearing it gives the splash test a null to wait on and keeps
        // one test's catalogue from reaching a test that expects none.
        AppConstants.jsonFrames = null;
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    // Network and background work run on other threads and post their results to the main looper.
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about 10 seconds, after which it returns without failing and
        // leaves the caller's assertions to report the timeout. Each round idles the main looper
        // so results posted from other threads run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static RecyclerView firstTabGrid(TabActivity tabs) {
        // Fragment 0 belongs to the first tab, Birthday.
        Fragment birthday = tabs.getSupportFragmentManager().getFragments().get(0);
        RecyclerView grid = birthday.getView().findViewById(R.id.Frame_Grid);
        // Measuring and laying out at 1080 x 1920 makes the RecyclerView create and bind its rows,
        // so view holders can be looked up by position.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    @Test
    public void splashFetchesTheCatalogueFromTheConfiguredFrameUrl() throws Exception {
        File config = File.createTempFile("remote_config", ".json");
        // The regex accepts any port, so every frames URL in the stub is rewritten to this run's
        // server, whatever port the stub names.
        Files.write(config.toPath(), new String(Files.readAllBytes(Paths.get("stubs/remote_config.json")), StandardCharsets.UTF_8)
                .replaceAll("http://frames\\.birthdaywishes\\.test:\\d+/", base).getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.remoteconfig.file", config.getPath());
        try {
            Robolectric.buildActivity(Splash.class).setup();
            await(() -> AppConstants.jsonFrames != null);
        } finally {
            // Cleared in finally so that later tests do not read this temp config, even when setup
            // or await throws.
            System.clearProperty("firebase.remoteconfig.file");
        }
        // Comparing the serialised forms checks that the app stored exactly the catalogue the
        // server sent.
        assertEquals(new JSONArray(catalogue()).toString(), AppConstants.jsonFrames.toString());
    }

    @Test
    public void tappingAFrameDownloadsItThenTappingItReturnsItToTheEditor() throws Exception {
        // Supplies the catalogue directly and skips the splash fetch.
        AppConstants.jsonFrames = new JSONArray(catalogue());
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        assertEquals(9, tabs.tabLayout.getTabCount());
        assertEquals("Birthday", tabs.tabLayout.getTabAt(0).getText().toString());
        RecyclerView grid = firstTabGrid(tabs);
        FrameAdapter adapter = (FrameAdapter) grid.getAdapter();
        FrameAdapter.FrameViewHolder row = (FrameAdapter.FrameViewHolder) grid.findViewHolderForAdapterPosition(0);
        // A visible download layout marks a frame that is not yet on disk.
        assertEquals(View.VISIBLE, row.downloadLayout.getVisibility());

        row.downloadLayout.performClick();
        // downloading turns true at the click and back to false when the file is written, which is
        // the condition await waits on.
        assertTrue(adapter.downloading);
        await(() -> !adapter.downloading);
        File folder = new File(tabs.getFilesDir(), "root_directory/Frame/Birthday");
        assertTrue(new File(folder, "Birthday.png").isFile());
        // Only the frame image lands in the category folder; the thumbnail is not saved there.
        assertEquals(1, folder.list().length);

        // A second layout rebinds the row so it reflects the downloaded state, which is why the
        // holder is fetched again.
        grid.layout(0, 0, 1080, 1920);
        row = (FrameAdapter.FrameViewHolder) grid.findViewHolderForAdapterPosition(0);
        assertEquals(View.GONE, row.downloadLayout.getVisibility());
        row.itemView.performClick();
        // Tapping a downloaded frame loads it into SharedData.bitmap and finishes the tab screen
        // with RESULT_OK.
        assertNotNull(SharedData.bitmap);
        assertTrue(tabs.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tabs).getResultCode());
    }

    @Test
    public void withoutTheCatalogueTheTabsListTheDownloadedFrames() throws Exception {
        // jsonFrames was cleared in serve, so the tabs fall back to listing files under
        // root_directory/Frame/<category>.
        File frame = new File(RuntimeEnvironment.getApplication()
                .getFilesDir(), "root_directory/Frame/Birthday/saved.png");
        frame.getParentFile().mkdirs();
        Files.copy(Paths.get("src/main/assets/sticker/sticker_2.png"), frame.toPath());
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        RecyclerView grid = firstTabGrid(tabs);
        assertEquals(1, ((FileAdapter) grid.getAdapter()).getItemCount());
        // Cleared so that the non-null check proves this tap set it.
        SharedData.bitmap = null;
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNotNull(SharedData.bitmap);
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void editorAddsAPickedStickerAndATypedText() {
        FrameEditActivity editor = Robolectric.buildActivity(FrameEditActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(editor);

        editor.findViewById(R.id.btnsticker).performClick();
        // The started-for-result intent is used twice: to build the StickerActivity and to route
        // the result back to the editor.
        Intent toStickers = shadow.getNextStartedActivityForResult().intent;
        StickerActivity stickers = Robolectric.buildActivity(StickerActivity.class, toStickers).setup().get();
        GridView grid = stickers.stickerlist;
        // Simulates a tap on the second sticker, at position 1 with id 1.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertTrue(stickers.isFinishing());
        // The result is delivered with null data, yet a sticker appears, so the editor adds it
        // without reading extras from this result.
        shadow.receiveResult(toStickers, Activity.RESULT_OK, null);
        assertEquals(1, editor.stickerView.stickers.size());

        editor.findViewById(R.id.btntext).performClick();
        Intent toText = shadow.getNextStartedActivityForResult().intent;
        TextActivity text = Robolectric.buildActivity(TextActivity.class, toText).setup().get();
        text.ed_text.setText("Happy day");
        // The preview text follows the edit field as it changes.
        assertEquals("Happy day", text.txtSample.getText().toString());
        text.findViewById(R.id.open_img_dones).performClick();
        // The text screen's own result intent is forwarded, carrying the typed text to the editor.
        shadow.receiveResult(toText, Activity.RESULT_OK, shadowOf(text).getResultIntent());
        assertEquals(2, editor.stickerView.stickers.size());
        // The text sticker is second in the list, after the picked one.
        assertEquals("Happy day", ((sticker.TextStickerBuilder) editor.stickerView.stickers.get(1)).text);
    }

    /**
     * Builds a MotionEvent from flat x,y pairs, where pointer i gets id i and coordinates xy[2i],
     * xy[2i+1]. For example, (140,100,340,100) gives two pointers: id 0 at (140,100) and id 1 at
     * (340,100).
     */
    static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
            at[i].pressure = 1;
        }
        // Times, meta state, buttons, device, edge flags, source and flags are all 0, and both
        // precisions are 1.
        return MotionEvent.obtain(0, 0, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void touchesDragAndDeleteAStickerAndMovePinchThePhotoBelow() {
        FrameEditActivity editor = Robolectric.buildActivity(FrameEditActivity.class).setup().get();
        StickerView view = editor.stickerView;
        view.addSticker(new DrawableSticker(new BitmapDrawable(editor.getResources(), Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888))));
        float[] c = view.stickers.get(0).getMappedCorners();
        // The grab point is the midpoint of the first and third mapped corner pairs, away from the
        // first corner that a tap would delete.
        float x = (c[0] + c[4]) / 2, y = (c[1] + c[5]) / 2;
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x + 30, y + 20));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x + 30, y + 20));
        float[] moved = view.stickers.get(0).getMappedCorners();
        // A drag of (30, 20) shifts the mapped corners by the same amounts.
        assertEquals(c[0] + 30, moved[0], 0.01);
        assertEquals(c[1] + 20, moved[1], 0.01);
        // A down and up on the first mapped corner removes the sticker.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, moved[0], moved[1]));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, moved[0], moved[1]));
        assertTrue(view.stickers.isEmpty());

        ImageView photo = FrameEditActivity.camera_Img;
        // With no sticker left, touches pass to the photo: a one-finger drag from (100,100) to
        // (140,100) translates it 40 px in x.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 140, 100));
        assertEquals(40, photo.getTranslationX(), 0.01);
        // Pointer index 1 is shifted into the action's index bits, so this is the second finger
        // going down at (240,100), 100 px from the first.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140, 100, 240, 100));
        // The fingers are now 200 px apart instead of 100, so the photo's scale becomes 200 / 100
        // = 2.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 140, 100, 340, 100));
        assertEquals(2, photo.getScaleX(), 0.01);
    }

    @Test
    public void saveWritesThePictureAndTheShareScreenSharesItThroughTheFileProvider() throws Exception {
        // Robolectric keeps public directories apart from the storage root; a device has them inside it
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        FrameEditActivity editor = Robolectric.buildActivity(FrameEditActivity.class).setup().get();
        FrameEditActivity.camera_Img.setImageBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        // Cleared so that a file saved by an earlier test cannot satisfy the checks below.
        com.google.android.play.core.appupdate.d_2.savedImageFile = null;
        editor.findViewById(R.id.done_btn).performClick();
        assertTrue(editor.stickerView.locked);
        // The tap on imageView1 in the newest dialog starts the save. It finishes on another
        // thread, so await waits until the next activity has been started.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.imageView1).performClick();
        await(() -> shadowOf(editor).peekNextStartedActivity() != null);

        File saved = com.google.android.play.core.appupdate.d_2.savedImageFile;
        // The name is Frame_2_ followed by digits and .png, and the file sits in a folder named
        // "Birthday Frame".
        assertTrue(saved.getName().matches("Frame_2_\\d+\\.png"));
        assertEquals("Birthday Frame", saved.getParentFile().getName());
        assertTrue(saved.length() > 0);
        Intent toShare = shadowOf(editor).getNextStartedActivity();
        assertEquals("Frame", toShare.getStringExtra("Edit"));

        // a rotated share screen still shows the picture
        Saveshare_ImageActivity share = Robolectric.buildActivity(Saveshare_ImageActivity.class, toShare).setup().recreate().get();
        assertNotNull(((BitmapDrawable) ((ImageView) share.findViewById(R.id.finalimag)).getDrawable()).getBitmap());
        share.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's EXTRA_STREAM URI
        // must come from the app's provider authority.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.cyrivia.birthdaywishes.provider", stream.getAuthority());
        assertFalse(stream.getPath().isEmpty());
    }
}
