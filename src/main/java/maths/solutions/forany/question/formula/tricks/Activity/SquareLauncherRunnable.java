package maths.solutions.forany.question.formula.tricks.Activity;

/**
 * Each run builds and executes a new SquareTask on MainActivity.
 */
class SquareLauncherRunnable implements Runnable {
    final MainActivity activity;

    SquareLauncherRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.new SquareTask().execute();
    }
}
