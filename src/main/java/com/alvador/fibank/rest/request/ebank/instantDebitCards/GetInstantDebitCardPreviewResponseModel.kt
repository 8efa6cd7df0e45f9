/*
 * Wraps the optional preview returned by GetInstantDebitCardPreview and makes it Parcelable, so it
 * can be written into a Parcel and rebuilt from one.
 */
package com.alvador.fibank.rest.request.ebank.instantDebitCards

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class GetInstantDebitCardPreviewResponseModel(
    val instantDbCardPrvw: InstantDbCardPrvw? = null
) : Parcelable {
    // A leading int flag marks whether the preview follows in the parcel
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<InstantDbCardPrvw>().createFromParcel(parcel)) {
    }

    /**
     * For example, a null preview writes only 0, while a present one writes 1 followed by its own
     * fields, which the constructor then reads back through the InstantDbCardPrvw creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (instantDbCardPrvw == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes itself inline, not through writeParcelable, so no class
            // name is stored; the reader must already know the type, which parcelableCreator
            // supplies.
            instantDbCardPrvw.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetInstantDebitCardPreviewResponseModel> {
        override fun createFromParcel(parcel: Parcel): GetInstantDebitCardPreviewResponseModel {
            return GetInstantDebitCardPreviewResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<GetInstantDebitCardPreviewResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
