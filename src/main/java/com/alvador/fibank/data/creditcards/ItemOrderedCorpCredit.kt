/*
 * Holds an optional description and an optional array of title strings and moves them through an
 * Android Parcel. writeToParcel writes the description and then the titles, and
 * Creator.createFromParcel reads them back in that same order.
 */
package com.alvador.fibank.data.creditcards

import android.os.Parcel
import android.os.Parcelable

data class ItemOrderedCorpCredit(var description: String? = null, var title: Array<String>? = null) : Parcelable {

    class Creator : Parcelable.Creator<ItemOrderedCorpCredit> {
        override fun createFromParcel(parcel: Parcel): ItemOrderedCorpCredit {
            return ItemOrderedCorpCredit(
                    parcel.readString(),
                    parcel.createStringArray())
        }

        override fun newArray(size: Int): Array<ItemOrderedCorpCredit?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeStringArray(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemOrderedCorpCredit> = ItemOrderedCorpCredit.Creator()
    }
}
