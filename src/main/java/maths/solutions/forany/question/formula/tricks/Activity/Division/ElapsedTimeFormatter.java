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
        // Milliseconds since the chronometer's base. It is split into hours, minutes and seconds,
        // e.g. 3,725,000 ms gives 1 h, 2 min, 5 s.
        long elapsedRealtime = SystemClock.elapsedRealtime() - chronometer.getBase();
        int i = (int) (elapsedRealtime / 3600000);
        elapsedRealtime -= (long) (3600000 * i);
        int i2 = (int) (elapsedRealtime / 60000);
        elapsedRealtime -= (long) (60000 * i2);
        int i3 = (int) (elapsedRealtime / 1000);
        StringBuilder append;
        StringBuilder append2;
        String str;
        String str2;
        // Each part is padded to two digits, so the example shows "01:02:05". Hours of 100 or more
        // print three digits.
        if (i < 10) {
            append = new StringBuilder().append("0");
            append2 = append.append(i);
        } else {
            append = new StringBuilder().append(i).append("");
            append2 = append;
        }
        str = append2.toString();
        if (i2 < 10) {
            append = new StringBuilder().append("0");
            append2 = append.append(i2);
        } else {
            append = new StringBuilder().append(i2).append("");
            append2 = append;
        }
        str2 = append2.toString();
        String valueOf = i3 < 10 ? "0" + i3 : "" + i3;
        chronometer.setText(str + ":" + str2 + ":" + valueOf);
    }
}
