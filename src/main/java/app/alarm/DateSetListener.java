/*
 * Receives the date picked in the dialog, stores it into the calendar shared with
 * DatePickerClickListener, and copies it into the owning screen's fields and date label.
 */
package app.alarm;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DatePickerClickListener owner;
    public final Calendar calendar;

    public DateSetListener(DatePickerClickListener owner, Calendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        DatePickerClickListener owner = this.owner;
        Calendar calendar = this.calendar;

        // Values come from the DatePicker widget rather than the callback arguments; the calendar
        // is changed in place, so every holder of the same Calendar sees the new date.
        calendar.set(Calendar.MONTH, datePicker.getMonth());
        calendar.set(Calendar.YEAR, datePicker.getYear());
        calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        owner.activity.selectedDay = datePicker.getYear();
        // DatePicker months are zero-based, so one is added for display: picking March gives 2
        // from the widget and 3 here.
        owner.activity.selectedMonth = datePicker.getMonth() + 1;
        owner.activity.selectedYear = datePicker.getDayOfMonth();
        owner.activity.dateView.setText(owner.activity.selectedYear + "/" + owner.activity.selectedMonth + "/" + owner.activity.selectedDay);
        owner.activity.dateText = owner.activity.selectedYear + "/" + owner.activity.selectedMonth + "/" + owner.activity.selectedDay;
    }
}
