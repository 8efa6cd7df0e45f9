/*
 * Carries a card's cardRefH and cardNumber as a Parcelable, writing and reading the two strings in
 * the same fixed order.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcel
import android.os.Parcelable

data class GetInstantCardPinRequestModel (
    val cardRefH: String,
    val cardNumber: String
    ) : Parcelable {
    /**
     * Both reads use !!, so a parcel holding a null string, or one written in another order, fails
     * here with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!)


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardRefH)
        parcel.writeString(cardNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetInstantCardPinRequestModel> {
        override fun createFromParcel(parcel: Parcel): GetInstantCardPinRequestModel {
            return GetInstantCardPinRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<GetInstantCardPinRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
