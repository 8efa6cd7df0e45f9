package com.sybetra.mpp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's persistent key-value store, kept in private shared preferences.
 */
final class MppStorage {

    private static final String PREFERENCES_NAME = "mpp_storage";

    private static MppStorage instance;

    private final SharedPreferences preferences;

    private MppStorage(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Repeated calls keep the first instance.
     */
    static synchronized void init(Context context) {
        if (instance == null) {
            instance = new MppStorage(context);
        }
    }

    static synchronized MppStorage getInstance() {
        return instance;
    }

    /**
     * Drops the instance; the stored values stay for the next init.
     */
    void release() {
        synchronized (MppStorage.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    boolean contains(String key) {
        return preferences.contains(key);
    }

    String getString(String key) {
        return preferences.getString(key, null);
    }

    void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
