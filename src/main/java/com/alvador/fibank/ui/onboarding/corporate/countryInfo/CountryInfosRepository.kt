/*
 * Loads the country list once from a raw JSON resource and keeps it in memory for lookups by
 * country code. setup must run before countryInfos or fetchCountryInfoByCountryCode are read;
 * otherwise the lateinit fields throw.
 */
package com.alvador.fibank.ui.onboarding.corporate.countryInfo

import android.content.Context
import com.alvador.fibank.FibApplication
import com.alvador.fibank.R
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.ui.onboarding.corporate.phoneNumbers.phoneNumberLeaveOnlyDigits
import com.google.gson.Gson
import java.io.InputStreamReader

object CountryInfosRepository {
    lateinit var countryInfos: List<CountryInfoModel>
        private set

    private lateinit var countryCodeToCountryInfo: Map<String, CountryInfoModel>

    fun setup(context: Context) {
        // The English file is used only when the saved language description equals
        // R.string.lng_en; a missing or any other value selects the Bulgarian file.
        val resourceId = if (FibPrefsManager.getPreferences(FibApplication.getAppContext())
                .getString(
                "lang_descr", null
                ) == FibApplication.getAppContext().getString(R.string.lng_en)
        )
            R.raw.country_codes_en
        else R.raw.country_codes_bg

        // use closes the resource stream even if parsing throws. Each dial code is passed through
        // phoneNumberLeaveOnlyDigits before it is stored.
        countryInfos = context.resources.openRawResource(resourceId).use {
            Gson().fromJson(
                InputStreamReader(it),
                Array<CountryInfoModel>::class.java
            ).map { countryInfo ->
                countryInfo.copy(
                    phoneCode = phoneNumberLeaveOnlyDigits(countryInfo.phoneCode),
                )
            }
        }
        // If two entries share a code, associateBy keeps the last one.
        countryCodeToCountryInfo = countryInfos.associateBy { it.code }
    }

    /**
     * Returns null for an unknown code.
     */
    fun fetchCountryInfoByCountryCode(countryCode: String) = countryCodeToCountryInfo[countryCode]
}
