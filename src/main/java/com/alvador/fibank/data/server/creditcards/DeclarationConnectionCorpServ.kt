/*
 * Holds a related company's name and registration number and flattens them into an Android Parcel.
 * The Parcel constructor reads the two strings back in the order writeToParcel wrote them.
 */
package com.alvador.fibank.data.server.creditcards

import android.os.Parcel
import android.os.Parcelable

/**
 * DeclarationConnectionCorpServ.kt
 * Данни за свързана фирма: наименование и регистрационен номер
 *
 */

data class DeclarationConnectionCorpServ(
    var companyName: String? = null,          //Наименование на фирма
    var companyRegId: String? = null         //Ю номер фирма
)  : Parcelable {

    /**
     * Reads are positional, so this order must match writeToParcel; swapping them would silently
     * exchange name and id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyName)
        parcel.writeString(companyRegId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeclarationConnectionCorpServ> {
        override fun createFromParcel(parcel: Parcel): DeclarationConnectionCorpServ {
            return DeclarationConnectionCorpServ(parcel)
        }

        override fun newArray(size: Int): Array<DeclarationConnectionCorpServ?> {
            return arrayOfNulls(size)
        }
    }
}
