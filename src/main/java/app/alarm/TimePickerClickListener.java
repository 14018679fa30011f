/*
 * Opens a 24-hour time picker dialog on click, seeded from a shared calendar, and hands the chosen
 * time to a TimeSetListener that writes into that calendar and into the reminder screen.
 */
package app.alarm;

import android.app.TimePickerDialog;
import android.view.View;

import com.cyrivia.birthdaywishes.bdayreminder.Set_reminder;

import java.util.Calendar;

public final class TimePickerClickListener implements View.OnClickListener {
    public int hour, minute;
    public final Set_reminder activity;
    public final Calendar calendar;

    public TimePickerClickListener(Set_reminder activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        // These are read once here, so each dialog opens at this time.
        minute = calendar.get(Calendar.MINUTE);
    }

    @Override
    public final void onClick(View view) {
        Set_reminder activity = this.activity;
        activity.timePickerDialog = new TimePickerDialog(this.activity, new TimeSetListener(this, calendar), hour, minute, true);
        activity.timePickerDialog.show();
    }
}
