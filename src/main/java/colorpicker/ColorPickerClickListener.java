package colorpicker;

import android.content.DialogInterface;

/**
 * Receives the colour chosen when the colour dialog's OK is pressed.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
