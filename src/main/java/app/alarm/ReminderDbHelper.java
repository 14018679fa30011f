/*
 * Opens the Remiderbday.db SQLite database at version 1 and creates the Reminder table when the
 * database is first created.
 */
package app.alarm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ReminderDbHelper extends SQLiteOpenHelper {
    /**
     * ID is an INTEGER PRIMARY KEY, so in SQLite it aliases the rowid that the delete query
     * selects.
     */
    public String createTableSql = "create table Reminder(ID INTEGER PRIMARY KEY AUTOINCREMENT,TITLE TEXT,DATE TEXT,TIME TEXT)";

    public ReminderDbHelper(Context context) {
        super(context, "Remiderbday.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS Reminder");
    }
}
