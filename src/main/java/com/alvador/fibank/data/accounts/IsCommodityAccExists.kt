/*
 * Holds one nullable string flag as a Parcelable, written by writeToParcel and restored by
 * CREATOR.createFromParcel as the single constructor argument.
 */
package com.alvador.fibank.data.accounts

import android.os.Parcel
import android.os.Parcelable

data class IsCommodityAccExists(var isCommodityAccExists: String?=null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so an unset flag comes back as null.
        parcel.writeString(isCommodityAccExists)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IsCommodityAccExists> {
        override fun createFromParcel(parcel: Parcel): IsCommodityAccExists {
            return IsCommodityAccExists(
                parcel.readString())
        }

        override fun newArray(size: Int): Array<IsCommodityAccExists?> {
            return arrayOfNulls(size)
        }
    }
}
