/*
 * When the dialog's OK button is pressed, reads the current colour from the builder's
 * ColorPickerView and passes it to the TextColorPickedListener, along with the dialog and the
 * builder's initialColors array.
 */
package colorpicker;

import android.content.DialogInterface;

import textcolor.TextColorPickedListener;

/**
 * OK button of the colour dialog: hands the picker's colour to the listener.
 */
public final class PositiveColorClickListener implements DialogInterface.OnClickListener {
    public final ColorDialogBuilder dialogBuilder;
    public final TextColorPickedListener listener;

    public PositiveColorClickListener(ColorDialogBuilder dialogBuilder, TextColorPickedListener listener) {
        this.dialogBuilder = dialogBuilder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, dialogBuilder.pickerView.getSelectedColor(), dialogBuilder.initialColors);
    }
}
