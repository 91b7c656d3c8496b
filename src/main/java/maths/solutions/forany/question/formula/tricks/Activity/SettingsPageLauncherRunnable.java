package maths.solutions.forany.question.formula.tricks.Activity;

/**
 * Each run builds and executes a new SettingsPageTask on MainActivity.
 */
class SettingsPageLauncherRunnable implements Runnable {
    final MainActivity activity;

    SettingsPageLauncherRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.new SettingsPageTask().execute();
    }
}
