/*
 * Holds an array of polygon croppers and a public index that starts at -1.
 */
package collage.layout;

public final class CropStack {
    public int index = -1;
    public PolygonCropper[] items;

    public CropStack(PolygonCropper[] polygonCroppers) {
        this.items = polygonCroppers;
    }
}
