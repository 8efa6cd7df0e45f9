/*
 * Wraps one optional TypInstantCardForAllPreview as a Parcelable, held in the property
 * typInstantCardPreview. The parcel layout is an int flag, 0 for null and 1 for present, followed
 * by the nested object's own fields.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcel
import android.os.Parcelable

data class GetInstantCardPreviewForAllResponseModel(
    val typInstantCardPreview: TypInstantCardForAllPreview? = null): Parcelable
{
    // takeIf turns a 0 flag into null; any other flag lets the nested creator read its fields
    // straight after the flag.
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { TypInstantCardForAllPreview.CREATOR.createFromParcel(parcel) }
    )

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

    companion object CREATOR : Parcelable.Creator<GetInstantCardPreviewForAllResponseModel> {
        override fun createFromParcel(parcel: Parcel): GetInstantCardPreviewForAllResponseModel {
            return GetInstantCardPreviewForAllResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<GetInstantCardPreviewForAllResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
