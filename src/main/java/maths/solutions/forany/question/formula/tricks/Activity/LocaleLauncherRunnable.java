package maths.solutions.forany.question.formula.tricks.Activity;

/**
 * Each run builds and executes a new LocaleTask on MainActivity.
 */
class LocaleLauncherRunnable implements Runnable {
    final MainActivity activity;

    LocaleLauncherRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.new LocaleTask().execute();
    }
}
