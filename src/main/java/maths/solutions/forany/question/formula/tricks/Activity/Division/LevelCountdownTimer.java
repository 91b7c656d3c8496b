/*
 * Per-question countdown for DivisionDataUpdateActivity. Each tick shows the whole seconds left in
 * progressText and the progress bar, and finishing counts the question as wrong, then either ends
 * the level or moves to the next question.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.os.CountDownTimer;

class LevelCountdownTimer extends CountDownTimer {
    final DivisionDataUpdateActivity activity;

    LevelCountdownTimer(DivisionDataUpdateActivity divisiondataupdateactivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = divisiondataupdateactivity;
    }

    public void onTick(long milliseconds) {
        // Integer division truncates, so 2999 ms shows as 2. Answers are locked once the display
        // reaches 1, ahead of onFinish.
        int seconds = (int) (milliseconds / 1000);
        if (seconds == 1) {
            this.activity.disableAnswerButtons();
            this.activity.disableOptions();
        }
        this.activity.roundCounter = seconds;
        this.activity.progressText.setText(String.valueOf(this.activity.roundCounter));
        this.activity.timeProgressBar.setProgress(this.activity.roundCounter);
    }

    public void onFinish() {
        this.activity.disableAnswerButtons();
        this.activity.disableOptions();
        this.activity.progressText.setText("0");
        this.activity.timeProgressBar.setProgress(0);
        this.activity.updateScore(false);
        this.activity.recordWrongAnswer("0");
        // Past question 10 the counter resets to 0 and onLevelFinished runs instead of a new
        // question.
        if (this.activity.questionNumber > 10) {
            this.activity.questionNumber = 0;
            this.activity.onLevelFinished();
            return;
        }
        if (this.activity.challengeMode.equalsIgnoreCase("sec")) {
            this.activity.startCountdown();
        }
        this.activity.resetQuestionList();
    }
}
