/*
 * Holds one signing entry for an account opening: a process status, a status date, a user name and
 * a user role. It is Parcelable as three strings and a serialized Date, written and read in the
 * same order.
 */
package com.alvador.fibank.data.accounts

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class OpenAccSingingInfo(
        var processStatus:String? = null,
        var statusDate: Date? = null,
        var userName: String ? = null,
        var userRole: String ? =null
): Parcelable {
    /**
     * No presence flags are needed here. readString and readSerializable each return null when
     * null was written, so null fields survive the round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processStatus)
        // The Date goes through Java serialization, so this write must stay in second position to
        // match the constructor's readSerializable.
        parcel.writeSerializable(statusDate)
        parcel.writeString(userName)
        parcel.writeString(userRole)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenAccSingingInfo> {
        override fun createFromParcel(parcel: Parcel): OpenAccSingingInfo {
            return OpenAccSingingInfo(parcel)
        }

        override fun newArray(size: Int): Array<OpenAccSingingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
