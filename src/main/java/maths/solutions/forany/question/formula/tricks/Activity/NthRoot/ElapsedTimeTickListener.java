/*
 * Formats a chronometer's running time as zero-padded hh:mm:ss. It replaces the widget's default
 * text on every tick, measuring from the chronometer's base against the elapsed-realtime clock in
 * milliseconds.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.os.SystemClock;
import android.widget.Chronometer;

class ElapsedTimeTickListener implements Chronometer.OnChronometerTickListener {
    final NthRootDataUpdateActivity activity;

    ElapsedTimeTickListener(NthRootDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Example: 3,725,000 ms gives hours 1 and remainder 125,000, then minutes 2 and seconds 5,
        // shown as "01:02:05". Because the remainder is always below one hour, casting it to int
        // before dividing cannot overflow.
        long elapsedRealtime = SystemClock.elapsedRealtime() - chronometer.getBase();
        int hours = (int) (elapsedRealtime / 3600000L);
        long remainder = elapsedRealtime - 3600000 * hours;
        int minutes = (int) remainder / 60000;
        int seconds = (int) (remainder - 60000 * minutes) / 1000;
        // Shows the elapsed time as hh:mm:ss
        StringBuilder hourBuilder = new StringBuilder();
        if (hours < 10) {
            hourBuilder.append("0");
            hourBuilder.append(hours);
        } else {
            hourBuilder.append(hours);
            hourBuilder.append("");
        }
        String hourText = hourBuilder.toString();
        StringBuilder minuteBuilder = new StringBuilder();
        if (minutes < 10) {
            minuteBuilder.append("0");
            minuteBuilder.append(minutes);
        } else {
            minuteBuilder.append(minutes);
            minuteBuilder.append("");
        }
        String minuteText = minuteBuilder.toString();
        String secondText = seconds < 10 ? "0" + seconds : "" + seconds;
        chronometer.setText(hourText + ":" + minuteText + ":" + secondText);
    }
}
