/*
 * Keeps the UI language as a two-letter code in a private preferences file and applies it to the
 * process. getCurrentLanguage turns the stored code into "en" or "bg" and writes it back.
 * updateLanguage pushes that code into the default Locale and the context's resources.
 * switchLanguage flips between the first two entries of language_iso2 and then calls
 * updateLanguage, so saveLanguage on its own changes only the stored value.
 */
package com.alvador.fibank.etoken.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.alvador.fibank.R
import java.util.Locale

object LanguageUtils {
    const val LANGUAGE_PREFERENCES = "language_preferences"
    const val CURRENT_LANGUAGE_KEY = "current_language_key"

    /**
     * A missing, null or unknown value (for example "de") comes back as "bg". Every call saves the
     * result, so a bad stored code is replaced on the first read.
     */
    fun getCurrentLanguage(context: Context): String {
        val preferences = context.getSharedPreferences(LANGUAGE_PREFERENCES, Context.MODE_PRIVATE)

        // Only "en" and "bg" are supported; anything else falls back to "bg"
        var currentLanguage = preferences.getString(CURRENT_LANGUAGE_KEY, "bg")
        if (currentLanguage != "en" && currentLanguage != "bg") {
            currentLanguage = "bg"
        }
        // The check above turns null into "bg", so !! cannot fail here.
        saveLanguage(context, currentLanguage!!)

        return currentLanguage
    }

    fun saveLanguage(context: Context, language: String?) {
        val editor = context.getSharedPreferences(LANGUAGE_PREFERENCES, Context.MODE_PRIVATE).edit()
        editor.putString(CURRENT_LANGUAGE_KEY, language)
        editor.apply()
    }

    fun updateLanguage(context: Context) {
        val currentLanguage = getCurrentLanguage(context)
        val locale = Locale(currentLanguage)
        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.locale = locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val localizedContext = context.createConfigurationContext(configuration)
            context.resources.updateConfiguration(localizedContext.resources.configuration, context.resources.displayMetrics)
        } else {
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }
    }

    /**
     * Reads what the resources currently hold, not the saved code, so it matches the preference
     * only after updateLanguage has run.
     */
    fun getCurrentLocale(context: Context): Locale {
        val configuration = context.resources.configuration
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            configuration.locale
        }
    }

    /**
     * The comparison with entry 0 ignores case. If the array were ["bg","en"] and the current code
     * "bg", "en" would be saved; any other current code saves entry 0. The array needs at least
     * two entries.
     */
    fun switchLanguage(context: Context) {
        val languagesArray = context.resources.getStringArray(R.array.language_iso2)
        val currentLanguage = getCurrentLanguage(context)
        if (currentLanguage.equals(languagesArray[0], true)) {
            saveLanguage(context, languagesArray[1])
            updateLanguage(context)
        } else {
            saveLanguage(context, languagesArray[0])
            updateLanguage(context)
        }
    }
}
