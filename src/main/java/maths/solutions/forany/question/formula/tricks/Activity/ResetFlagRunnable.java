/*
 * Clears MainActivity's busy flag when run, so code checking that flag can proceed again.
 */
package maths.solutions.forany.question.formula.tricks.Activity;

class ResetFlagRunnable implements Runnable {
    final MainActivity activity;

    ResetFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.busy = false;
    }
}
