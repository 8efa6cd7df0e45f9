/*
 * Carries the mutable state of a cash desk operation between screens and is passed through Android
 * Parcels. The Parcel constructor and writeToParcel read and write the same 25 values in the same
 * order, and CREATOR rebuilds a form from a Parcel. The immutable operation and request forms are
 * built from it, and getOperationName maps its screen type to a localized label.
 */
package com.alvador.fibank.ui.cashbranch.bindingModel

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.R
import com.alvador.fibank.data.query.City
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.ui.cashbranch.items.CashDepositOfficeListItem
import com.alvador.fibank.ui.cashbranch.util.CashDeskScreenType
import java.util.Date

class CashDeskUserRequestForm (
    var accountAmount: Double,
    var amount: String?,
    var ccy: String?,
    var accountNo: String?,
    var narrative: String?,
    var narrativeExtra: String?,
    var officeCode: String?,
    var trnDate: Date?,
    var queryCheckBox:String?,
    var termsAndConditions: String?,
    var codTask: Int?,
    var screen: CashDeskScreenType,
    var city: City?,
    var office: CashDepositOfficeListItem?,
    var cashReqType: String?,
    var rateCode: String?,
    var tax: String?,
    var iban: String?,
    var accountDesc: String?,
    var accDesc: String?,
    var rate: String?,
    var netAmount: String?,
    var numberOfAccounts: Int?,
    var chargeFromAccount: String="Y",
    var acc: BalCustAcc?
) : Parcelable {
    /**
     * Reads values back in the order writeToParcel wrote them. codTask and numberOfAccounts go
     * through readValue, so a written null comes back as null. screen is cast without a null check
     * because it is never written as null. A null chargeFromAccount read back is replaced by the
     * text "null".
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readSerializable() as CashDeskScreenType,
        parcel.readParcelable(City::class.java.classLoader),
        parcel.readParcelable(CashDepositOfficeListItem::class.java.classLoader),
        parcel.readString() as? String,
        parcel.readString() as? String,
        parcel.readString() as? String,
        parcel.readString() as? String,
        parcel.readString() as? String,
        parcel.readString() as? String,
        parcel.readString() as? String,
        parcel.readString() as? String,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()?: "null",
        parcel.readParcelable(BalCustAcc::class.java.classLoader)
    )

    /**
     * The when is an expression with no else branch, so the compiler requires it to cover every
     * CashDeskScreenType; adding a screen type means adding a label here.
     */
    fun getOperationName(context: Context):String {
        return when(screen) {
            CashDeskScreenType.DEPOSIT_AT_CASH_DESK_SCREEN ->{
                context.getString(R.string.cash_desk_deposit_at_cash_desk)
            }
            CashDeskScreenType.DEPOSIT_AT_CASH_DESK_LOAN_SCREEN ->{
                context.getString(R.string.cash_desk_deposit_at_cash_desk_on_loan)
            }
            CashDeskScreenType.WITHDRAW_UP_TO_5000_SCREEN -> {
                context.getString(R.string.cash_desk_withdrawal_at_cash_desk_short)
            }
            CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN ->{
                context.getString(R.string.cash_desk_request_for_withdrawal_at_cash_desk_short)
            }
            CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN -> {
                context.getString(R.string.cash_desk_deposit_at_cash_desk_on_cCard_short)
            }


        }
    }

    /**
     * Empty form for a new operation: zero account amount, the deposit-at-cash-desk screen, every
     * nullable field null and chargeFromAccount set to an empty string rather than the default
     * "Y".
     */
    constructor() : this(
        0.0,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null, CashDeskScreenType.DEPOSIT_AT_CASH_DESK_SCREEN,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        "",
        null
    )
    /**
     * Swaps every comma for a dot before parsing, so "12,50" becomes "12.50" and then 12.5; text
     * that is still not a number, such as "1,234.56" turning into "1.234.56", throws
     * NumberFormatException.
     */
    fun convertSumToDouble(amount: String):Double{
        val strCorrectFormat = amount.replace(",", ".")
        return strCorrectFormat.toDouble()
    }

    // Field order must match the Parcel constructor.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Moving or adding a write without the same change to the reads shifts every later value
        // when the form is restored.
        parcel.writeDouble(accountAmount)
        parcel.writeString(amount)
        parcel.writeString(ccy)
        parcel.writeString(accountNo)
        parcel.writeString(narrative)
        parcel.writeString(narrativeExtra)
        parcel.writeString(officeCode)
        parcel.writeSerializable(trnDate)
        parcel.writeString(queryCheckBox)
        parcel.writeString(termsAndConditions)
        // writeValue keeps null for the nullable Int, which writeInt could not.
        parcel.writeValue(codTask)
        parcel.writeSerializable(screen)
        parcel.writeParcelable(city, flags)
        parcel.writeParcelable(office, flags)
        parcel.writeString(cashReqType)
        parcel.writeString(rateCode)
        parcel.writeString(tax)
        parcel.writeString(iban)
        parcel.writeString(accountDesc)
        parcel.writeString(accDesc)
        parcel.writeString(rate)
        parcel.writeString(netAmount)
        parcel.writeValue(numberOfAccounts)
        parcel.writeString(chargeFromAccount)
        parcel.writeParcelable(acc, flags)

    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to recreate forms and arrays of forms
     * from Parcels.
     */
    companion object CREATOR :
                Parcelable.Creator<CashDeskUserRequestForm> {
        override fun createFromParcel(parcel: Parcel): CashDeskUserRequestForm {
            return CashDeskUserRequestForm(parcel)
        }

        override fun newArray(size: Int): Array<CashDeskUserRequestForm?> {
            return arrayOfNulls(size)
        }
    }
}
