/*
 * Holds full name, EIK and cause as nullable strings.
 */
package com.alvador.fibank.data.creditcards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null.
 */
@Parcelize
data class TypDecExtendCompany constructor(
    var fullName: String? = null,
    var eik: String? = null,
    var cause: String? = null
) : Parcelable
