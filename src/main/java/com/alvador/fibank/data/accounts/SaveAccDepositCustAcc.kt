/*
 * Holds six nullable strings for a deposit contract and moves them through an Android Parcel. The
 * Parcel constructor reads the strings in the same order writeToParcel writes them, so adding or
 * reordering a field means changing both in step. CREATOR lets the framework rebuild instances and
 * arrays when the object is passed in an Intent or Bundle.
 */
package com.alvador.fibank.data.accounts

import android.os.Parcel
import android.os.Parcelable

data class SaveAccDepositCustAcc(var account:String? = null,
                                 var ccy:String? = null,
                                 var contractHtml:String? = null,
                                 var contractId:String? = null,
                                 var marketingProd:String? = null,
                                 var tenor:String? = null) : Parcelable {
    /**
     * A field written as null by writeString comes back as null from readString, so unset fields
     * survive the round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(ccy)
        parcel.writeString(contractHtml)
        parcel.writeString(contractId)
        parcel.writeString(marketingProd)
        parcel.writeString(tenor)
    }

    /**
     * Zero tells the framework that none of the contents are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveAccDepositCustAcc> {
        override fun createFromParcel(parcel: Parcel): SaveAccDepositCustAcc {
            return SaveAccDepositCustAcc(parcel)
        }

        override fun newArray(size: Int): Array<SaveAccDepositCustAcc?> {
            return arrayOfNulls(size)
        }
    }

}
