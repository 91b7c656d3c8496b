/*
 * Formats a chronometer's elapsed time as zero-padded hours, minutes and seconds on every tick,
 * replacing the widget's own text.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.os.SystemClock;
import android.widget.Chronometer;

class ElapsedTimeTickListener implements android.widget.Chronometer.OnChronometerTickListener {
    final SubstractDataUpdateActivity activity;
    ElapsedTimeTickListener(SubstractDataUpdateActivity activity) {
        this.activity = activity;
    }
    public void onChronometerTick(Chronometer chronometer) {
        // Elapsed time is in milliseconds since the chronometer base; for example, 3,725,000 gives
        // 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
        long elapsed = SystemClock.elapsedRealtime() - chronometer.getBase();
        int hours = (int) (elapsed / 3600000);
        int minutes = (int) (elapsed - (hours * 3600000)) / 60000;
        int seconds = (int) (elapsed - (hours * 3600000) - (minutes * 60000)) / 1000;
        // Values under 10 get a leading zero, and 100 or more hours print all their digits.
        String hh = hours < 10 ? "0" + hours : hours + "";
        String mm = minutes < 10 ? "0" + minutes : minutes + "";
        String ss = seconds < 10 ? "0" + seconds : seconds + "";
        chronometer.setText(hh + ":" + mm + ":" + ss);
    }
}
