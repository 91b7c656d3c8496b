/*
 * Runnable with the same steps as CountdownTickRunnable: end the level past question 10, otherwise
 * restart the countdown in sec mode and start the next question.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

class TimerTickRunnable2 implements Runnable {
    final SubstractDataUpdateActivity activity;

    TimerTickRunnable2(SubstractDataUpdateActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // Past the last question: reset the counter and end the level
        if (this.activity.questionNumber > 10) {
            this.activity.questionNumber = 0;
            this.activity.onLevelFinished();
            return;
        }
        // Case is ignored, so SEC also qualifies.
        if (this.activity.challengeMode.equalsIgnoreCase("sec")) {
            this.activity.startCountdown();
        }
        this.activity.startNextQuestion();
    }
}
