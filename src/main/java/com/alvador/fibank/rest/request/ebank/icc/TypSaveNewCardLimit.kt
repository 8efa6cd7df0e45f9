/*
 * Holds the fields of a new card limit request and flattens them into a Parcel as a fixed
 * sequence: four strings, the optional limit, then five strings. createFromParcel relies on Kotlin
 * evaluating constructor arguments left to right, so the argument order must match the write order
 * exactly. TypInstantCardPreview calls writeToParcel and CREATOR directly to nest this data inside
 * its own.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcel
import android.os.Parcelable

data class TypSaveNewCardLimit(
        val newChange: String? = null,
        val cardType: String? = null,
        val cardCurrency: String? = null,
        val cardMask: String? = null,
        val cardLimit: Double? = null,
        val cardKeyWord: String? = null,

        val personalDataCheckbox: String? = null,
        val declrApplicationCheckbox: String? = null,
        val bulgarianCitizenship: String? = null,
        val bulgarianTaxes: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(newChange)
        parcel.writeString(cardType)
        parcel.writeString(cardCurrency)
        parcel.writeString(cardMask)
        // writeDouble takes a non-null Double, so a 0/1 flag comes first; for example, null writes
        // only 0, while 1500.0 writes 1 and then 1500.0.
        if (cardLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1) // no null
            parcel.writeDouble(cardLimit!!)
        }
        parcel.writeString(cardKeyWord)
        parcel.writeString(personalDataCheckbox)
        parcel.writeString(declrApplicationCheckbox)
        parcel.writeString(bulgarianCitizenship)
        parcel.writeString(bulgarianTaxes)
    }
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypSaveNewCardLimit> {
        override fun createFromParcel(parcel: Parcel): TypSaveNewCardLimit {
            // The fifth argument reads the limit flag and reads a double only when the flag is
            // nonzero, mirroring the branch in writeToParcel.
            return TypSaveNewCardLimit(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString(),

                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<TypSaveNewCardLimit?> {
            return arrayOfNulls(size)
        }
    }
}
