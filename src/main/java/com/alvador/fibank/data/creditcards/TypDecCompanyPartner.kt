/*
 * Holds full name, document and thirdCompany as nullable strings.
 */
package com.alvador.fibank.data.creditcards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates its Parcelable code.
 */
@Parcelize
data class TypDecCompanyPartner constructor(
    var fullName: String? = null,
    var document: String? = null,
    var thirdCompany: String? = null
) : Parcelable
