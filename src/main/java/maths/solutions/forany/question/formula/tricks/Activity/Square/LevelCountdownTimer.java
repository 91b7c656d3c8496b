/*
 * Per-question countdown for SquareDataUpdateActivity. Each tick turns the remaining milliseconds
 * into whole seconds, stores them in tempIndex and shows them in progressText and timeBar. When
 * time runs out, the answer is scored as wrong. Past question 10 the level ends; otherwise the
 * question view resets, and in "sec" mode the countdown restarts.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.os.CountDownTimer;

class LevelCountdownTimer extends CountDownTimer {
    final SquareDataUpdateActivity activity;

    LevelCountdownTimer(SquareDataUpdateActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.disableButtons();
        this.activity.disableOptionButtons();
        this.activity.progressText.setText("0");
        this.activity.timeBar.setProgress(0);
        this.activity.updateScore(false);
        this.activity.playWrongSound("0");
        SquareDataUpdateActivity activity = this.activity;
        // A questionNumber of 11 or more ends the level, and the counter is set back to 0 before
        // onLevelCompleted runs.
        if (activity.questionNumber > 10) {
            activity.questionNumber = 0;
            activity.onLevelCompleted();
            return;
        }
        String mode = activity.challengeMode;
        this.activity.prefs.getClass();
        // The mode match ignores case, so "SEC" also restarts the countdown.
        if (mode.equalsIgnoreCase("sec")) {
            this.activity.startCountdown();
        }
        this.activity.resetQuestionView();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 1999 ms gives 1. The buttons are therefore locked during
        // the last whole second.
        int seconds = (int) (millisUntilFinished / 1000);
        if (seconds == 1) {
            this.activity.disableButtons();
            this.activity.disableOptionButtons();
        }
        this.activity.tempIndex = seconds;
        SquareDataUpdateActivity activity = this.activity;
        activity.progressText.setText(String.valueOf(activity.tempIndex));
        SquareDataUpdateActivity activity2 = this.activity;
        activity2.timeBar.setProgress(activity2.tempIndex);
    }
}
