/*
 * Moves input focus from the birth month field to the birth year field once the month field holds
 * two characters, continuing the chain that starts at the birth day field.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyrivia.birthdaywishes.AgeCalculator.AgeCalculatorActivity;

public final class MonthAdvanceWatcher implements TextWatcher {
    public final AgeCalculatorActivity activity;

    public MonthAdvanceWatcher(AgeCalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Looks at the full field text on every change, so an edit that leaves exactly two
        // characters, such as "12", triggers the jump.
        if (activity.etbmonth.getText().toString().length() == 2) {
            activity.etbyear.requestFocus();
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }
}
