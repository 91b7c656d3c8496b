/*
 * Builds two screens and a receiver directly with Robolectric and checks where each handler leads.
 * The menu's start button opens the category home, and the ad's cancel button finishes the ad.
 * Each alarm broadcast posts a notification aimed at the splash home screen.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import maths.solutions.forany.question.formula.tricks.Activity.Default.FullScreenAdActivity;
import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;
import maths.solutions.forany.question.formula.tricks.Activity.Default.Splash_MenuActivity;
import maths.solutions.forany.question.formula.tricks.Activity.MainActivity;
import maths.solutions.forany.question.formula.tricks.R;
import maths.solutions.forany.question.formula.tricks.common.AlarmReceiver;

// Screens and a receiver that nothing in the app starts: their handlers, started directly.
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

    @Test
    public void menuStartOpensTheCategoryHome() {
        Splash_MenuActivity menu = Robolectric.buildActivity(Splash_MenuActivity.class).setup().get();
        menu.findViewById(R.id.splash_start).performClick();
        // Read from the shadow's record of started intents; no real screen is launched.
        assertEquals(MainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fullScreenAdCancelCloses() {
        FullScreenAdActivity ad = Robolectric.buildActivity(FullScreenAdActivity.class).setup().get();
        ad.findViewById(R.id.btn_cancel).performClick();
        // isFinishing is true once finish has been called, even though the test never drives the
        // activity to destroyed.
        assertTrue(ad.isFinishing());
    }

    @Test
    public void alarmReceiverPostsNewNotificationsThatOpenTheHomeScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // An empty intent is enough for the receiver, and it is called twice to show that each
        // broadcast adds a notification.
        new AlarmReceiver().onReceive(context, new Intent());
        new AlarmReceiver().onReceive(context, new Intent());
        List<Notification> posted = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        // Two entries mean the two calls used different notification ids or tags, because the
        // notification manager replaces a notification posted again under the same ones.
        assertEquals(2, posted.size());
        // The saved intent is the one the content PendingIntent wraps, naming the screen a tap
        // would open.
        assertEquals(SplashHomeActivity.class.getName(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
