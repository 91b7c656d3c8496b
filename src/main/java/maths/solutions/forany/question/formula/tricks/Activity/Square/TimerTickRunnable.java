/*
 * Moves to the next step of the question flow: past question 10 it resets questionNumber to 0 and
 * completes the level, otherwise it starts the countdown in "sec" mode and resets the question
 * view.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

class TimerTickRunnable implements Runnable {
    final SquareDataUpdateActivity activity;

    TimerTickRunnable(SquareDataUpdateActivity squareDataUpdateActivity) {
        this.activity = squareDataUpdateActivity;
    }

    public void run() {
        // The check is strict, so questionNumber 10 still shows a question and 11 ends the level.
        if (this.activity.questionNumber > 10) {
            this.activity.questionNumber = 0;
            this.activity.onLevelCompleted();
            return;
        }
        if (this.activity.challengeMode.equalsIgnoreCase("sec")) {
            this.activity.startCountdown();
        }
        this.activity.resetQuestionView();
    }
}
