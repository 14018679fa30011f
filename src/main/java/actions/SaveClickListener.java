package actions;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cyrivia.birthdaywishes.R;
import com.cyrivia.birthdaywishes.bdayreminder.AlarmReceiver;
import com.cyrivia.birthdaywishes.bdayreminder.Set_reminder;

import java.util.Calendar;

/**
 * Save button of the reminder screen (kind 1): stores the reminder in the Reminder table and sets
 * an alarm for the time held by the Calendar the date and time pickers share.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final int kind;
    public final Set_reminder activity;
    public final Calendar calendar;

    public SaveClickListener(int kind, Set_reminder activity, Calendar calendar) {
        this.kind = kind;
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Set_reminder activity = this.activity;
                // The name is read as typed now; the value read in onCreate is the field's initial text.
                activity.nameText = activity.nameInput.getText().toString().trim();
                ContentValues values = new ContentValues();
                values.put("TITLE", activity.nameText);
                values.put("DATE", activity.dateText);
                values.put("TIME", activity.timeText);
                long id = activity.dbHelper.getWritableDatabase().insert("Reminder", null, values);

                // The row id is the request code, so each reminder keeps its own alarm.
                Intent intent = new Intent(activity, AlarmReceiver.class);
                intent.putExtra("title", activity.nameText);
                intent.putExtra("ID", id);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, (int) id, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                activity.alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                Toast.makeText(activity, R.string.reminder_saved, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
