/*
 * Turns a time picked in the dialog into a stored reminder for the day selected on the calendar.
 * It writes the day and time into ReminderUpdateActivity's static and text fields. It rejects a
 * moment in the past, and a date_time that already exists, with a toast. Otherwise it inserts the
 * row, schedules the alarm through setAlarm and reloads the list for that day.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting.reminder;

import android.app.TimePickerDialog;
import android.util.Log;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final ReminderUpdateActivity activity;

    TimeSetListener(ReminderUpdateActivity activity) {
        this.activity = activity;
    }

    /**
     * hourOfDay is the hour (0–23) and minute is the minute from the picker. The day comes from the calendar,
     * falling back to today if none is selected.
     */
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        int displayHour;
        // This local Date shadows the static int ReminderUpdateActivity.selectedDay, which is why
        // the static field is always written with its class name.
        Date selectedDay = this.activity.calendarPicker.getSelectedDay();
        if (selectedDay == null) {
            selectedDay = new Date();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDay);
        ReminderUpdateActivity.selectedYear = calendar.get(Calendar.YEAR);
        ReminderUpdateActivity.selectedMonth = calendar.get(Calendar.MONTH);
        ReminderUpdateActivity.selectedDay = calendar.get(Calendar.DATE);
        ReminderUpdateActivity.selectedHour = hourOfDay;
        ReminderUpdateActivity.selectedMinute = minute;
        this.activity.dateText = ReminderUpdateActivity.selectedDay + "/" + ReminderUpdateActivity.selectedMonth + "/" + ReminderUpdateActivity.selectedYear;
        // Converts to 12-hour form: 0 becomes 12 AM, 12 stays 12 PM and 13 becomes 1 PM; with
        // minute 45, hour 13 gives the text "1:45 PM".
        if (ReminderUpdateActivity.selectedHour > 11) {
            displayHour = ReminderUpdateActivity.selectedHour - 12;
            if (displayHour == 0) {
                displayHour = 12;
            }
            this.activity.amPm = "PM";
        } else {
            displayHour = ReminderUpdateActivity.selectedHour;
            if (displayHour == 0) {
                displayHour = 12;
            }
            this.activity.amPm = "AM";
        }
        this.activity.timeText = displayHour + ":" + ReminderUpdateActivity.selectedMinute + " " + this.activity.amPm;
        ReminderUpdateActivity.selectedDateTime = this.activity.dateText + " " + this.activity.timeText;
        // Built zero-padded, with the month shifted to one-based, so hour 9 and minute 5 on the
        // picked day give an "HH:mm" part of "09:05".
        String dateTime = String.format("%02d", ReminderUpdateActivity.selectedDay) + "-" + String.format("%02d", ReminderUpdateActivity.selectedMonth + 1) + "-" + ReminderUpdateActivity.selectedYear + " " + String.format("%02d", ReminderUpdateActivity.selectedHour) + ":" + String.format("%02d", ReminderUpdateActivity.selectedMinute);
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        try {
            date = simpleDateFormat.parse(dateTime);
            Date date2 = new Date();
            Log.i(ReminderUpdateActivity.LOG_TAG, "setAlarm:11 " + dateTime);
            Log.i(ReminderUpdateActivity.LOG_TAG, "setAlarm:11 " + date2);
            // Reminders can only be set for a moment in the future
            if (date.before(date2)) {
                Log.i(ReminderUpdateActivity.LOG_TAG, "setAlarm: OUT DATED");
                Toast.makeText(this.activity.context, "Please choose future date and time..", Toast.LENGTH_SHORT).show();

                // Returning here leaves the database and the alarms untouched.
                return;
            }
            Log.i(ReminderUpdateActivity.LOG_TAG, "setAlarm: FUTURE DATED");

        } catch (ParseException e) {
            Log.i(ReminderUpdateActivity.LOG_TAG, "setAlarm: " + e.toString());
        }

        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.US);
        // The day text comes from the calendar's date and the time text from the parsed moment, in
        // the forms that ReminderDatabase queries and removeOutdatedReminders parses.
        String date1 = sdf1.format(selectedDay);
        String time1 = sdf2.format(date);
        Log.i(ReminderUpdateActivity.LOG_TAG, "onTimeSet: " + selectedDay);
        Log.i(ReminderUpdateActivity.LOG_TAG, "onTimeSet: after " + this.activity.reminderDatabase.countReminders());

        // Rebuilt as "dd-MM-yyyy HH:mm", the key that hasReminderAt matches, so picking 14:30
        // twice for the same day is caught below.
        dateTime = date1 + " " + time1;
        Log.i(ReminderUpdateActivity.LOG_TAG, "onTimeSet: DATE " + date1);
        Log.i(ReminderUpdateActivity.LOG_TAG, "onTimeSet: TIME " + time1);
        Log.i(ReminderUpdateActivity.LOG_TAG, "onTimeSet: DATE TIME " + dateTime);

        Reminder reminder = new Reminder();
        reminder.setDate(date1);
        reminder.setTime(time1);
        reminder.setDateTime(dateTime);
        // The duplicate check has to come before insertReminder; otherwise the new row would match
        // itself, and a second alarm would be scheduled for a repeat.
        if (this.activity.reminderDatabase.hasReminderAt(dateTime)) {
            Toast.makeText(this.activity.context, "Reminder Already set..", Toast.LENGTH_SHORT).show();

            return;
        }
        Log.i(ReminderUpdateActivity.LOG_TAG, "onTimeSet: TIME " + dateTime);
        this.activity.reminderDatabase.insertReminder(reminder);
        Log.i(ReminderUpdateActivity.LOG_TAG, "onTimeSet: before " + this.activity.reminderDatabase.countReminders());
        // setAlarm reads the dateText and timeText set above and schedules the alarm at date.
        this.activity.setAlarm(this.activity, ReminderUpdateActivity.selectedDateTime, this.activity.amPm, date);
        // Reloads the list for the day the reminder was added to, so the new row appears at once.
        ReminderUpdateActivity.refreshReminders(this.activity, selectedDay);
    }
}
