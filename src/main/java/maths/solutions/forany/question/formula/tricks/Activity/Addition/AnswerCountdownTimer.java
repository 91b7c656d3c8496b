/*
 * Counts down the time for one answer in AddDataUpdateActivity, writing the whole seconds left to
 * progressText and progressBar on each tick. When time runs out, the answer counts as wrong: the
 * buttons are disabled, then updateScore(false) and wrongAnswerHistory("0") run. After that,
 * either the next question starts or, once mode passes 10, completeAddGame() ends the level.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.os.CountDownTimer;

class AnswerCountdownTimer extends CountDownTimer {
    final AddDataUpdateActivity activity;

    AnswerCountdownTimer(AddDataUpdateActivity addDataUpdateActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = addDataUpdateActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 1999 ms left shows as 1; input is disabled at that tick,
        // before onFinish runs.
        int seconds = (int) (millisUntilFinished / 1000);
        if (seconds == 1) {
            this.activity.disableRightWrong();
            this.activity.disableButtons();
        }
        this.activity.progressText.setText(String.valueOf(seconds));
        this.activity.progressBar.setProgress(seconds);
    }

    @Override
    public void onFinish() {
        this.activity.disableRightWrong();
        this.activity.disableButtons();
        this.activity.progressText.setText("0");
        this.activity.progressBar.setProgress(0);
        this.activity.updateScore(false);
        this.activity.wrongAnswerHistory("0");
        // For example, mode 11 ends the level here, while mode 10 still gets another question.
        if (this.activity.mode > 10) {
            this.activity.mode = 0;
            this.activity.completeAddGame();
            return;
        }
        this.activity.second1();
        this.activity.newQuestion();
    }
}
