/*
 * Wraps one optional nested request record and parcels it. A flag is written first, so a missing
 * record reads back as null instead of the reader consuming bytes meant for the nested type.
 */
package com.alvador.fibank.data.server.creditcards

import android.os.Parcel
import android.os.Parcelable

data class CorpCreditCardServ(
    var typCreditCardReqPrev: TypCreditCardReqPrev? = null
) : Parcelable {
    // A presence flag (0 or 1) precedes the nested value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TypCreditCardReqPrev.CREATOR.createFromParcel(parcel)
    )

    /**
     * Mirrors the parcel constructor. Flag 1 is followed by the nested record's own fields, and
     * flag 0 by nothing, so both sides stay aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val prev = typCreditCardReqPrev
        if (prev == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prev.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CorpCreditCardServ> {
        override fun createFromParcel(parcel: Parcel): CorpCreditCardServ {
            return CorpCreditCardServ(parcel)
        }

        override fun newArray(size: Int): Array<CorpCreditCardServ?> {
            return arrayOfNulls(size)
        }
    }
}
