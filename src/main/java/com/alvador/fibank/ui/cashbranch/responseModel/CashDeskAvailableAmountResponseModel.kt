/*
 * Carries one optional message between Android components by writing it to a Parcel and rebuilding
 * it from one through CREATOR.
 */
package com.alvador.fibank.ui.cashbranch.responseModel

import android.os.Parcel
import android.os.Parcelable

class CashDeskAvailableAmountResponseModel() : Parcelable {

    var message: String? = null

    /**
     * Reads the message at the same position writeToParcel writes it, so both methods must change
     * together if fields are added.
     */
    constructor(parcel: Parcel) : this() {
        message = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    override fun describeContents(): Int = TODO("not implemented")

    companion object CREATOR : Parcelable.Creator<CashDeskAvailableAmountResponseModel> {
        override fun createFromParcel(parcel: Parcel): CashDeskAvailableAmountResponseModel {
            return CashDeskAvailableAmountResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<CashDeskAvailableAmountResponseModel?> {
            return arrayOfNulls(size)
        }
    }

}
