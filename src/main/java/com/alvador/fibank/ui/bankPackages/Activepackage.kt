/*
 * Holds an active package's name, price and end date, all nullable, and writes them to a Parcel as
 * three strings that CREATOR reads back in the same order.
 */
package com.alvador.fibank.ui.bankPackages

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Activepackage(
    val pkgName: String?,
    val pkgPrice: String?,
    val endDate: String?
) : Serializable, Parcelable {
    /**
     * Builds an instance with every field null.
     */
    constructor() : this(null, null, null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkgName)
        parcel.writeString(pkgPrice)
        parcel.writeString(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Activepackage> {
        /**
         * Reads the strings in the order writeToParcel wrote them; changing either order would
         * shift values between fields.
         */
        override fun createFromParcel(parcel: Parcel): Activepackage {
            return Activepackage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Activepackage?> {
            return arrayOfNulls(size)
        }
    }

}
