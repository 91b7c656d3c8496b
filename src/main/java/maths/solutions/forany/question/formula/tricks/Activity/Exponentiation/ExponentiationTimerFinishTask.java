/*
 * Moves the exponentiation quiz on once a question is over. After question 10 it resets the
 * counter and completes the level. Otherwise it restarts the countdown for the "sec" challenge
 * type and then restarts the level.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

class ExponentiationTimerFinishTask implements Runnable {
  final ExponentiaionDataUpdateActivity activity;

  ExponentiationTimerFinishTask(ExponentiaionDataUpdateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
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
}
