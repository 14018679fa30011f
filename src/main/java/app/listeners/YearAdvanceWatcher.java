/*
 * Moves input focus from the birth year field to the current-day field once four characters are
 * typed, linking the birth-date fields to the current-date fields.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyrivia.birthdaywishes.AgeCalculator.AgeCalculatorActivity;

public final class YearAdvanceWatcher implements TextWatcher {
    public final AgeCalculatorActivity activity;

    public YearAdvanceWatcher(AgeCalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Years need four characters, so "199" keeps focus here and "1990" moves it on.
        if (activity.etbyear.getText().toString().length() == 4) {
            activity.curday.requestFocus();
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }
}
