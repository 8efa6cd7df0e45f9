// Stand-in for the bank's server: orders made away from the phone (a transfer in internet banking, a card
// payment at an online shop's 3-D Secure check) that wait for the customer's approval on the phone, and the
// push message the bank sends for each.
package com.alvador.fibank.bankserver

import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.data.server.query.custbal.SytyBalCustAccServ
import java.text.SimpleDateFormat
import java.util.Date

/** A transfer from [from] ordered in internet banking; approved on the phone, it is paid. */
fun Bank.webTransfer(user: Bank.User, from: SytyBalCustAccServ, amount: Double, to: String, name: String): Doc =
    Doc(ref(), user, "Transfer to $name", "PY", null) { debit(from, amount, name, "Transfer") }.apply {
        this.amount = amount; ccy = from.ccy; drAcc = from.iban; crAcc = to; crName = name
    }.also { docs[it.refNo] = it }

/** A payment with [card] at an online shop that asks for 3-D Secure; approved on the phone, the purchase is authorised. */
fun Bank.securePurchase(user: Bank.User, card: SypksCustQueryCardsServ, amount: Double, merchant: String): Doc {
    val body = mapOf("cardRefH" to card.cardRef, "formatedAmount" to "%.2f %s".format(amount, card.accountCcy), "merchant" to merchant,
        "purchasedDate" to SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date()), "cardNumber" to card.cardMask, "cardHolderName" to card.nameOnCard,
        "cardValidDate" to SimpleDateFormat("MM/yy").format(card.expDate), "cardType" to card.cardType, "creditDebitCard" to card.cardType, "isIcc" to "N")
    return Doc(ref(), user, "3-D Secure payment at $merchant", "ACS", body) { cardPurchase(card, amount, merchant) }.apply {
        this.amount = amount; ccy = card.accountCcy; drAcc = card.ibanAcNo; crName = merchant
    }.also { docs[it.refNo] = it }
}

/** The data of the push the bank sends for [doc] (as Firebase Messaging hands it to the app). */
fun pushFor(doc: Doc): Map<String, String> =
    mapOf("message" to "Please approve: ${doc.description}, %.2f %s".format(doc.amount, doc.ccy), "action" to "PUSH_AUTH", "docId" to doc.refNo,
        "messageId" to "M" + doc.refNo, "screenName" to "PUSH_AUTH")
