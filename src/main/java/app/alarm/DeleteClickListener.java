/*
 * Deletes a reminder when the confirm button is pressed: it removes one matching row from the
 * Reminder table, drops the item at the captured position from the adapter's list, refreshes the
 * list and closes the confirmation dialog.
 */
package app.alarm;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DeleteClickListener implements View.OnClickListener {
    public final ReminderAdapter adapter;
    public final int position;
    public final AlertDialog dialog;

    public DeleteClickListener(ReminderAdapter adapter, int position, AlertDialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The adapter sets dbHelper when it binds a row, and this listener is only created after
        // that bind.
        ReminderDbHelper dbHelper = adapter.dbHelper;
        ReminderItem reminder = adapter.reminders.get(position);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Rows are matched on title, date and time because ReminderItem keeps no ID; SQLite column
        // names ignore case, so these match TITLE, DATE and TIME.
        String where = "rowid = (SELECT rowid FROM Reminder WHERE title=? AND date=? AND time=? LIMIT 1)";
        // Only one stored reminder with this title, date and time is deleted.
        db.delete("Reminder", where, new String[]{reminder.title, reminder.date, reminder.time});
        adapter.reminders.remove(position);
        // A full refresh rebinds every row, so each row gets new listeners holding its shifted
        // position.
        adapter.notifyDataSetChanged();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
