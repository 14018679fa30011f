/*
 * Empty serializable class with no fields or behaviour of its own.
 */
package collage.layout;

import java.io.Serializable;

public final class CropSnapshot implements Serializable {
}
