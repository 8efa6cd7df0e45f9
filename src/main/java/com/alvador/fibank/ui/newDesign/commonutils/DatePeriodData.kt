package com.alvador.fibank.ui.newDesign.commonutils

import android.os.Parcelable
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.custbal.BalCustAcc

import java.util.ArrayList
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so an empty DatePeriodData() is valid and callers
 * set only the fields they need. It is Parcelable, so DatePeriodFragment keeps it in its arguments.
 */
@Parcelize
data class DatePeriodData(
    var fragment: String? = null,
    var fromDate: Date? = null,
    var toDate: Date? = null,
    var accountIBAN: String? = null,
    var accountDetails: BalCustAcc? = null,
    var bottomSheetMyAccountAndDeposits: ArrayList<BalCustAcc>? = null,
    var doc_type: String? = null,
    var openFrom: String? = null,
    var ccy: String? = null,
    var selectedAccountIBAN: String? = null,
    var currentCardRef: String? = null,
    var currentCardMask: String? = null,
    var currentCardTradeMark: String? = null,
    var cardData: CardData? = null,
    var paymentData: UploadPaymentData? = null
) : Parcelable
