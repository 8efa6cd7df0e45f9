/*
 * Holds a TypSetChgCardPin, a list of SingingPinInfo, an InfoPinPreview and an execution date
 * string, and moves them through Android parcels. writeToParcel writes the four values in
 * declaration order, and the parcel constructor reads them back in exactly that order, so the two
 * must change together. The nested objects and the list each carry a presence int, while the date
 * relies on the parcel's own string encoding.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TypIccPinActPrv(
    val typSetChgCardPin: TypSetChgCardPin? = null,
    val singingInfo: List<SingingPinInfo>? = null,
    val infoPreview: InfoPinPreview? = null,
    val dateOfExecution: String? = null
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence marker
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TypSetChgCardPin.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<SingingPinInfo>(size).apply {
                for (i in 0 until size) {
                    // Each entry must read exactly what info.writeToParcel writes, or every later
                    // field shifts.
                    add(parcelableCreator<SingingPinInfo>().createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else InfoPinPreview.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (typSetChgCardPin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            typSetChgCardPin.writeToParcel(parcel, flags)
        }
        if (singingInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(singingInfo.size)
            for (info in singingInfo) {
                info.writeToParcel(parcel, flags)
            }
        }
        if (infoPreview == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            infoPreview.writeToParcel(parcel, flags)
        }
        parcel.writeString(dateOfExecution)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypIccPinActPrv> {
        override fun createFromParcel(parcel: Parcel): TypIccPinActPrv {
            return TypIccPinActPrv(parcel)
        }

        override fun newArray(size: Int): Array<TypIccPinActPrv?> {
            return arrayOfNulls(size)
        }
    }
}
