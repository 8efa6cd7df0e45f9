package com.alvador.fibank.data.debitcards

import android.os.Parcel
import android.os.Parcelable

/**
 * The applicant's agreement to the debit card declaration on the request form, "Y" when given.
 */
class DebitCardDeclaration(var agree: String? = null) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agree)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DebitCardDeclaration> {
        override fun createFromParcel(parcel: Parcel) = DebitCardDeclaration(parcel)
        override fun newArray(size: Int) = arrayOfNulls<DebitCardDeclaration>(size)
    }
}
