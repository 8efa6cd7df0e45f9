/*
 * Carries a compensatory-fee record (amount, status date, document id, process status, singSchema
 * and extRefNo) as a Parcelable so it can be passed in a Bundle or Intent. writeToParcel and
 * createFromParcel must keep the same field order, or the values are read back into the wrong
 * fields.
 */
package com.alvador.fibank.ui.products.compensatoryFees.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CompensatoryInfoPreview(
    var amount: Double? = null,
    var statusDate: Date? = null,
    var docId: String? = null,
    var processStatus: String? = null,
    var singSchema: String? = null,
    var extRefNo: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CompensatoryInfoPreview> {
        override fun createFromParcel(parcel: Parcel): CompensatoryInfoPreview {
            return CompensatoryInfoPreview(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CompensatoryInfoPreview?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount!!)
        }
        parcel.writeSerializable(statusDate)
        parcel.writeString(docId)
        parcel.writeString(processStatus)
        parcel.writeString(singSchema)
        parcel.writeString(extRefNo)
    }

    /**
     * No file descriptors are written into the parcel, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }
}
