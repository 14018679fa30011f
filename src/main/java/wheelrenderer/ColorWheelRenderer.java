package wheelrenderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Colour wheel of dots: ring i of density rings holds 6*i dots (one in the middle), hue runs round
 * the ring and saturation grows from white in the middle to full at the rim. colorAt gives the
 * colour of the dot nearest a point, so what is touched is what is drawn.
 */
public final class ColorWheelRenderer {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void draw(Canvas canvas, float centerX, float centerY, float radius, int density) {
        float step = radius / (density - 1);
        for (int ring = 0; ring < density; ring++) {
            int dots = Math.max(1, 6 * ring);
            for (int dot = 0; dot < dots; dot++) {
                double angle = 2 * Math.PI * dot / dots;
                paint.setColor(colorOf(ring, dot, dots, density));
                canvas.drawCircle(centerX + (float) (Math.cos(angle) * ring * step),
                        centerY + (float) (Math.sin(angle) * ring * step), step * 0.45F, paint);
            }
        }
    }

    public int colorAt(float dx, float dy, float radius, int density) {
        float step = radius / (density - 1);
        int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) / step));
        int dots = Math.max(1, 6 * ring);
        double angle = Math.atan2(dy, dx);
        if (angle < 0) {
            angle += 2 * Math.PI;
        }
        int dot = (int) Math.round(angle / (2 * Math.PI) * dots) % dots;
        return colorOf(ring, dot, dots, density);
    }

    public static int colorOf(int ring, int dot, int dots, int density) {
        return Color.HSVToColor(new float[]{360F * dot / dots, (float) ring / (density - 1), 1F});
    }
}
