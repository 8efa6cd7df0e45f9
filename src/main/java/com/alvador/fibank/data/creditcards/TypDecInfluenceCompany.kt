/*
 * Holds a company's full name, eik and way as nullable strings and passes them through an Android
 * Parcel as three strings in a fixed order.
 */
package com.alvador.fibank.data.creditcards

import android.os.Parcel
import android.os.Parcelable

data class TypDecInfluenceCompany (

    var fullName: String? = null,

    var eik: String? = null,

    var way: String? = null

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads these three strings back by position, so this write order and
        // that read order must change together.
        parcel.writeString(fullName)
        parcel.writeString(eik)
        parcel.writeString(way)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypDecInfluenceCompany> {
        override fun createFromParcel(parcel: Parcel): TypDecInfluenceCompany {
            return TypDecInfluenceCompany(
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<TypDecInfluenceCompany?> {
            return arrayOfNulls(size)
        }
    }
}
