package com.alvador.fibank.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvador.fibank.FibApplication;
import com.alvador.fibank.R;
import com.alvador.fibank.util.DeviceParameters;

/**
 * A class for managing shared preferences to/from the app
 */
public class FibPrefsManager {

    public static final String PREFS_FILE_CARDS_MAPPING = "com.alvador.fibank.cards.mapping";

    private static final String PREFS_FILE_NAME = "FibPrefsFile";

	public static SharedPreferences getPreferences(Context context) {
		// Returns null for a null context. The callers below use the result without a check, so a
		// null context fails there with NullPointerException.
		return (context == null) ? null : context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
	}
	
	public static SharedPreferences getPreferences(Context context,String prefsName) {
	    // Unlike the overload above, this one has no null guard on context.
	    return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}
	
	/**
	 * Verify if the preferences file has the necessary keys for the work of
	 * the app. If no such value, put the default one.
	 * @param context
	 */
	public static void setDefaults(Context context) {
		String[] langs = context.getResources().getStringArray(R.array.language);
		String lang = null;
        String ccy = null;
        // lang_descr stores the display name from R.array.language, not an ISO code. It is written
        // only when absent, so a stored user choice survives.
        if (!getPreferences(context).contains("lang_descr")) {
            lang = langs[0];
			putString(context,"lang_descr", lang);
		}

        // Runs on every call, after the default is stored, so the ISO2 language always reflects
        // the saved preference.
        DeviceParameters.setISO2Language(FibApplication.getAppContext(), FibPrefsManager.getLangIso2(context));

		if (!getPreferences(context).contains("ccy")) {
			// Put defaults for user:
			ccy = context.getResources().getString(R.string.prefs_def_ccy);
			putString(context,"ccy", ccy);
		}
	}

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor edit = getPreferences(context).edit();
        edit.putString(key, value);
        // commit() writes synchronously and blocks the calling thread until the file is written.
        edit.commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = getPreferences(context).edit();
        edit.putBoolean(key, value);
        edit.commit();
    }
    
    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor edit = getPreferences(context).edit();
        edit.putInt(key, value);
        edit.commit();
    }

	/**
	 * Getting the currently set by the user language
	 * @param context
	 * @return ISO2 code of the language
	 */
	public static String getLangIso2(Context context) {
		String[] langs = context.getResources().getStringArray(R.array.language);
		String[] langsISO = context.getResources().getStringArray(R.array.language_iso2);
		String langDescr = getPreferences(context).getString("lang_descr", null);
		// Falls back to index 0 when the stored name is null or not found. The language and
		// language_iso2 arrays must be in the same order, with language_iso2 at least as long.
		int ind = 0;
		for (int i = 0; i < langs.length; i++) {
			if (langs[i].equals(langDescr)) {
				ind = i;
				break;
			}
		}
		return langsISO[ind];
	}

	/**
	 * Getting the currently set by the user local currency
	 * @return ccy
	 */
    public static final String getUserLocalCcy() {
        // Returns null until setDefaults has stored "ccy".
        String ccy = FibPrefsManager.getPreferences(FibApplication.getAppContext()).getString("ccy", null);
        return ccy;
    }

    public static String getCardInstanceId(Context context, String cardId) {
        // Card mappings live in their own preferences file. Returns null for an unmapped card id.
        return FibPrefsManager.getPreferences(context, PREFS_FILE_CARDS_MAPPING).getString(cardId, null);
    }

    public static void putCardInstanceId(Context context, String cardId, String instanceId) {
        SharedPreferences.Editor edit = FibPrefsManager.getPreferences(context, PREFS_FILE_CARDS_MAPPING).edit();
        edit.putString(cardId, instanceId);
        edit.commit();
    }
}
