/*
 * Packs two nullable Strings into a Parcel so Android can pass the object between components, and
 * CREATOR reads them back in the order writeToParcel writes them.
 */
package com.alvador.fibank.data.creditcards

import android.os.Parcel
import android.os.Parcelable

data class TypLinkedEntities(
    var declCheckBox1: String? = null,
    var declCheckBox2: String? = null
) : Parcelable {

    /**
     * Null values are written as well, and readString returns them as null, so unset fields stay
     * null after the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(declCheckBox1)
        parcel.writeString(declCheckBox2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypLinkedEntities> {
        override fun createFromParcel(parcel: Parcel): TypLinkedEntities {
            return TypLinkedEntities(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TypLinkedEntities?> {
            return arrayOfNulls(size)
        }
    }
}
