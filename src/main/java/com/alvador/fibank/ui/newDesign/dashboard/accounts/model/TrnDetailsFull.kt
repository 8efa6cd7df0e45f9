package com.alvador.fibank.ui.newDesign.dashboard.accounts.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The full details of one account transaction: its type (CARD, BANK_TRANSFER_IN/OUT,
 * FEE_CHARGE), the ordering and beneficiary parties, the amount and the account balance before
 * and after it. The copy flags are "Y" when the IBAN may be copied; dates come as
 * yyyy-MM-dd'T'HH:mm:ss text.
 */
@Parcelize
data class TrnDetailsFull(
    val trnType: String? = null,
    val trnname: String? = null,
    val isCredit: Boolean = false,
    val drCrAmount: Double = 0.0,
    val ccy: String? = null,
    val orderName: String? = null,
    val orderIban: String? = null,
    val orderIbanCopy: String? = null,
    val orderBank: String? = null,
    val orderBankBic: String? = null,
    val benName: String? = null,
    val benIban: String? = null,
    val benIbanCopy: String? = null,
    val benBank: String? = null,
    val benBankBic: String? = null,
    val cardMask: String? = null,
    val trnDetails: String? = null,
    val trnInfo: String? = null,
    val trnMoreDetails: String? = null,
    val reference: String? = null,
    val paymentSystem: String? = null,
    val trnDt: String? = null,
    val valueDt: String? = null,
    val acBalBefore: Double? = null,
    val acBalAfter: Double? = null
) : Parcelable
