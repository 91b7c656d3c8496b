/*
 * On creation the activity deletes reminders whose moment has passed. It then sets the calendar to
 * today, lists today's reminders and circles every day that has one. Tapping a day reloads the
 * list for that day; the month arrows circle days whose stored date ends with the text the
 * calendar passes, and they hide the list. The add-event row opens a time picker whose
 * TimeSetListener checks and stores the reminder, calls setAlarm and refreshes the list.
 * TimeSetListener writes the static selected* fields and dateText, timeText and amPm.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.marcohc.robotocalendar.RobotoCalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.Other.ReminderService;
import maths.solutions.forany.question.formula.tricks.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Screen that lists reminders for a chosen calendar day and adds new ones through a time picker.
 * Adding a reminder also schedules its alarm.
 */
public class ReminderUpdateActivity extends AppCompatActivity implements RobotoCalendarView.RobotoCalendarListener {
    public static ReminderUpdateActivity instance;
    static final String LOG_TAG = ReminderUpdateActivity.class.getSimpleName();
    /**
     * Filled by TimeSetListener from the last picked day and time; selectedMonth keeps Calendar's
     * zero-based month.
     */
    static int selectedYear;
    static int selectedMonth;
    static int selectedDay;
    static int selectedHour;
    static int selectedMinute;
    /**
     * TimeSetListener sets this to dateText plus timeText, then passes it to setAlarm.
     */
    static String selectedDateTime = "";

    private ImageView backButton;

    protected boolean isActive = true;
    RobotoCalendarView calendarPicker;
    private LinearLayout addEventLayout;

    private RecyclerView recyclerView;
    private List<Reminder> reminders;
    private ReminderAdapter adapter;
    ReminderDatabase reminderDatabase;
    Context context;
    /**
     * Written by TimeSetListener; setAlarm saves dateText and timeText through PrefsHelper.
     */
    String dateText, timeText, amPm;

    protected ImageView blastImage;

    public ReminderUpdateActivity() {
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Wraps the base context with Calligraphy so the library can apply its font settings to
        // inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(context));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_reminder_update);
        instance = this;
        backButton = findViewById(R.id.iv_back);
        blastImage = findViewById(R.id.iv_blast);
        context = this;
        reminderDatabase = new ReminderDatabase(context);
        this.calendarPicker = findViewById(R.id.robotoCalendarPicker);
        this.addEventLayout = findViewById(R.id.ll_add_event);
        this.recyclerView = findViewById(R.id.recycler_view);
        this.reminders = new ArrayList();
        // A grid with one column, which lays out like a vertical list.
        this.recyclerView.setLayoutManager(new GridLayoutManager((Context) this, 1));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        backButton.setOnClickListener(new BackClickListener(this));
        // Must run last: it ends in setupCalendar, which needs the calendar, the add-event row,
        // the list view and the database assigned above.
        removeOutdatedReminders();

    }

    @Override
    protected void onDestroy() {
        // Clearing only when the field still points here keeps a newer activity's reference if
        // this one is destroyed after that one was created.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }



    private void removeOutdatedReminders() {
        // The whole list is loaded first, so deleting rows inside the loop does not disturb the
        // iteration.
        ArrayList<Reminder> listData = (ArrayList<Reminder>) reminderDatabase.getAllReminders();

        for (int i = 0; i < listData.size(); i++) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
            try {
                // Date and time are joined into "dd-MM-yyyy HH:mm", the form TimeSetListener
                // stores; a row that fails to parse is logged and kept.
                Date d = simpleDateFormat.parse(listData.get(i).getDate() + " " + listData.get(i).getTime());
                if (d.before(new Date())) {
                    Log.i(LOG_TAG, "removeReminder: OUT DATED");
                    reminderDatabase.deleteReminder(listData.get(i).getId() + "");
                } else {
                    Log.i(LOG_TAG, "removeReminder: FUTURE DATED");
                }
            } catch (ParseException e) {
                Log.i(LOG_TAG, "removeReminder: " + e.toString());
            }
        }
        // Setup runs only after the cleanup, so the list and the markers do not show deleted
        // reminders.
        setupCalendar();
    }

    final void showTimePicker() {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens at the current time in 12-hour display (the final false).
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // The listener holds this activity and receives the chosen hour and minute.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimeSetListener(ReminderUpdateActivity.this), hour, minute, false);
        timePickerDialog.show();
    }

