/*
 * Holds the status of a compensatory fee payment as nine nullable strings and an optional list of
 * DelictsCompensatoryFees, and makes it passable through an Android Parcel. writeToParcel writes
 * the strings first and then the list, with each delict written by its own writeToParcel.
 * CREATOR.createFromParcel reads the values back in exactly that order. Changing the order or
 * count of fields on either side alone would misalign every value that follows.
 */
package com.alvador.fibank.ui.products.compensatoryFees.models

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.data.compensatoryfees.DelictsCompensatoryFees

data class CompensatoryFeesStatusResponseModel (
        var email: String? = null,
        var payFrom: String? = null,
        var accountCard: String? = null,
        var allAmount: String? = null,
        var generalTerms: String? = null,
        var paymentId: String? = null,
        var tpStatus: String? = null,
        var processStatus: String? = null,
        var tpStatusCode: String? = null,
        var delicts: List<DelictsCompensatoryFees>? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nine strings are written in a fixed order. createFromParcel reads them in the same
        // order into locals before it builds the model.
        parcel.writeString(email)
        parcel.writeString(payFrom)
        parcel.writeString(accountCard)
        parcel.writeString(allAmount)
        parcel.writeString(generalTerms)
        parcel.writeString(paymentId)
        parcel.writeString(tpStatus)
        parcel.writeString(processStatus)
        parcel.writeString(tpStatusCode)
        // A presence flag, then the size and each delict in order
        val delicts = delicts
        if (delicts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(delicts.size)
            for (fees in delicts) {
                // Each delict writes itself directly into this parcel, with no separator between
                // items. Reading therefore depends on DelictsCompensatoryFees.CREATOR consuming
                // exactly what the matching writeToParcel wrote.
                fees.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompensatoryFeesStatusResponseModel> {
        override fun createFromParcel(parcel: Parcel): CompensatoryFeesStatusResponseModel {
            val email = parcel.readString()
            val payFrom = parcel.readString()
            val accountCard = parcel.readString()
            val allAmount = parcel.readString()
            val generalTerms = parcel.readString()
            val paymentId = parcel.readString()
            val tpStatus = parcel.readString()
            val processStatus = parcel.readString()
            val tpStatusCode = parcel.readString()
            // A null list was written as 0 and is read back as null. An empty list was written as
            // 1 then 0, so it comes back as an empty list rather than null. A list of two delicts
            // was written as 1, 2, then the two delicts, so two reads follow.
            val delicts = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is created with the stored size as its initial capacity, so adding the
                // items needs no regrowth.
                val list = ArrayList<DelictsCompensatoryFees>(size)
                for (i in 0 until size) {
                    list.add(DelictsCompensatoryFees.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // The arguments are positional and must stay in the constructor's field order.
            return CompensatoryFeesStatusResponseModel(email, payFrom, accountCard, allAmount, generalTerms,
                    paymentId, tpStatus, processStatus, tpStatusCode, delicts)
        }

        override fun newArray(size: Int): Array<CompensatoryFeesStatusResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
