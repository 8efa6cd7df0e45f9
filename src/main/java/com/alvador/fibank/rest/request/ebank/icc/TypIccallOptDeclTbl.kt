/*
 * Holds a header, a text and a translated header, and copies them through Android parcels as three
 * strings in a fixed order.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcel
import android.os.Parcelable

data class TypIccallOptDeclTbl(
    var header: String? = "",
    var text: String? = "",
    var headerTranslate: String? = ""
) : Parcelable {
    /**
     * The read order must mirror writeToParcel. A field written as null reads back as null, not as
     * the default empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(text)
        parcel.writeString(headerTranslate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypIccallOptDeclTbl> {
        override fun createFromParcel(parcel: Parcel): TypIccallOptDeclTbl {
            return TypIccallOptDeclTbl(parcel)
        }

        override fun newArray(size: Int): Array<TypIccallOptDeclTbl?> {
            return arrayOfNulls(size)
        }
    }
}
