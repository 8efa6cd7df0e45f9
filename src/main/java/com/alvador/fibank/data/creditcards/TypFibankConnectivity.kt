/*
 * Carries four nullable String fields between Android components through a Parcel: writeToParcel
 * writes them in declaration order, and the CREATOR companion rebuilds an instance by reading them
 * back in that same order.
 */
package com.alvador.fibank.data.creditcards

import android.os.Parcel
import android.os.Parcelable

data class TypFibankConnectivity(
    var isAdministrator: String? = null,
    var isOwnsCapitalOfPib: String? = null,
    var isSiblingOwnsCapitalOfPib: String? = null,
    var isManagementMember: String? = null
) : Parcelable {

    /**
     * The write order must match the reads in createFromParcel, because a Parcel stores values by
     * position, not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isAdministrator)
        parcel.writeString(isOwnsCapitalOfPib)
        parcel.writeString(isSiblingOwnsCapitalOfPib)
        parcel.writeString(isManagementMember)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypFibankConnectivity> {
        override fun createFromParcel(parcel: Parcel): TypFibankConnectivity {
            return TypFibankConnectivity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TypFibankConnectivity?> {
            return arrayOfNulls(size)
        }
    }
}
