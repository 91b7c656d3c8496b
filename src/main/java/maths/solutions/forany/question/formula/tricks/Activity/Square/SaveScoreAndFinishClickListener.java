/*
 * Dialog button listener that stops the running quiz clock, settles the total score and finishes
 * SquareDataUpdateActivity. Which clock is stopped depends on challengeMode, and which score is
 * saved depends on whether questionNumber is 10.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.os.CountDownTimer;
import android.content.DialogInterface;

import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

class SaveScoreAndFinishClickListener implements DialogInterface.OnClickListener {
    final SquareDataUpdateActivity activity;
    SaveScoreAndFinishClickListener(SquareDataUpdateActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // equalsIgnoreCase, so "SEC" also matches; any other mode stops nothing.
        if (activity.challengeMode.equalsIgnoreCase("sec")) {
            CountDownTimer countDownTimer = activity.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else if (activity.challengeMode.equalsIgnoreCase("timer")) {
            activity.chronometer.stop();

        }
        // At question 10 the round's tempCount is added, e.g. 40 + 7 = 47; otherwise totalScore is
        // reset to storedScore.
        if (activity.questionNumber == 10) {
            AppState.totalScore += activity.tempCount;
            PrefsHelper.setIntPref(activity.context, "score", AppState.totalScore);
        } else {
            AppState.totalScore = activity.storedScore;
            PrefsHelper.setIntPref(activity.context, "score", AppState.totalScore);
        }
        activity.finish();

    }
}
