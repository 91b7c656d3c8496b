package maths.solutions.forany.question.formula.tricks.Activity;

/**
 * Each run builds and executes a new NthRootTask on MainActivity.
 */
class ShareLauncherRunnable implements Runnable {
    final MainActivity activity;

    ShareLauncherRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.new NthRootTask().execute();
    }
}
