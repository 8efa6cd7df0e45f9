/*
 * Carries an installment setup's card, period, amount and plan-total details between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order: strings directly,
 * and each nullable Double and the plan array behind an int flag, 0 for null and 1 for present.
 * CREATOR.createFromParcel reads them back in the same order, so the two must change together,
 * because adding or moving a field in only one shifts every later read. Plan entries are written
 * by their own writeToParcel and read back through the InstallmentPlanTot parcelable creator.
 */
package com.alvador.fibank.data.installments

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class InstallmentSaveInfo(
        var cardRefH: String? = null,
        var cardAuthId: String? = null,
        var installmentPeriodId: String? = null,
        var installmentPeriodShortDesc: String? = null,
        var installmentPeriodAddDesc: String? = null,
        var installmentPeriodDesc: String? = null,
        var principleAmount: Double? = null,
        var interestAmount: Double? = null,
        var totalAmount: Double? = null,
        var merchantDesc: String? = null,
        var cardAuthAmount: Double? = null,
        var ccy: String? = null,
        var cardType: String? = null,
        var cardMask: String? = null,
        var instlPlanTot: Array<InstallmentPlanTot>? = null
): Parcelable {
    // Reads plain values without null markers, unlike the layout written by writeToParcel
    constructor(parcel: Parcel) : this(
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString().toString(),
            parcel.readDouble(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.createTypedArray(parcelableCreator<InstallmentPlanTot>())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardRefH)
        parcel.writeString(cardAuthId)
        parcel.writeString(installmentPeriodId)
        parcel.writeString(installmentPeriodShortDesc)
        parcel.writeString(installmentPeriodAddDesc)
        parcel.writeString(installmentPeriodDesc)
        // Flag-then-value layout: a principleAmount of 12.5 writes int 1 then double 12.5, while
        // null writes only int 0, so the reader must check the flag before reading a double.
        if(principleAmount==null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(principleAmount!!) }
        if(interestAmount==null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(interestAmount!!) }
        if(totalAmount==null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(totalAmount!!) }
        parcel.writeString(merchantDesc)
        if(cardAuthAmount==null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(cardAuthAmount!!) }
        parcel.writeString(ccy)
        parcel.writeString(cardType)
        parcel.writeString(cardMask)
        // Array layout is flag, then size, then each item's fields inline, so two items write 1,
        // 2, the first item, then the second. No class name is written per item, so the reader
        // must already know the element type.
        if(instlPlanTot==null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(instlPlanTot!!.size); for (item in instlPlanTot!!) item.writeToParcel(parcel, flags) }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, the field name Android's unparcelling looks up.
     */
    companion object CREATOR : Parcelable.Creator<InstallmentSaveInfo> {
        override fun createFromParcel(parcel: Parcel): InstallmentSaveInfo {
            val cardRefH = parcel.readString()
            val cardAuthId = parcel.readString()
            val installmentPeriodId = parcel.readString()
            val installmentPeriodShortDesc = parcel.readString()
            val installmentPeriodAddDesc = parcel.readString()
            val installmentPeriodDesc = parcel.readString()
            // A flag of 0 yields null without consuming a double, and any other flag reads the
            // double that follows.
            val principleAmount = if(parcel.readInt()==0) null else parcel.readDouble()
            val interestAmount = if(parcel.readInt()==0) null else parcel.readDouble()
            val totalAmount = if(parcel.readInt()==0) null else parcel.readDouble()
            val merchantDesc = parcel.readString()
            val cardAuthAmount = if(parcel.readInt()==0) null else parcel.readDouble()
            val ccy = parcel.readString()
            val cardType = parcel.readString()
            val cardMask = parcel.readString()
            // Array(n) runs the initializer for indices 0 to n-1 in order, so items are read in
            // the order they were written. A size of 0 gives an empty array, not null.
            val instlPlanTot = if(parcel.readInt()==0) null else Array(parcel.readInt()) { parcelableCreator<InstallmentPlanTot>().createFromParcel(parcel) }
            return InstallmentSaveInfo(cardRefH, cardAuthId, installmentPeriodId, installmentPeriodShortDesc,
                    installmentPeriodAddDesc, installmentPeriodDesc, principleAmount, interestAmount, totalAmount,
                    merchantDesc, cardAuthAmount, ccy, cardType, cardMask, instlPlanTot)
        }

        /**
         * Lets Android allocate a typed array when it reads a list of these objects.
         */
        override fun newArray(size: Int): Array<InstallmentSaveInfo?> {
            return arrayOfNulls(size)
        }
    }

}
