// Stand-in for the serializable Paint used by src/main/java/app/preview/PreviewState.java: it writes and reads
// back the flags, colour and text size that PreviewState sets.
package app.paint;

import android.graphics.Paint;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PreviewPaint extends Paint implements Serializable {

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeInt(getFlags());
        out.writeInt(getColor());
        out.writeFloat(getTextSize());
    }

    private void readObject(ObjectInputStream in) throws IOException {
        setFlags(in.readInt());
        setColor(in.readInt());
        setTextSize(in.readFloat());
    }
}
