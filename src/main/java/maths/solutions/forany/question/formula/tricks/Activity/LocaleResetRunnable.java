/*
 * Applies the language code in AppState.language to MainActivity by making it the JVM default
 * locale and writing it into the base context's resources, so later resource lookups use it.
 */
package maths.solutions.forany.question.formula.tricks.Activity;

import android.content.res.Configuration;

import java.util.Locale;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

class LocaleResetRunnable implements Runnable {
    final MainActivity activity;

    LocaleResetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Locale locale = new Locale(AppState.language);
        Locale.setDefault(locale);
        // Only the locale is set on this new Configuration before it is applied.
        Configuration config = new Configuration();
        config.locale = locale;
        this.activity.getBaseContext().getResources().updateConfiguration(config, this.activity.getBaseContext().getResources().getDisplayMetrics());
    }
}
