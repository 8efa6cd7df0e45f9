/*
 * Holds one document summary returned by the summary request and lets it travel between Android
 * components as a `Parcelable`. `writeToParcel` and the `Parcel` constructor must handle the
 * sixteen fields in exactly the same order, because a parcel carries no field names. `CREATOR` is
 * what the platform calls to rebuild an instance from a parcel.
 */
package com.alvador.fibank.ui.cashbranch.summary.response

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.Date

class CashDeskSummaryResponseModel() : Parcelable {

    /**
     * All four numeric fields are typed as `Number`, and `java.lang.Number` implements
     * `Serializable`, so the casts in `writeToParcel` succeed for any concrete subtype.
     */
    var amount: Number? =null
    var charge: Number? = null
    var rate: Number?= null
    var totalAmount: Number? =null
    var trnDate: Date?=null
    var refNo: String? = null
    var status: String?=null
    var iban: String? = null
    var accDesc: String? = null
    var accType: String? = null
    var ccy: String? = null
    var office: String? = null
    var branch: String? =null
    var officeWorktime: Date? = null
    var remarks: String? =null
    var operationType: String? =null

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    // Amounts, rate and transaction date are written as Serializable, so a null one stays null
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeSerializable(amount as Serializable?)
            writeSerializable(charge as Serializable?)
            writeSerializable(rate as Serializable?)
            writeSerializable(totalAmount as Serializable?)
            writeSerializable(trnDate)
            writeString(refNo)
            writeString(status)
            writeString(iban)
            writeString(accDesc)
            writeString(accType)
            writeString(ccy)
            writeString(office)
            writeString(branch)
            writeSerializable(officeWorktime)
            writeString(remarks)
            writeString(operationType)
        }
    }

    /**
     * Reads the values back in the same order `writeToParcel` wrote them: four numbers, then the
     * transaction date, then strings, with `officeWorktime` as the second `Date` between `branch`
     * and `remarks`. Moving or adding a field on only one side shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        with(parcel){
            amount = readSerializable() as Number?
            charge = readSerializable() as Number?
            rate = readSerializable() as Number?
            totalAmount = readSerializable() as Number?
            trnDate = readSerializable() as Date?
            refNo = readString()
            status = readString()
            iban = readString()
            accDesc = readString()
            accType = readString()
            ccy = readString()
            office = readString()
            branch = readString()
            officeWorktime = readSerializable() as Date?
            remarks = readString()
            operationType = readString()
        }
    }

    /**
     * The companion is named `CREATOR` so that it compiles to the static field the `Parcelable`
     * contract requires.
     */
    companion object CREATOR : Parcelable.Creator<CashDeskSummaryResponseModel> {
        override fun createFromParcel(parcel: Parcel): CashDeskSummaryResponseModel {
            return CashDeskSummaryResponseModel(parcel)
        }

        /**
         * Only allocates the array; each slot stays null until the framework fills it.
         */
        override fun newArray(size: Int): Array<CashDeskSummaryResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
