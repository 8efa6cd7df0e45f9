/*
 * Holds one subscription's merchant, subscriber and payment-source details in mutable fields so
 * they can be passed between Android components inside a Parcel. An instance starts empty through
 * the all-default primary constructor, is filled from an UpDueReg record by a secondary
 * constructor, or is rebuilt from a Parcel by CREATOR. writeToParcel and CREATOR.createFromParcel
 * must keep the same field order and types, because a Parcel is read back strictly in the order it
 * was written.
 */
package com.alvador.fibank.ui.pmtcommunal.common

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.data.utility.UpDueReg

/**
 * Every parameter has a default, so this() yields an empty instance that the secondary
 * constructors then fill; because every field is a primary-constructor property, equals, hashCode
 * and copy cover all of them.
 */
data class AccountData(
    var selectedCategory: String? = null,
    var selectedMerchant: String? = null,
    var subscrNumberRe: String? = null,
    var subscrNumberReHelp: String? = null,
    var subscrNumberType: String? = null,
    var merchantId: String? = null,
    var categoryType: String? = null,
    var active: String? = null,
    var subscrNumber: String? = null,
    var municipality: String? = null,
    var regNum: String? = null,
    var kindDept: String? = null,
    var nickName: String? = null,
    var fullName: String? = null,
    var customerAddress: String? = null,
    var shortDesc: String? = null,
    var iban: String? = null,
    var payAccountDesc: String? = null,
    var description: String? = null,
    var curBalance: Double = 0.0,
    var ccy: String? = null,
    var isPayFromAcc: Boolean = true,
    var cardMask: String? = null,
    var automaticPayment: Boolean = false,
    var maxAmountAuto: Double = 0.0,
    var retryDays: Int = 0,
    var subscriptionId: String? = null
) : Parcelable {

    constructor(upDueReg: UpDueReg) : this() {
        this.active = upDueReg.active
        // Only the exact string "Y" turns automatic payment on; "N", a lowercase "y" or null all
        // give false.
        this.automaticPayment = upDueReg.automaticPayment == "Y"
        this.categoryType = upDueReg.categoryType
        this.customerAddress = upDueReg.customerAddress
        this.fullName = upDueReg.customerName
        this.maxAmountAuto = upDueReg.maxAmountAuto
        this.merchantId = upDueReg.merchantId
        this.selectedMerchant = upDueReg.merchantName
        // Some values are stored under different names: the merchant reference becomes
        // subscrNumber, the customer name becomes fullName and the paying account goes into iban.
        // Fields that UpDueReg does not supply, such as curBalance, ccy, cardMask and
        // selectedCategory, keep their defaults.
        this.subscrNumber = upDueReg.merchantRefNo
        this.iban = upDueReg.payAccount
        this.payAccountDesc = upDueReg.payAccountDesc
        // Without a payment source the default (pay from account) is kept
        if (upDueReg.payFrom != null) {
            // Only an exact "ACCOUNT" gives true; any other non-null value gives false.
            this.isPayFromAcc = upDueReg.payFrom == "ACCOUNT"
        }
        this.retryDays = upDueReg.retryDays
        this.shortDesc = upDueReg.shortDesc
        this.nickName = upDueReg.subscriptionAlias
        this.subscriptionId = upDueReg.subscriptionId
    }

    constructor(parcel: Parcel) : this() {
        selectedCategory = parcel.readString()
        selectedMerchant = parcel.readString()
        subscrNumberRe = parcel.readString()
        subscrNumberReHelp = parcel.readString()
        subscrNumberType = parcel.readString()
        merchantId = parcel.readString()
        subscrNumber = parcel.readString()
        nickName = parcel.readString()
        fullName = parcel.readString()
        customerAddress = parcel.readString()
        shortDesc = parcel.readString()
        automaticPayment = parcel.readByte() != 0.toByte()
        maxAmountAuto = parcel.readDouble()
        retryDays = parcel.readInt()
        iban = parcel.readString()
        payAccountDesc = parcel.readString()
        description = parcel.readString()
        curBalance = parcel.readDouble()
        ccy = parcel.readString()
        isPayFromAcc = parcel.readByte() != 0.toByte()
        categoryType = parcel.readString()
        active = parcel.readString()
        subscriptionId = parcel.readString()
        cardMask = parcel.readString()
        municipality = parcel.readString()
        regNum = parcel.readString()
        kindDept = parcel.readString()
    }

    /**
     * The write order here is the wire format that createFromParcel reads back: 19 strings, then a
     * double, and then the remaining mixed types. Adding, removing or reordering a field means
     * changing both methods in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedCategory)
        parcel.writeString(selectedMerchant)
        parcel.writeString(subscrNumberRe)
        parcel.writeString(subscrNumberReHelp)
        parcel.writeString(subscrNumberType)
        parcel.writeString(merchantId)
        parcel.writeString(categoryType)
        parcel.writeString(active)
        parcel.writeString(subscrNumber)
        parcel.writeString(municipality)
        parcel.writeString(regNum)
        parcel.writeString(kindDept)
        parcel.writeString(nickName)
        parcel.writeString(fullName)
        parcel.writeString(customerAddress)
        parcel.writeString(shortDesc)
        parcel.writeString(iban)
        parcel.writeString(payAccountDesc)
        parcel.writeString(description)
        parcel.writeDouble(curBalance)
        parcel.writeString(ccy)
        // Booleans are written as 1 or 0, and createFromParcel turns them back with != 0, so true
        // goes out as 1 and comes back as true.
        parcel.writeInt(if (isPayFromAcc) 1 else 0)
        parcel.writeString(cardMask)
        parcel.writeInt(if (automaticPayment) 1 else 0)
        parcel.writeDouble(maxAmountAuto)
        parcel.writeInt(retryDays)
        parcel.writeString(subscriptionId)
    }

    /**
     * Zero means the parcelled contents hold nothing needing special handling, such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds a Parcelable through a static field named CREATOR, which naming the
     * companion object CREATOR provides.
     */
    companion object CREATOR : Parcelable.Creator<AccountData> {
        override fun createFromParcel(parcel: Parcel): AccountData {
            // The arguments are positional, in the primary constructor's order, which matches the
            // order writeToParcel writes. For example, the twentieth value is read with readDouble
            // into curBalance, matching the writeDouble(curBalance) call.
            return AccountData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Returns size null slots, which the caller fills with unparcelled instances.
         */
        override fun newArray(size: Int): Array<AccountData?> {
            return arrayOfNulls(size)
        }
    }

}
