/*
 * Requests overdraft limit data for a customer number and describes the reply as a three-level
 * Parcelable tree: InstantOverdraftLimitResponse holds an optional Data, and Data holds an
 * optional array of SytbIodTbl rows. loadDataFromNetwork sends custNo as a GET query parameter and
 * expects the reply as InstantOverdraftLimitResponse. Each level writes its fields to a Parcel,
 * and its CREATOR reads them back in the same order, so the writer and reader of a level must
 * change together. An int flag, 0 for null and 1 for present, comes before each nullable object,
 * array and Double.
 */
package com.alvador.fibank.rest.request.ebank.instantOverdraft

import android.os.Parcel
import android.os.Parcelable

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetInstantOverdraftLimit(
    private val custNo: String
) : FibankSpiceRequestUser<GetInstantOverdraftLimit.InstantOverdraftLimitResponse>(
    InstantOverdraftLimitResponse::class.java,
    "CREDIT_IOD"
) {

    companion object {
        const val URL_QUERY_CUST_NO = "custNo"

    }

    class InstantOverdraftLimitResponse(
        val data: Data? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Nullable values are preceded by a presence flag
            if (data == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Data writes its own fields straight after the flag, with no size or marker of
                // its own.
                data.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InstantOverdraftLimitResponse> {
            override fun createFromParcel(parcel: Parcel): InstantOverdraftLimitResponse {
                // The flag must be read first. A 0 means nothing was written for data, so calling
                // Data.CREATOR at that point would consume bytes that belong to whatever follows
                // in the parcel.
                return InstantOverdraftLimitResponse(
                    if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<InstantOverdraftLimitResponse?> {
                return arrayOfNulls(size)
            }
        }

    }


    override fun loadDataFromNetwork() {
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/PR_GET_IOD_APPROVED",
            Method.GET,
            InstantOverdraftLimitResponse::class.java,
            hashMapOf(
                URL_QUERY_CUST_NO to custNo,
            )
        )
    }


    class Data(
        val sytbIodTbl: Array<SytbIodTbl>? = null
    ) : Parcelable {

        /**
         * For example, a two-row array writes 1, then 2, then each row's fields. A null array
         * writes only 0, and an empty array writes 1 and 0, which reads back as an empty array,
         * not null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (sytbIodTbl == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sytbIodTbl.size)
                for (item in sytbIodTbl) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                val tbls = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count read here sets the array size, and the lambda reads one full
                    // SytbIodTbl per index in index order, matching the loop in writeToParcel.
                    Array(parcel.readInt()) { SytbIodTbl.CREATOR.createFromParcel(parcel) }
                }
                return Data(tbls)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

    }

    class SytbIodTbl(
        val custAcc: String? = null,
        val amount: Double? = null,
        val ccy: String? = null,
        val promoStart: String? = null,
        val promoEnd: String? = null,
        val applied: String? = null,
        val interestRate: Double? = null,
        val gpr1: Double? = null
    ) : Parcelable {

        /**
         * writeString records null itself, so only the three Doubles need presence flags. The
         * order is custAcc, flag and amount, ccy, promoStart, promoEnd, applied, flag and
         * interestRate, then flag and gpr1.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(custAcc)
            if (amount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(amount)
            }
            parcel.writeString(ccy)
            parcel.writeString(promoStart)
            parcel.writeString(promoEnd)
            parcel.writeString(applied)
            if (interestRate == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(interestRate)
            }
            if (gpr1 == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(gpr1)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SytbIodTbl> {
            override fun createFromParcel(parcel: Parcel): SytbIodTbl {
                // Kotlin evaluates arguments left to right, so these reads follow the write order
                // exactly. Reordering the constructor parameters without changing writeToParcel
                // would misalign every later field.
                return SytbIodTbl(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<SytbIodTbl?> {
                return arrayOfNulls(size)
            }
        }
    }

}
