/*
 * Carries two nullable flags and a nullable TypPackageReq between Android components as a
 * Parcelable. Each field is written as a presence int followed by its value, and Creator reads the
 * fields back in the same order, so the two methods must change together.
 */
package com.alvador.fibank.data.bankPackages

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class NewBankPackage(var canSubmit: Boolean?,
                     var canSign: Boolean?,
                     var typPackageReq: TypPackageReq?) : Serializable, Parcelable {

    constructor() : this(null, null, null)

    /**
     * Each Boolean becomes two ints, presence and then 1 or 0. For example, canSubmit = true,
     * canSign = null and typPackageReq = null write 1, 1, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (canSubmit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (canSubmit!!) 1 else 0)
        }
        if (canSign == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (canSign!!) 1 else 0)
        }
        if (typPackageReq == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            typPackageReq!!.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NewBankPackage> {
        /**
         * Reading 1, 1, 0, 0 gives true from the first pair, then null and null. The presence int
         * decides whether a value int or a TypPackageReq follows it.
         */
        override fun createFromParcel(parcel: Parcel): NewBankPackage {
            return NewBankPackage(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else TypPackageReq.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NewBankPackage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NewBankPackage> = Creator()
    }
}
