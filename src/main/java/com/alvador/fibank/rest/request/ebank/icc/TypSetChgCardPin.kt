/*
 * Holds PIN-change values as four nullable strings and makes them Parcelable. writeToParcel writes
 * newPint, newPint2, cardRefH and oldNewPin in that order, and CREATOR reads them back in the same
 * order, so the two must change together.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcel
import android.os.Parcelable

data class TypSetChgCardPin(
        val newPint: String? = null,
        val newPint2: String? = null,
        val cardRefH: String? = null,
        val oldNewPin: String? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TypSetChgCardPin> {
            override fun createFromParcel(parcel: Parcel) = TypSetChgCardPin(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())

            override fun newArray(size: Int): Array<TypSetChgCardPin?> = arrayOfNulls(size)
        }
    }

    /**
     * 0 means no file descriptors are carried.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.newPint)
        dest.writeString(this.newPint2)
        dest.writeString(this.cardRefH)
        dest.writeString(this.oldNewPin)
    }
}
