/*
 * Moves input focus from the birth day field to the birth month field once the day field holds two
 * characters, so a date can be typed without tapping each field.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyrivia.birthdaywishes.AgeCalculator.AgeCalculatorActivity;

public final class DayAdvanceWatcher implements TextWatcher {
    public final AgeCalculatorActivity activity;

    public DayAdvanceWatcher(AgeCalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Tests the field's whole text rather than the change itself, so pasting, or deleting down
        // to exactly two characters, also moves focus.
        if (activity.etbdate.getText().toString().length() == 2) {
            activity.etbmonth.requestFocus();
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }
}
