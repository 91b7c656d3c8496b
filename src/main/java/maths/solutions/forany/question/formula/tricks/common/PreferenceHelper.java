package maths.solutions.forany.question.formula.tricks.common;

import android.content.Context;
import android.content.SharedPreferences;

/** The chosen language and a small preferences file of the settings screen's choices. */
public class PreferenceHelper {
    public static String language = "en";
    public static String soundKey = "sound";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("preference_helper", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /** Records a settings choice under its key. */
    public static void logEvent(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void setSoundPreference(Context context, String key, boolean on) {
        prefs(context).edit().putBoolean(key, on).apply();
    }
}
