package textcolor;

import android.content.DialogInterface;

import com.cyrivia.birthdaywishes.frame_module.TextActivity;

/**
 * Colours the text sample with the colour picked in the dialog.
 */
public final class TextColorPickedListener {
    public final TextActivity activity;

    public TextColorPickedListener(TextActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        activity.txtSample.setTextColor(selectedColor);
    }
}
