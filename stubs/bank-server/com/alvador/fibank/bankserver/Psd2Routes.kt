// Stand-in for the bank's server as a payment-services provider (PSD2): the other banks it reaches, the
// customer's consents to see and pay from his accounts there (given on the other bank's page), their
// balances and transactions, and payments from them.
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponseServ
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAspspInfoServ
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetCcyResponse
import com.alvador.fibank.ui.psd2.requestResponse.PSD2PostPaymentRequestResponse
import com.alvador.fibank.ui.psd2.requestResponse.PSD2PostRedirectAdressResponse
import com.google.gson.JsonObject
import java.util.Date

private const val PSD2 = "sywspsd2ws/sywspsd2ws/"
private const val SCA = "/psd2/sca/"

/** An account at another bank, with its balance and transactions as that bank reports them. */
class OuterAccount(val aspspId: String, val iban: String, val ccy: String, val owner: String, var balance: Double) {
    val booked = mutableListOf<Map<String, Any?>>()
}

/** A consent the customer asked for: the other bank, the accounts, and whether he gave it on that bank's page. */
class Consent(val id: String, val user: Bank.User, val aspspId: String, val ibans: List<String>) {
    var given = false
}

private val ASPSPS = listOf("20" to "Other Bank AD", "30" to "Second Bank AD")

