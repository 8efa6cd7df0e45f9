/*
 * Parcelable record of a signing status with four nullable string fields, written and read by hand
 * in a fixed order.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcel
import android.os.Parcelable

data class SingingInfoForAll(val processStatus: String? = null,
      val statusDate: String? = null,
      val userRole: String?= null,
      val userName: String?= null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processStatus)
        parcel.writeString(statusDate)
        parcel.writeString(userRole)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SingingInfoForAll> {
        override fun createFromParcel(parcel: Parcel): SingingInfoForAll {
            // Argument order must match the write order in writeToParcel exactly, since a parcel
            // stores values by position, not by name.
            return SingingInfoForAll(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<SingingInfoForAll?> {
            return arrayOfNulls(size)
        }
    }
}
