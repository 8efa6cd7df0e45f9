/*
 * Holds six nullable text fields about a customer and lets the object move between Android
 * components either as a Parcel or through Java serialization. The Parcel constructor reads six
 * strings in the same order that writeToParcel writes them, and CREATOR is what the framework
 * calls to rebuild an instance or make an array.
 */
package com.alvador.fibank.data.bankPackages

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class AdvCustInfo(
        var fullNameBg: String?,
        var idIssuedBy: String?,
        var idIssueDate: String?,
        var idNo: String?,
        var egn: String?,
        var address: String?
) : Serializable, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order must match the constructor's read order exactly, because a Parcel keeps no
     * field names and a swap would shift every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullNameBg)
        parcel.writeString(idIssuedBy)
        parcel.writeString(idIssueDate)
        parcel.writeString(idNo)
        parcel.writeString(egn)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdvCustInfo> {
        override fun createFromParcel(parcel: Parcel): AdvCustInfo {
            return AdvCustInfo(parcel)
        }

        override fun newArray(size: Int): Array<AdvCustInfo?> {
            return arrayOfNulls(size)
        }
    }

}
