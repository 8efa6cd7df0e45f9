/*
 * Carries a preview record of four optional strings across Android component boundaries by
 * implementing Parcelable. writeToParcel stores docId, statusDate, processStatus and singSchema in
 * that fixed order, and CREATOR rebuilds an instance by reading four strings back in the same
 * order.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcel
import android.os.Parcelable

data class InfoForAllPreview(
     val docId: String? = null,
     val statusDate: String? = null,
    val processStatus: String? = null,
    val singSchema: String? = null,
 ): Parcelable {
     companion object CREATOR : Parcelable.Creator<InfoForAllPreview> {
         /**
          * Reads are positional, so this order must match writeToParcel exactly.
          */
         override fun createFromParcel(parcel: Parcel): InfoForAllPreview {
             return InfoForAllPreview(
                 parcel.readString(),
                 parcel.readString(),
                 parcel.readString(),
                 parcel.readString()
             )
         }

         override fun newArray(size: Int): Array<InfoForAllPreview?> {
             return arrayOfNulls(size)
         }
     }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(docId)
        parcel.writeString(statusDate)
        parcel.writeString((processStatus))
        parcel.writeString((singSchema))
    }


}
