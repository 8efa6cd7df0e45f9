/*
 * Carries the choices for an instant debit card as six optional strings plus two NewAccContract
 * values and one Contracts value, and moves them through an Android Parcel. writeToParcel writes
 * the strings in field order. For each nested object it then writes a flag, followed by the
 * object's own data only when the object is present. createFromParcel replays the same sequence,
 * so both methods must change together.
 */
package com.alvador.fibank.rest.request.ebank.instantDebitCards

import android.os.Parcel
import android.os.Parcelable

import com.alvador.fibank.data.debitcards.NewAccContract

data class TypInstantDbCard (
    val cardType: String? = null,
    val newExistAcc: String? = null,
    val account: String? = null,
    val ccy: String? = null,
    val keyWord: String? = null,
    val peps: String? = null,
    val accContract: NewAccContract? = null,
    val dbCardContr: NewAccContract? = null,
    val docs: Contracts? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardType)
        parcel.writeString(newExistAcc)
        parcel.writeString(account)
        parcel.writeString(ccy)
        parcel.writeString(keyWord)
        parcel.writeString(peps)
        // A present object writes flag 1 and then its data, and a null object writes only flag 0.
        // For example, a null accContract with a set dbCardContr gives 0, then 1, then the data of
        // dbCardContr.
        accContract?.let {
            parcel.writeInt(1)
            accContract.writeToParcel(parcel, flags)
        } ?: let {
            parcel.writeInt(0)
        }

        dbCardContr?.let {
            parcel.writeInt(1)
            dbCardContr.writeToParcel(parcel, flags)
        } ?: let {
            parcel.writeInt(0)
        }

        docs?.let {
            parcel.writeInt(1)
            docs.writeToParcel(parcel, flags)
        } ?: let {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypInstantDbCard> {
        override fun createFromParcel(parcel: Parcel): TypInstantDbCard {
            // Kotlin evaluates arguments left to right, so each readInt takes the flag written
            // just before its object. A 0 skips the nested creator, and any other value calls it.
            return TypInstantDbCard(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else NewAccContract.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else NewAccContract.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Contracts.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TypInstantDbCard?> {
            return arrayOfNulls(size)
        }
    }

}
