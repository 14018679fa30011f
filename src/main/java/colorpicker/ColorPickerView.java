/*
 * A View that measures itself as a square of the width it is offered. A ColorWheelRenderer paints
 * the wheel at 85% of the half-side, and a ring in the selected colour is stroked in the margin
 * outside it. Down and move touches turn the finger's offset from the centre into a colour through
 * the renderer. The view stores that colour, redraws and notifies each registered listener.
 */
package colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import wheelrenderer.ColorWheelRenderer;

/**
 * Square colour picker: the renderer draws the wheel, a touch selects the colour under the finger
 * and a swatch ring around the wheel shows the selected colour.
 */
public final class ColorPickerView extends View {
    public ColorWheelRenderer renderer = new ColorWheelRenderer();
    /**
     * Passed unchanged to both the renderer's draw and colorAt, so drawing and hit-testing use the
     * same value.
     */
    public int density = 10;
    public int selectedColor = Color.WHITE;
    public final List<OnColorChangedListener> colorChangedListeners = new ArrayList<>();
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public float wheelRadius() {
        // For example, a 400×400 view gives 200 × 0.85 = 170 px of radius, leaving a 30 px margin
        // for the ring.
        return Math.min(getWidth(), getHeight()) / 2F * 0.85F;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = wheelRadius();
        renderer.draw(canvas, getWidth() / 2F, getHeight() / 2F, radius, density);
        // The ring is 60% of the margin wide and centred in it. A 30 px margin gives an 18 px
        // stroke at radius 185.
        float ringWidth = Math.min(getWidth(), getHeight()) / 2F - radius;
        ringPaint.setStrokeWidth(ringWidth * 0.6F);
        ringPaint.setColor(selectedColor);
        canvas.drawCircle(getWidth() / 2F, getHeight() / 2F, radius + ringWidth / 2F, ringPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            setSelectedColor(renderer.colorAt(event.getX() - getWidth() / 2F, event.getY() - getHeight() / 2F,
                    wheelRadius(), density));
            for (OnColorChangedListener listener : colorChangedListeners) {
                listener.onColorChanged(selectedColor);
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }
}
