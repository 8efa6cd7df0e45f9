/*
 * Holds the data for a compensatory-fees preview and turns it into an Android Parcel so it can be
 * passed between screens or components. writeToParcel writes the fields in one fixed order, and
 * createFromParcel reads them back in that same order, so the two methods must always change
 * together. Nested delicts, infoPreview and singingInfo entries are written by their own
 * writeToParcel methods and rebuilt by their own CREATORs.
 */
package com.alvador.fibank.ui.products.compensatoryFees.models

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.data.accounts.OpenAccSingingInfo
import com.alvador.fibank.data.compensatoryfees.DelictsCompensatoryFees

/**
 * Every property is mutable and defaults to null, so an empty instance is valid and survives a
 * parcel round trip.
 */
data class CompensatoryFeesPreviewModel(
    var email: String? = null,
    var payFrom: String? = null,
    var accountCard: String? = null,
    var accountCardDesc: String? = null,
    var allAmount: Double? = null,
    var generalTerms: String? = null,
    var paymentId: String? = null,
    var tpStatus: String? = null,
    var processStatus: String? = null,
    var tpStatusCode: String? = null,
    var delicts: List<DelictsCompensatoryFees>? = null,
    var infoPreview: CompensatoryInfoPreview? = null,
    var mobPhone: String? = null,
    var singingInfo: List<OpenAccSingingInfo>? = null
) : Parcelable {

    // Nullable values are preceded by a 0/1 presence flag; lists also carry their size
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(email)
            writeString(payFrom)
            writeString(accountCard)
            writeString(accountCardDesc)
            // A Double cannot be written as null, so the flag comes first: null writes only 0,
            // while 12.5 writes 1 and then 12.5.
            if(allAmount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(allAmount!!)
            }
            writeString(generalTerms)
            writeString(paymentId)
            writeString(tpStatus)
            writeString(processStatus)
            writeString(tpStatusCode)
            if(delicts == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Writing the count first lets the reader know how many elements follow. An empty
                // list writes 1 then 0, which stays distinct from null, which writes only 0.
                parcel.writeInt(delicts!!.size)
                for (fees in delicts!!) {
                    fees.writeToParcel(parcel, flags)
                }
            }
            if(infoPreview == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // A single object needs no count; after the 1 flag, its own fields follow
                // directly.
                infoPreview?.writeToParcel(parcel, flags)
            }
            // mobPhone sits between infoPreview and singingInfo here, and createFromParcel must
            // read it in that same position.
            writeString(mobPhone)
            if(singingInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(singingInfo!!.size)
                for (info in singingInfo!!) {
                    info.writeToParcel(parcel, flags)
                }
            }

        }
    }

    /**
     * Returning 0 declares that no special objects such as file descriptors are included.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompensatoryFeesPreviewModel> {
        override fun createFromParcel(parcel: Parcel): CompensatoryFeesPreviewModel {
            // Arguments are positional and are read in write order. Moving or dropping any single
            // read shifts every later field onto the wrong bytes.
            return CompensatoryFeesPreviewModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) { null } else { parcel.readDouble() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) { null } else {
                        val size = parcel.readInt()
                        val list = ArrayList<DelictsCompensatoryFees>(size)
                        for (i in 0 until size) {
                            // Each element reads exactly the bytes its own writeToParcel produced,
                            // leaving the parcel positioned at the next field.
                            list.add(DelictsCompensatoryFees.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    if(parcel.readInt() == 0) { null } else { CompensatoryInfoPreview.CREATOR.createFromParcel(parcel) },
                    parcel.readString(),
                    if(parcel.readInt() == 0) { null } else {
                        val size = parcel.readInt()
                        val list = ArrayList<OpenAccSingingInfo>(size)
                        for (i in 0 until size) {
                            list.add(OpenAccSingingInfo.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
            )
        }

        /**
         * Gives Android an empty typed array when it needs to unparcel several models at once.
         */
        override fun newArray(size: Int): Array<CompensatoryFeesPreviewModel?> {
            return arrayOfNulls(size)
        }
    }
}
