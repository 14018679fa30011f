/*
 * Creates empty files named like saved creations in Pictures/Birthday Frame, plus a text file, and
 * checks that MyCreationActivity groups the PNGs into albums by the number after the prefix, that
 * an album opens its photos in MyPhotoCreationActivity, and that MyPhotoShowingActivity shares the
 * shown picture through the FileProvider and deletes it after confirmation. Collage_1_5 forms
 * album 1 with one photo; Frame_2_7 and Card_2_9 form album 2 with two, and notes.txt appears in
 * neither. The viewer reads its list and position from MyPhotoCreationActivity's static fields,
 * which the second test sets directly.
 */
package com.cyrivia.birthdaywishes.creation_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.media_gallery.FakeMediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    private String collage, frame, card;

    @Before
    public void saveCreations() throws Exception {
        // External storage is marked mounted so the app's storage reads are not refused.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // as on a device, Pictures lies in the external storage root that the FileProvider serves
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Birthday Frame");
        dir.mkdirs();
        collage = saved(dir, "Collage_1_5.png");
        frame = saved(dir, "Frame_2_7.png");
        card = saved(dir, "Card_2_9.png");
        saved(dir, "notes.txt");
        // FakeMediaStore is registered under the "media" authority, so queries the app makes there
        // reach the fake.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        // FileProvider keeps its roots for the process; an earlier test's storage folder is gone
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private static String saved(File dir, String name) throws IOException {
        File file = new File(dir, name);
        // The files stay empty because only their names and paths matter; createNewFile's result
        // is not checked.
        file.createNewFile();
        return file.getPath();
    }

    @Test
    public void creationsAreGroupedByIdWithCountsAndOpenTheirPhotos() {
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(2, creations.albums.size());
        assertEquals(1, creations.albums.get(0).getId());
        assertEquals(1, creations.albums.get(0).getTotal());
        assertEquals(2, creations.albums.get(1).getId());
        // Row 1 is album 2, so its count text reads "(2 photos)".
        View row = creations.listView.getAdapter().getView(1, null, creations.listView);
        assertEquals("(2 photos)", ((TextView) row.findViewById(R.id.totalImage)).getText().toString());

        creations.listView.performItemClick(row, 1, 1);
        Intent album = shadowOf(creations).getNextStartedActivity();
        assertEquals(creations.albums.get(1).getName(), album.getStringExtra("Name"));
        // Compared as sets because the listing order of the two files is not fixed by these
        // assertions.
        assertEquals(new HashSet<>(Arrays.asList(frame, card)), new HashSet<>(album.getStringArrayListExtra("imglist")));

        MyPhotoCreationActivity photos = Robolectric.buildActivity(MyPhotoCreationActivity.class, album).setup().get();
        assertEquals(2, photos.gridView.getAdapter().getCount());
        photos.adapter.getView(1, null, photos.gridView).findViewById(R.id.imageView).performClick();
        // The tapped position is stored in a static, which is how the viewer learns what to show.
        assertEquals(1, MyPhotoCreationActivity.selectedPosition);
        assertEquals(MyPhotoShowingActivity.class.getName(), shadowOf(photos).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void viewerSharesAndDeletesTheShownPicture() {
        MyPhotoCreationActivity.photoPaths = new ArrayList<>(Arrays.asList(frame, card));
        MyPhotoCreationActivity.selectedPosition = 1;
        // turning the device rebuilds the screen and its restored pages
        MyPhotoShowingActivity viewer = Robolectric.buildActivity(MyPhotoShowingActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, viewer.galleryView.getCurrentItem());
        assertEquals(2, viewer.galleryView.thumbnailContainer.getChildCount());

        viewer.findViewById(R.id.shareimg).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a content URI from the app's own provider authority rather than a
        // file path.
        assertEquals("com.cyrivia.birthdaywishes.provider", stream.getAuthority());

        viewer.findViewById(R.id.deleteimg).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming deletes only the shown card at position 1; photoPaths shrinks to the frame
        // alone and the viewer finishes.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(card).exists());
        assertTrue(new File(frame).exists());
        assertEquals(Arrays.asList(frame), MyPhotoCreationActivity.photoPaths);
        assertTrue(viewer.isFinishing());
    }
}
