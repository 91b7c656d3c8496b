/*
 * Dialog button handler that stops whichever clock the activity is running, saves the total score
 * and closes the activity. With timerMode "sec" the countdown timer is cancelled if one exists;
 * with "timer" the chronometer is stopped; any other mode stops neither.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.content.DialogInterface;

import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

class ScoreSaveClickListener implements DialogInterface.OnClickListener {
    final AddDataUpdateActivity activity;

    ScoreSaveClickListener(AddDataUpdateActivity addDataUpdateActivity) {
        this.activity = addDataUpdateActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.activity.timerMode.equalsIgnoreCase("sec")) {
            if (this.activity.countDownTimer != null) {
                this.activity.countDownTimer.cancel();
            }
        } else if (this.activity.timerMode.equalsIgnoreCase("timer")) {
            this.activity.chronometer.stop();
        }
        // Only at mode 10 is bonusScore added to the running total; otherwise the total is
        // replaced by savedScore. For example, a total of 50 and a bonus of 5 at mode 10 give 55.
        if (this.activity.mode == 10) {
            AppState.totalScore += this.activity.bonusScore;
        } else {
            AppState.totalScore = this.activity.savedScore;
        }
        // Saved under "score" before finish(), so the value is written before the activity closes.
        PrefsHelper.setIntPref(this.activity, "score", AppState.totalScore);
        this.activity.finish();
    }
}
