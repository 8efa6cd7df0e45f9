/*
 * Carries four nullable strings, docId, statusDate, processStatus and singSchema, and writes and
 * reads them through a Parcel in one fixed order.
 */
package com.alvador.fibank.rest.request.ebank.instantDebitCards

import android.os.Parcel
import android.os.Parcelable

data class InfoPreview(
    val docId: String? = null,
    val statusDate: String? = null,
    val processStatus: String? = null,
    val singSchema: String? = null
): Parcelable {
    /**
     * Parcel reads are positional, so these four must follow writeToParcel exactly; readString
     * returns null where a null was written, so absent fields stay absent.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(docId)
        parcel.writeString(statusDate)
        parcel.writeString(processStatus)
        parcel.writeString(singSchema)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray only allocates the array; every slot starts as null until a createFromParcel result
     * is put in it.
     */
    companion object CREATOR : Parcelable.Creator<InfoPreview> {
        override fun createFromParcel(parcel: Parcel): InfoPreview {
            return InfoPreview(parcel)
        }

        override fun newArray(size: Int): Array<InfoPreview?> {
            return arrayOfNulls(size)
        }
    }
}
