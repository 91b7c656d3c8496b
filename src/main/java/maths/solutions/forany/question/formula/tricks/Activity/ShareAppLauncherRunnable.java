package maths.solutions.forany.question.formula.tricks.Activity;

/**
 * Each run builds and executes a new DivisionTask on MainActivity.
 */
class ShareAppLauncherRunnable implements Runnable {
    final MainActivity activity;

    ShareAppLauncherRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.new DivisionTask().execute();
    }
}
