/*
 * Wraps one nullable string flag so it can travel in a Parcel; writeToParcel stores it and
 * CREATOR.createFromParcel reads it back into the constructor.
 */
package com.alvador.fibank.data.accounts

import android.os.Parcel
import android.os.Parcelable

data class IsAccountForClosing(
        var isAccountForClosing: String?=null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isAccountForClosing)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IsAccountForClosing> {
        override fun createFromParcel(parcel: Parcel): IsAccountForClosing {
            return IsAccountForClosing(
                    parcel.readString())
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<IsAccountForClosing?> {
            return arrayOfNulls(size)
        }
    }
}
