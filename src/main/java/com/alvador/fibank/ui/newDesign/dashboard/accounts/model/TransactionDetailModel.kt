/*
 * Wraps an optional TrnDetailsFull, null by default, as a Parcelable value.
 */
package com.alvador.fibank.ui.newDesign.dashboard.accounts.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionDetailModel(
    val trnDetailsFull: TrnDetailsFull? = null
) : Parcelable
