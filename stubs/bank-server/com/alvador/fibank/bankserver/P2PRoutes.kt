// Stand-in for the bank's server: payments by phone number (the instant-payment scheme's directory of
// phone numbers and accounts, registering in it, changing and leaving it).
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.data.p2p.P2PActivationPreviewResponse
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.data.p2p.P2PMplProxy
import com.google.gson.JsonObject
import java.util.Date

private const val P2P = "sywsptp/mpl/"
/** This bank's BIC: the app's own bank, whose IBANs carry the bank code FINV (the app writes FINVBGSF for its own transfers). */
const val BANK_BIC = "FINVBGSF"
/** This bank's name, as its IBAN and BIC answers and its web page give it: the app's own bank, as its string bank_name reads. */
const val BANK_NAME = "Fibank"

private fun proxy(s: P2PContactStatus?) = s?.let { P2PMplProxy(it.proxyId, it.iban, it.ibUserId?.toString(), it.bic) }

internal fun BankServer.p2pRoutes() {
    /** Saves a change of the user's entry; signing puts [next] (null: none) in the directory. */
    fun BankServer.Call.change(action: String, next: P2PContactStatus?): Any {
        val u = user
        val old = bank.p2p[u.main.phone]?.takeIf { it.ibUserId == u.id }
        if (action != "REG" && old == null) throw Fail("You are not registered for payments by phone", "SY-P2P-01")
        if (action == "REG" && old != null) throw Fail("You are already registered", "SY-P2P-02")
        val body = P2PActivationPreviewResponse(action, "Payments by phone: $action", null, proxy(old ?: next), proxy(next))
        return saveDoc("Payments by phone", "P2P_REG", body) {
            bank.p2p.remove(old?.proxyId)
            if (next != null) bank.p2p[next.proxyId!!] = next
        }
    }
    fun BankServer.Call.entry(phone: String, iban: String?, share: Boolean?, old: P2PContactStatus? = null): P2PContactStatus {
        val acc = bank.account(customer, iban ?: old?.iban)
        if (acc.ccy != "BGN") throw Fail("Payments by phone need a BGN account", "SY-P2P-03")
        if (!phone.matches(Regex("\\+?\\d{9,15}"))) throw Fail("Wrong phone number", "SY-P2P-04")
        return P2PContactStatus(phone, user.id, acc.iban, BANK_BIC, user.main.name, "Y", "A", old?.registered ?: Date(), old?.created ?: Date(), Date(),
            if (share ?: (old?.shareStatus == "Y")) "Y" else "N")
    }
    post(P2P + "registerSave") {
        val b = body(Map::class.java)
        change("REG", entry(user.main.phone, b["iban"] as String?, b["shareStatus"] as Boolean?))
    }
    post(P2P + "updateSave") {
        val b = body(Map::class.java)
        val old = bank.p2p[user.main.phone] ?: throw Fail("You are not registered for payments by phone", "SY-P2P-01")
        change("UPD", entry(b["phoneNumber"] as String? ?: old.proxyId!!, b["iban"] as String?, b["shareStatus"] as Boolean?, old))
    }
    get(P2P + "deregisterSave") { change("DEREG", null) }
    get(P2P + "docPreview") {
        val d = doc()
        (d.body as? P2PActivationPreviewResponse ?: throw Fail("Not a payments-by-phone document", "SY-DOC-01")).copy(statusDate = d.statusDate)
    }
    post(P2P + "lookup", status = false) {
        val b = body(Map::class.java)
        bank.p2p[b["beneficiaryId"] as String?] ?: throw Fail("The number is not registered for payments by phone", "SY-P2P-05")
    }
    post(P2P + "lookupBulk", status = false) {
        BankServer.JSON.fromJson(body, JsonObject::class.java)["proxies"]?.asJsonArray?.toList().orEmpty()
            .mapNotNull { bank.p2p[it.asJsonObject["beneficiaryId"]?.asString] }.toTypedArray()
    }
    get(P2P + "recentBens") { user.p2pRecent.mapNotNull { bank.p2p[it] }.toTypedArray() }
    post(P2P + "resendAuthSMSCode") {
        val ids = BankServer.JSON.fromJson(body, JsonObject::class.java)["documents"]?.asJsonArray?.toList().orEmpty().map { it.asJsonObject["docId"]?.asString }
        if (ids.isEmpty()) throw Fail("No document", "SY-DOC-01")
        val code = bank.sendSms()
        ids.forEach { doc(it).smsCode = code }
        BankServer.status("The code was sent to ${masked(user.main.phone)}")
    }
}

/** The directory holds the second demo user and a customer of another bank. */
internal fun Bank.seedP2P() {
    val maria = users[1]
    p2p[maria.main.phone] = P2PContactStatus(maria.main.phone, maria.id, maria.main.accounts[0].iban, BANK_BIC, maria.main.name, "Y", "A", Date(), Date(), Date(), "Y")
    p2p["+359899555666"] = P2PContactStatus("+359899555666", null, "BG80BNBG96611020345678", "OTHRBGSF", "Georgi Dimitrov", "N", "A", Date(), Date(), Date(), "Y")
}
