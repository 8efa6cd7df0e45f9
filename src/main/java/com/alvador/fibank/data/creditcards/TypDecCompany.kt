/*
 * Groups full name, EIK and position as nullable strings.
 */
package com.alvador.fibank.data.creditcards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defaults allow construction with no arguments.
 */
@Parcelize
data class TypDecCompany constructor(
    var fullName: String? = null,
    var eik: String? = null,
    var position: String? = null
):Parcelable