    /**
     * Saves dateText and timeText through PrefsHelper, then asks AlarmManager to wake the device
     * and send a broadcast to ReminderService at the time in mDateinmili; FLAG_CANCEL_CURRENT
     * replaces any pending broadcast that has the same minute code.
     */
    public void setAlarm(Context context, String mTimeinmili, String amPm, Date mDateinmili) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDateinmili);
        PrefsHelper.setStringPref(this, "date", dateText);
        PrefsHelper.setStringPref(this, "time", timeText);
        Log.e(LOG_TAG, "initview opnndialoge: datemili   timemili   " + dateText + "    " + timeText);
        Log.e(LOG_TAG, "initview opnndialoge: fulll   " + mTimeinmili);
        // The request code is the reminder's minute (at most one reminder per minute), so each
        // reminder keeps its own pending broadcast.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, (int) (calendar.getTimeInMillis() / 60000), new Intent(context, ReminderService.class), PendingIntent.FLAG_CANCEL_CURRENT);
        ((AlarmManager) context.getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), broadcast);
    }

    private void setupCalendar() {
        // Registers this activity for day clicks, long clicks and month arrows before today is
        // selected.
        this.calendarPicker.setRobotoCalendarListener(this);
        this.calendarPicker.setShortWeekDays(false);
        this.calendarPicker.showDateTitle(true);
        this.calendarPicker.setDate(new Date());
        this.calendarPicker.setSelected(true);
        this.addEventLayout.setOnClickListener(new AddEventClickListener(this));
        // Shows today's reminders, after which loadCalendarMarkers circles every day that has one.
        refreshReminderList(new Date());
        loadCalendarMarkers();
    }

    // Lets the time picker listener reload the list for a day.
    static void refreshReminders(ReminderUpdateActivity activity, Date date) {
        activity.refreshReminderList(date);
    }

    private void refreshReminderList(Date date) {
        // Locale.US keeps the digits the same as in the stored text, whatever the device locale.
        String format = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date);
        this.reminders = this.reminderDatabase.getRemindersByDate(format);
        // A new adapter is built on each refresh, so the rows come straight from this query.
        this.adapter = new ReminderAdapter(this.context, this.reminders, new DateSelectListener(this));
        this.recyclerView.setAdapter(this.adapter);
        // On an empty day the list gets no rows, but its visibility is left as it was.
        if (!this.reminders.isEmpty()) {
            // This only makes the list visible. It is hidden by the month arrows.
            this.recyclerView.setVisibility(View.VISIBLE);

            this.calendarPicker.markCircleImage1(date);
        }
    }

    public void onDayClick(Date date) {
        refreshReminderList(date);
    }

    public void onDayLongClick(Date date) {
    }

    /**
     * Marks matching days and hides the list until a day is picked again.
     */
    public void onRightButtonClick(String monthYear) {
        markDatesEndingWith(monthYear);
        this.recyclerView.setVisibility(View.GONE);
    }

    /**
     * Same as the right arrow: marks the matching days and hides the list.
     */
    public void onLeftButtonClick(String monthYear) {
        markDatesEndingWith(monthYear);
        this.recyclerView.setVisibility(View.GONE);
    }

    /**
     * Matching is a plain suffix test on the stored "dd-MM-yyyy" text, so the suffix must be written in
     * that same trailing form.
     */
    private void markDatesEndingWith(String suffix) {
        // Every stored reminder is checked, so the cost grows with the table rather than with the
        // month.
        ArrayList<Reminder> allReminders = (ArrayList<Reminder>) reminderDatabase.getAllReminders();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        for (int i = 0; i < allReminders.size(); i++) {
            String date = allReminders.get(i).getDate();
            try {
                if (date.endsWith(suffix)) {
                    // Only dates that pass the suffix test are parsed; a parse failure is printed
                    // and the loop goes on.
                    this.calendarPicker.markCircleImage1(simpleDateFormat.parse(date));
                }
            }
            catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    private void loadCalendarMarkers() {
        // Circles the day of each stored reminder; date text that fails to parse is printed and
        // skipped.
        ArrayList<Reminder> allReminders = (ArrayList<Reminder>) reminderDatabase.getAllReminders();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        for (int i = 0; i < allReminders.size(); i++) {
            String date = allReminders.get(i).getDate();
            try {
                this.calendarPicker.markCircleImage1(simpleDateFormat.parse(date));
            }
            catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

}
