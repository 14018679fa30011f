/*
 * Makes an Android Matrix serializable by saving its nine values as one float array and restoring
 * them on deserialization.
 */
package app.preview;

import android.graphics.Matrix;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Serializable Android Matrix: its nine values are written and read back. */
public final class SerializableMatrix extends Matrix implements Serializable {

    /**
     * The array must hold nine entries for getValues; it is written as a single object.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        float[] values = new float[9];
        getValues(values);
        out.writeObject(values);
    }

    /**
     * The cast expects the float array written by writeObject.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        setValues((float[]) in.readObject());
    }
}
