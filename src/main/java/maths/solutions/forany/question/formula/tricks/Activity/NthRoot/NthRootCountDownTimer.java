/*
 * Per-question countdown that shows the seconds left in the activity's text and progress bar and
 * locks answers in the last second. When it expires, it scores the question as wrong and then
 * either ends the level or moves on.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.os.CountDownTimer;

class NthRootCountDownTimer extends CountDownTimer {
    final NthRootDataUpdateActivity activity;

    NthRootCountDownTimer(NthRootDataUpdateActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    public void onTick(long millisUntilFinished) {
        // Whole seconds, truncated: 2,999 ms left gives 2.
        int seconds = (int) (millisUntilFinished / 1000);
        // Input is locked one second early, before onFinish marks the question wrong.
        if (seconds == 1) {
            activity.disableAnswerButtons();
            activity.disableOptionViews();
        }
        activity.tempCountB = seconds;
        activity.progressText.setText(String.valueOf(activity.tempCountB));
        activity.timeProgressBar.setProgress(activity.tempCountB);
    }

    public void onFinish() {
        activity.disableAnswerButtons();
        activity.disableOptionViews();
        activity.progressText.setText("0");
        activity.timeProgressBar.setProgress(0);
        activity.updateScore(false);
        activity.onWrongAnswer("0");
        // Past question 10, the index is reset and the level ends. Otherwise sec mode restarts the
        // countdown for the next question before the round state is reset.
        if (activity.questionIndex > 10) {
            activity.questionIndex = 0;
            activity.onLevelFinished();
            return;
        }
        if (activity.challengeMode.equalsIgnoreCase("sec")) {
            activity.startCountdown();
        }
        activity.resetRoundState();
    }
}
