/*
 * Dialog button handler that stops the mode's timer, writes the total score to the shared AppState
 * and to the score preference, then finishes the activity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

class SaveScoreDialogListener implements DialogInterface.OnClickListener {
    final NthRootDataUpdateActivity activity;

    SaveScoreDialogListener(NthRootDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stop whichever timer the current mode is running
        if (activity.challengeMode.equalsIgnoreCase("sec")) {
            // The timer can be null in sec mode, so it is checked before cancel().
            CountDownTimer countDownTimer = activity.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else if (activity.challengeMode.equalsIgnoreCase("timer")) {
            activity.chronometer.stop();
        }
        // Only at question 10 is the round's tempCountA added to the running total, e.g. 40 + 7 =
        // 47. At any other index the total falls back to storedScore, which drops the partial
        // round.
        if (activity.questionIndex == 10) {
            AppState.totalScore = activity.tempCountA + AppState.totalScore;
            PrefsHelper.setIntPref(activity.context, "score", AppState.totalScore);
        } else {
            AppState.totalScore = activity.storedScore;
            PrefsHelper.setIntPref(activity.context, "score", AppState.totalScore);
        }
        activity.finish();
    }
}
