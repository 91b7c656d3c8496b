/*
 * Posts a notification that opens SplashHomeActivity whenever this receiver fires. The
 * notification id comes from the "noti_count" value in the "draw_tree_shared_prefs" file, which is
 * read, used, then incremented and saved. Successive alarms therefore get new ids, and their
 * notifications stack rather than replace one another. From API 26 the channel is registered
 * before posting.
 */
package maths.solutions.forany.question.formula.tricks.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

import app.levels.model.AdModel;
import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;
import maths.solutions.forany.question.formula.tricks.R;

public class AlarmReceiver extends BroadcastReceiver {

    private static ArrayList<AdModel> stringItems=new ArrayList<>();


    /**
     * Overwritten from preferences at the start of every onReceive, so the saved count, not this
     * static, carries the value between calls.
     */
    private static int notificationCount;

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences(
                "draw_tree_shared_prefs", Context.MODE_PRIVATE);

        // Example: a stored 4 posts notification id 4 and saves 5; with nothing stored, the first
        // id is 0.
        notificationCount = prefs.getInt("noti_count", 0);

        long when = System.currentTimeMillis();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent notificationIntent = new Intent(context, SplashHomeActivity.class);

        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingNotificationIntent = PendingIntent.getActivity( context,0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.app_name)+" ChannelId");
        mBuilder.setSmallIcon(R.drawable.appicon);

        mBuilder.setContentTitle(context.getText(R.string.app_name));
        // Lowercases the app name for the body text, while the title keeps its original case.
        mBuilder.setContentText("Click here to open " + context.getText(R.string.app_name).toString().toLowerCase());
        mBuilder.setSound(alarmSound);

        mBuilder.setWhen(when);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(pendingNotificationIntent);
        // Set pattern for notification vibration
        mBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});

        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(context.getResources().getString(R.string.app_name)+" ChannelId",
                    context.getResources().getString(R.string.app_name)+" Channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Notify comes before the increment, so the value read is the id used. After
        // Integer.MAX_VALUE the increment wraps to a negative id.
        notificationManager.notify(notificationCount, mBuilder.build());

        notificationCount += 1;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("noti_count", notificationCount);
        editor.commit();
    }
}
