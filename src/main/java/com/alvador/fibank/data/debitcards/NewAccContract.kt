/*
 * Holds eleven nullable string fields describing a new account contract and lets Android pass it
 * between components through a Parcel. writeToParcel flattens the fields in constructor order, and
 * CREATOR.createFromParcel rebuilds the object by reading them back in that same order, so the two
 * lists must stay aligned.
 */
package com.alvador.fibank.data.debitcards

import android.os.Parcel
import android.os.Parcelable

data class NewAccContract(
    var cardType: String? = null,
    var iban: String? = null,
    var accountClass: String? = null,
    var currency: String? = null,
    var html: String? = null,
    var contractId: String? = null,
    var accTypeDescription: String? = null,
    var contractHtml: String? = null,
    var account: String? = null,
    var accountClassDescr: String? = null,
    var ccy: String? = null
) : Parcelable {

    /**
     * Null fields are written too, so every field keeps a fixed position and readString returns
     * null for them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardType)
        parcel.writeString(iban)
        parcel.writeString(accountClass)
        parcel.writeString(currency)
        parcel.writeString(html)
        parcel.writeString(contractId)
        parcel.writeString(accTypeDescription)
        parcel.writeString(contractHtml)
        parcel.writeString(account)
        parcel.writeString(accountClassDescr)
        parcel.writeString(ccy)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewAccContract> {
        override fun createFromParcel(parcel: Parcel): NewAccContract {
            // Arguments are positional: the first readString becomes cardType and the last becomes
            // ccy, so adding or reordering a field needs the same change in writeToParcel.
            return NewAccContract(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewAccContract?> {
            return arrayOfNulls(size)
        }
    }
}
