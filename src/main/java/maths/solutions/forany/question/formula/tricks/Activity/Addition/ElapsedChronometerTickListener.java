/*
 * Replaces a Chronometer's default text with the time elapsed since its base, with each field
 * padded to two digits.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.os.SystemClock;
import android.widget.Chronometer;

class ElapsedChronometerTickListener implements Chronometer.OnChronometerTickListener {
    final AddDataUpdateActivity activity;

    ElapsedChronometerTickListener(AddDataUpdateActivity addDataUpdateActivity) {
        this.activity = addDataUpdateActivity;
    }

    // Shows the elapsed time as hh:mm:ss
    @Override
    public void onChronometerTick(Chronometer chronometer) {
        String sh;
        long time = SystemClock.elapsedRealtime() - chronometer.getBase();
        int h = (int) (time / 3600000);
        // For time = 3,725,000 ms: h = 1, remainder = 125,000, m = 2 and s = 5, which gives
        // "01:02:05".
        long remainder = time - 3600000 * h;
        // The cast applies before the division; remainder stays below 3,600,000, so it fits in an
        // int.
        int m = (int) remainder / 60000;
        int s = (int) (remainder - 60000 * m) / 1000;
        // Hours are not capped, so 100 or more hours print with three digits.
        if (h < 10) {
            sh = "0" + h;
        } else {
            sh = h + "";
        }
        if (m < 10) {
            sh = sh + ":0" + m;
        } else {
            sh = sh + ":" + m;
        }
        if (s < 10) {
            sh = sh + ":0" + s;
        } else {
            sh = sh + ":" + s;
        }
        chronometer.setText(sh);
    }
}
