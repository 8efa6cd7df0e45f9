/*
 * Carries six customer detail strings for a preview and writes them to a Parcel in a fixed field
 * order, which CREATOR reads back by position into the constructor.
 */
package com.alvador.fibank.ui.bankPackages

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class AdvCustInfoPreview (
    val fullNameBg: String,
    val egn: String,
    val idNo: String,
    val idIssueDate: String,
    val idIssuedBy: String,
    val address: String
): Serializable, Parcelable {

    /**
     * Every field is non-null, so each write puts a real string into the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullNameBg)
        parcel.writeString(egn)
        parcel.writeString(idNo)
        parcel.writeString(idIssueDate)
        parcel.writeString(idIssuedBy)
        parcel.writeString(address)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdvCustInfoPreview> {
        override fun createFromParcel(parcel: Parcel): AdvCustInfoPreview {
            // Reads must follow the write order exactly; a null string in the parcel makes the !!
            // throw NullPointerException.
            return AdvCustInfoPreview(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AdvCustInfoPreview?> {
            return arrayOfNulls(size)
        }
    }

}
