package com.alvador.fibank.data.debitcards

import android.os.Parcel
import android.os.Parcelable

/**
 * A card network the customer can get an instant debit card of, such as "VISA" or "MASTERCARD".
 */
class CardBrand(var card: String? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(card)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CardBrand> {
        override fun createFromParcel(source: Parcel) = CardBrand(source.readString())

        override fun newArray(size: Int): Array<CardBrand?> = arrayOfNulls(size)
    }
}
