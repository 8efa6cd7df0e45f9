/*
 * Holds company name, EIK and shareholding percentage, all as nullable strings.
 */
package com.alvador.fibank.data.creditcards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation.
 */
@Parcelize
data class TypCompanyShareholding constructor(
    var companyName: String? = null,
    var companyEik: String? = null,
    var shareholdingPercentage: String? = null
) : Parcelable
