/*
 * Moves input focus from the current-month field to the current-year field once the current-month
 * field holds two characters, ending the chain of automatic jumps.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyrivia.birthdaywishes.AgeCalculator.AgeCalculatorActivity;

public final class ThirdFieldAdvanceWatcher implements TextWatcher {
    public final AgeCalculatorActivity activity;

    public ThirdFieldAdvanceWatcher(AgeCalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Triggered by any change that leaves exactly two characters, for example typing "0" then
        // "7" to get "07".
        if (activity.curMonth.getText().toString().length() == 2) {
            activity.curYear.requestFocus();
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }
}
