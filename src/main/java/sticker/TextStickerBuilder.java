/*
 * Builds a text sticker that takes its size from the background drawable. Callers set text,
 * maxTextSize and the background, then call build before draw. build lays the text out at the
 * background's width, and draw paints the background first with the text on top.
 */
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A text sticker: the background drawable gives its size, and build() lays the text out inside it,
 * shrinking the text from maxTextSize until it fits. The text is drawn centred over the background.
 */
public class TextStickerBuilder extends Sticker {
    public Context context;
    public String text;
    public TextPaint textPaint;
    public float maxTextSize;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public Drawable background;
    /**
     * Null until build runs, so draw must follow build.
     */
    public StaticLayout layout;

    public TextStickerBuilder(Context context) {
        this.context = context;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    }

    public TextStickerBuilder setBackgroundBitmap(Drawable background) {
        this.background = background;
        return this;
    }

    @Override
    public int getWidth() {
        return background.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return background.getIntrinsicHeight();
    }

    public TextStickerBuilder build() {
        // Six scaled pixels in pixels, e.g. 18 at a scaled density of 3.
        float minTextSize = 6 * context.getResources().getDisplayMetrics().scaledDensity;
        float size = maxTextSize;
        do {
            textPaint.setTextSize(size);
            layout = new StaticLayout(text, textPaint, getWidth(), alignment, 1.0F, 0.0F, false);
            // Sizes from maxTextSize 40 go 40, 36, 32.4 and so on. The test checks the next size,
            // so the smallest layout is still at or above the minimum, unless maxTextSize starts
            // below it. If even that layout is too tall, the text stays taller than the
            // background.
            size *= 0.9F;
        } while (layout.getHeight() > getHeight() && size >= minTextSize);
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        background.setBounds(0, 0, getWidth(), getHeight());
        background.draw(canvas);
        // save and restore keep the translation from reaching later drawing on the same canvas.
        canvas.save();
        // Centres vertically: a 200-high background and 120-high text give an offset of 40; a
        // taller layout gives a negative offset and spills past both edges.
        canvas.translate(0, (getHeight() - layout.getHeight()) / 2F);
        layout.draw(canvas);
        canvas.restore();
    }
}
