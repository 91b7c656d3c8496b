/*
 * Turns any broadcast it receives into one notification that opens MainActivity, and resets the
 * stored "date" and "time" strings to "0" as it does so. From API 26 it first registers the
 * channel the notification is posted on. The fixed notification id 1 means each new reminder
 * replaces the previous one instead of adding to the list.
 */
package maths.solutions.forany.question.formula.tricks.Other;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import maths.solutions.forany.question.formula.tricks.Activity.MainActivity;
import maths.solutions.forany.question.formula.tricks.R;

public class ReminderService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("TAG--->>>>>>>>>>>", "onReceive: "+intent.getAction() );
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.putExtra("id",1);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras, so the "id" extra of 1 reaches MainActivity each time.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity( context,0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // This channel id must match the one created below, because from API 26 a notification
        // posted on an unknown channel is not shown.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.app_name)+" ChannelId");
        mBuilder.setSmallIcon(R.drawable.appicon);
        mBuilder.setContentTitle("Maths Tricks");
        mBuilder.setContentText("Click here to open Maths Tricks");
        mBuilder.setSound(alarmSound);

        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(pendingNotificationIntent);

        // Set pattern for notification vibration
        mBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});

        PrefsHelper.setStringPref(context, "date", "0");
        PrefsHelper.setStringPref(context, "time", "0");

        // Creating a channel that already exists leaves the existing channel in place, so
        // repeating this on every broadcast is allowed.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(context.getResources().getString(R.string.app_name)+" ChannelId",
                    context.getResources().getString(R.string.app_name)+" Channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(1, mBuilder.build());
    }
}
