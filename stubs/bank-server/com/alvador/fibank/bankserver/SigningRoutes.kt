// Stand-in for the bank's server: saved documents waiting to be signed, their lists and previews, their
// signing (the user's password before device activation, or a one-time code the bank sent by SMS) and
// their printed advices.
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.data.picklist.SytyPlList
import com.alvador.fibank.data.server.processws.AuthorizationDataServ
import com.alvador.fibank.data.server.query.TypIbDocumentsServ
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.rest.request.ebank.DocIDParam
import com.alvador.fibank.rest.request.ebank.TransactionDetail
import com.google.gson.JsonObject
import java.util.Date

/**
 * A saved order; [action] carries it out once it is signed. [type] is the document type the app's lists
 * know (null: not listed), [body] what the app sent, [amount] (in [ccy]) and the accounts what the lists show.
 * [status] is the app's process status: WP waiting, UP processed, CL cancelled.
 */
class Doc(val refNo: String, val user: Bank.User, val description: String, val type: String?, val body: Any?, val action: Doc.() -> Unit) {
    var status = "WP"
    var smsCode: String? = null
    val created = Date()
    var statusDate = Date()
    var amount = 0.0
    var ccy: String? = null
    var drAcc: String? = null
    var crAcc: String? = null
    var crName: String? = null
    /** The answer to the signing, when the order gives back more than its refNo (a card number, a PIN). */
    var result: TypStatusMsgServ? = null
}

/**
 * Saves an order for signing (the caller refuses a bad one before this), or over the pending order [refNo]; [action] carries it out when signed.
 * The answer carries the order's refNo and the rule by which the user signs it.
 */
internal fun BankServer.Call.saveDoc(description: String, type: String? = null, body: Any? = null, setUp: Doc.() -> Unit = {},
                                     refNo: String? = null, action: Doc.() -> Unit): TypStatusMsgServ {
    val doc = Doc(refNo ?: bank.ref(), user, description, type, body, action).apply(setUp)
    bank.docs[doc.refNo] = doc
    return BankServer.status("Saved", refNo = doc.refNo).apply { userAuthRule = user.authRule }
}

internal fun BankServer.Call.doc(id: String? = query["docId"] ?: query["DocId"]): Doc =
    bank.docs[id]?.takeIf { it.user == user } ?: throw Fail("Unknown document $id", "SY-DOC-01")

/**
 * A saved document's preview, read into the app's [type]: the document's fields and its status (infoPreview,
 * singingInfo) at the top and, when the preview holds them in nested objects, under each name of [wrap] too.
 */
internal fun <T> BankServer.Call.preview(type: Class<T>, vararg wrap: String, doc: Doc = doc()): T =
    BankServer.JSON.fromJson(previewTree(*wrap, doc = doc), type)

/** The JSON of [preview]. */
private fun previewTree(vararg wrap: String, doc: Doc): JsonObject {
    val date = BankServer.JSON.toJsonTree(doc.statusDate)
    val info = JsonObject().apply {
        addProperty("docId", doc.refNo); addProperty("processStatus", doc.status); addProperty("singSchema", "1")
        add("statusDate", date); addProperty("extRefNo", doc.refNo)
    }
    val fields = (doc.body?.let { BankServer.JSON.toJsonTree(it) } as? JsonObject ?: JsonObject()).apply {
        addProperty("docId", doc.refNo); addProperty("processStatus", doc.status); add("statusDate", date)
        add("dateOfExecution", BankServer.JSON.toJsonTree(doc.created)); addProperty("docType", doc.type)
        add("infoPreview", info)
        add("singingInfo", BankServer.JSON.toJsonTree(listOf(mapOf("processStatus" to doc.status, "userName" to doc.user.main.name)))
            .also { it.asJsonArray[0].asJsonObject.add("statusDate", date) })
    }
    var tree = fields.deepCopy()
    for (key in wrap.reversed()) tree = fields.deepCopy().apply { add(key, tree) }
    return tree
}

