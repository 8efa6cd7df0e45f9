/*
 * Wraps an array of CardBrand and writes it to a parcel as a count followed by each brand written
 * inline. createFromParcel reads the count and rebuilds that many brands in order through
 * CardBrand.CREATOR.
 */
package com.alvador.fibank.data.debitcards

import android.os.Parcel
import android.os.Parcelable

data class IdcAvlCards(
        var cards: Array<CardBrand> = emptyArray()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // cards is never null, so no presence flag is written, and an empty array writes just 0.
        writeInt(cards.size)
        for (card in cards) {
            card.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<IdcAvlCards> {
        override fun createFromParcel(source: Parcel): IdcAvlCards {
            val size = source.readInt()
            val brands = Array(size) { CardBrand.CREATOR.createFromParcel(source) }
            return IdcAvlCards(brands)
        }

        override fun newArray(size: Int): Array<IdcAvlCards?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdcAvlCards> = Creator()
    }
}
