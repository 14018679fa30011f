package wheelrenderer;

/**
 * Renderers of the colour picker. Kind 1, the one the text screen asks for, is the colour wheel.
 */
public final class WheelRendererFactory {
    public static ColorWheelRenderer create(int kind) {
        return new ColorWheelRenderer();
    }
}
