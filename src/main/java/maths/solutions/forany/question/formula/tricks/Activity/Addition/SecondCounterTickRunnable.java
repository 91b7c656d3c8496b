/*
 * Advances the quiz: once mode exceeds 10, it resets mode to 0 and calls completeAddGame().
 * Otherwise it calls second1() only in "sec" timer mode, and then calls newQuestion().
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

class SecondCounterTickRunnable implements Runnable {
    final AddDataUpdateActivity activity;

    SecondCounterTickRunnable(AddDataUpdateActivity addDataUpdateActivity) {
        this.activity = addDataUpdateActivity;
    }

    @Override
    public void run() {
        if (this.activity.mode > 10) {
            this.activity.mode = 0;
            this.activity.completeAddGame();
            return;
        }
        if (this.activity.timerMode.equalsIgnoreCase("sec")) {
            this.activity.second1();
        }
        this.activity.newQuestion();
    }
}
