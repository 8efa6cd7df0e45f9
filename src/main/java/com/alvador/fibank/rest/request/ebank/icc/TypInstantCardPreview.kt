/*
 * Carries an instant-card preview through an Android Parcel: a card limit request, a list of
 * SingingInfo entries, an InfoPreview and an execution date. writeToParcel writes each nullable
 * object as an int flag, 0 for null and 1 for present, followed by that object's own parcel data.
 * CREATOR.createFromParcel reads the same sequence back in the same order. Any change to the order
 * on one side must be made on the other too, or every later read falls out of step.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcel
import android.os.Parcelable

data class TypInstantCardPreview(
        val typSaveNewCardLimit: TypSaveNewCardLimit? = null,
        val singingInfo: List<SingingInfo>? = null,
        val infoPreview: InfoPreview? = null,
        val dateOfExecution: String? = null
) : Parcelable {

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
            // The size goes before the elements so the reader knows how many to read; an empty
            // list writes 1 then 0 and comes back as an empty list, not null.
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
        // writeString accepts null itself, so this field needs no presence flag.
        parcel.writeString(dateOfExecution)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypInstantCardPreview> {
        override fun createFromParcel(parcel: Parcel): TypInstantCardPreview {
            // Reading the flag consumes its int; when it is 0, the next int belongs to the
            // singingInfo flag.
            val typSaveNewCardLimit = if (parcel.readInt() == 0) null
            else TypSaveNewCardLimit.CREATOR.createFromParcel(parcel)
            val singingInfo: ArrayList<SingingInfo>?
            if (parcel.readInt() == 0) {
                singingInfo = null
            } else {
                val size = parcel.readInt()
                singingInfo = ArrayList(size)
                repeat(size) {
                    singingInfo.add(SingingInfo.CREATOR.createFromParcel(parcel))
                }
            }
            // Testing for nonzero accepts the 1 written by writeToParcel.
            val infoPreview = if (parcel.readInt() != 0) InfoPreview.CREATOR.createFromParcel(parcel) else null
            val dateOfExecution = parcel.readString()
            return TypInstantCardPreview(typSaveNewCardLimit, singingInfo, infoPreview, dateOfExecution)
        }

        override fun newArray(size: Int): Array<TypInstantCardPreview?> {
            return arrayOfNulls(size)
        }
    }
}
