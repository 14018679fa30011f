// Stand-in for the serializable Paint used by src/main/java/app/preview/PreviewState.java.
package app.paint;

import android.graphics.Paint;

import java.io.Serializable;

public class PreviewPaint extends Paint implements Serializable {
}
