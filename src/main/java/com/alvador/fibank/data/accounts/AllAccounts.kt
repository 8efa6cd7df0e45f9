/*
 * Carries eight nullable string fields describing an account and lets Android pass it between
 * components inside a Parcel. writeToParcel and CREATOR.createFromParcel must stay in step: the
 * strings are written in constructor order and read back positionally into the same order.
 */
package com.alvador.fibank.data.accounts

import android.os.Parcel
import android.os.Parcelable

data class AllAccounts(
        var description: String?=null,
        var custAcNo: String?=null,
        var ccy: String?=null,
        var accountClass: String?=null,
        var iban: String?=null,
        var category: String?=null,
        var linkedAcc: String?=null,
        var viaLinkedAcc: String?=null
) : Parcelable {

    /**
     * Adding, removing or reordering a property needs the same change in createFromParcel, or
     * values land in the wrong fields after unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(custAcNo)
        parcel.writeString(ccy)
        parcel.writeString(accountClass)
        parcel.writeString(iban)
        parcel.writeString(category)
        parcel.writeString(linkedAcc)
        parcel.writeString(viaLinkedAcc)
    }

    /**
     * Zero reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllAccounts> {
        override fun createFromParcel(parcel: Parcel): AllAccounts {
            return AllAccounts(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<AllAccounts?> {
            return arrayOfNulls(size)
        }
    }
}
