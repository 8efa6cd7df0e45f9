/*
 * Holds one currency rate negotiation: the currency pair, official and negotiated rate and amount,
 * a status code and an expiry. Implements Parcelable so it can pass between Android components.
 * writeToParcel writes every field in a fixed order, the Parcel constructor reads them back in
 * that same order, and CREATOR calls that constructor.
 */
package com.alvador.fibank.data.pmt

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * By default a negotiation is a buy with the current time as its rate date and the epoch as its
 * expiry.
 */
class RateNegotiation(var statusDesc: String? = "",
                      var sellBuyDesc: String? = "",
                      var rateDate: Date = Date(),
                      var sellBuy: String = MODE_BUY,
                      var buyCcy: String = "",
                      var sellCcy: String = "",
                      var officialRate: Double = 0.0,
                      var officialAmount: Double = 0.0,
                      var negRate: Double = 0.0,
                      var negAmount: Double = 0.0,
                      var status: String = "",
                      var expiryDate: Date = Date(0),
                      var rateCode: String = "",
                      var amount: Double = 0.0,
                      var isInvestment: Boolean = false) : Parcelable {
    /**
     * Reads must stay in the order writeToParcel writes; only statusDesc and sellBuyDesc may come
     * back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            Date(parcel.readLong()),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString().toString(),
            Date(parcel.readLong()),
            parcel.readString().toString(),
            parcel.readDouble(),
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order must match the Parcel constructor
        parcel.writeString(statusDesc)
        parcel.writeString(sellBuyDesc)
        // Dates travel as epoch milliseconds, so Date(0) round-trips unchanged.
        parcel.writeLong(rateDate.time)
        parcel.writeString(sellBuy)
        parcel.writeString(buyCcy)
        parcel.writeString(sellCcy)
        parcel.writeDouble(officialRate)
        parcel.writeDouble(officialAmount)
        parcel.writeDouble(negRate)
        parcel.writeDouble(negAmount)
        parcel.writeString(status)
        parcel.writeLong(expiryDate.time)
        parcel.writeString(rateCode)
        parcel.writeDouble(amount)
        // The Boolean is stored as a byte, and any nonzero byte reads back as true.
        parcel.writeByte(if (isInvestment) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * These are the values sellBuy takes.
         */
        const val MODE_SELL = "S"
        const val MODE_BUY = "B"
        /**
         * These status codes also appear as StatusEnums entries.
         */
        const val STATUS_CURRENT = "SP"
        const val STATUS_EXPIRED = "EP"
        const val STATUS_INITIALIZED = "SV"
        @JvmField
        val CREATOR : Parcelable.Creator<RateNegotiation> = object : Parcelable.Creator<RateNegotiation> {
            override fun createFromParcel(parcel: Parcel): RateNegotiation {
                return RateNegotiation(parcel)
            }

            override fun newArray(size: Int): Array<RateNegotiation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
