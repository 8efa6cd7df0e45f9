// Stand-in for the bank's server: saved documents waiting to be signed, and their signing (the user's
// password before device activation, or a one-time code the bank sent by SMS).
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.data.server.processws.AuthorizationDataServ
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.rest.request.ebank.DocIDParam

/** A saved order; [run] carries it out once it is signed. */
class Doc(val refNo: String, val user: Bank.User, val description: String, val run: () -> Unit) {
    var status = "P"
    var smsCode: String? = null
}

/**
 * Saves an order for signing (the caller refuses a bad one before this); [run] carries it out when signed.
 * The answer carries the order's refNo and the rule by which the user signs it.
 */
internal fun BankServer.Call.saveDoc(description: String, run: () -> Unit): TypStatusMsgServ {
    val doc = Doc(bank.ref(), user, description, run)
    bank.docs[doc.refNo] = doc
    return BankServer.status("Saved", refNo = doc.refNo).apply { userAuthRule = user.authRule }
}

internal fun BankServer.signingRoutes() {
    val authorize: BankServer.Call.() -> Any? = {
        val data = body(AuthorizationDataServ::class.java)
        val ids = data.docs?.mapNotNull { (it as? Map<*, *>)?.get("docId") as? String }.orEmpty().ifEmpty { listOfNotNull(data.docId) }
        val docs = ids.map { bank.docs[it]?.takeIf { d -> d.user == user && d.status == "P" } ?: throw Fail("Unknown or closed document $it", "SY-DOC-01") }
        if (docs.isEmpty()) throw Fail("No document to sign", "SY-DOC-01")
        when (data.event) {
            AuthorizationDataServ.EVENT_CANCEL, AuthorizationDataServ.EVENT_DELETE, AuthorizationDataServ.EVENT_CANCEL_SAVE ->
                docs.forEach { it.status = "C" }
            else -> {
                checkCode(user, docs, data.password)
                docs.forEach { it.run(); it.status = "A" }
            }
        }
        BankServer.status("Done", refNo = docs.first().refNo)
    }
    post("sywsprocess/sywsprocess/authorize", handler = authorize)
    post("sywsprocessws/sywsprocess/authorize", handler = authorize)
    post("sywsprocess/sywsprocess/initSMSAuthorize") {
        val ids = body(DocIDParam::class.java).documents.map { it.docId }
        val code = bank.sendSms()
        ids.forEach { (bank.docs[it]?.takeIf { d -> d.user == user } ?: throw Fail("Unknown document $it", "SY-DOC-01")).smsCode = code }
        BankServer.status("The code was sent to ${masked(user.main.phone)}")
    }
    post("sywshardwaretokenws/sywshardwaretokenws/sendAuthCode") {
        val code = bank.sendSms()
        bank.docs.values.filter { it.user == user && it.status == "P" }.forEach { it.smsCode = code }
        BankServer.status("The code was sent to ${masked(user.main.phone)}")
    }
    get("sywshardwaretokenws/sywshardwaretokenws/getUserPhoneMasked") { BankServer.status(masked(user.main.phone)) }
}

internal fun masked(phone: String) = phone.take(4) + "*".repeat(phone.length - 7) + phone.takeLast(3)

/** The code must match the user's signing rule: password (rules 0-5), SMS code (123/124). */
private fun checkCode(user: Bank.User, docs: List<Doc>, code: String?) {
    val ok = when (user.authRule) {
        -1, 99 -> true
        123, 124 -> code != null && docs.all { it.smsCode == code }
        else -> code == user.password || (user.pin != null && code == user.pin)
    }
    if (!ok) throw Fail("Wrong authorisation code", "SY-AUTH-05")
    docs.forEach { it.smsCode = null }
}
