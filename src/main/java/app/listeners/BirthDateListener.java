package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.cyrivia.birthdaywishes.AgeCalculator.AgeCalculatorActivity;

public final class BirthDateListener implements DatePickerDialog.OnDateSetListener {
    public final AgeCalculatorActivity activity;

    public BirthDateListener(AgeCalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based. For example, March arrives as 2 and is shown as "03".
        final int month = monthOfYear + 1;
        activity.birthDayInput.setText("" + dayOfMonth);
        activity.birthMonthInput.setText("" + month);
        activity.birthYearInput.setText("" + year);
        // Values below 10 get a leading zero, so day and month always have two digits. That is the
        // length the advance watchers check for.
        if (month < 10) {
            activity.birthMonthInput.setText(String.format("%02d", month));
        } else {
            activity.birthMonthInput.setText("" + month);
        }
        if (dayOfMonth < 10) {
            activity.birthDayInput.setText(String.format("%02d", dayOfMonth));
            return;
        }
        activity.birthDayInput.setText("" + dayOfMonth);
    }
}
