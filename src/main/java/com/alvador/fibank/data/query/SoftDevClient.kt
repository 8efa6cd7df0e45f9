/*
 * Carries a client's bulstat, egn and full name as a Parcelable data class. The three strings are
 * written and read in one shared order, bulstat, egn, fullName, so adding a field means changing
 * both methods.
 */
package com.alvador.fibank.data.query

import android.os.Parcel
import android.os.Parcelable

data class SoftDevClient(
    var bulstat: String = "",
    var egn: String = "",
    var fullName: String = ""
) : Parcelable {
    /**
     * A null string read back turns into the text "null" through toString().
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString()
    ) { }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bulstat)
        parcel.writeString(egn)
        parcel.writeString(fullName)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR object to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SoftDevClient> {
        override fun createFromParcel(parcel: Parcel): SoftDevClient {
            return SoftDevClient(parcel)
        }

        override fun newArray(size: Int): Array<SoftDevClient?> {
            return arrayOfNulls(size)
        }
    }
}
