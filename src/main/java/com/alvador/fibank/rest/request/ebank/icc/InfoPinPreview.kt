/*
 * Makes a preview of four nullable strings parcelable so it can travel inside an Intent or Bundle.
 * Serialization is positional: writeToParcel emits the fields in declaration order and
 * createFromParcel consumes them through the primary constructor.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcel
import android.os.Parcelable

data class InfoPinPreview(
     val docId: String? = null,
     val statusDate: String? = null,
    val processStatus: String? = null,
    val singSchema: String? = null,
 ): Parcelable {
     companion object CREATOR : Parcelable.Creator<InfoPinPreview> {
         override fun createFromParcel(parcel: Parcel): InfoPinPreview {
             return InfoPinPreview(
                 parcel.readString(),
                 parcel.readString(),
                 parcel.readString(),
                 parcel.readString()
             )
         }

         override fun newArray(size: Int): Array<InfoPinPreview?> {
             return arrayOfNulls(size)
         }
     }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null fields are written as null strings and read back as null, so absent values survive the
     * round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(docId)
        parcel.writeString(statusDate)
        parcel.writeString((processStatus))
        parcel.writeString((singSchema))
    }


}
