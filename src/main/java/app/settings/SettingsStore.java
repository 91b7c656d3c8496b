/*
 * Wraps the "settings_store" preferences file. Typed getters return the stored value or the
 * caller's default. Writers commit with apply(), so the disk write happens in the background while
 * later reads in the process already see the new value. Several names (getBoolean,
 * getBooleanValue, get) lead to the same read. The two static language methods build a fresh store
 * on each call. Setting a language also pushes the code into two shared static fields and into the
 * resources' locale.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.common.PreferenceHelper;

/**
 * The player's settings: "IS_GAME_SOUND" (sound on), "SELECT_LANG" (en/hi/fr/it) and
 * "SELECT_CHALLENGE" (sec/timer/no_limit), kept in one preferences file.
 */
public class SettingsStore {
    private final SharedPreferences prefs;

    public SettingsStore(Context context) {
        // MODE_PRIVATE keeps the file to this app. Instances opened with the same name share the
        // process-wide preferences object that Android caches per name.
        prefs = context.getSharedPreferences("settings_store", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public boolean get(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public String getStringValue(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public String get(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** The stored language, or null when none was chosen yet. */
    public static String getLanguage(Context context) {
        return new SettingsStore(context).getString("SELECT_LANG", null);
    }

    /** Stores the language and applies it to the app's resources. */
    public static void setLanguage(Context context, String language) {
        new SettingsStore(context).put("SELECT_LANG", language);
        AppState.language = language;
        PreferenceHelper.language = language;
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // Only a copy of the current configuration has its locale changed. updateConfiguration
        // then applies that copy to this context's resources, together with the existing display
        // metrics.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }
}
