/*
 * Holds a contract id and a general terms id as nullable strings, and writes and reads both
 * through an Android Parcel in one fixed order.
 */
package com.alvador.fibank.rest.request.ebank.instantDebitCards

import android.os.Parcel
import android.os.Parcelable

data class Contracts(
    val contractId: String? = null,
    val genTermsId: String? = null
): Parcelable {
    /**
     * Reads in the same order that writeToParcel writes, contractId then genTermsId; swapping
     * either side would mix up the two fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contractId)
        parcel.writeString(genTermsId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because the Parcelable contract looks the creator up under
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<Contracts> {
        override fun createFromParcel(parcel: Parcel): Contracts {
            return Contracts(parcel)
        }

        override fun newArray(size: Int): Array<Contracts?> {
            return arrayOfNulls(size)
        }
    }
}
