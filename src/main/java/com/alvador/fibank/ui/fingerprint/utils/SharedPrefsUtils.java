/*
 * Reads and writes app settings in one private SharedPreferences file. Each method opens that file
 * by the same name, so a value written through one method is visible to every other. Missing
 * strings read as null and missing booleans read as false.
 */
package com.alvador.fibank.ui.fingerprint.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtils {

    /**
     * The file name shared by every method here; changing it leaves values saved under the old
     * name unreadable through this class.
     */
    public static final String SHARED_PREFS_KEY = "com.synergygfs.etoken.shared.prefs";

    public static void putString(Context context, String key, String value) {

        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate getString sees the new value.
        editor.apply();
    }


    public static void putLong(Context context, String key, long value) {

        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static String getString(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE);
        // Returns null when the key has never been stored or was cleared.
        return preferences.getString(key, null);
    }


    public static void clearSharedPrefs(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE);
        // Removes every key in this file, including the fingerprint and scanner flags read below.
        preferences.edit().clear().apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(key, value).apply();
    }

    public static boolean isAuthenticatedWithFingerprint(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE);
        // False until a true value is stored under IS_AUTH_WITH_FINGER_KEY, including after
        // clearSharedPrefs.
        return preferences.getBoolean(ETokenGlobals.IS_AUTH_WITH_FINGER_KEY, false);
    }

    public static boolean isOldScannerSelected(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE);
        return preferences.getBoolean(ETokenGlobals.IS_OLD_SCANNER_SELECTED_KEY, false);
    }

    public static boolean isRegisteredFromFibank(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE);
        return preferences.getBoolean(ETokenGlobals.IS_OPENED_FROM_FIBANK_KEY, false);
    }
}
