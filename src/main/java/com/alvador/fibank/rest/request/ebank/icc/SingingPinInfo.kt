/*
 * Carries an optional process status and status date, parcelable between Android components.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parcel writing and reading from the two constructor properties.
 */
@Parcelize
data class SingingPinInfo(
    val processStatus: String? = null,
    val statusDate: String? = null
) : Parcelable
