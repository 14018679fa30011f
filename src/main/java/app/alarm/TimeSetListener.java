/*
 * Receives the time chosen in the dialog, sets the hour and minute on the calendar shared with
 * TimePickerClickListener, and copies them to the owning screen's fields and time label.
 */
package app.alarm;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TimePickerClickListener owner;
    public final Calendar calendar;

    public TimeSetListener(TimePickerClickListener owner, Calendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        TimePickerClickListener owner = this.owner;
        Calendar calendar = this.calendar;

        calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        // Zeroing the seconds makes the calendar hold exactly the picked minute.
        calendar.set(Calendar.SECOND, 0);
        owner.activity.selectedHour = timePicker.getCurrentHour();
        owner.activity.selectedMinute = timePicker.getCurrentMinute();
        // The text is not zero-padded: 9 hours and 5 minutes give 9:5.
        owner.activity.timeView.setText(owner.activity.selectedHour + ":" + owner.activity.selectedMinute);
        owner.activity.timeText = owner.activity.selectedHour + ":" + owner.activity.selectedMinute;
    }
}
