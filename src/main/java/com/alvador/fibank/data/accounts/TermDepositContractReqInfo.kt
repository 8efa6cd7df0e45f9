/*
 * Carries a term deposit contract request's currency, product, tenor, minimum balance, related
 * account and amount through a Parcel. The five strings are written and read in the same order,
 * then amount goes last behind an int presence flag, so both methods must change together.
 */
package com.alvador.fibank.data.accounts

import android.os.Parcel
import android.os.Parcelable

data class TermDepositContractReqInfo(
    val ccy: String? = null,
    val marketingProd: String? = null,
    val tenor: String? = null,
    val minBal: String? = null,
    val relatedAccNo: String? = null,
    val amount: Double? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ccy)
        parcel.writeString(marketingProd)
        parcel.writeString(tenor)
        parcel.writeString(minBal)
        parcel.writeString(relatedAccNo)
        // An int flag marks whether the amount follows.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // No local copy is needed here because amount is a val, so the null check smart-casts
            // it.
            parcel.writeDouble(amount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TermDepositContractReqInfo> {
        override fun createFromParcel(parcel: Parcel): TermDepositContractReqInfo {
            // For a null amount only the 0 flag is read and no double is consumed.
            return TermDepositContractReqInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<TermDepositContractReqInfo?> {
            return arrayOfNulls(size)
        }
    }

}
