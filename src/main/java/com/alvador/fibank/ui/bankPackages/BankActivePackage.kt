/*
 * Wraps an optional Activepackage and writes it to a Parcel behind an int presence flag, so
 * CREATOR knows whether the nested fields follow.
 */
package com.alvador.fibank.ui.bankPackages

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class BankActivePackage(
    val activepackage: Activepackage?
) : Serializable, Parcelable {

    constructor() : this(
        null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the package is present
        val activepackage = this.activepackage
        if (activepackage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested fields follow the flag directly in the same parcel, with no length
            // marker.
            activepackage.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankActivePackage> {
        override fun createFromParcel(parcel: Parcel): BankActivePackage {
            return BankActivePackage(
                if (parcel.readInt() == 0) null else Activepackage.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BankActivePackage?> {
            return arrayOfNulls(size)
        }
    }

}
