/*
 * Per-question countdown for the activity. Each tick shows the whole seconds left in progressText
 * and timeProgressBar and locks input in the last second. Running out counts as a wrong answer,
 * then the quiz moves on or the level ends.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.os.CountDownTimer;

class ResultCountDownTimer extends CountDownTimer {
    final SubstractDataUpdateActivity activity;

    ResultCountDownTimer(SubstractDataUpdateActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    public void onTick(long millisUntilFinished) {
        // Integer division truncates, e.g. 1999 ms gives 1, so input locks once fewer than two
        // seconds remain.
        int seconds = (int) (millisUntilFinished / 1000);
        // On the last second, lock the answer buttons, the options and the numpad
        if (seconds == 1) {
            this.activity.disableAnswerButtons();
            this.activity.disableOptionsAndNumpad();
        }
        this.activity.spareTotal = seconds;
        this.activity.progressText.setText(String.valueOf(this.activity.spareTotal));
        this.activity.timeProgressBar.setProgress(this.activity.spareTotal);
    }

    public void onFinish() {
        this.activity.disableAnswerButtons();
        this.activity.disableOptionsAndNumpad();
        this.activity.progressText.setText("0");
        this.activity.timeProgressBar.setProgress(0);
        this.activity.updateScore(false);
        this.activity.onWrongAnswer("0");
        // Same end check as the tick runnables: past question 10 the counter resets and the level
        // ends; otherwise the countdown restarts, in any mode, before the next question.
        if (this.activity.questionNumber > 10) {
            this.activity.questionNumber = 0;
            this.activity.onLevelFinished();
            return;
        }
        this.activity.startCountdown();
        this.activity.startNextQuestion();
    }
}
