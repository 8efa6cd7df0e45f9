/*
 * Holds a TypSaveNewCardLimitForALL, a list of SingingInfoForAll, an InfoForAllPreview and an
 * execution date string, and moves them through Android parcels. writeToParcel writes the values
 * in declaration order and the parcel constructor consumes them in that same order, so any added
 * or reordered field must be changed on both sides. Nested objects and the list are each guarded
 * by a presence int, while the date uses the parcel's string encoding directly.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcel
import android.os.Parcelable

data class TypInstantCardForAllPreview(
    val typSaveNewCardLimit: TypSaveNewCardLimitForALL? = null,
    val singingInfo: List<SingingInfoForAll>? = null,
    val infoPreview: InfoForAllPreview? = null,
    val dateOfExecution: String? = null
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence marker
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TypSaveNewCardLimitForALL.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<SingingInfoForAll>(size).apply {
                for (i in 0 until size) {
                    add(SingingInfoForAll.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else InfoForAllPreview.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (typSaveNewCardLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            typSaveNewCardLimit.writeToParcel(parcel, flags)
        }
        if (singingInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(singingInfo.size)
            for (all in singingInfo) {
                all.writeToParcel(parcel, flags)
            }
        }
        if (infoPreview == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            infoPreview.writeToParcel(parcel, flags)
        }
        // The date is written last with no marker, which matches the final readString in the
        // constructor.
        parcel.writeString(dateOfExecution)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypInstantCardForAllPreview> {
        override fun createFromParcel(parcel: Parcel): TypInstantCardForAllPreview {
            return TypInstantCardForAllPreview(parcel)
        }

        override fun newArray(size: Int): Array<TypInstantCardForAllPreview?> {
            return arrayOfNulls(size)
        }
    }
}
