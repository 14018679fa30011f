/*
 * Exercises the birthday reminders: Set_reminder takes a name, date and time from pickers, writes
 * a row into the Reminder table and schedules an alarm whose intent carries the row's ID;
 * Show_alarm lists the rows or an empty text and deletes the long-pressed row once deletion is
 * confirmed; AlarmReceiver posts a notification and rings. Dates are stored as day/month/year text
 * with the picker's zero-based month plus one, and times without zero padding. Dialogs are driven
 * through ShadowDialog, and results are read from the database and the AlarmManager,
 * NotificationManager and MediaPlayer shadows.
 */
package com.cyrivia.birthdaywishes.bdayreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrivia.birthdaywishes.MainActivity;
import com.cyrivia.birthdaywishes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Calendar;

import app.alarm.ReminderDbHelper;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void saveStoresTheNameAsTypedAndSetsTheAlarm() {
        Set_reminder activity = Robolectric.buildActivity(Set_reminder.class).setup().get();
        activity.nameInput.setText("Anna");
        activity.dateView.performClick();
        DatePickerDialog dateDialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker month is zero-based, so 4 is May and the row stores "7/5/2030"; 9:05 is
        // stored as "9:5".
        dateDialog.updateDate(2030, 4, 7);
        // The date only reaches the activity's listener through the positive-button click;
        // updateDate alone only moves the picker.
        dateDialog.onClick(dateDialog, DialogInterface.BUTTON_POSITIVE);
        activity.timeView.performClick();
        TimePickerDialog timeDialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timeDialog.updateTime(9, 5);
        timeDialog.onClick(timeDialog, DialogInterface.BUTTON_POSITIVE);
        activity.saveButton.performClick();

        Cursor row = activity.dbHelper.getReadableDatabase().rawQuery("select ID, TITLE, DATE, TIME from Reminder", null);
        assertTrue(row.moveToFirst());
        assertEquals("Anna 7/5/2030 9:5", row.getString(1) + " " + row.getString(2) + " " + row.getString(3));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.alarmManager).getNextScheduledAlarm();
        Calendar expected = Calendar.getInstance();
        expected.set(2030, 4, 7, 9, 5, 0);
        // Compared in whole seconds because Calendar.getInstance keeps the current milliseconds,
        // which set does not clear.
        assertEquals(expected.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals("Anna", fired.getStringExtra("title"));
        // The alarm carries the saved row's own ID, which ties it to that reminder.
        assertEquals(row.getLong(0), fired.getLongExtra("ID", -1));
    }

    @Test
    public void listShowsRowsOrTheEmptyTextAndLongPressDeletes() {
        Show_alarm empty = Robolectric.buildActivity(Show_alarm.class).setup().get();
        assertEquals(View.VISIBLE, empty.noRemindersText.getVisibility());
        assertEquals(View.GONE, empty.listContainer.getVisibility());

        // Rows are written through a second helper on the same database, so a Show_alarm built
        // afterwards reads them during setup.
        SQLiteDatabase db = new ReminderDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (String title : new String[]{"Anna", "Ben"}) {
            ContentValues values = new ContentValues();
            values.put("TITLE", title);
            values.put("DATE", "7/5/2030");
            values.put("TIME", "9:5");
            db.insert("Reminder", null, values);
        }
        Show_alarm list = Robolectric.buildActivity(Show_alarm.class).setup().get();
        assertEquals(View.GONE, list.noRemindersText.getVisibility());
        RecyclerView.Adapter<?> adapter = list.alarmList.getAdapter();
        assertEquals(2, adapter.getItemCount());
        View first = list.alarmList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Anna", ((TextView) first.findViewById(R.id.alarmtitle)).getText().toString());

        first.findViewById(R.id.llalarm).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.del_yes).performClick();
        // Confirming closes the dialog and removes the row from both the adapter and the table,
        // leaving only Ben.
        assertFalse(dialog.isShowing());
        assertEquals(1, adapter.getItemCount());
        Cursor left = db.rawQuery("select TITLE from Reminder", null);
        assertTrue(left.moveToFirst());
        assertEquals("Ben", left.getString(0));
        assertEquals(1, left.getCount());

        // of two reminders with one name, only the one deleted goes
        ContentValues later = new ContentValues();
        later.put("TITLE", "Ben");
        later.put("DATE", "8/6/2031");
        later.put("TIME", "10:0");
        db.insert("Reminder", null, later);
        Show_alarm twice = Robolectric.buildActivity(Show_alarm.class).setup().get();
        twice.alarmList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llalarm).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.del_yes).performClick();
        Cursor kept = db.rawQuery("select DATE from Reminder", null);
        assertEquals(1, kept.getCount());
        assertTrue(kept.moveToFirst());
        assertEquals("8/6/2031", kept.getString(0));
    }

    @Test
    public void alarmPostsTheNotificationThatOpensHomeAndRingsForFiveSeconds() {
        Context context = RuntimeEnvironment.getApplication();
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        // ShadowMediaPlayer only plays sources it has media info for, here 60 s long; a non-zero
        // alarm volume lets the receiver's playback start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, sound), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);

        AlarmReceiver receiver = new AlarmReceiver();
        receiver.onReceive(context, new Intent(context, AlarmReceiver.class).putExtra("title", "Anna").putExtra("ID", 7L));

        // The notification is posted under the ID extra, 7.
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertEquals("Alarm", notification.getChannelId());
        assertEquals("Anna", shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(receiver.mediaPlayer.isPlaying());
        // The media lasts 60 s, so playback ending after 5 s of looper time comes from the
        // receiver stopping it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(receiver.mediaPlayer.isPlaying());
    }
}
