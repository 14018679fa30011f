package app.preview;

import android.graphics.Color;

import app.paint.PreviewPaint;

import java.io.Serializable;

/** Holds the preview text, the paint used to draw it and its transformation matrix. */
public final class PreviewState implements Serializable {
    public String text = "Preview Text";
    public PreviewPaint paint;
    public SerializableMatrix matrix = new SerializableMatrix();
    public PreviewState() {
        paint = new PreviewPaint();
        // Anti-aliasing smooths the edges of drawn glyphs.
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        // Paint text size is in pixels, not scaled by screen density.
        paint.setTextSize(60f);
    }
}
