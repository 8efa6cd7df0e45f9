/*
 * Parcelable wrapper around one nullable currency string, nested inside OpenCommodities.
 */
package com.alvador.fibank.data.accounts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenCommodityCcy(
    var ccy: String? = null
) : Parcelable
