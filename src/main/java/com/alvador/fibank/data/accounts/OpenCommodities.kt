/*
 * Parcelable record of a commodity type and the OpenCommodityCcy currencies available for it.
 */
package com.alvador.fibank.data.accounts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenCommodities(
    var commodityType: String? = null,
    var availableCcy: Array<OpenCommodityCcy>? = null
) : Parcelable
