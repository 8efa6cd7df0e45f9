/*
 * Describes one scheduled installment payment: its number, principal, interest and total amounts,
 * a note and its state. It can be rebuilt from a Parcel by reading fields in declaration order.
 */
package com.alvador.fibank.data.installments

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InstallmentPlanTot(
    var paymentNo: Int? = null,

    var principalAmnt: Double? = null,

    var interestAmnt: Double? = null,

    var totalAmnt: Double? = null,

    var note: String? = null,

    var paymentState: String? = null

) : Parcelable {

    // Reads plain values without null markers; used by the top-level CREATOR object
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        "${parcel.readString()}",
        "${parcel.readString()}"
    ) {
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
