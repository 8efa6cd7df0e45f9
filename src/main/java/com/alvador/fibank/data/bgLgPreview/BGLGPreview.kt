/*
 * Wraps an optional TypBgLcRequest so it can be sent in a Parcel, writing an int presence marker
 * before the nested request and reading that marker back first.
 */
package com.alvador.fibank.data.bgLgPreview

import android.os.Parcel
import android.os.Parcelable

data class BGLGPreview(
    var typBgLcRequest : TypBgLcRequest? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 marker tells whether the nested request follows
        if (typBgLcRequest == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            typBgLcRequest?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BGLGPreview> {
        override fun createFromParcel(parcel: Parcel): BGLGPreview {
            return BGLGPreview(
                if (parcel.readInt() == 0) null else TypBgLcRequest.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BGLGPreview?> {
            return arrayOfNulls(size)
        }
    }
}
