package collage.layout;

/**
 * A cell drawn through a mask drawable: only the mask's alpha shows the photo.
 */
public final class ShapeMask {
    public final int cellIndex;
    public final int mask;

    public ShapeMask(int cellIndex, int mask) {
        this.cellIndex = cellIndex;
        this.mask = mask;
    }
}
