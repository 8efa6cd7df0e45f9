/*
 * Wraps one optional TypIccPinActPrv as a Parcelable; writeToParcel and the Parcel constructor
 * share one layout, an int flag (0 for null, 1 for present) followed by the nested object's
 * fields.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcel
import android.os.Parcelable

data class GetInstantCardPinPreviewResponseModel(
    val typIccPinActPrv: TypIccPinActPrv? = null
): Parcelable {
    /**
     * Any nonzero flag hands the rest of the parcel to the nested creator, so this read must
     * mirror the write order exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { TypIccPinActPrv.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (typIccPinActPrv == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            typIccPinActPrv.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetInstantCardPinPreviewResponseModel> {
        override fun createFromParcel(parcel: Parcel): GetInstantCardPinPreviewResponseModel {
            return GetInstantCardPinPreviewResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<GetInstantCardPinPreviewResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
