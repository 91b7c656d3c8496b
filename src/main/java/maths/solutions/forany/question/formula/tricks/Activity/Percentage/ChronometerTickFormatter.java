/*
 * Replaces a Chronometer's default text on each tick with the time since its base, written as
 * zero-padded hours, minutes and seconds.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.os.SystemClock;
import android.widget.Chronometer;

class ChronometerTickFormatter implements Chronometer.OnChronometerTickListener {
    final PercentageDataUpdateActivity activity;

    ChronometerTickFormatter(PercentageDataUpdateActivity percentageDataUpdateActivity) {
        this.activity = percentageDataUpdateActivity;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        String time;
        long elapsedMillis = SystemClock.elapsedRealtime() - chronometer.getBase();
        // Worked example: 3,723,000 ms gives 1 hour, leaving 123,000 ms, which gives 2 minutes and
        // then 3 seconds, so the text is 01:02:03.
        int hours = (int) (elapsedMillis / 3600000);
        elapsedMillis -= (long) (3600000 * hours);
        int minutes = ((int) elapsedMillis) / 60000;
        int seconds = ((int) (elapsedMillis - ((long) (60000 * minutes)))) / 1000;
        // A zero is added only below 10, so 100 hours or more shows three digits.
        String hh = hours < 10 ? "0" + hours : hours + "";
        String mm = minutes < 10 ? "0" + minutes : minutes + "";
        if (seconds < 10) {
            time = "0" + seconds;
        } else {
            time = seconds + "";
        }
        chronometer.setText(hh + ":" + mm + ":" + time);
    }
}
