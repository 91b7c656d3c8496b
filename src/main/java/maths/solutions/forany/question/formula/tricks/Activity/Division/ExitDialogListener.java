/*
 * Dialog button handler that leaves DivisionDataUpdateActivity: it stops the active timer, settles
 * AppState.totalScore, saves it to the "score" preference and finishes the activity, in that
 * order.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.content.DialogInterface;

import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final DivisionDataUpdateActivity activity;

    ExitDialogListener(DivisionDataUpdateActivity divisiondataupdateactivity) {
        this.activity = divisiondataupdateactivity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // Stop whichever timer the current challenge mode uses.
        if (this.activity.challengeMode.equalsIgnoreCase("sec")) {
            // countDownTimer is null-checked here, while timer in the other branch is stopped
            // without a check.
            if (this.activity.countDownTimer != null) {
                this.activity.countDownTimer.cancel();
            }
        } else if (this.activity.challengeMode.equalsIgnoreCase("timer")) {
            this.activity.timer.stop();
        }
        DivisionDataUpdateActivity divisiondataupdateactivity = this.activity;
        // At question 10 the level counter is added to the total, so a total of 50 with
        // levelCounter 8 becomes 58. At any other question the total is set back to storedScore.
        if (divisiondataupdateactivity.questionNumber == 10) {
            AppState.totalScore = AppState.totalScore + divisiondataupdateactivity.levelCounter;
        } else {
            AppState.totalScore = divisiondataupdateactivity.storedScore;
        }
        // The score is written before finish(), so prefs hold AppState.totalScore once the activity
        // closes.
        PrefsHelper.setIntPref(divisiondataupdateactivity.context, "score", AppState.totalScore);
        this.activity.finish();
    }
}
