package maths.solutions.forany.question.formula.tricks.Activity;

/**
 * Each run builds and executes a new ShareTask on MainActivity.
 */
class ShareLauncherRunnable implements Runnable {
    final MainActivity activity;

    ShareLauncherRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.new ShareTask().execute();
    }
}
