/*
 * Opens a date picker dialog on click, seeded from a shared calendar, and hands the picked date to
 * a DateSetListener that writes into that calendar and into the reminder screen.
 */
package app.alarm;

import android.app.DatePickerDialog;
import android.view.View;

import com.cyrivia.birthdaywishes.bdayreminder.Set_reminder;

import java.util.Calendar;

public final class DatePickerClickListener implements View.OnClickListener {
    public int year, month, day;
    public final Set_reminder activity;
    public final Calendar calendar;

    public DatePickerClickListener(Set_reminder activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
        // These are read once here, so every dialog this listener opens starts at this date; the
        // month stays zero-based as Calendar returns it.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public final void onClick(View view) {
        Set_reminder activity = this.activity;
        activity.datePickerDialog = new DatePickerDialog(this.activity, new DateSetListener(this, calendar), year, month, day);
        activity.datePickerDialog.show();
    }
}
