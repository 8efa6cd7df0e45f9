/*
 * Wraps one optional TypInstantCardPreview as a Parcelable so it can be written to and restored
 * from a Parcel. Both directions use the same layout: an int presence flag followed, when the flag
 * is 1, by the nested preview's fields.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcel
import android.os.Parcelable

data class GetInstantCardPreviewResponseModel(
    val typInstantCardPreview: TypInstantCardPreview? = null): Parcelable
{
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { TypInstantCardPreview.CREATOR.createFromParcel(parcel) }
    )

    // Writing 0 for null keeps the reader from invoking the nested creator on data that was never
    // written.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (typInstantCardPreview == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            typInstantCardPreview.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetInstantCardPreviewResponseModel> {
        override fun createFromParcel(parcel: Parcel): GetInstantCardPreviewResponseModel {
            return GetInstantCardPreviewResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<GetInstantCardPreviewResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
