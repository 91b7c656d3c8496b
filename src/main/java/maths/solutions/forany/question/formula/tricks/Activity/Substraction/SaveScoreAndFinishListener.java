/*
 * Dialog confirm handler that stops the clock for the current mode, writes AppState.totalScore to
 * the score preference and finishes the activity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.content.DialogInterface;

import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;

class SaveScoreAndFinishListener implements DialogInterface.OnClickListener {
    final SubstractDataUpdateActivity activity;

    SaveScoreAndFinishListener(SubstractDataUpdateActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        // challengeMode must be non-null; modes other than sec and timer stop nothing.
        if (this.activity.challengeMode.equalsIgnoreCase("sec")) {
            if (this.activity.countDownTimer != null) {
                this.activity.countDownTimer.cancel();
            }
        } else if (this.activity.challengeMode.equalsIgnoreCase("timer")) {
            this.activity.chronometer.stop();
        }
        // A completed round adds its bonus; otherwise the saved score is restored
        if (this.activity.questionNumber == 10) {
            // Example: totalScore 50 and spareCount 7 store 57; only a questionNumber of exactly
            // 10 earns this, so 9 or 11 restores savedScore.
            AppState.totalScore += this.activity.spareCount;
            PrefsHelper.setIntPref(this.activity, "score", AppState.totalScore);
        } else {
            AppState.totalScore = this.activity.savedScore;
            PrefsHelper.setIntPref(this.activity, "score", AppState.totalScore);
        }
        this.activity.finish();
    }
}
