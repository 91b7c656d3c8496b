/*
 * Dialog button listener that ends a percentage quiz: it stops the clock the current challenge
 * mode uses, writes a score to AppState.totalScore and the "score" preference, and finishes the
 * activity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.content.DialogInterface;

import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

class PercentageExitDialogListener implements DialogInterface.OnClickListener {
    final PercentageDataUpdateActivity activity;

    PercentageExitDialogListener(PercentageDataUpdateActivity percentageDataUpdateActivity) {
        this.activity = percentageDataUpdateActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Stop the clock used by the current mode before saving the score
        if (activity.challengeMode.equalsIgnoreCase("sec")) {
            // Only the countdown timer of "sec" mode is null-checked; the "timer" mode chronometer
            // is stopped directly, and any other mode stops nothing.
            if (activity.countdownTimer != null) {
                activity.countdownTimer.cancel();
            }
        } else if (activity.challengeMode.equalsIgnoreCase("timer")) {
            activity.chronometer.stop();
        }
        // At question 10, spareCount is added to the total; for example, totalScore 50 with
        // spareCount 3 saves 53. Otherwise totalScore is overwritten with storedScore instead of
        // added to.
        if (activity.questionNumber == 10) {
            AppState.totalScore += activity.spareCount;
            PrefsHelper.setIntPref(activity.appContext, "score", AppState.totalScore);
        } else {
            AppState.totalScore = activity.storedScore;
            PrefsHelper.setIntPref(activity.appContext, "score", AppState.totalScore);
        }
        activity.finish();
    }
}
