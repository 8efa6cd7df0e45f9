/*
 * Parcelable record of a document id, status, status date and singSchema value.
 */
package com.alvador.fibank.ui.cardActivation.cardRenewal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields are nullable and default to null.
 */
@Parcelize
data class InfoPreview(
    val docId: String? = null,
    val statusDate: String? = null,
    val processStatus: String? = null,
    val singSchema: String? = null
) : Parcelable
