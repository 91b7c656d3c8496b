/*
 * Stores reminders in a single SQLite table named reminder inside the reminder_db database and
 * turns rows back into Reminder objects. Each method opens the database through SQLiteOpenHelper,
 * and most close it again before they return. TimeSetListener calls hasReminderAt before
 * insertReminder, which keeps repeated date_time values out on that path. The activity deletes
 * past rows by id when it starts.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting.reminder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class ReminderDatabase extends SQLiteOpenHelper {
    public ReminderDatabase(Context context) {
        // Schema version 1; raising it makes onUpgrade run on existing installs.
        super(context, "reminder_db", null, 1);
    }

    public long insertReminder(Reminder reminder) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("date", reminder.getDate());
        contentValues.put("time", reminder.getTime());
        contentValues.put("date_time", reminder.getDateTime());
        // insert returns the new row id, or -1 if the insert failed.
        long insert = writableDatabase.insert("reminder", null, contentValues);
        writableDatabase.close();
        return insert;
    }

    public List<Reminder> getAllReminders() {
        ArrayList<Reminder> reminders = new ArrayList<>();
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // Rows are ordered only by the time text, so rows from different days are interleaved;
        // with "HH:mm" text the latest time of day comes first.
        Cursor cursor = writableDatabase.rawQuery("SELECT  * FROM reminder ORDER BY time DESC", null);
        if (cursor.moveToFirst()) {
            do {
                Reminder reminder = new Reminder();
                // These getColumnIndex lookups depend on the column names created in onCreate;
                // renaming one there means changing it here and in getRemindersByDate as well.
                reminder.setId(cursor.getInt(cursor.getColumnIndex("id")));
                reminder.setDate(cursor.getString(cursor.getColumnIndex("date")));
                reminder.setTime(cursor.getString(cursor.getColumnIndex("time")));
                reminder.setDateTime(cursor.getString(cursor.getColumnIndex("date_time")));
                reminders.add(reminder);
            } while (cursor.moveToNext());
        }
        cursor.close();
        writableDatabase.close();
        return reminders;
    }

    public void deleteReminder(String id) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // The id is passed as text and bound to the placeholder; an id that matches no row deletes
        // nothing.
        writableDatabase.delete("reminder", "id = ?", new String[]{id});
        writableDatabase.close();
    }

    public List<Reminder> getRemindersByDate(String date) {
        ArrayList<Reminder> reminders = new ArrayList<>();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // This is an exact text match, so the date must be in the same "dd-MM-yyyy" form that
        // TimeSetListener stores.
        Cursor cursor = readableDatabase.query("reminder", new String[]{"id", "date", "time", "date_time"}, "date=?", new String[]{date}, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                Reminder reminder = new Reminder();
                reminder.setId(cursor.getInt(cursor.getColumnIndex("id")));
                reminder.setDate(cursor.getString(cursor.getColumnIndex("date")));
                reminder.setTime(cursor.getString(cursor.getColumnIndex("time")));
                reminder.setDateTime(cursor.getString(cursor.getColumnIndex("date_time")));
                reminders.add(reminder);
            } while (cursor.moveToNext());
        }
        cursor.close();
        readableDatabase.close();
        return reminders;
    }

    public boolean hasReminderAt(String dateTime) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Cursor cursor = null;
        int count;
        try {
            // Distinct query on date_time; any count above zero means a reminder with that exact
            // minute string already exists.
            cursor = writableDatabase.query(true, "reminder", new String[]{"date_time"}, "date_time =? ", new String[]{dateTime}, null, null, null, null);
            count = cursor.getCount();
        }
        catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        if (cursor != null) {
            cursor.close();
        }
        return count > 0;
    }

    public void onCreate(SQLiteDatabase db) {
        // time falls back to the current timestamp only when an insert leaves the column out;
        // insertReminder always puts a value for it.
        db.execSQL("CREATE TABLE reminder(id INTEGER PRIMARY KEY AUTOINCREMENT,date TEXT,date_time TEXT,time DATETIME DEFAULT CURRENT_TIMESTAMP)");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table along with every stored reminder before recreating it, so after an
        // upgrade the table starts empty.
        db.execSQL("DROP TABLE IF EXISTS reminder");
        onCreate(db);
    }

    public int countReminders() {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // Loads every row only in order to count them.
        Cursor cursor = readableDatabase.rawQuery("SELECT  * FROM reminder", null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
