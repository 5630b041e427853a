/*
 * Reads and writes strings, booleans and ints in one private SharedPreferences file named by
 * PREFS_NAME. Each call fetches the preferences again, and every write uses commit, which saves
 * synchronously before returning.
 */
package com.galmera.modicustomer.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtil {

    private static final String PREFS_NAME = "modi";

    public static void putString(Context context, String key, String string) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, string);
        editor.commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // A missing key gives an empty string.
        return settings.getString(key, "");

    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putInt(Context context, String key, int anInt) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, anInt);
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // A missing key gives false.
        return settings.getBoolean(key, false);
    }

    public static int getInt(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // A missing key gives 99, so a caller cannot tell a stored 99 from an absent key.
        return settings.getInt(key, 99);
    }
}
