/*
 * Describes a package with five string fields and an optional array of AddInfoPkgDet entries, and
 * flattens it into a Parcel for passing between Android components. writeToParcel emits the
 * strings and then the nested entries inline, and the CREATOR reads them back in the identical
 * sequence, handing each entry to AddInfoPkgDet.CREATOR.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps.addInfoRes

import android.os.Parcel
import android.os.Parcelable

data class AddInfoPackageInfoResponse(
    var pkgKey: String? = null,
    var pkgName: String? = null,
    var pkgNotes: String? = null,
    var linkInfo: String? = null,
    var price: String? = null,
    var pkgDet: Array<AddInfoPkgDet>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkgKey)
        parcel.writeString(pkgName)
        parcel.writeString(pkgNotes)
        parcel.writeString(linkInfo)
        parcel.writeString(price)
        // Presence flag, then length and the elements
        val pkgDet = this.pkgDet
        // A null array writes only the flag 0, while an empty one writes 1 then 0, so the two
        // survive the round trip as different values.
        if (pkgDet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pkgDet.size)
            for (det in pkgDet) {
                // Each entry writes its own fields straight into this parcel with no class marker,
                // which is why the reader calls AddInfoPkgDet.CREATOR directly.
                det.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddInfoPackageInfoResponse> =
            object : Parcelable.Creator<AddInfoPackageInfoResponse> {
                override fun createFromParcel(parcel: Parcel): AddInfoPackageInfoResponse {
                    val pkgKey = parcel.readString()
                    val pkgName = parcel.readString()
                    val pkgNotes = parcel.readString()
                    val linkInfo = parcel.readString()
                    val price = parcel.readString()
                    // With two entries the parcel holds 1, then 2, then both entries' fields, so
                    // the reader takes the flag, sizes the array from the next int and calls the
                    // entry CREATOR twice.
                    val pkgDet = if (parcel.readInt() == 0) {
                        null
                    } else {
                        Array(parcel.readInt()) { AddInfoPkgDet.CREATOR.createFromParcel(parcel) }
                    }
                    return AddInfoPackageInfoResponse(pkgKey, pkgName, pkgNotes, linkInfo, price, pkgDet)
                }

                override fun newArray(size: Int): Array<AddInfoPackageInfoResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
