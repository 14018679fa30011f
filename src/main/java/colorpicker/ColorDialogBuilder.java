package colorpicker;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Colour dialog: an AlertDialog builder whose content is a ColorPickerView that starts on
 * initialColors[0].
 */
public final class ColorDialogBuilder {
    public final AlertDialog.Builder builder;
    public final ColorPickerView pickerView;
    public final Integer[] initialColors = new Integer[1];

    public ColorDialogBuilder(Context context, int themeRes) {
        builder = new AlertDialog.Builder(context, themeRes);
        pickerView = new ColorPickerView(builder.getContext());
    }

    public AlertDialog build() {
        pickerView.setSelectedColor(initialColors[0]);
        builder.setView(pickerView);
        return builder.create();
    }
}
