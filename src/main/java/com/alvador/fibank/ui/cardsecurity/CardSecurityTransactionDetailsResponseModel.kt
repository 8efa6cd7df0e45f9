/*
 * Holds one card transaction's details as mutable, nullable properties; every field defaults to
 * null except status, which starts at 0.
 */
package com.alvador.fibank.ui.cardsecurity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardSecurityTransactionDetailsResponseModel(
    var cardRefH: String? = null,
    var formatedAmount: String? = null,
    var merchant: String? = null,
    var purchasedDate: String? = null,
    var cardNumber: String? = null,
    var cardHolderName: String? = null,
    var cardValidDate: String? = null,
    var cardType: String? = null,
    var processStatus: String? = null,
    var creditDebitCard: String? = null,
    var remarks: String? = null,
    var status: Int? = 0,
    var errMsg: String? = null,
    var txId: String? = null,
    var isIcc: String? = null
): Parcelable
