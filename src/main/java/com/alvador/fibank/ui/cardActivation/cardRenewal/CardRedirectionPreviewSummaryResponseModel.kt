/*
 * Parcelable wrapper whose one nullable field holds the preview the summary fragment reads from
 * its arguments.
 */
package com.alvador.fibank.ui.cardActivation.cardRenewal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardRedirectionPreviewSummaryResponseModel(
    val typCardRedPreview: CardRedirectionResponseModel? = null
) : Parcelable
