/*
 * Replaces the Chronometer's default text on every tick with the elapsed time as zero-padded
 * hours, minutes and seconds, measured from the chronometer's base on the elapsed-realtime clock.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.os.SystemClock;
import android.widget.Chronometer;

class ExponentiationChronometerListener implements Chronometer.OnChronometerTickListener {
  final ExponentiaionDataUpdateActivity activity;

  ExponentiationChronometerListener(ExponentiaionDataUpdateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChronometerTick(Chronometer chronometer) {
    long elapsedTime = SystemClock.elapsedRealtime() - chronometer.getBase();
    int h = (int) (elapsedTime / (1000 * 60 * 60));
    // Whole hours are taken off first, then whole minutes, and the remainder gives the seconds.
    // For example, 3,725,000 ms gives h=1, then 125,000 ms remain, so m=2, then 5,000 ms remain,
    // so s=5, and the text reads 01:02:05.
    int milliInt = ((int) elapsedTime);
    milliInt -= h * (1000 * 60 * 60);
    int m = milliInt / (1000 * 60);
    milliInt -= m * (1000 * 60);
    int s = milliInt / 1000;

    String hh, mm, ss;

    // Hours do not wrap at 24, so 100 hours or more prints three digits.
    if (h < 10) hh = "0" + h;
    else hh = "" + h;

    if (m < 10) mm = "0" + m;
    else mm = m + "";

    if (s < 10) ss = "0" + s;
    else ss = s + "";

    String currentTime = hh + ":" + mm + ":" + ss;

    chronometer.setText(currentTime);
  }
}
