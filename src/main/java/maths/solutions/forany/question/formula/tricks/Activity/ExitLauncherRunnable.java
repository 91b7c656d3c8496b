package maths.solutions.forany.question.formula.tricks.Activity;

/**
 * Each run builds and executes a new AdditionTask on MainActivity.
 */
class ExitLauncherRunnable implements Runnable {
    final MainActivity activity;

    ExitLauncherRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.new AdditionTask().execute();
    }
}
