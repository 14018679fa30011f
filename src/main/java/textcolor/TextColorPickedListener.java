package textcolor;

import android.content.DialogInterface;

import colorpicker.ColorPickerClickListener;

import com.cyrivia.birthdaywishes.frame_module.TextActivity;

/**
 * Colours the text sample with the colour picked in the dialog.
 */
public final class TextColorPickedListener implements ColorPickerClickListener {
    public final TextActivity activity;

    public TextColorPickedListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        activity.txtSample.setTextColor(selectedColor);
    }
}
