/*
 * Robolectric tests of the Gallery picker, run against FakeMediaStore registered as the media
 * provider. Setup creates three empty pictures and adds a fourth row whose file does not exist.
 * open sets the static PickConfig.maxImages and starts the gallery in a mode. pick taps an album
 * cell with raw touch events, then taps pictures in the album's grid. The tests check album
 * grouping and order, the picks kept, and where collage and frame modes send them.
 */
package com.cyrivia.birthdaywishes.media_gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.newcollage.collage.CollageMakerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import app.gallery.GalleryAdapter;
import settings.PickConfig;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private String a, b, c;

    @Before
    public void fillMediaStore() throws IOException {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        a = picture(dir, "a.jpg");
        b = picture(dir, "b.jpg");
        c = picture(dir, "c.jpg");
        // Registered under "media", so the gallery's media store queries reach this provider.
        FakeMediaStore media = Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        // oldest first; the last row's file is gone
        media.rows.addAll(Arrays.asList(new String[]{"Camera", a}, new String[]{"Birthday", b},
                new String[]{"Camera", c}, new String[]{"Camera", new File(dir, "gone.jpg").getPath()}));
    }

    /**
     * An empty file is enough, because the gallery needs the file to exist. The newest Camera row,
     * gone.jpg, has no file and is not the album cover.
     */
    private static String picture(File dir, String name) throws IOException {
        File file = new File(dir, name);
        file.createNewFile();
        return file.getPath();
    }

    private static Gallery open(String mode, int maxImages) {
        // Static, so it must be set before the activity reads it.
        PickConfig.maxImages = maxImages;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery.class).putExtra("Gallery", mode);
        Gallery gallery = Robolectric.buildActivity(Gallery.class, intent).setup().get();
        // Idling runs loading work posted to the main looper before the test reads the lists.
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    // a tap on the album grid, then a tap on each of the album's first pictures
    private static void pick(Gallery gallery, int album, int... pictures) {
        View cell = gallery.imagesRecycler.getChildAt(album);
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        gallery.imagesRecycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 10 ms apart, reach the album grid as a tap.
        gallery.imagesRecycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets the album's pictures bind before their holders are looked up by position.
        shadowOf(Looper.getMainLooper()).idle();
        for (int picture : pictures) {
            RecyclerView.ViewHolder holder = gallery.detailRecycler.findViewHolderForAdapterPosition(picture);
            ((GalleryAdapter.ImageViewHolder) holder).thumbView.performClick();
        }
    }

    @Test
    public void albumsComeNewestFirstOneEachAndCollagePicksGoToTheCollageMaker() {
        Gallery gallery = open("collage", 9);
        // Albums are ordered newest first by their newest existing picture: Camera's cover is c,
        // the newest row after the missing one, so Camera comes before Birthday.
        assertEquals(Arrays.asList("Camera", "Birthday"), gallery.imageNames);
        assertEquals(Arrays.asList(c, b), gallery.imagePaths);

        pick(gallery, 0, 0, 1);
        // Pictures within an album are newest first, so positions 0 and 1 of Camera are c and a.
        assertEquals(Arrays.asList(c, a), gallery.bucketImages);
        assertEquals(2, gallery.bannerRecycler.getAdapter().getItemCount());
        gallery.findViewById(R.id.select).performClick();

        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(CollageMakerActivity.class.getName(), next.getComponent().getClassName());
        List<String> handedOn = next.getStringArrayListExtra("collageimg");
        assertEquals(Arrays.asList(c, a), handedOn);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void frameModeTakesOnePictureBackToTheFrameEditor() {
        Gallery gallery = open("frame", 1);
        // With maxImages 1, tapping position 1 (a) and then 0 (c) keeps only a; the second pick is
        // refused.
        pick(gallery, 0, 1, 0);
        assertEquals(Arrays.asList(a), Gallery.imageCache);
        // back from an album's pictures returns to the album grid
        gallery.onBackPressed();
        assertEquals(View.VISIBLE, gallery.imagesRecycler.getVisibility());
        assertFalse(gallery.isFinishing());
        gallery.findViewById(R.id.select).performClick();

        // In frame mode the chosen path is stored in pickedImagePath and no activity is started;
        // the gallery just finishes.
        assertEquals(a, com.google.android.play.core.appupdate.d_2.pickedImagePath);
        assertNull(shadowOf(gallery).getNextStartedActivity());
        assertTrue(gallery.isFinishing());
    }
}
