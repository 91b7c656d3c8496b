package maths.solutions.forany.question.formula.tricks.Activity;

/**
 * Each run builds and executes a new MultiplicationTask on MainActivity.
 */
class ResetLauncherRunnable implements Runnable {
    final MainActivity activity;

    ResetLauncherRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.new MultiplicationTask().execute();
    }
}
