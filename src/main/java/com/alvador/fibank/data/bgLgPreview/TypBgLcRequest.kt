/*
 * Carries eight nullable strings and an optional InfoPreview and flattens them into a Parcel: the
 * strings go first in declaration order, then a 0/1 marker, then the preview's own fields.
 * createFromParcel reads the same sequence back, so the two methods must change together.
 */
package com.alvador.fibank.data.bgLgPreview

import android.os.Parcel
import android.os.Parcelable

import com.alvador.fibank.ui.bankPackages.InfoPreview
import kotlinx.parcelize.parcelableCreator

/**
 * Every parameter defaults to null, so TypBgLcRequest() builds an empty request.
 */
data class TypBgLcRequest(
    var bgLcAmount : String? = null,
    var bgLcCcy : String? = null,
    var bgLcCompanyName : String? = null,
    var bgLcDate : String? = null,
    var bgLcIban : String? = null,
    var bgLcTypeProduct: String? = null,
    var fileId : String? = null,
    var fileName : String? = null,
    var infoPreview : InfoPreview? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgLcAmount)
        parcel.writeString(bgLcCcy)
        parcel.writeString(bgLcCompanyName)
        parcel.writeString(bgLcDate)
        parcel.writeString(bgLcIban)
        parcel.writeString(bgLcTypeProduct)
        parcel.writeString(fileId)
        parcel.writeString(fileName)
        // A 0/1 marker tells whether the preview follows
        if (infoPreview == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The preview's fields go into the same parcel directly after the marker with no
            // length prefix, so its reader must consume exactly what this writes.
            infoPreview?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypBgLcRequest> {
        override fun createFromParcel(parcel: Parcel): TypBgLcRequest {
            return TypBgLcRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<InfoPreview>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TypBgLcRequest?> {
            return arrayOfNulls(size)
        }
    }
}
