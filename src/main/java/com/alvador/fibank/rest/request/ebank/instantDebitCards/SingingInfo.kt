/*
 * Holds four optional text fields (a process status, its date, and a user role and name) and moves
 * them through an Android Parcel. writeToParcel writes the strings in declaration order, and
 * CREATOR reads them back in that same order.
 */
package com.alvador.fibank.rest.request.ebank.instantDebitCards

import android.os.Parcel
import android.os.Parcelable

data class SingingInfo (
    val processStatus: String? = null,
    val statusDate: String? = null,
    val userRole: String? = null,
    val userName: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processStatus)
        parcel.writeString(statusDate)
        parcel.writeString(userRole)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingingInfo> {
        override fun createFromParcel(parcel: Parcel): SingingInfo {
            // The parcel is read by position and all four fields are strings, so if this order and
            // the write order drift apart, values land in the wrong fields without any error.
            return SingingInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SingingInfo?> {
            return arrayOfNulls(size)
        }
    }

}
