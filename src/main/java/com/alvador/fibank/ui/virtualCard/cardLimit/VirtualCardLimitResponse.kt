/*
 * Carries virtual-card limit data (per-currency limit ranges plus approval text and flags) so it
 * can travel through an Android Parcel. getPreviewFor turns an approval code into one of four
 * boolean flags. writeToParcel and the two CREATOR objects must write and read fields in exactly
 * the same order. The outer class writes nested VirtualCardLimitSave entries inline rather than as
 * separate parcelables.
 */
package com.alvador.fibank.ui.virtualCard.cardLimit

import android.os.Parcel
import android.os.Parcelable

data class VirtualCardLimitResponse(
    var iccLimits: Array<VirtualCardLimitSave>? = null,
    var approvedFor: String? = "",
    var message: String? = "",
    var popup: String? = "",
    var isNew: Boolean = false,
    var isChangeLimit: Boolean = false,
    var isNewAndChangeLimit: Boolean = false,
    var isApprovedForLowerLimit: Boolean = false
) : Parcelable {

    /**
     * Sets only the flag matching the given code and never clears the others, so repeated calls
     * accumulate flags. A null or unrecognised code changes nothing. Only the argument is
     * consulted here, not the approvedFor property.
     */
    fun getPreviewFor(approvedFor: String?) {
        when (approvedFor) {
            "NICC" -> isNew = true

            "NLRICC" -> isNewAndChangeLimit = true

            "ICCALL_CHANGE_LIMIT",
            "LRICC" -> {
                isChangeLimit = true
            }

            "ICCALL_REQUEST" -> isNew = true
            "ICCALL_LOWER_LIMIT" -> isApprovedForLowerLimit = true
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The array is written as a presence flag, its length, then each element.
        val limits = iccLimits
        // A leading 0 marks a null array, which createFromParcel reads back as null rather than as
        // an empty array.
        if (limits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limits.size)
            for (limit in limits) {
                limit.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(approvedFor)
        parcel.writeString(message)
        parcel.writeString(popup)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isChangeLimit) 1 else 0)
        parcel.writeInt(if (isNewAndChangeLimit) 1 else 0)
        parcel.writeInt(if (isApprovedForLowerLimit) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class VirtualCardLimitSave(
        var ccy: String? = null,
        var minAmount: Int? = null,
        var maxAmount: Int? = null,
        var step: Int? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ccy)

            // Each nullable Int is written as a presence int and, only when present, its value.
            // For example, minAmount 100 gives 1 then 100, while null gives just 0.
            if (minAmount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(minAmount!!)
            }

            if (maxAmount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(maxAmount!!)
            }

            if (step == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(step!!)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VirtualCardLimitSave> {
            override fun createFromParcel(parcel: Parcel): VirtualCardLimitSave {
                // Arguments are evaluated left to right, so each presence int is read before its
                // value, matching the write order.
                return VirtualCardLimitSave(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<VirtualCardLimitSave?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<VirtualCardLimitResponse> {
        override fun createFromParcel(parcel: Parcel): VirtualCardLimitResponse {
            val limits = if (parcel.readInt() == 0) {
                null
            } else {
                // The initializer runs once per index in ascending order, consuming one inline
                // element at a time from the parcel.
                Array(parcel.readInt()) { VirtualCardLimitSave.CREATOR.createFromParcel(parcel) }
            }
            return VirtualCardLimitResponse(
                limits,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VirtualCardLimitResponse?> {
            return arrayOfNulls(size)
        }
    }
}
