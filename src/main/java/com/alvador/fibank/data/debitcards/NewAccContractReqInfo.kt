package com.alvador.fibank.data.debitcards

import android.os.Parcel
import android.os.Parcelable

data class NewAccContractReqInfo(
    val AccClass: String? = null,
    val CardType: String? = null,
    val Ccy: String? = null,
    val AccType: String? = null,
    val Account: String? = null
) : Parcelable {

    /**
     * Order must match the positional arguments in createFromParcel. writeString keeps nulls, so
     * any field may still be null after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AccClass)
        parcel.writeString(CardType)
        parcel.writeString(Ccy)
        parcel.writeString(AccType)
        parcel.writeString(Account)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the framework finds it as the static field.
     */
    companion object CREATOR : Parcelable.Creator<NewAccContractReqInfo> {
        override fun createFromParcel(parcel: Parcel): NewAccContractReqInfo {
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
