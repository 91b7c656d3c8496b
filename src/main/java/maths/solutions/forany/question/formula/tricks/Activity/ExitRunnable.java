/*
 * Closes ExitActivity when run, then also the activities below it in its task through
 * finishAffinity.
 */
package maths.solutions.forany.question.formula.tricks.Activity;

class ExitRunnable implements Runnable {
    final ExitActivity activity;

    ExitRunnable(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
        this.activity.finishAffinity();
    }
}
