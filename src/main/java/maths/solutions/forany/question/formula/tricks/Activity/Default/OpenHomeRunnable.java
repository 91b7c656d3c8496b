/*
 * Runnable that, when run, has the given Splash_screen open SplashHomeActivity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Default;

class OpenHomeRunnable implements Runnable {
    final Splash_screen splashScreen;

    OpenHomeRunnable(Splash_screen screen) {
        splashScreen = screen;
    }

    @Override
    public void run() {
        splashScreen.openActivity(SplashHomeActivity.class);
    }
}
