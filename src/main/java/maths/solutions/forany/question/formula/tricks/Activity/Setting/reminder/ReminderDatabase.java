package maths.solutions.forany.question.formula.tricks.Activity.Setting.reminder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store for reminders in the reminder_db file. Each method opens its own connection.
 */
public class ReminderDatabase extends SQLiteOpenHelper {
    public ReminderDatabase(Context context) {
        super(context, "reminder_db", null, 1);
    }

    /**
     * Returns the new row id, or -1 if SQLite rejects the insert.
     */
    public long insertReminder(Reminder dataObject) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("date", dataObject.getDate());
        contentValues.put("time", dataObject.getTime());
        contentValues.put("date_time", dataObject.getDateTime());
        long insert = writableDatabase.insert("reminder", null, contentValues);
        writableDatabase.close();
        return insert;
    }

    public List<Reminder> getAllReminders() {
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // time holds "HH:mm" text, so DESC orders by clock time within a day, not by date.
        Cursor rawQuery = writableDatabase.rawQuery("SELECT  * FROM reminder ORDER BY time DESC", null);
        if (rawQuery.moveToFirst()) {
            do {
                Reminder dataObject = new Reminder();
                dataObject.setId(rawQuery.getInt(rawQuery.getColumnIndex("id")));
                dataObject.setDate(rawQuery.getString(rawQuery.getColumnIndex("date")));
                dataObject.setTime(rawQuery.getString(rawQuery.getColumnIndex("time")));
                dataObject.setDateTime(rawQuery.getString(rawQuery.getColumnIndex("date_time")));
                arrayList.add(dataObject);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        writableDatabase.close();
        return arrayList;
    }

    public void deleteReminder(String str) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.delete("reminder", "id = ?", new String[]{String.valueOf(str)});
        writableDatabase.close();
    }

    public List<Reminder> getRemindersByDate(String str) {
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // Exact match on the date text. Callers must pass "dd-MM-yyyy", the same form written by
        // TimeSetListener.
        Cursor query = readableDatabase.query("reminder", new String[]{"id", "date", "time", "date_time"}, "date=?", new String[]{str}, null, null, null, null);
        if (query.moveToFirst()) {
            do {
                Reminder dataObject = new Reminder();
                dataObject.setId(query.getInt(query.getColumnIndex("id")));
                dataObject.setDate(query.getString(query.getColumnIndex("date")));
                dataObject.setTime(query.getString(query.getColumnIndex("time")));
                dataObject.setDateTime(query.getString(query.getColumnIndex("date_time")));
                arrayList.add(dataObject);
            } while (query.moveToNext());
        }
        query.close();
        readableDatabase.close();
        return arrayList;
    }

    /**
     * True when any row already has this exact date_time text. This is how a duplicate
     * day-and-minute is detected.
     */
    public boolean hasReminderAt(String str) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        String[] strArr = {"date_time"};
        String[] strArr2 = {str};
        Cursor cursor = null;
        int count;
        try {
            cursor = writableDatabase.query(true, "reminder", strArr, "date_time =? ", strArr2, null, null, null, null);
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

    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        // The time column's DATETIME default is used only if an insert omits time. insertReminder
        // always supplies it.
        sQLiteDatabase.execSQL("CREATE TABLE reminder(id INTEGER PRIMARY KEY AUTOINCREMENT,date TEXT,date_time TEXT,time DATETIME DEFAULT CURRENT_TIMESTAMP)");
    }

    /**
     * Any version bump drops the table, so all stored reminders are lost rather than migrated.
     */
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS reminder");
        onCreate(sQLiteDatabase);
    }

    /**
     * Loads every row just to count them. It is used here only for log output.
     */
    public int countReminders() {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery("SELECT  * FROM reminder", null);
        int count = rawQuery.getCount();
        rawQuery.close();
        return count;
    }
}
