/*
 * Runnable that moves the quiz on one step: past question 10 it resets the counter and ends the
 * level, otherwise it starts the next question.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

class CountdownTickRunnable implements Runnable {
    final SubstractDataUpdateActivity activity;

    CountdownTickRunnable(SubstractDataUpdateActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // Past the last question: reset the counter and end the level
        if (this.activity.questionNumber > 10) {
            this.activity.questionNumber = 0;
            this.activity.onLevelFinished();
            return;
        }
        // Only sec mode, in any letter case, restarts the countdown, and it does so before the
        // next question starts; a null challengeMode would throw here.
        if (this.activity.challengeMode.equalsIgnoreCase("sec")) {
            this.activity.startCountdown();
        }
        this.activity.startNextQuestion();
    }
}
