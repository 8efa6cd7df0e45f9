/*
 * Carries a product entry's id, description, process status and user details, as both Serializable
 * and Parcelable. The Parcel constructor reads the seven strings in the exact order writeToParcel
 * writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.alvador.fibank.ui.bankPackages

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class ProductInfo (
    val docId: String,
    val productDesc: String,
    val processStatus: String,
    val processStatusDesc: String,
    val userRole: String? = null,
    val userName: String,
    val statusDate: String? = null
) : Serializable, Parcelable {
    /**
     * Only userRole and statusDate may come back null; a null in any other slot throws
     * NullPointerException at its !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(docId)
        dest.writeString(productDesc)
        dest.writeString(processStatus)
        dest.writeString(processStatusDesc)
        // A null written here reads back as null, matching the nullable field.
        dest.writeString(userRole)
        dest.writeString(userName)
        dest.writeString(statusDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductInfo> {
        override fun createFromParcel(parcel: Parcel): ProductInfo {
            return ProductInfo(parcel)
        }

        override fun newArray(size: Int): Array<ProductInfo?> {
            return arrayOfNulls(size)
        }
    }
}
