/*
 * Runs the per-question countdown for the exponentiation quiz. Each tick copies the remaining
 * whole seconds into the activity's retryCount, progress text and progress bar. When time runs
 * out, the question is scored as a miss and play moves on.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.os.CountDownTimer;

class ExponentiationCountDownTimer extends CountDownTimer {
  final ExponentiaionDataUpdateActivity activity;

  ExponentiationCountDownTimer(ExponentiaionDataUpdateActivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    // Running out of time counts as a wrong answer: input is locked, the display shows 0, the
    // score is updated as a miss, and onWrongAnswer receives "0".
    activity.disableAnswerButtons();
    activity.disableOptions();
    activity.progressText.setText("0");
    activity.timeProgressBar.setProgress(0);
    activity.updateScore(false);
    activity.onWrongAnswer("0");
    // After question 10 the counter goes back to 0 and the level completes. Otherwise a fresh
    // countdown starts, for the "sec" type only, before restartLevel runs.
    if (activity.questionNumber > 10) {
      activity.questionNumber = 0;
      activity.onLevelComplete();
    } else {
      // The countdown is only restarted for the "sec" challenge type
      if (activity.challengeType.equalsIgnoreCase("sec")) {
        activity.startCountdown();
      }
      activity.restartLevel();
    }
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Seconds are rounded down, so 1,999 ms shows 1. Answer input is locked once this reaches 1,
    // which is the last second.
    int secUntilFinished = (int) (millisUntilFinished / 1000);
    if (secUntilFinished == 1) {
      activity.disableAnswerButtons();
      activity.disableOptions();
    }
    activity.retryCount = secUntilFinished;
    activity.progressText.setText(String.valueOf(activity.retryCount));
    activity.timeProgressBar.setProgress(activity.retryCount);
  }
}