internal fun BankServer.signingRoutes() {
    val authorize: BankServer.Call.() -> Any? = authorize@{
        val data = body(AuthorizationDataServ::class.java)
        val ids = data.docs?.mapNotNull { (it as? Map<*, *>)?.get("docId") as? String }.orEmpty().ifEmpty { listOfNotNull(data.docId) }
        // A saved template is deleted by cancelling it.
        if (data.event == AuthorizationDataServ.EVENT_CANCEL && ids.isNotEmpty() && ids.all { it in user.templates }) {
            ids.forEach { user.templates.remove(it) }
            return@authorize BankServer.status("Deleted", refNo = ids.first())
        }
        val docs = ids.map { bank.docs[it]?.takeIf { d -> d.user == user && d.status == "WP" } ?: throw Fail("Unknown or closed document $it", "SY-DOC-01") }
        if (docs.isEmpty()) throw Fail("No document to sign", "SY-DOC-01")
        when (data.event) {
            AuthorizationDataServ.EVENT_CANCEL, AuthorizationDataServ.EVENT_DELETE, AuthorizationDataServ.EVENT_CANCEL_SAVE ->
                docs.forEach { it.status = "CL"; it.statusDate = Date() }
            else -> {
                checkCode(user, docs, data.password)
                docs.forEach { it.action(it); it.status = "UP"; it.statusDate = Date() }
            }
        }
        docs.first().result ?: BankServer.status("Done", refNo = docs.first().refNo)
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
        bank.docs.values.filter { it.user == user && it.status == "WP" }.forEach { it.smsCode = code }
        BankServer.status("The code was sent to ${masked(user.main.phone)}")
    }
    get("sywshardwaretokenws/sywshardwaretokenws/getUserPhoneMasked") { BankServer.status(masked(user.main.phone)) }
    val list: BankServer.Call.(Boolean) -> Any = { pending ->
        val from = query["FromDate"]?.let { parseQueryDate(it) }
        // (the dates come to the second: the last one counts whole)
        val to = query["ToDate"]?.let { parseQueryDate(it) }?.let { Date(it.time + 999) }
        bank.docs.values.filter {
            it.user == user && it.type != null && (it.status == "WP") == pending && (query["Status"] == null || it.status == query["Status"]) &&
                (from == null || !it.created.before(from)) && (to == null || !it.created.after(to)) &&
                (query["CustAcNo"] == null || it.drAcc == query["CustAcNo"]) && (query["CrAcc"] == null || it.crAcc == query["CrAcc"])
        }.sortedByDescending { it.created }.map { d ->
            // The document's user as the bank names him: both designs print ibUserId as the ordering customer (remitter).
            BankServer.blank<TypIbDocumentsServ>().apply {
                docId = d.refNo; extRefNo = d.refNo; docType = d.type; docTypeDesc = d.description; processStatus = d.status; statusDate = d.statusDate
                statusDesc = mapOf("WP" to "Waiting for signing", "UP" to "Processed", "CL" to "Cancelled")[d.status]; dateOfExecuting = d.created
                ibUserId = d.user.main.name; userAuthRule = d.user.authRule.toDouble(); drAcc = d.drAcc; crAcc = d.crAcc; crAmt = d.amount
                crCcy = d.ccy; crName = d.crName; canDelete = if (d.status == "WP") "Y" else "N"; uploadType = d.type; uploadTypeDesc = d.description; remarks = d.description
            }
        }.toTypedArray()
    }
    get("sywsquery/sywsquery/getPendingDocument") { list(true) }
    get("sywsquery/sywsquery/getDocument") { list(false) }
    get("sywspayment/sywspayment/getPendingDocument") {
        val d = doc(q("FileId"))
        (list(d.status == "WP") as Array<*>).filter { (it as TypIbDocumentsServ).docId == d.refNo }.toTypedArray()
    }
    post("sywsprocess/sywsprocess/transactionDetails", status = false) {
        val docs = body(DocIDParam::class.java).documents.map { doc(it.docId) }
        if (docs.isEmpty()) throw Fail("No document", "SY-DOC-01")
        transactionDetail(docs)
    }
    get("sywsprocess/sywsprocess/transactionDetailsByPushId") { transactionDetail(listOf(doc(q("pushId")))) }
    get("sywsadvicews/sywsadvice/generate/advice/*") {
        val d = doc(rest.substringBefore('/'))
        val lines = listOf(d.description, "Document ${d.refNo} of ${d.created}", "Status: ${d.status}", "Ordered by: ${d.user.main.name}") +
            listOfNotNull(d.drAcc?.let { "From: $it" }, d.crAcc?.let { "To: $it ${d.crName.orEmpty()}" }, d.ccy?.let { "Amount: %.2f %s".format(d.amount, it) })
        if (rest.endsWith("/html")) lines.joinToString("<br>", "<html><body>", "</body></html>").toByteArray() else BankServer.pdf(lines)
    }
}

/** What a one-time code signs: the documents' data, as the bank sends it to the app's token. */
internal fun transactionDetail(docs: List<Doc>) = TransactionDetail(
    isMultiSign = if (docs.size > 1) "Y" else "N",
    detailsJson = BankServer.JSON.toJson(docs.map { mapOf("docId" to it.refNo, "amount" to it.amount, "ccy" to it.ccy, "crAcc" to it.crAcc) }),
    details = docs.map { d ->
        // The order's lines as the approval screens list them.
        val lines = listOfNotNull("Order" to d.description, d.ccy?.let { "Amount" to "%.2f %s".format(d.amount, it) }, d.crName?.let { "To" to it })
        TransactionDetail.Detail(docId = d.refNo, uploadType = d.type, paymentType = d.type,
            details = lines.map { (n, v) -> BankServer.make<SytyPlList>("fldName" to n, "fldDesc" to v) }.toTypedArray())
    }.toTypedArray(),
    custId = docs.first().user.main.id,
)

internal fun masked(phone: String) = phone.take(4) + "*".repeat(phone.length - 7) + phone.takeLast(3)

/** The code must match the user's signing rule: password (rules 0-5), SMS code (123/124), the app token's one-time code (108/126), PIN (121), the software token's code (102; 8: the Token app's, after the PIN). */
private fun checkCode(user: Bank.User, docs: List<Doc>, code: String?) {
    val ok = when (user.authRule) {
        -1, 99 -> true
        123, 124 -> code != null && docs.all { it.smsCode == code }
        108, 126 -> otpValid(user, code, transactionDetail(docs).detailsJson!!)
        121 -> code == user.pin
        // The Token app's code follows the PIN the customer types beside it.
        8 -> code != null && user.pin != null && code.startsWith(user.pin!!) && softOtpValid(user, code.removePrefix(user.pin!!), tokenChallenge(docs))
        102 -> softOtpValid(user, code, transactionDetail(docs).detailsJson!!)
        else -> code == user.password || (user.pin != null && code == user.pin)
    }
    if (!ok) throw Fail("Wrong authorisation code", "SY-AUTH-05")
    docs.forEach { it.smsCode = null }
}
