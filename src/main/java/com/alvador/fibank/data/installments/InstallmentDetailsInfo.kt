/*
 * Carries one installment option's period text, credit text and fee, parcelled by the code that
 * Parcelize generates.
 */
package com.alvador.fibank.data.installments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InstallmentDetailsInfo(
    var periodText: String? = null,

    var creditText: String? = null,

    var fee: Double? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
