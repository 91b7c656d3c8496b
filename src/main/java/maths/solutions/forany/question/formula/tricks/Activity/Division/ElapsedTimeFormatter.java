/*
 * Chronometer tick listener that replaces the default text on each tick with the time since the
 * chronometer's base, shown as zero-padded hours, minutes and seconds.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.os.SystemClock;
import android.widget.Chronometer;

class ElapsedTimeFormatter implements Chronometer.OnChronometerTickListener {
    final DivisionDataUpdateActivity activity;

    ElapsedTimeFormatter(DivisionDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Gives the milliseconds since the base. The base is compared against the elapsedRealtime
        // clock.
        long elapsedRealtime = SystemClock.elapsedRealtime() - chronometer.getBase();
        // Each unit is found by integer division, and its share is removed before the next unit.
        // For example, 3,725,400 ms gives 1 hour with 125,400 left, then 2 minutes with 5,400
        // left, then 5 seconds, shown as 01:02:05.
        int hours = (int) (elapsedRealtime / 3600000);
        elapsedRealtime -= 3600000 * hours;
        int minutes = (int) (elapsedRealtime / 60000);
        elapsedRealtime -= 60000 * minutes;
        // Leftover milliseconds below 1000 are dropped, not rounded.
        int seconds = (int) (elapsedRealtime / 1000);
        StringBuilder append;
        StringBuilder append2;
        String hoursText;
        String minutesText;
        // Values below 10 get a leading zero. Hours of 100 or more print all their digits, so that
        // field grows wider.
        if (hours < 10) {
            append = new StringBuilder().append("0");
            append2 = append.append(hours);
        } else {
            append = new StringBuilder().append(hours).append("");
            append2 = append;
        }
        hoursText = append2.toString();
        if (minutes < 10) {
            append = new StringBuilder().append("0");
            append2 = append.append(minutes);
        } else {
            append = new StringBuilder().append(minutes).append("");
            append2 = append;
        }
        minutesText = append2.toString();
        String secondsText = seconds < 10 ? "0" + seconds : "" + seconds;
        chronometer.setText(hoursText + ":" + minutesText + ":" + secondsText);
    }
}
