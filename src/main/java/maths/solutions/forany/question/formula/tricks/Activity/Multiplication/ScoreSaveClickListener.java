/*
 * Dialog button listener that ends a quiz round. It stops the timer that the activity's time unit
 * selects, sets AppState.totalScore and saves it under the "score" preference, then finishes the
 * activity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

class ScoreSaveClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String unit = activity.timeUnit;
        // With the time unit "sec" a countdown runs, and it may still be null if it was never
        // started; with "timer" the chronometer is counting; any other unit stops nothing.
        if (unit.equalsIgnoreCase("sec")) {
            CountDownTimer countDownTimer = activity.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else {
            String timeUnit = activity.timeUnit;
            if (timeUnit.equalsIgnoreCase("timer")) {
                activity.chronometer.stop();
            }
        }
        // a finished round adds its points, otherwise the stored score is taken back
        if (activity.questionNumber == 10) {
            // For example, with totalScore at 50 and indexA at 7, the value saved under "score" is
            // 57.
            AppState.totalScore += activity.indexA;
            PrefsHelper.setIntPref(activity.context, "score", AppState.totalScore);
        } else {
            // For example, leaving after question 6 with columnCount at 50 saves 50, whatever
            // indexA has reached.
            AppState.totalScore = activity.columnCount;
            PrefsHelper.setIntPref(activity.context, "score", AppState.totalScore);
        }
        // Called only after both preference writes, so the saved score is updated before the
        // screen closes.
        activity.finish();
    }

    final MultiplicationDataUpdateActivity activity;

    ScoreSaveClickListener(MultiplicationDataUpdateActivity multiplicationDataUpdateActivity) {
        this.activity = multiplicationDataUpdateActivity;
    }
}
