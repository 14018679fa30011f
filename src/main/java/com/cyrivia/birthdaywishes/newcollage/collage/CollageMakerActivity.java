/*
 * Reads the picked photo paths from the launching intent, decodes each one to a bitmap near the
 * screen width, and hands the list to the canvas view. The view calls back through onBuilt
 * whenever it finishes building its layout, and the template picker is then refilled. Each
 * edit-bar button passes its position to the view as a transform code. Saving renders the canvas
 * to a PNG in the public Pictures folder, announces it to the media scanner, stores it in
 * AppConstants.previewBitmap and opens the share screen.
 */
package com.cyrivia.birthdaywishes.newcollage.collage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Saveshare_ImageActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import app.frames.AppConstants;

/**
 * The collage maker, started by the gallery with the picked paths in "collageimg": the canvas
 * (CollageMakerView) with the drag arrows laid over it in arrowContainer, a template picker, an
 * edit bar for the selected photo, back and save.
 */
public final class CollageMakerActivity extends AppCompatActivity {
    /** Holds the families' arrows; lies exactly over the canvas, so its margins are view coordinates. */
    public static RelativeLayout arrowContainer;
    public static RelativeLayout rootLayout;
    public CollageMakerView collageView;
    public LinearLayout templateBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_maker);
        // Both statics must be set before setPhotos, because a build with one photo clears
        // arrowContainer right away.
        rootLayout = findViewById(R.id.collage_root);
        arrowContainer = findViewById(R.id.collage_arrow_container);
        this.collageView = findViewById(R.id.collage_view);
        this.templateBar = findViewById(R.id.collage_templates);
        ArrayList<Bitmap> photos = new ArrayList<>();
        ArrayList<String> paths = getIntent().getStringArrayListExtra("collageimg");
        // Screen width in pixels, used as the decode target for every photo.
        int target = getResources().getDisplayMetrics().widthPixels;
        for (String path : paths) {
            photos.add(decode(path, target));
        }
        findViewById(R.id.collage_back).setOnClickListener(v -> finish());
        findViewById(R.id.collage_save).setOnClickListener(v -> saveCollage());
        LinearLayout editBar = findViewById(R.id.collage_edit_bar);
        String[] actions = getResources().getStringArray(R.array.collage_edit_actions);
        for (int i = 0; i < actions.length; i++) {
            // The button's index in collage_edit_actions becomes the transform code, so the order
            // of that array decides which transform each label runs.
            final int code = i;
            Button button = new Button(this);
            button.setText(actions[i]);
            button.setOnClickListener(v -> this.collageView.applyTransform(code));
            editBar.addView(button);
        }
        // Assigned before setPhotos because setPhotos builds at once when the view already has a
        // width, and build runs onBuilt at its end.
        this.collageView.onBuilt = this::showTemplates;
        this.collageView.setPhotos(photos);
    }

    /** Decodes a photo downsampled by powers of two while both sides stay at least target / 2. */
    public static Bitmap decode(String path, int target) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        read(path, options);
        int sample = 1;
        // Example: a 4000x3000 photo with target 1080 (half is 540). Sample 1 to 2, since 2000 and
        // 1500 are both at least 540. Sample 2 to 4, since 1000 and 750 still are. At sample 4 the
        // width test gives 500, which is below 540, so the loop stops. The photo is decoded at
        // about 1000x750.
        while (options.outWidth / (sample * 2) >= target / 2 && options.outHeight / (sample * 2) >= target / 2) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return read(path, options);
    }

    /**
     * Opens a fresh stream for each pass, because the bounds pass consumes the one it reads.
     * Returns null when the file cannot be opened or read.
     */
    private static Bitmap read(String path, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /** Fills the template picker with one thumbnail per template of the built family. */
    public final void showTemplates() {
        // build can run again, for example after a size change, so the old thumbnails are removed
        // first.
        this.templateBar.removeAllViews();
        int count = this.collageView.templateCount();
        // A single photo yields only one template, so the picker stays empty.
        if (count < 2) {
            return;
        }
        int size = getResources().getDimensionPixelSize(R.dimen.collage_thumb_size);
        for (int i = 0; i < count; i++) {
            final int t = i;
            ImageView thumb = new ImageView(this);
            thumb.setImageBitmap(this.collageView.templateThumbnail(t, size));
            thumb.setContentDescription(getString(R.string.collage_template, t + 1));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Each thumbnail gets a margin of one eighth of its size on every side.
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            thumb.setLayoutParams(params);
            // Selecting a thumbnail switches the canvas to template t, which is the thumbnail's
            // position in the bar.
            thumb.setOnClickListener(v -> this.collageView.setTemplate(t));
            this.templateBar.addView(thumb);
        }
    }

    /** Writes Pictures/Birthday Frame/Collage_1_<n>.png and opens the share screen with it. */
    public final void saveCollage() {
        Bitmap bitmap = this.collageView.renderBitmap();
        File baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/Birthday Frame");
        baseDir.mkdirs();
        File imageFile;
        do {
            // Draws a number from 0 to 9999 and tries again until no file with that name exists.
            imageFile = new File(baseDir, "Collage_1_" + new Random().nextInt(10000) + ".png");
        } while (imageFile.exists());
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // If the write fails, nothing is published and the share screen is not opened.
            return;
        }
        // The share screen and its share actions read the picture from this static, not from the
        // file.
        AppConstants.previewBitmap = bitmap;
        com.google.android.play.core.appupdate.d_2.savedImageFile = imageFile;
        // Asks the media scanner to index the new file so gallery apps can show it.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
        Toast.makeText(this, R.string.image_saved_successfully, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, Saveshare_ImageActivity.class);
        intent.putExtra("Edit", "Collage");
        startActivity(intent);
    }
}
