package app.util3;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.garlavik.aq.AhQGoApplication;

/**
 * The app's settings store: one SharedPreferences object for every KEY_* setting. The int, long
 * and other put methods take the value first and the key second, as their callers write them;
 * putBoolean and putString take the key first.
 */
public final class Prefs {
    public static final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AhQGoApplication.ContextHolder.getContext());

    public static int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public static long getLong(String key) {
        return sharedPreferences.getLong(key, 0L);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public static void putInt(int value, String key) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public static void putLong(long value, String key) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /** The shared preferences under the name the guess screen reads them by: sharedPreferences. */
    public static final SharedPreferences preferences = sharedPreferences;
}
