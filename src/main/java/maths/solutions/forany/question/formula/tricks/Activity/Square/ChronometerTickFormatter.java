/*
 * Sets a Chronometer's text on every tick to zero-padded hours:minutes:seconds. The elapsed time
 * is SystemClock.elapsedRealtime() minus the chronometer's base, split into whole hours, minutes
 * and seconds. The stored activity is not used by the tick code.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.os.SystemClock;
import android.widget.Chronometer;

class ChronometerTickFormatter implements Chronometer.OnChronometerTickListener {
    final SquareDataUpdateActivity activity;

    ChronometerTickFormatter(SquareDataUpdateActivity squareDataUpdateActivity) {
        this.activity = squareDataUpdateActivity;
    }

    public void onChronometerTick(Chronometer chronometer) {
        // getBase() is on the elapsedRealtime clock, so this is the milliseconds since the base
        // was set. For example, 3,725,000 ms becomes 1 hour, 2 minutes and 5 seconds, shown as
        // 01:02:05.
        long elapsedRealtime = SystemClock.elapsedRealtime() - chronometer.getBase();
        int hours = (int) (elapsedRealtime / 3600000L);
        // Removing the whole hours leaves less than 3,600,000 ms, so the int casts for minutes and
        // seconds below stay in range.
        elapsedRealtime -= 3600000 * hours;
        int minutes = (int) elapsedRealtime / 60000;
        int seconds = (int) (elapsedRealtime - 60000 * minutes) / 1000;
        String hoursText;
        // A field gets a leading zero only when it is below 10, so hours of 100 or more print with
        // all their digits, as in 123:00:00.
        if (hours < 10) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("0");
            stringBuilder.append(hours);
            hoursText = stringBuilder.toString();
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(hours);
            stringBuilder.append("");
            hoursText = stringBuilder.toString();
        }
        String minutesText;
        String secondsText;
        if (minutes < 10) {
            StringBuilder minutesBuilder = new StringBuilder();
            minutesBuilder.append("0");
            minutesBuilder.append(minutes);
            minutesText = minutesBuilder.toString();
        } else {
            StringBuilder minutesBuilder = new StringBuilder();
            minutesBuilder.append(minutes);
            minutesBuilder.append("");
            minutesText = minutesBuilder.toString();
        }
        if (seconds < 10) {
            StringBuilder secondsBuilder = new StringBuilder();
            secondsBuilder.append("0");
            secondsBuilder.append(seconds);
            secondsText = secondsBuilder.toString();
        } else {
            StringBuilder secondsBuilder = new StringBuilder();
            secondsBuilder.append("");
            secondsBuilder.append(seconds);
            secondsText = secondsBuilder.toString();
        }
        String timeText = hoursText;
        timeText = timeText + ":" + minutesText + ":" + secondsText;
        chronometer.setText(timeText);
    }
}
