/*
 * Moves a list of card entries through Android parcels by writing the list size and then each
 * entry's own parcel form, so the parcel constructor can rebuild them in the same order.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcel
import android.os.Parcelable

data class SypksCustQueryCardsResponseModel(
        val sypksCustQueryCards: ArrayList<SypksCustQueryCards> = ArrayList()
) : Parcelable {
    // Reads the element count followed by each element without null markers
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { size ->
                ArrayList<SypksCustQueryCards>(size).apply {
                    for (i in 0 until size) {
                        add(SypksCustQueryCards.CREATOR.createFromParcel(parcel))
                    }
                }
            }
    ) {
    }

    /**
     * The write order must match the parcel constructor; an empty list writes only a count of 0
     * and reads back as an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sypksCustQueryCards.size)
        for (cards in sypksCustQueryCards) {
            cards.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SypksCustQueryCardsResponseModel> {
        override fun createFromParcel(parcel: Parcel): SypksCustQueryCardsResponseModel {
            return SypksCustQueryCardsResponseModel(parcel)
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<SypksCustQueryCardsResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
