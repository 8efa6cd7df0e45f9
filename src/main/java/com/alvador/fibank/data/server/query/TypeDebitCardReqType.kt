/*
 * Carries debit-card request fields between Android components as a Parcelable, and CREATOR must
 * read the fields in exactly the order writeToParcel writes them.
 */
package com.alvador.fibank.data.server.query

import android.os.Parcel
import android.os.Parcelable

data class TypeDebitCardReqType(
        var cardName: String? = null,
        var microCard: String? = null,
        var cardType: String? = null,
        var cardDesc: String? = null,
        var microCardId: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardName)
        parcel.writeString(microCard)
        parcel.writeString(cardType)
        parcel.writeString(cardDesc)
        // presence flag followed by the value when set
        val microCardId = microCardId
        // Copying the var property into a local value lets the compiler smart-cast it to Int in
        // this branch.
        if (microCardId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(microCardId)
        }
    }

    companion object CREATOR : Parcelable.Creator<TypeDebitCardReqType> {

        override fun createFromParcel(parcel: Parcel): TypeDebitCardReqType {
            // Reads the fields in write order, and reads the id only after a nonzero flag: flag 1
            // then 42 gives 42, while flag 0 gives null.
            return TypeDebitCardReqType(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        /**
         * Called when Android needs a typed array, and every slot starts out null.
         */
        override fun newArray(size: Int): Array<TypeDebitCardReqType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
