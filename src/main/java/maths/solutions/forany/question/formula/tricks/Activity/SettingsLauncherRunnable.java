package maths.solutions.forany.question.formula.tricks.Activity;

/**
 * Each run builds and executes a new PercentageTask on MainActivity.
 */
class SettingsLauncherRunnable implements Runnable {
    final MainActivity activity;

    SettingsLauncherRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.new PercentageTask().execute();
    }
}
