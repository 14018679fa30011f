package collageslot;

/**
 * A photo slot of a collage template; carries no state.
 */
public final class ImageSlot {
}
