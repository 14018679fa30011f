/*
 * Only onTextChanged acts, copying the whole current text into activity.txtSample on every edit;
 * the other two callbacks are empty.
 */
package app.frames;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyrivia.birthdaywishes.frame_module.TextActivity;

/**
 * Mirrors the typed text into the sample preview.
 */
public final class SampleTextWatcher implements TextWatcher {
    public final TextActivity activity;

    public SampleTextWatcher(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The full sequence replaces the preview each time, so deletions show too.
        activity.txtSample.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
