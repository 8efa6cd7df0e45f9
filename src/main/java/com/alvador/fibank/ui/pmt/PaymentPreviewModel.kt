/*
 * Holds the details shown when previewing a payment (remitter, beneficiary, charges, signers and
 * attached files) so the whole record can travel between Android components inside a Parcel. The
 * secondary constructor rebuilds an instance field by field from a Parcel, and writeToParcel emits
 * the same fields in the same sequence, so the two must be changed together. Nested records use
 * @Parcelize, which generates their own parceling code. The companion CREATOR is what the platform
 * calls to rebuild instances.
 */
package com.alvador.fibank.ui.pmt

import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.util.ParcelableUtils
import kotlinx.parcelize.Parcelize

/**
 * Every property starts as null, and amount as 0.0, so an instance made with the no-argument
 * constructor carries no payment data until its fields are set or read from a Parcel.
 */
class PaymentPreviewModel() : Parcelable {
    var ccy: String? = null
    /**
     * A non-null Double written with writeDouble, so it always travels as a number and defaults to
     * 0.0 rather than null.
     */
    var amount: Double = 0.toDouble()
    var remAccount: String? = null
    var remName: String? = null
    var payChannel: String? = null
    var paySystem: String? = null
    var dateOfExecution: String? = null
    var benCustomer1: String? = null
    var benCustomer2: String? = null
    var executionType: String? = null
    var chargeWhom: String? = null
    var benResident: String? = null
    var remResident: String? = null

    var typePayment: String? = null

    var remCcy: String? = null

    /**
     * Parceled with writeList, so the list itself may be null.
     */
    var singingInfo: List<SingingInfo>? = null

    var infoPreview: InfoPreview? = null

    var additionalInfo: String? = null

    var chargePickupWrp: ChargePickupWrp? = null

    var remBic: String? = null

    var fileCollection: List<FileCollection>? = null

    var remBankName: String? = null

    var benCustomer3: String? = null

    var benAccount: String? = null

    var benBank1: String? = null

    var benBank2: String? = null

    var benBank3: String? = null

    var paymentDet1: String? = null

    var benBic: String? = null


    override fun describeContents(): Int {
        TODO("not implemented")
    }

    /**
     * Reads values in exactly the sequence writeToParcel wrote them. Parcel entries carry no field
     * names, so one read out of place shifts every later field; for example, swapping the reads of
     * additionalInfo and remBic would put each value into the other property.
     */
    constructor(parcel: Parcel) : this() {
        ccy = parcel.readString()
        amount = parcel.readDouble()
        remAccount = parcel.readString()
        remName = parcel.readString()
        payChannel = parcel.readString()
        paySystem = parcel.readString()
        dateOfExecution = parcel.readString()
        benCustomer1 = parcel.readString()
        benCustomer2 = parcel.readString()
        executionType = parcel.readString()
        chargeWhom = parcel.readString()
        benResident = parcel.readString()
        remResident = parcel.readString()
        typePayment = parcel.readString()
        remCcy = parcel.readString()
        // The class loader taken from KeyValuePairImpl is handed to ParcelableUtils to resolve the
        // element classes while reading the list.
        singingInfo = ParcelableUtils.readParcelableList(parcel, KeyValuePairImpl::class.java.classLoader)
        // Pairs with the writeParcelable call for infoPreview in writeToParcel, which records the
        // value's class before its contents.
        infoPreview = ParcelableUtils.readParcelable(parcel)
        additionalInfo = parcel.readString()
        chargePickupWrp = ParcelableUtils.readParcelable(parcel)
        remBic = parcel.readString()
        fileCollection = ParcelableUtils.readParcelableList(parcel, KeyValuePairImpl::class.java.classLoader)

        benCustomer3 = parcel.readString()
        benAccount = parcel.readString()
        benBank1 = parcel.readString()
        benBank2 = parcel.readString()
        benBank3 = parcel.readString()
        paymentDet1 = parcel.readString()
        benBic = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ccy)
        dest.writeDouble(amount)
        dest.writeString(remAccount)
        dest.writeString(remName)
        dest.writeString(payChannel)
        dest.writeString(paySystem)
        dest.writeString(dateOfExecution)
        dest.writeString(benCustomer1)
        dest.writeString(benCustomer2)
        dest.writeString(executionType)
        dest.writeString(chargeWhom)
        dest.writeString(benResident)
        dest.writeString(remResident)
        dest.writeString(typePayment)
        dest.writeString(remCcy)
        // writeList stores each element together with its class, so a null list or a list of
        // @Parcelize records is written in one call.
        dest.writeList(singingInfo)
        dest.writeParcelable(infoPreview, flags)
        dest.writeString(additionalInfo)
        dest.writeParcelable(chargePickupWrp, flags)
        dest.writeString(remBic)
        dest.writeList(fileCollection)

        dest.writeString(benCustomer3)
        dest.writeString(benAccount)
        dest.writeString(benBank1)
        dest.writeString(benBank2)
        dest.writeString(benBank3)
        dest.writeString(paymentDet1)
        dest.writeString(benBic)
    }

    @Parcelize
    data class InfoPreview(
            val docId: String,
            val processStatus: String,
            val singSchema: String,
            val statusDate: String,
            val refRate: String,
            val negRate: String,
            val amount: Double
    ) : Parcelable

    /**
     * Element type of singingInfo, pairing a user name and role with a process status and its
     * date.
     */
    @Parcelize
    data class SingingInfo(
            val userName: String,
            val processStatus: String,
            val userRole: String,
            val statusDate: String
    ) : Parcelable

    /**
     * Charge breakdown for the payment, with per-rule lines in ruleWiseChargeTbl and totals in
     * both debit and credit currency.
     */
    @Parcelize
    data class ChargePickupWrp(
            val drAccAmountTotal: Double, //Debit Amount Total
            val crCcy: String, //Credit Currency
            val ruleWiseChargeTbl: List<RuleWiseChargeTbl>,
            val drCcy: String, //Debit Account Currency
            val totalChargeDrCcy: Double, //Total Charge in Debit Account Currency
            val totalChargeCrCcy: Double, //Total Charge in Credit Currency
            val drAccAmount: Double
    ) : Parcelable

    /**
     * One line of ruleWiseChargeTbl: a charge keyed by chgKey with its amount in chgCcy.
     */
    @Parcelize
    data class RuleWiseChargeTbl(
            val chgKey: String,
            val chgDesc: String,
            val chgAmount: Double,
            val chgCcy: String
    ) : Parcelable

    /**
     * Element type of fileCollection, identifying one file by id and name.
     */
    @Parcelize
    data class FileCollection(
            val fileId: String,
            val fileName: String
    ) : Parcelable

    /**
     * Converts the raw paySystem string on every call, so the result follows the current value of
     * paySystem.
     */
    fun getPaySystemEnum(): Enums.PaySystem {
        return Enums.getPaySystemType(paySystem)
    }


    /**
     * Must be named CREATOR for Android to find it. createFromParcel delegates to the Parcel
     * constructor, and newArray(3) returns three null slots.
     */
    companion object CREATOR : Parcelable.Creator<PaymentPreviewModel> {
        override fun createFromParcel(parcel: Parcel): PaymentPreviewModel? {
            return PaymentPreviewModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentPreviewModel?> {
            return arrayOfNulls(size)
        }
    }
}
