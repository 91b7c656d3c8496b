/*
 * Advances the AddDataUpdateActivity quiz by one step. Once mode is above 10 (for example 11) the
 * game is completed; at 10 or below it calls second1 when timerMode is "sec" in any letter case,
 * then asks a new question.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

class TimerRunnable implements Runnable {
    private final AddDataUpdateActivity activity;

    TimerRunnable(AddDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // mode is reset to 0 before completeAddGame.
        if (activity.mode > 10) {
            activity.mode = 0;
            activity.completeAddGame();
        } else {

            if (activity.timerMode.equalsIgnoreCase("sec")) {
                activity.second1();
            }
            activity.newQuestion();
        }
    }
}
