/*
 * Moves input focus from the current-day field to the current-month field once the current-day
 * field holds two characters, the same step the birth fields use.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyrivia.birthdaywishes.AgeCalculator.AgeCalculatorActivity;

public final class SecondFieldAdvanceWatcher implements TextWatcher {
    public final AgeCalculatorActivity activity;

    public SecondFieldAdvanceWatcher(AgeCalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Reads the current-day field's whole text on each change, so a two-character result from
        // typing, pasting or deleting moves focus on.
        if (activity.curday.getText().toString().length() == 2) {
            activity.curMonth.requestFocus();
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }
}
