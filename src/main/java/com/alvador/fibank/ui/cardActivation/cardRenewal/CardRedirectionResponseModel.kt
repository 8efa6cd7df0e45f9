/*
 * Parcelable holder that groups card data, signing entries, a preview and an execution date, so
 * they can pass together.
 */
package com.alvador.fibank.ui.cardActivation.cardRenewal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so a no-argument instance is valid.
 */
@Parcelize
data class CardRedirectionResponseModel(
    val typCardRedData: TypCardData? = null,
    val singingInfo: Array<SigningInfo> = arrayOf(),
    val infoPreview: InfoPreview? = null,
    val dateOfExecution: String? = null
) : Parcelable
