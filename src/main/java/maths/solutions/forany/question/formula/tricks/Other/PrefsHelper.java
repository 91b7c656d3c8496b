/*
 * Reads and writes single values in one private SharedPreferences file, reopening it by name in
 * every call through getPrefs. Each setter writes with commit(), which finishes the disk write
 * before returning. The getInt, putInt, saveInt, setInt, getString and putString methods only
 * forward to the typed versions, so a value saved under one name is read back under any other.
 */
package maths.solutions.forany.question.formula.tricks.Other;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    /**
     * Every call goes to this file name. Changing it points all reads at a different, initially
     * empty file, so they return their defaults.
     */
    private static String prefsName="beggar_suit_shared_prefs";
    public static int getIntPref(Context context, String key, int defaultVal)
    {
        return getPrefs(context).getInt(key,defaultVal);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(prefsName,Context.MODE_PRIVATE);
    }

    public static String getStringPref(Context context, String key, String defaultVal)
    {
        return getPrefs(context).getString(key,defaultVal);
    }

    public static void setBooleanPref(Context context,String key,boolean val)
    {
        getPrefs(context).edit().putBoolean(key,val).commit();
    }

    public static boolean containsPref(Context context, String key) {
        return getPrefs(context).contains(key);
    }

    public static void setIntPref(Context context, String key, int val)
    {
        getPrefs(context).edit().putInt(key,val).commit();
    }

    public static void setStringPref(Context context,String key, String val)
    {
        getPrefs(context).edit().putString(key,val).commit();
    }

    /**
     * Defaults to false, so a missing key and a stored false both return false; containsPref tells
     * them apart.
     */
    public static boolean getBooleanPref(Context context, String key)
    {
        return getPrefs(context).getBoolean(key,false);
    }

    public static int getInt(Context context, String key, int defaultVal) {
        return getIntPref(context, key, defaultVal);
    }

    public static void putInt(Context context, String key, int val) {
        setIntPref(context, key, val);
    }

    public static void saveInt(Context context, String key, int val) {
        setIntPref(context, key, val);
    }

    public static void setInt(Context context, String key, int val) {
        setIntPref(context, key, val);
    }

    public static String getString(Context context, String key, String defaultVal) {
        return getStringPref(context, key, defaultVal);
    }

    public static void putString(Context context, String key, String val) {
        setStringPref(context, key, val);
    }
}
