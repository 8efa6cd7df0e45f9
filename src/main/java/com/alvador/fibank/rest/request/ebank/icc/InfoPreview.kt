/*
 * Lets a nullable four-string preview be flattened into a Parcel and restored. createFromParcel
 * assigns each readString result by argument position, so writeToParcel must write docId,
 * statusDate, processStatus and singSchema in exactly this order.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcel
import android.os.Parcelable

data class InfoPreview(
     val docId: String? = null,
     val statusDate: String? = null,
    val processStatus: String? = null,
    val singSchema: String? = null,
 ): Parcelable {
     companion object CREATOR : Parcelable.Creator<InfoPreview> {
         override fun createFromParcel(parcel: Parcel): InfoPreview {
             return InfoPreview(
                 parcel.readString(),
                 parcel.readString(),
                 parcel.readString(),
                 parcel.readString()
             )
         }

         override fun newArray(size: Int): Array<InfoPreview?> {
             return arrayOfNulls(size)
         }
     }
    /**
     * Zero means the parcel holds no file descriptors.
     */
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
