/*
 * Parcelable entry holding a status, a status date, a user role and a user name.
 */
package com.alvador.fibank.ui.cardActivation.cardRenewal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defaults allow construction with any subset of fields.
 */
@Parcelize
data class SigningInfo(
    val processStatus: String? = null,
    val statusDate: String? = null,
    val userRole: String? = null,
    val userName: String? = null
) : Parcelable
