/*
 * Describes one product entry inside a package and flattens it into a Parcel: writeToParcel writes
 * prodKey, a nullable sortOrder and two more strings, and the CREATOR reads them back in that
 * order.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps.addInfoRes

import android.os.Parcel
import android.os.Parcelable

data class AddInfoPkgDet(
    var prodKey: String? = null,
    var sortOrder: Int? = null,
    var prodName: String? = null,
    var prodText: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prodKey)
        // Presence flag, then the value
        val sortOrder = this.sortOrder
        // A sortOrder of 5 writes 1 then 5 and null writes only 0, so a stored zero (1 then 0)
        // stays distinct from a missing value.
        if (sortOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sortOrder)
        }
        parcel.writeString(prodName)
        parcel.writeString(prodText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddInfoPkgDet> = object : Parcelable.Creator<AddInfoPkgDet> {
            override fun createFromParcel(parcel: Parcel): AddInfoPkgDet {
                // The inline if reads the value int only after a nonzero flag, keeping the reads
                // of prodName and prodText aligned.
                return AddInfoPkgDet(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AddInfoPkgDet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
