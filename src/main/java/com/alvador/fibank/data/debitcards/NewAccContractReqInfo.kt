/*
 * Carries five optional request values across Android components as a Parcelable, with
 * writeToParcel and CREATOR.createFromParcel mirroring each other's field order.
 */
package com.alvador.fibank.data.debitcards

import android.os.Parcel
import android.os.Parcelable

data class NewAccContractReqInfo(
    val accClass: String? = null,
    val cardType: String? = null,
    val ccy: String? = null,
    val accType: String? = null,
    val account: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accClass)
        parcel.writeString(cardType)
        parcel.writeString(ccy)
        parcel.writeString(accType)
        parcel.writeString(account)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewAccContractReqInfo> {
        override fun createFromParcel(parcel: Parcel): NewAccContractReqInfo {
            // Values are read in the order writeToParcel wrote them. If two fields are swapped in
            // only one of these places, their values are silently exchanged rather than causing an
            // error.
            return NewAccContractReqInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewAccContractReqInfo?> {
            return arrayOfNulls(size)
        }
    }
}
