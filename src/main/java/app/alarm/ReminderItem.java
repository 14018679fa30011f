/*
 * Holds one reminder's title, date and time as the text shown in a list row.
 */
package app.alarm;

public final class ReminderItem {
    public String title, date, time;
}
