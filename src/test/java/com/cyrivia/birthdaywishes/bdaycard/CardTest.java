/*
 * Checks the birthday-card path: CardActivity lists three templates and hands the chosen one back
 * through static AppConstants fields with RESULT_OK, while CardEditActivity adds a text sticker
 * from TextActivity's result and saves the composed card as a PNG before opening the share screen.
 * The editor test runs with native graphics and a fixed xhdpi screen so the saved pixels can be
 * read back, and it runs AsyncTask work on the calling thread.
 */
package com.cyrivia.birthdaywishes.bdaycard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Saveshare_ImageActivity;
import com.cyrivia.birthdaywishes.frame_module.TextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import app.frames.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class CardTest {

    @Test
    public void aChosenTemplateGoesBackToTheEditor() {
        CardActivity cards = Robolectric.buildActivity(CardActivity.class).setup().get();
        assertEquals(3, cards.frameGrid.getAdapter().getCount());
        // Position 1 is the second template, card_2.png; selectedIndex takes that position and
        // selectedCount is reset to 0.
        cards.frameGrid.performItemClick(null, 1, 1);

        assertEquals(Arrays.asList("card_1.png", "card_2.png", "card_3.png"), AppConstants.frameFolders);
        assertEquals(1, AppConstants.selectedIndex);
        assertEquals(0, AppConstants.selectedCount);
        assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
        assertTrue(cards.isFinishing());
    }

    // A 720 x 1056 px editor: the 3:4 card leaves a strip above and below it
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void textGoesOnTheCardAndSavingWritesItsPicture() throws Exception {
        // With this executor, AsyncTask background work runs inline on the calling thread, so the
        // save is done by the time the click and the idle return.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CardEditActivity editor = Robolectric.buildActivity(CardEditActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.btntext).performClick();
        Intent text = shadowOf(editor).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), text.getComponent().getClassName());
        // Returning RESULT_OK with a name and an empty font as TextActivity's result must add
        // exactly one sticker.
        shadowOf(editor).receiveResult(text, Activity.RESULT_OK, new Intent()
                .putExtra(AppConstants.KEY_NAME, "Happy Birthday").putExtra(AppConstants.KEY_TXT_FONT, ""));
        assertEquals(1, editor.stickerView.stickers.size());

        editor.findViewById(R.id.done_btn).performClick();
        // The save dialog's imageView1 button starts the save; idling lets the finished save start
        // the share screen.
        Dialog save = ShadowDialog.getLatestDialog();
        save.findViewById(R.id.imageView1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The file checked is the static savedImageFile that the save leaves behind.
        File saved = com.google.android.play.core.appupdate.d_2.savedImageFile;
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Birthday Frame"), saved.getParentFile());
        assertTrue(saved.getName().matches("Card_2_\\d+\\.png"));
        assertTrue(saved.length() > 0);
        // the strips are saved as the white the screen shows there
        int corner;
        try (FileInputStream in = new FileInputStream(saved)) {
            // Pixel (0, 0) lies in the strip above the 3:4 card on the 720 x 1056 editor, so each
            // channel must be above 240; the hex string is the failure message.
            corner = BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
        assertTrue(Integer.toHexString(corner), Color.red(corner) > 240 && Color.green(corner) > 240 && Color.blue(corner) > 240);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Saveshare_ImageActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Card", share.getStringExtra("Edit"));
    }
}
