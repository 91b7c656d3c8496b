package maths.solutions.forany.question.formula.tricks.Activity;

/**
 * Each run builds and executes a new ExitAppTask on MainActivity.
 */
class ExitAppLauncherRunnable implements Runnable {
    final MainActivity activity;

    ExitAppLauncherRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.new ExitAppTask().execute();
    }
}
