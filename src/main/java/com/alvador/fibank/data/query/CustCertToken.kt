/*
 * Holds one customer's soft-token record and implements Parcelable so it can be passed between
 * Android components. writeToParcel writes the five fields in a fixed order, with the date stored
 * as epoch milliseconds. The Parcel constructor reads them back in the same order, so the two must
 * change together.
 */
package com.alvador.fibank.data.query

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CustCertToken(
    var softTokenId: String = "",
    var regDate: Date = Date(),
    var tokenStatus: String = "",
    var customerName: String = "",
    var custId: String = ""
) : Parcelable {
    /**
     * A null string read from the parcel becomes the text "null" through toString(), not an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readLong().let { Date(it) },
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString()
    ) { }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(softTokenId)
        parcel.writeLong(regDate.time)
        parcel.writeString(tokenStatus)
        parcel.writeString(customerName)
        parcel.writeString(custId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CustCertToken> {
        override fun createFromParcel(parcel: Parcel): CustCertToken {
            return CustCertToken(parcel)
        }

        override fun newArray(size: Int): Array<CustCertToken?> {
            return arrayOfNulls(size)
        }
    }
}
