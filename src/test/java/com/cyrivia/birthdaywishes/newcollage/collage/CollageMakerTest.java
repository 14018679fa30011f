/*
 * Robolectric tests of the collage maker with native graphics on a 1080 x 1920 px screen (360 x
 * 640 dp at xxhdpi, 3x). open writes n solid-coloured 300 x 200 PNGs and starts the maker with
 * them. The tests read static layout state from CollageMakerView (cropStacks, viewWidth,
 * viewHeight, cellOffset) and each cell's polygon and crop rect. They check that templates tile
 * the area, arrows move one seam, photos pan and zoom inside their cells, and save writes a PNG.
 * Cell rects are in view coordinates, while renderBitmap starts at the cell area's corner, so
 * pixel lookups subtract cellOffset.
 */
package com.cyrivia.birthdaywishes.newcollage.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.Saveshare_ImageActivity;

import collage.layout.PolygonCropper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.frames.AppConstants;

// A 1080 px wide screen: the families' 120 px minimum cell size is absolute.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CollageMakerTest {
    /**
     * One colour per photo index, so a rendered pixel shows which photo a cell draws; open(n)
     * needs n of 8 or fewer.
     */
    private static final int[] COLORS = {0xFFE53935, 0xFF43A047, 0xFF1E88E5, 0xFFFDD835, 0xFF8E24AA, 0xFF00ACC1, 0xFFFB8C00, 0xFF6D4C41};

    // Starts the maker as the gallery does, with n solid photos of 300 x 200
    private static CollageMakerActivity open(int n) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            photo.eraseColor(COLORS[i]);
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageMakerActivity.class).putStringArrayListExtra("collageimg", paths);
        CollageMakerActivity activity = Robolectric.buildActivity(CollageMakerActivity.class, intent).setup().get();
        // Idling lets layout work posted by the activity complete before cells are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static PolygonCropper[] cells(CollageMakerActivity activity) {
        // Picks the cells of the current template, since cropStacks holds one entry per template
        // index.
        return CollageMakerView.cropStacks.get(activity.collageView.template).items;
    }

    private static void touch(View view, int action, float x, float y) {
        // A single-pointer event with times 0, recycled after dispatch; the looper is idled so
        // posted updates apply.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Every sample point of the cell area lies in exactly one cell, and no corner leaves the area
    private static void assertTiles(PolygonCropper[] cells, String what) {
        // Samples every 6 px over 0..viewWidth by 0..viewHeight, the space the polygon points use.
        // The fractional starts keep points off whole-pixel seams, where neighbouring edges meet.
        for (float y = 0.37f; y < CollageMakerView.viewHeight; y += 6) {
            for (float x = 0.41f; x < CollageMakerView.viewWidth; x += 6) {
                int in = 0;
                for (PolygonCropper cell : cells) {
                    PointF[] p = cell.polygonPoints;
                    boolean inside = false;
                    // Even-odd ray test: each edge that straddles the horizontal line at y, and
                    // crosses it to the right of x, flips inside. For square
                    // (0,0),(10,0),(10,10),(0,10) and point (5,5), only the edge at x=10 crosses
                    // right of 5, so the point is inside.
                    for (int i = 0, j = p.length - 1; i < p.length; j = i++) {
                        if ((p[i].y > y) != (p[j].y > y) && x < (p[j].x - p[i].x) * (y - p[i].y) / (p[j].y - p[i].y) + p[i].x) {
                            inside = !inside;
                        }
                    }
                    in += inside ? 1 : 0;
                }
                // A count of 0 means a gap and 2 an overlap; either fails with the point and the
                // label.
                assertEquals(what + " at " + x + "," + y, 1, in);
            }
        }
        for (PolygonCropper cell : cells) {
            // Each crop rect must stay within the cell area in view coordinates, with 1 px of
            // slack for rounding.
            RectF area = new RectF(CollageMakerView.cellOffset - 1, CollageMakerView.cellOffset - 1,
                    CollageMakerView.cellOffset + CollageMakerView.viewWidth + 1, CollageMakerView.cellOffset + CollageMakerView.viewHeight + 1);
            assertTrue(what + " leaves the canvas", area.contains(cell.cropRect));
        }
    }

    @Test
    public void buildsTheFamilyForThePhotoCountAndDrawsEachPhotoInItsCell() throws Exception {
        CollageMakerActivity single = open(1);
        assertEquals(1, cells(single).length);
        int offset = CollageMakerView.cellOffset;
        // One photo fills the whole cell area, and no arrows are added.
        assertEquals(new RectF(offset, offset, offset + CollageMakerView.viewWidth, offset + CollageMakerView.viewHeight), cells(single)[0].cropRect);
        assertEquals(0, CollageMakerActivity.arrowContainer.getChildCount());

        CollageMakerActivity three = open(3);
        // Three photos offer 22 templates, each with a thumbnail in the template strip.
        assertEquals(22, CollageMakerView.cropStacks.size());
        assertEquals(22, ((ViewGroup) three.findViewById(R.id.collage_templates)).getChildCount());
        assertTiles(cells(three), "3 photos, template 0");
        Bitmap collage = three.collageView.renderBitmap();
        for (int i = 0; i < 3; i++) {
            RectF cell = cells(three)[i].cropRect;
            // The pixel at each cell's centre, shifted into bitmap coordinates, is that photo's
            // colour.
            assertEquals(COLORS[i], collage.getPixel((int) cell.centerX() - offset, (int) cell.centerY() - offset));
        }
        // Template 1: a circle-masked centre cell over two halves; its box corner shows the top half
        three.collageView.setTemplate(1);
        RectF centre = cells(three)[2].cropRect;
        collage = three.collageView.renderBitmap();
        assertEquals(COLORS[2], collage.getPixel((int) centre.centerX() - offset, (int) centre.centerY() - offset));
        // Ten px inside the centre cell's box corner lies outside the circle mask, where photo 0
        // shows.
        assertEquals(COLORS[0], collage.getPixel((int) centre.left + 10 - offset, (int) centre.top + 10 - offset));
        // Template 2 leaves part of the canvas uncovered: the screen shows what the saved file holds
        three.collageView.setTemplate(2);
        collage = three.collageView.renderBitmap();
        Bitmap shown = Bitmap.createBitmap(three.collageView.getWidth(), three.collageView.getHeight(), Bitmap.Config.ARGB_8888);
        three.collageView.draw(new Canvas(shown));
        for (int y = 0; y < collage.getHeight(); y += 5) {
            for (int x = 0; x < collage.getWidth(); x += 5) {
                // Every 5th pixel of the on-screen view, offset by cellOffset, must equal the
                // rendered bitmap, uncovered parts included.
                assertEquals(x + "," + y, collage.getPixel(x, y), shown.getPixel(x + offset, y + offset));
            }
        }
        // 5 photos, template 3: the centre square is drawn whole over the four quarters
        CollageMakerActivity five = open(5);
        five.collageView.setTemplate(3);
        centre = cells(five)[2].cropRect;
        collage = five.collageView.renderBitmap();
        // Points 10 px inside both the top-left and bottom-right corners of the centre cell show
        // photo 2, so its square is drawn unmasked.
        assertEquals(COLORS[2], collage.getPixel((int) centre.left + 10 - offset, (int) centre.top + 10 - offset));
        assertEquals(COLORS[2], collage.getPixel((int) centre.right - 10 - offset, (int) centre.bottom - 10 - offset));
    }

    // Templates: 2 photos 12 and 14, 5 photos 18 (arrow rotations), 8 photos 15
    @Test
    public void draggingAnArrowResizesItsNeighboursWithoutATear() throws Exception {
        // Each case is {photo count, template index}.
        int[][] cases = {{2, 12}, {2, 14}, {5, 18}, {8, 15}};
        CollageMakerActivity activity = null;
        for (int[] c : cases) {
            // The open activity is reused while the photo count matches, as in the two 2-photo
            // cases.
            if (activity == null || cells(activity).length != c[0]) {
                activity = open(c[0]);
            }
            ((ViewGroup) activity.findViewById(R.id.collage_templates)).getChildAt(c[1]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            String what = c[0] + " photos, template " + c[1];
            assertTiles(cells(activity), what);
            ViewGroup arrows = CollageMakerActivity.arrowContainer;
            for (int a = 0; a < arrows.getChildCount(); a++) {
                ImageArrow arrow = (ImageArrow) arrows.getChildAt(a);
                if (arrow.getVisibility() != View.VISIBLE) {
                    continue;
                }
                // The rects are copied, so the drag cannot change this snapshot.
                RectF[] before = new RectF[cells(activity).length];
                for (int i = 0; i < before.length; i++) {
                    before[i] = new RectF(cells(activity)[i].cropRect);
                }
                float x = arrow.touchBounds.centerX();
                float y = arrow.touchBounds.centerY();
                touch(activity.collageView, MotionEvent.ACTION_DOWN, x, y);
                // draggingArrow is true only if the down landed on the arrow's touch bounds.
                assertTrue(what + " arrow " + a + " hit", activity.collageView.draggingArrow);
                // The drag moves 30 px along both axes; only the component across the arrow's seam
                // should change any cell.
                touch(activity.collageView, MotionEvent.ACTION_MOVE, x + 30, y + 30);
                touch(activity.collageView, MotionEvent.ACTION_UP, x + 30, y + 30);
                boolean across = false;
                boolean along = false;
                for (int i = 0; i < before.length; i++) {
                    RectF now = cells(activity)[i].cropRect;
                    // Changes of 2 px or less are ignored as rounding.
                    across |= Math.abs(now.left - before[i].left) > 2 || Math.abs(now.right - before[i].right) > 2;
                    along |= Math.abs(now.top - before[i].top) > 2 || Math.abs(now.bottom - before[i].bottom) > 2;
                }
                // An arrow at rotation 0 moves a vertical seam, at 90 a horizontal one
                assertTrue(what + " arrow " + a + " moves its seam", arrow.getRotation() == 0 ? across && !along : along && !across);
                assertTiles(cells(activity), what + " after arrow " + a);
            }
        }
    }

    @Test
    public void aTouchedPhotoPansAndZoomsWithinItsCell() throws Exception {
        CollageMakerActivity activity = open(2);
        PolygonCropper cell = cells(activity)[1];
        float x = cell.cropRect.centerX();
        float y = cell.cropRect.centerY();
        touch(activity.collageView, MotionEvent.ACTION_DOWN, x, y);
        // A down inside a cell selects that cell.
        assertSame(cell, activity.collageView.selectedCell());
        float[] start = new float[9];
        // Index 2 of the matrix values is the x translation.
        cell.matrix.getValues(start);
        touch(activity.collageView, MotionEvent.ACTION_MOVE, x - 40, y);
        float[] moved = new float[9];
        cell.matrix.getValues(moved);
        // A 40 px drag to the left lowers the translation by 40.
        assertEquals(start[2] - 40, moved[2], 0.5f);
        // Pushed past its edge, the photo stops where it still covers the cell
        touch(activity.collageView, MotionEvent.ACTION_MOVE, x + 5000, y);
        touch(activity.collageView, MotionEvent.ACTION_UP, x + 5000, y);
        cell.matrix.getValues(moved);
        // Clamping leaves the photo's left edge on the cell's left edge, so the photo still covers
        // the cell.
        assertEquals(cell.cropRect.left, moved[2], 0.5f);
        // The edit bar's zoom in (applyTransform code 8)
        float scale = cell.currentScale();
        ((ViewGroup) activity.findViewById(R.id.collage_edit_bar)).getChildAt(8).performClick();
        // Each zoom-in step multiplies the scale by 1.05.
        assertEquals(scale * 1.05f, cell.currentScale(), 0.001f);
    }

    @Test
    public void saveWritesThePngAndOpensTheShareScreen() throws Exception {
        CollageMakerActivity activity = open(2);
        activity.findViewById(R.id.collage_save).performClick();
        File saved = com.google.android.play.core.appupdate.d_2.savedImageFile;
        assertNotNull(saved);
        // The file goes to the public Pictures directory, in its "Birthday Frame" folder.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/Birthday Frame"), saved.getParentFile());
        // The name is Collage_1_ followed by one to four digits and .png.
        assertTrue(saved.getName(), saved.getName().matches("Collage_1_\\d{1,4}\\.png"));
        try (FileInputStream in = new FileInputStream(saved)) {
            // The saved image is exactly the cell area's width, without the cellOffset margin.
            assertEquals(CollageMakerView.viewWidth, BitmapFactory.decodeStream(in).getWidth());
        }
        assertEquals(CollageMakerView.viewWidth, AppConstants.previewBitmap.getWidth());
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Saveshare_ImageActivity.class.getName(), share.getComponent().getClassName());
        // The share screen is told the picture came from the collage maker.
        assertEquals("Collage", share.getStringExtra("Edit"));
    }
}
