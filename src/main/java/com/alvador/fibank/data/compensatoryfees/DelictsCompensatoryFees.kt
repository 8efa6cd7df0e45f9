/*
 * Holds the fee data for one delict and flattens it into an Android Parcel and back. writeToParcel
 * and createFromParcel must handle the fields in the same order, because a Parcel has no field
 * names.
 */
package com.alvador.fibank.data.compensatoryfees

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class DelictsCompensatoryFees (
    var amount: Double? = null,
    var currency: String? = null,
    var delictDate: Date? = null,
    var delictDocumentNumber: String? = null,
    var licensePlate: String? = null,
    var nationality: String? = null) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the value
        val value = amount
        // A null amount writes only the flag 0. An amount of 12.5 writes 1 and then 12.5. The
        // reader reads the flag first and reads a double only when the flag is not 0.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
        parcel.writeString(currency)
        // The Date goes through Java serialization, and the reader casts the result back to Date?.
        parcel.writeSerializable(delictDate)
        parcel.writeString(delictDocumentNumber)
        parcel.writeString(licensePlate)
        parcel.writeString(nationality)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DelictsCompensatoryFees> {
        override fun createFromParcel(parcel: Parcel): DelictsCompensatoryFees {
            // The arguments are read in write order. Moving one field on one side only would shift
            // every later field.
            return DelictsCompensatoryFees(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<DelictsCompensatoryFees?> {
            return arrayOfNulls(size)
        }
    }
}
