/*
 * Runnable that moves the question flow along: after more than 10 questions it resets the counter
 * and ends the level; otherwise it may start the countdown and then starts the next question.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

class TimerTickRunnable implements Runnable {
    final SubstractDataUpdateActivity activity;
    TimerTickRunnable(SubstractDataUpdateActivity activity) {
        this.activity = activity;
    }
    public void run() {
        // A questionNumber of 11 ends the level, while 10 still gets another question.
        if (activity.questionNumber > 10) {
            activity.questionNumber = 0;
            activity.onLevelFinished();
            return;
        }
        // challengeMode must be non-null; "sec" in any letter case also calls startCountdown
        // before the next question starts.
        if (activity.challengeMode.equalsIgnoreCase("sec")) {
            activity.startCountdown();
        }
        activity.startNextQuestion();
    }
}
