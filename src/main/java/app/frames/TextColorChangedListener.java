package app.frames;

import colorpicker.ColorPickerView;

/**
 * Colour-changed callback of the text colour dialog; the colour is applied only on OK.
 */
public final class TextColorChangedListener implements ColorPickerView.OnColorChangedListener {
    @Override
    public void onColorChanged(int color) {
    }
}
