/*
 * Holds the fields of a card-limit request as nullable strings and two nullable doubles, and makes
 * them Parcelable so the request can be passed between Android components. A Parcel stores no
 * field names, so writeToParcel and CREATOR.createFromParcel must handle the same thirteen values
 * in the same order.
 */
package com.alvador.fibank.rest.request.ebank.icc

import android.os.Parcel
import android.os.Parcelable

data class TypSaveNewCardLimitForALL(
        val newChange: String? = null,
        val cardType: String? = null,
        val cardCurrency: String? = null,
        val cardMask: String? = null,
        val cardLimit: Double? = null,
        val cardKeyWord: String? = null,
        val personalDataCheckbox: String? = null,
        val declrApplicationCheckbox: String? = null,
        val bulgarianCitizenship: String? = null,
        val bulgarianTaxes: String? = null,
        val incomesPayMethod: String? = null,
        val incomesNetAmount: Double? = null,
        val linkedEntitiesCheckbox: String? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TypSaveNewCardLimitForALL> {
            // Rebuilds the object positionally, in constructor order. Each readInt before a
            // readDouble consumes the presence flag from writeToParcel: 0 yields null, and any
            // other value means a double follows.
            override fun createFromParcel(parcel: Parcel) = TypSaveNewCardLimitForALL(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString())

            // Returns an all-null array of the requested size for bulk unparcelling.
            override fun newArray(size: Int): Array<TypSaveNewCardLimitForALL?> = arrayOfNulls(size)
        }
    }

    /**
     * 0 declares that the object contains no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Adding or reordering a field means changing this order and createFromParcel together, or
     * values will shift into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.newChange)
        dest.writeString(this.cardType)
        dest.writeString(this.cardCurrency)
        dest.writeString(this.cardMask)
        // Nullable doubles are written as a presence flag followed by the value
        val cardLimit = this.cardLimit
        // The local copy lets Kotlin smart-cast the value to Double. For example, 500.0 is written
        // as 1 followed by 500.0, while null is written as 0 alone.
        if (cardLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(cardLimit)
        }
        dest.writeString(this.cardKeyWord)
        dest.writeString(this.personalDataCheckbox)
        dest.writeString(this.declrApplicationCheckbox)
        dest.writeString(this.bulgarianCitizenship)
        dest.writeString(this.bulgarianTaxes)
        dest.writeString(this.incomesPayMethod)
        // Uses the same presence-flag scheme for the income amount.
        val incomesNetAmount = this.incomesNetAmount
        if (incomesNetAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(incomesNetAmount)
        }
        dest.writeString(this.linkedEntitiesCheckbox)
    }
}
