package settings;

/**
 * Gallery pick limit: 9 lets the user pick up to nine photos (collage), any other value one.
 */
public final class PickConfig {
    public static int maxImages;
}
