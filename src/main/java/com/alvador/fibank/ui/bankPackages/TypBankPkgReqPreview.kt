/*
 * Bundles a package request with a SingingInfo list, an InfoPreview and a ProductInfo list, and
 * flattens them into one Parcel. The reading constructor consumes them in the order writeToParcel
 * emits them: request, singing count and items, preview, then product count and items.
 */
package com.alvador.fibank.ui.bankPackages

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.data.bankPackages.TypPackageReq

import java.io.Serializable

data class TypBankPkgReqPreview(
    val packageReq: TypPackageReq,
    val singingInfo: List<SingingInfo>,
    val infoPreview: InfoPreview,
    val productInfo: List<ProductInfo>
) : Serializable, Parcelable {
    /**
     * Every nested value reads straight from the shared parcel with no marker, so a field-order
     * mismatch in one object shifts all later reads. InfoPreview's creator is found by reflection
     * on its static CREATOR field.
     */
    constructor(parcel: Parcel) : this(
        TypPackageReq.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { SingingInfo.CREATOR.createFromParcel(parcel) },
        (InfoPreview::class.java.getField("CREATOR").get(null) as Parcelable.Creator<InfoPreview>).createFromParcel(parcel),
        List(parcel.readInt()) { ProductInfo.CREATOR.createFromParcel(parcel) }
    ) {
    }

    // Nested objects are written inline; each list is its size followed by its elements.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        packageReq.writeToParcel(dest, flags)
        dest.writeInt(singingInfo.size)
        for (info in singingInfo) {
            info.writeToParcel(dest, flags)
        }
        infoPreview.writeToParcel(dest, flags)
        dest.writeInt(productInfo.size)
        for (info in productInfo) {
            info.writeToParcel(dest, flags)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypBankPkgReqPreview> {
        override fun createFromParcel(parcel: Parcel): TypBankPkgReqPreview {
            return TypBankPkgReqPreview(parcel)
        }

        override fun newArray(size: Int): Array<TypBankPkgReqPreview?> {
            return arrayOfNulls(size)
        }
    }
}
