/*
 * Holds one compensatory fee record, with its amount, delict date, document number, lpn and
 * nationality, plus two UI flags, isChecked and isClicked. It can be passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order, because the parcel stores only values and no field names.
 */
package com.alvador.fibank.ui.products.compensatoryFees.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CompensatoryFeesResponseModel (
        var amount: Double? = null,
        var delictDate: Date? = null,
        var delictDocumentNumber: String? = null,
        var lpn: String? = null,
        var nationality: String? = null,
        var isChecked: Boolean = false,
        var isClicked: Boolean = false

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag tells whether the amount is present
        val amount = amount
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        // The Date is written as a Serializable, and a null date is allowed. It is read back with
        // a cast to Date?.
        parcel.writeSerializable(delictDate)
        parcel.writeString(delictDocumentNumber)
        parcel.writeString(lpn)
        parcel.writeString(nationality)
        // Each boolean is stored as an int, 1 for true and 0 for false. The reader turns any
        // non-zero int back into true.
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeInt(if (isClicked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompensatoryFeesResponseModel> {
        override fun createFromParcel(parcel: Parcel): CompensatoryFeesResponseModel {
            // The arguments are positional and follow the write order: the amount flag and amount,
            // then the date, the three strings, and the two flags.
            return CompensatoryFeesResponseModel(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CompensatoryFeesResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
