/*
 * Carries one signing status record (process status, date, user role, user name) and implements
 * Parcelable by hand so it can be passed through Android parcels.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcel
import android.os.Parcelable

data class SingingInfo(val processStatus: String? = null,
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

    companion object CREATOR : Parcelable.Creator<SingingInfo> {
        override fun createFromParcel(parcel: Parcel): SingingInfo {
            // Reads the four strings in the same order writeToParcel wrote them; reordering either
            // side swaps field values, and nulls round-trip as nulls.
            return SingingInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SingingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
