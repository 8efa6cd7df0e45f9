/*
 * Wraps an optional package preview so it can be passed as either Serializable or Parcelable. The
 * parcel holds an int flag first, then the preview's own fields only when the flag is 1.
 * createFromParcel must read in that same order.
 */
package com.alvador.fibank.ui.bankPackages

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class BankPackagePreviewModel (
    val typBankPkgReqPreview: TypBankPkgReqPreview? = null
) : Serializable, Parcelable {

    // A leading 0/1 marker tells whether the preview is present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (typBankPkgReqPreview == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            typBankPkgReqPreview.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankPackagePreviewModel> {
        override fun createFromParcel(parcel: Parcel): BankPackagePreviewModel {
            // Reading the flag first keeps the parcel cursor in line with writeToParcel, and a 0
            // gives a model with no preview.
            return BankPackagePreviewModel(
                if (parcel.readInt() == 0) null else TypBankPkgReqPreview.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BankPackagePreviewModel?> {
            return arrayOfNulls(size)
        }
    }
}
