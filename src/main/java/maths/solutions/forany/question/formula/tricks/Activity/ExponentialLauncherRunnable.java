package maths.solutions.forany.question.formula.tricks.Activity;

/**
 * Each run builds and executes a new ExponentialTask on MainActivity.
 */
class ExponentialLauncherRunnable implements Runnable {
    final MainActivity activity;

    ExponentialLauncherRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.new ExponentialTask().execute();
    }
}
