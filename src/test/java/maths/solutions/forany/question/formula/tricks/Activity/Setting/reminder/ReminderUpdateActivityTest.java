/*
 * Exercises the reminder screen's add-event flow. Each test drives the add button, the time picker
 * it shows and its confirm button. It then checks the listed reminders, the alarms handed to
 * AlarmManager and the toasts. Setup selects tomorrow on the screen's calendar, so every picked
 * time is in the future unless a test moves the date back to today.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting.reminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;

import maths.solutions.forany.question.formula.tricks.Activity.MainActivity;
import maths.solutions.forany.question.formula.tricks.R;

@RunWith(RobolectricTestRunner.class)
public class ReminderUpdateActivityTest {
    private ReminderUpdateActivity activity;
    /**
     * Shadow of the activity's AlarmManager, which records set alarms instead of scheduling them
     * with a system service.
     */
    private ShadowAlarmManager alarms;

    // Opens the reminder screen with tomorrow selected on its calendar.
    @Before
    public void open() {
        activity = Robolectric.buildActivity(ReminderUpdateActivity.class).setup().get();
        alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        activity.calendarPicker.setDate(tomorrow.getTime());
    }

    private void addAt(int hour, int minute) {
        activity.findViewById(R.id.ll_add_event).performClick();
        // The add button shows a TimePickerDialog, picked up here as the most recent dialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the confirm button posted to the main thread before the test checks its
        // results.
        ShadowLooper.idleMainLooper();
    }

    private int listed() {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void futureRemindersAreListedUnderTheirDayEachWithItsAlarm() {
        addAt(10, 0);
        addAt(11, 30);
        assertEquals(2, listed());
        // One alarm per reminder: two different times on the same day give two rows and two
        // alarms.
        assertEquals(2, alarms.getScheduledAlarms().size());
    }

    @Test
    public void pastTimeIsRefused() {
        activity.calendarPicker.setDate(new Date());
        // Midnight today is already behind the current time, so the screen refuses it and sets no
        // alarm.
        addAt(0, 0);
        assertEquals("Please choose future date and time..", ShadowToast.getTextOfLatestToast());
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void duplicateIsRefused() {
        addAt(10, 0);
        // The same day and time again is refused with a toast, leaving a single row.
        addAt(10, 0);
        assertEquals("Reminder Already set..", ShadowToast.getTextOfLatestToast());
        assertEquals(1, listed());
    }

    @Test
    public void alarmPostsTheNotificationThatOpensTheCategoryHome() {
        addAt(10, 0);
        // Fires the recorded alarm as the system would, then idles so the broadcast it sends is
        // handled.
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        ShadowLooper.idleMainLooper();
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The posted notification's tap target is the category home.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
