package maths.solutions.forany.question.formula.tricks.Activity;

/**
 * Each run builds and executes a new SubtractionTask on MainActivity.
 */
class SubtractionLauncherRunnable implements Runnable {
    final MainActivity activity;

    SubtractionLauncherRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.new SubtractionTask().execute();
    }
}
