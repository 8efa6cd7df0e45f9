/*
 * Holds seven optional text fields of a card record. It lets the record pass through an Android
 * Parcel by writing and reading those fields in one fixed order.
 */
package com.alvador.fibank.data.server.creditcards

import android.os.Parcel
import android.os.Parcelable

data class CardInfoServ(
    var branch: String? = null,
    var cardNumber: String? = null,
    var cardTypeMaster: String? = null,
    var cardWithGracePeriod: String? = null,
    var city: String? = null,
    var crLimit: String? = null,
    var currency: String? = null
) : Parcelable {
    /**
     * Reads the strings in exactly the order writeToParcel writes them, and a field written as
     * null reads back as null. Reordering either side would shift every value into the wrong
     * property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(branch)
        parcel.writeString(cardNumber)
        parcel.writeString(cardTypeMaster)
        parcel.writeString(cardWithGracePeriod)
        parcel.writeString(city)
        parcel.writeString(crLimit)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardInfoServ> {
        override fun createFromParcel(parcel: Parcel): CardInfoServ {
            return CardInfoServ(parcel)
        }

        override fun newArray(size: Int): Array<CardInfoServ?> {
            return arrayOfNulls(size)
        }
    }
}
