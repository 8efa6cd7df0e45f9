/*
 * Request payload for paying compensatory fees: the card, the total amount, the delicts being
 * paid, vehicle and contact details, the terms flag and the payment source. It is a Parcelable
 * whose delicts are written inline by calling each DelictsCompensatoryFees' own writeToParcel and
 * read back through that class's CREATOR. The nested layout therefore sits in the middle of this
 * one, and both classes' write and read orders must stay in step.
 */
package com.alvador.fibank.data.compensatoryfees

import android.os.Parcel
import android.os.Parcelable

/**
 * generalTerms is non-null and defaults to "Y". The reader relies on this when it asserts that
 * value is non-null.
 */
data class SavePayCompensatoryFeesRequestModel(var accountCard: String? = null,
                                               var allAmount: Double? = null,
                                               var delicts: List<DelictsCompensatoryFees>? = null,
                                               var licensePlate : String? = null,
                                               var nationality : String? = null,
                                               var email : String? = null,
                                               var generalTerms: String = "Y",
                                               var payFrom: String? = null): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountCard)
        // Presence flag followed by the value
        val amount = allAmount
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        // Presence flag, then size and each item
        val items = delicts
        // A null list writes only 0. An empty list writes 1 and then a size of 0, so it comes back
        // as an empty list rather than null. Two delicts write 1, then 2, then each delict's
        // fields.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (fees in items) {
                // Each item is written with the same flags and has no null marker of its own,
                // since the list's element type is non-null.
                fees.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(licensePlate)
        parcel.writeString(nationality)
        parcel.writeString(email)
        parcel.writeString(generalTerms)
        parcel.writeString(payFrom)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavePayCompensatoryFeesRequestModel> {
        override fun createFromParcel(parcel: Parcel): SavePayCompensatoryFeesRequestModel {
            val accountCard = parcel.readString()
            val allAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
            var delicts: ArrayList<DelictsCompensatoryFees>? = null
            // The size is read only when the presence flag is set, matching the writer.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val items = ArrayList<DelictsCompensatoryFees>(size)
                repeat(size) {
                    // Each call consumes exactly what one item's writeToParcel wrote, so the
                    // parcel is left positioned at licensePlate afterwards.
                    items.add(DelictsCompensatoryFees.CREATOR.createFromParcel(parcel))
                }
                delicts = items
            }
            // The remaining strings are read as licensePlate, nationality, email, generalTerms and
            // payFrom. If a null were read for generalTerms, the !! would throw.
            return SavePayCompensatoryFeesRequestModel(
                accountCard,
                allAmount,
                delicts,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<SavePayCompensatoryFeesRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
