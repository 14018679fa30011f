/*
 * Fills the birth-date day, month and year fields of the age calculator screen from a date chosen
 * in a DatePickerDialog, writing day and month as two digits.
 */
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
        // DatePicker months start at zero, so choosing March gives monthOfYear 2 and month 3.
        final int month = monthOfYear + 1;
        activity.etbdate.setText("" + dayOfMonth);
        activity.etbmonth.setText("" + month);
        activity.etbyear.setText("" + year);
        // Month 3 becomes "03" while 11 stays "11", replacing the unpadded text written just
        // above; the day follows the same rule below.
        if (month < 10) {
            activity.etbmonth.setText(String.format("%02d", month));
        } else {
            activity.etbmonth.setText("" + month);
        }
        if (dayOfMonth < 10) {
            activity.etbdate.setText(String.format("%02d", dayOfMonth));
            return;
        }
        activity.etbdate.setText("" + dayOfMonth);
    }
}
