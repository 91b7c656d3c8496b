package maths.solutions.forany.question.formula.tricks.Activity.Addition;

/**
 * Moves to the next question, or ends the level once mode (the question number) goes past 10.
 */
class CounterTickRunnable implements Runnable {
    final AddDataUpdateActivity activity;

    CounterTickRunnable(AddDataUpdateActivity addDataUpdateActivity) {
        this.activity = addDataUpdateActivity;
    }

    @Override
    public void run() {
        if (this.activity.mode > 10) {
            // Reset the counter before completeAddGame, so a new level starts from 0.
            this.activity.mode = 0;
            this.activity.completeAddGame();
            return;
        }
        // Only "sec" mode (any case) restarts the countdown.
        if (this.activity.timerMode.equalsIgnoreCase("sec")) {
            this.activity.second1();
        }
        this.activity.newQuestion();
    }
}