internal fun BankServer.psd2Routes() {
    fun BankServer.Call.outer(iban: String?) = bank.outerAccounts.firstOrNull { a ->
        a.iban == iban && bank.consents.values.any { it.user == user && it.given && a.iban in it.ibans }
    } ?: throw Fail("No consent for $iban", "SY-PSD2-01")
    fun BankServer.Call.linked() = bank.consents.values.filter { it.user == user && it.given }.flatMap { it.ibans }.mapNotNull { i -> bank.outerAccounts.firstOrNull { it.iban == i } }
    fun ok(body: Any) = mapOf("httpStatusCode" to "200", "httpStatusValue" to 200, "status" to 0, "success" to "true", "responseBody" to body)

    get(PSD2 + "getAspspInfo") {
        BankServer.JSON.fromJson(BankServer.JSON.toJsonTree(ok(mapOf("aspspInfo" to ASPSPS.map { (id, n) ->
            mapOf("aspspId" to id, "name" to n, "country" to "BG", "implemented" to "Y", "consentFlowType" to "REDIRECT")
        }))), PSD2GetAspspInfoServ::class.java)
    }
    get("sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_PSD2_GET_CCY") {
        BankServer.make<PSD2GetCcyResponse>("psd2Currencies" to mapOf("data" to listOf("BGN", "EUR", "USD").map { mapOf("fldName" to it, "fldDesc" to it) }))
    }
    post(PSD2 + "createConsent") {
        val p = BankServer.JSON.fromJson(body, JsonObject::class.java)
        val aspsp = p["aspspId"]?.asString?.takeIf { id -> ASPSPS.any { it.first == id } } ?: throw Fail("Unknown bank", "SY-PSD2-02")
        val asked = p["access"]?.asJsonObject?.get("accounts")?.asJsonArray?.mapNotNull { it.asJsonObject["iban"]?.asString }.orEmpty()
        // With no accounts named, the consent covers the customer's accounts there, as that bank lists them on its page.
        val ibans = asked.ifEmpty { bank.outerAccounts.filter { it.aspspId == aspsp && it.owner == user.main.egn }.map { it.iban } }
        val c = Consent("CS" + bank.ref(), user, aspsp, ibans)
        bank.consents[c.id] = c
        BankServer.make<PSD2PostRedirectAdressResponse>("httpStatusCode" to "200", "status" to 0, "success" to "true", "httpStatusValue" to 200,
            "responseBody" to mapOf("consentId" to c.id, "scaRedirect" to baseUrl() + SCA + c.id))
    }
    // The other bank's page where the customer approves (a plain link the browser opens; no token).
    get(SCA + "*", user = false, open = true) {
        bank.consents[rest]?.let { it.given = true; "<html><body>Consent given. Return to the app.</body></html>".toByteArray() }
            ?: bank.docs[rest]?.takeIf { it.type == "PSD2" && it.status == "WP" }?.let { d -> d.action(d); d.status = "UP"; d.statusDate = Date(); "<html><body>Payment approved.</body></html>".toByteArray() }
            ?: throw Fail("Unknown request", "SY-PSD2-03", 404)
    }
    get(PSD2 + "getAccountAccessInfo") {
        val consents = bank.consents.values.filter { it.user == user && it.given }.groupBy { it.aspspId }
        BankServer.JSON.fromJson(BankServer.JSON.toJsonTree(ok(mapOf("status" to "OK", "success" to true, "consents" to consents.map { (id, l) ->
            mapOf("aspspId" to id, "aspspName" to ASPSPS.first { it.first == id }.second, "accountAccess" to l.flatMap { it.ibans }.distinct().map { i ->
                val a = bank.outerAccounts.first { it.iban == i }
                mapOf("account" to i, "accountIdentifier" to i, "accountReferenceType" to "IBAN", "currency" to a.ccy, "accountDescription" to "Current account",
                    "balances" to "Y", "transactions" to "Y", "payment" to "Y", "paymentsAvailable" to "Y")
            })
        }))), PSD2GetAccountsResponseServ::class.java)
    }
    // (The query answers' classes wait in the incoming list, so they name their fields.) The other banks answer at once: READY.
    fun BankServer.Call.query(type: String, accounts: List<OuterAccount>, from: String?, to: String?): Map<String, Any?> {
        val id = "QR" + bank.ref()
        val refs = accounts.map { a ->
            val qid = "Q" + bank.ref()
            bank.psd2Queries[qid] = mapOf("type" to type, "iban" to a.iban, "from" to from, "to" to to)
            mapOf("aspspId" to a.aspspId, "aspspName" to ASPSPS.first { it.first == a.aspspId }.second, "queryId" to qid, "requestType" to type, "status" to "READY")
        }
        bank.psd2Queries[id] = mapOf("refs" to refs)
        return ok(mapOf("queryRequestId" to id, "ibUserId" to user.id.toString(), "ibCustomerId" to customer.id, "timestamp" to BankServer.JSON.toJson(Date()).trim('"'), "queryRefs" to refs))
    }
    post(PSD2 + "aspspQueryRequest/balances") { query("BALANCES", linked(), null, null) }
    post(PSD2 + "aspspQueryRequest/transactions") {
        val b = body(Map::class.java)
        if ((b["dateFrom"] as String? ?: "") > (b["dateTo"] as String? ?: "")) throw Fail("The period is wrong", "PSD2_PERIOD_INVALID")
        query("TRANSACTIONS", listOf(outer(b["accountIdentifier"] as String?)), b["dateFrom"] as String?, b["dateTo"] as String?)
    }
    get(PSD2 + "getAspspQueryRequest/balances") {
        @Suppress("UNCHECKED_CAST") val refs = bank.psd2Queries[q("queryRequestId")]?.get("refs") as List<Map<String, Any?>>? ?: throw Fail("Unknown query", "SY-PSD2-04")
        refs.map { r ->
            val a = bank.outerAccounts.first { it.iban == bank.psd2Queries[r["queryId"]]!!["iban"] }
            r + mapOf("amount" to "%.2f".format(java.util.Locale.US, a.balance), "authorisedAmount" to "%.2f".format(java.util.Locale.US, a.balance), "currency" to a.ccy,
                "balanceType" to "interimAvailable", "iban" to a.iban, "requestStatus" to 0, "queryRequestId" to q("queryRequestId"), "httpStatusCode" to "200")
        }
    }
    fun BankServer.Call.single(type: String): Pair<OuterAccount, Map<String, Any?>> {
        val qr = bank.psd2Queries[q("queryId")]?.takeIf { it["type"] == type } ?: throw Fail("Unknown query", "SY-PSD2-04")
        return outer(qr["iban"] as String) to qr
    }
    get(PSD2 + "getAspspQueryRequest/balances/query") {
        val (a, _) = single("BALANCES")
        ok(mapOf("aspspId" to a.aspspId, "queryId" to q("queryId"), "requestType" to "BALANCES", "status" to "READY", "payload" to mapOf("account" to mapOf("iban" to a.iban),
            "balances" to listOf(mapOf("balanceType" to "interimAvailable", "balanceAmount" to mapOf("amount" to "%.2f".format(java.util.Locale.US, a.balance), "currency" to a.ccy))))))
    }
    get(PSD2 + "getAspspQueryRequest/transactions/query") {
        val (a, qr) = single("TRANSACTIONS")
        val booked = a.booked.filter { (qr["from"] == null || (it["bookingDate"] as String) >= qr["from"] as String) && (qr["to"] == null || (it["bookingDate"] as String) <= qr["to"] as String) }
        ok(mapOf("aspspId" to a.aspspId, "queryId" to q("queryId"), "requestType" to "TRANSACTIONS", "status" to "READY",
            "payload" to mapOf("account" to mapOf("iban" to a.iban), "transactions" to mapOf("booked" to booked, "pending" to emptyList<Any>()))))
    }
    post(PSD2 + "savePsd2Payment") {
        val p = BankServer.JSON.fromJson(body, JsonObject::class.java)
        val from = outer(p["remAccount"]?.asString)
        val amount = p["amount"]?.asDouble?.takeIf { it > 0 } ?: throw Fail("The amount must be positive", "SY-PMT-01")
        val to = p["benAccount"]?.asString
        if (!ibanValid(to)) throw Fail("Wrong IBAN $to", "SY-PMT-03")
        if (amount > from.balance) throw Fail("Insufficient available balance", "SY-PMT-02")
        val u = user
        saveDoc(p["paymentDet1"]?.asString ?: "Payment from ${from.iban}", "PSD2", p, { this.amount = amount; ccy = from.ccy; drAcc = from.iban; crAcc = to }) {
            if (amount > from.balance) throw Fail("Insufficient available balance", "SY-PMT-02")
            from.balance -= amount
            from.booked += outerEntry(-amount, from.ccy, to, p["benCustomer1"]?.asString, description)
            bank.ownAccount(to)?.let { bank.credit(it, amount * bank.rate(from.ccy) / bank.rate(it.ccy), u.main.name, description) }
        }.apply { userAuthRule = if (user.pin != null) 110 else 10 }
    }
    post(PSD2 + "savePsd2Payment/authorize") {
        val d = doc(body(Map::class.java)["docId"] as String?).takeIf { it.type == "PSD2" && it.status == "WP" } ?: throw Fail("Unknown payment", "SY-PSD2-05")
        BankServer.make<PSD2PostPaymentRequestResponse>("success" to "true", "httpStatusValue" to 200, "httpStatusCode" to 200, "status" to 0,
            "responseBody" to mapOf("documentId" to d.refNo, "documentStatus" to "PENDING", "aspspId" to bank.outerAccounts.first { it.iban == d.drAcc }.aspspId.toInt(),
                "scaRedirect" to baseUrl() + SCA + d.refNo, "tppDocumentId" to d.refNo))
    }
}

private fun BankServer.Call.baseUrl() = "http://" + exchange.requestHeaders.getFirst("Host")

private fun outerEntry(amount: Double, ccy: String, other: String?, name: String?, text: String?) = mapOf(
    "bookingDate" to java.text.SimpleDateFormat("yyyy-MM-dd").format(Date()), "valueDate" to java.text.SimpleDateFormat("yyyy-MM-dd").format(Date()),
    "transactionAmount" to mapOf("amount" to "%.2f".format(java.util.Locale.US, amount), "currency" to ccy), "remittanceInformationUnstructured" to text,
    (if (amount < 0) "creditorName" else "debtorName") to name, (if (amount < 0) "creditorAccount" else "debtorAccount") to mapOf("iban" to other))

/** The demo customer's account at another bank, with its last salary. */
internal fun Bank.seedPsd2() {
    val a = OuterAccount("20", iban("OTHR96611020445566"), "BGN", users[0].main.egn, 1200.0)
    a.booked += outerEntry(1850.0, "BGN", iban("OTHR96611020000001"), "Employer Ltd", "Salary")
    outerAccounts += a
}
