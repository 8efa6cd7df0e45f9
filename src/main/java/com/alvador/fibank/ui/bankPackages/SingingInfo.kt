/*
 * Carries a process status, status date, user role and user name, as both Serializable and
 * Parcelable. The Parcel constructor must read the four strings in the same order writeToParcel
 * writes them.
 */
package com.alvador.fibank.ui.bankPackages

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class SingingInfo (
    val processStatus: String,
    val statusDate: String,
    val userRole: String,
    val userName: String
): Serializable, Parcelable {
    /**
     * All four fields are non-null, so a null string in the parcel throws NullPointerException at
     * !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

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
            return SingingInfo(parcel)
        }

        override fun newArray(size: Int): Array<SingingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
