// Stand-in for the bank's server as a payment-services provider (PSD2): the other banks it reaches, the
// customer's consents to see and pay from his accounts there (given on the other bank's page), their
// balances and transactions, and payments from them.
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponseServ
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponseServAccountAccess
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponseServBody
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponseServConsents
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAspspInfoServ
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAspspInfoServAspspInfo
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAspspInfoServResponseBody
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetCcyResponse
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryBalancesRequestResponseAccount
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryBalancesRequestResponseBalanceAmount
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryBalancesRequestResponseBalances
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryBalancesRequestResponsePayload
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryBalancesRequestResponseServ
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryBalancesRequestResponsetResponseBody
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseAccount
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseBalanceAmount
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseBalances
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseBalancesServ
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseBody
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponsePayload
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseRefs
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseTransactionsBooked
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseTransactionsCreditorAccount
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseTransactionsTransactionAmount
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseTransactionsTransactions
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestSingleTransactionResponseServ
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryTransactionsRequestResponseAccount
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryTransactionsRequestResponseBody
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryTransactionsRequestResponsePayload
import com.alvador.fibank.ui.psd2.requestResponse.PSD2PostPaymentRequestResponse
import com.alvador.fibank.ui.psd2.requestResponse.PSD2PostRedirectAdressResponse
import com.google.gson.JsonObject
import java.util.Date

private const val PSD2 = "sywspsd2ws/sywspsd2ws/"
private const val SCA = "/psd2/sca/"

/** An account at another bank, with its balance and transactions as that bank reports them. */
class OuterAccount(val aspspId: String, val iban: String, val ccy: String, val owner: String, var balance: Double) {
    val booked = mutableListOf<PSD2GetQueryRequestResponseTransactionsBooked>()
}

/** A consent the customer asked for: the other bank, the accounts, to see them (AIS) or pay from them (PIS), and whether he gave it on that bank's page. */
class Consent(val id: String, val user: Bank.User, val aspspId: String, val ibans: List<String>, val scope: String = "AIS") {
    var given = false
}

// Named as the app knows the banks (their banners and the bank codes their IBANs must carry).
private val ASPSPS = listOf("20" to "UBB", "30" to "DSKBank")

private fun BankServer.Call.outer(iban: String?, scope: String = "AIS") = bank.outerAccounts.firstOrNull { a ->
    a.iban == iban && bank.consents.values.any { it.user == user && it.given && it.scope == scope && a.iban in it.ibans }
} ?: throw Fail("No consent for $iban", "SY-PSD2-01")

/** The currency of the account a payment comes from: hers at the bank, or one at another bank she may pay from. */
internal fun BankServer.Call.remitterCcy(iban: String?) =
    if (bank.outerAccounts.any { it.iban == iban }) outer(iban, "PIS").ccy else bank.account(customer, iban).ccy

internal fun BankServer.psd2Routes() {
    fun BankServer.Call.linked() = bank.consents.values.filter { it.user == user && it.given }.flatMap { it.ibans }.mapNotNull { i -> bank.outerAccounts.firstOrNull { it.iban == i } }

    get(PSD2 + "getAspspInfo") {
        PSD2GetAspspInfoServ(httpStatusValue = "200", httpStatusCode = "200", responseBody = PSD2GetAspspInfoServResponseBody(ASPSPS.map { (id, n) ->
            PSD2GetAspspInfoServAspspInfo(id, "BG", "Y", "REDIRECT", n)
        }.toTypedArray()))
    }
    get("sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_PSD2_GET_CCY") {
        BankServer.make<PSD2GetCcyResponse>("psd2Currencies" to mapOf("data" to listOf("BGN", "EUR", "USD").map { mapOf("fldName" to it, "fldDesc" to it) }))
    }
    post(PSD2 + "createConsent", status = false) {
        val p = BankServer.JSON.fromJson(body, JsonObject::class.java)
        val aspsp = p["aspspId"]?.asString?.takeIf { id -> ASPSPS.any { it.first == id } } ?: throw Fail("Unknown bank", "SY-PSD2-02")
        val asked = p["access"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("accounts")?.asJsonArray?.mapNotNull { it.asJsonObject["iban"]?.asString }.orEmpty()
        // With no accounts named, the consent covers the customer's accounts there, as that bank lists them on its page.
        val ibans = asked.ifEmpty { bank.outerAccounts.filter { it.aspspId == aspsp && it.owner == user.main.egn }.map { it.iban } }
        val c = Consent("CS" + bank.ref(), user, aspsp, ibans, p["authScope"]?.asString ?: "AIS")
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
        PSD2GetAccountsResponseServ("200", "200", PSD2GetAccountsResponseServBody(consents.map { (id, l) ->
            PSD2GetAccountsResponseServConsents(l.flatMap { it.ibans }.distinct().map { i ->
                val a = bank.outerAccounts.first { it.iban == i }
                val pay = if (l.any { it.scope == "PIS" && i in it.ibans }) "Y" else "N"
                PSD2GetAccountsResponseServAccountAccess(i, "Current account", i, "IBAN", "Y", a.ccy, pay, "Y", pay)
            }.toTypedArray(), id, aspspName(id))
        }.toTypedArray(), "OK", true))
    }
    // The balances each account's bank reports, as a READY query carries them: the available one and the booked one (the
    // app's current balance; nothing is pending at the other bank, so both are the same).
    fun balances(a: OuterAccount) = PSD2GetQueryRequestResponsePayload(PSD2GetQueryRequestResponseAccount(a.iban), arrayOf(PSD2GetQueryRequestResponseBalances(
        PSD2GetQueryRequestResponseBalanceAmount("%.2f".format(java.util.Locale.US, a.balance), a.ccy), "interimAvailable"), PSD2GetQueryRequestResponseBalances(
        PSD2GetQueryRequestResponseBalanceAmount("%.2f".format(java.util.Locale.US, a.balance), a.ccy), "closingBooked")))
    // The other banks answer at once: READY, or PSD2_PERIOD_INVALID for a period that ends before it starts.
    fun BankServer.Call.query(type: String, accounts: List<OuterAccount>, from: String?, to: String?, status: String = "READY",
                              payload: ((OuterAccount) -> PSD2GetQueryRequestResponsePayload)? = null): PSD2GetQueryRequestResponseBalancesServ {
        val id = "QR" + bank.ref()
        val refs = accounts.map { a ->
            val qid = "Q" + bank.ref()
            bank.psd2Queries[qid] = mapOf("type" to type, "iban" to a.iban, "from" to from, "to" to to, "status" to status)
            qid
        }
        bank.psd2Queries[id] = mapOf("refs" to refs)
        return answer(id, refs, type, payload)
    }
    post(PSD2 + "aspspQueryRequest/balances", status = false) { query("BALANCES", linked(), null, null, payload = ::balances) }
    post(PSD2 + "aspspQueryRequest/transactions", status = false) {
        val b = body(Map::class.java)
        val invalid = (b["dateFrom"] as String? ?: "") > (b["dateTo"] as String? ?: "")
        query("TRANSACTIONS", listOf(outer(b["accountIdentifier"] as String?)), b["dateFrom"] as String?, b["dateTo"] as String?, if (invalid) "PSD2_PERIOD_INVALID" else "READY")
    }
    get(PSD2 + "getAspspQueryRequest/balances") {
        @Suppress("UNCHECKED_CAST") val refs = bank.psd2Queries[q("queryRequestId")]?.get("refs") as List<String>? ?: throw Fail("Unknown query", "SY-PSD2-04")
        answer(q("queryRequestId"), refs, "BALANCES", ::balances)
    }
    fun BankServer.Call.single(type: String): Pair<OuterAccount, Map<String, Any?>> {
        val qr = bank.psd2Queries[q("queryId")]?.takeIf { it["type"] == type } ?: throw Fail("Unknown query", "SY-PSD2-04")
        return outer(qr["iban"] as String) to qr
    }
    get(PSD2 + "getAspspQueryRequest/balances/query") {
        val (a, _) = single("BALANCES")
        PSD2GetQueryBalancesRequestResponseServ("200", 0, "true", 200, PSD2GetQueryBalancesRequestResponsetResponseBody(a.aspspId, aspspName(a.aspspId),
            PSD2GetQueryBalancesRequestResponsePayload(PSD2GetQueryBalancesRequestResponseAccount(a.iban), arrayOf(PSD2GetQueryBalancesRequestResponseBalances(
                PSD2GetQueryBalancesRequestResponseBalanceAmount("%.2f".format(java.util.Locale.US, a.balance), a.ccy), "interimAvailable"))),
            q("queryId"), "BALANCES", "READY"))
    }
    get(PSD2 + "getAspspQueryRequest/transactions/query") {
        val (a, qr) = single("TRANSACTIONS")
        val booked = a.booked.filter { (qr["from"] == null || it.bookingDate!! >= qr["from"] as String) && (qr["to"] == null || it.bookingDate!! <= qr["to"] as String) }
        val status = qr["status"] as String
        PSD2GetQueryRequestSingleTransactionResponseServ("200", 0, "true", 200, PSD2GetQueryTransactionsRequestResponseBody(a.aspspId, aspspName(a.aspspId),
            PSD2GetQueryTransactionsRequestResponsePayload(PSD2GetQueryTransactionsRequestResponseAccount(a.iban),
                PSD2GetQueryRequestResponseTransactionsTransactions(booked.toTypedArray(), arrayOf())).takeIf { status == "READY" }, q("queryId"), "TRANSACTIONS", status))
    }
    post(PSD2 + "savePsd2Payment") {
        val p = BankServer.JSON.fromJson(body, JsonObject::class.java)
        val from = outer(p["remAccount"]?.asString, "PIS")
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
    post(PSD2 + "savePsd2Payment/authorize", status = false) {
        val d = doc(body(Map::class.java)["docId"] as String?).takeIf { it.type == "PSD2" && it.status == "WP" } ?: throw Fail("Unknown payment", "SY-PSD2-05")
        BankServer.make<PSD2PostPaymentRequestResponse>("success" to "true", "httpStatusValue" to 200, "httpStatusCode" to 200, "status" to 0,
            "responseBody" to mapOf("documentId" to d.refNo, "documentStatus" to "PENDING", "aspspId" to bank.outerAccounts.first { it.iban == d.drAcc }.aspspId.toInt(),
                "scaRedirect" to baseUrl() + SCA + d.refNo, "tppDocumentId" to d.refNo))
    }
}

private fun BankServer.Call.baseUrl() = "http://" + exchange.requestHeaders.getFirst("Host")

private fun outerEntry(amount: Double, ccy: String, other: String?, name: String?, text: String?): PSD2GetQueryRequestResponseTransactionsBooked {
    val day = java.text.SimpleDateFormat("yyyy-MM-dd").format(Date())
    val account = PSD2GetQueryRequestResponseTransactionsCreditorAccount(other)
    return PSD2GetQueryRequestResponseTransactionsBooked(bookingDate = day, valueDate = day, remittanceInformationUnstructured = text,
        transactionAmount = PSD2GetQueryRequestResponseTransactionsTransactionAmount("%.2f".format(java.util.Locale.US, amount), ccy)).apply {
        if (amount < 0) { creditorName = name; creditorAccount = account } else { debtorName = name; debtorAccount = account }
    }
}

private fun aspspName(id: String) = ASPSPS.first { it.first == id }.second

/** A query request's answer: one ref per account asked about, each with [payload] once the other bank answered. */
private fun BankServer.Call.answer(id: String, refs: List<String>, type: String, payload: ((OuterAccount) -> PSD2GetQueryRequestResponsePayload)? = null) =
    PSD2GetQueryRequestResponseBalancesServ("200", 0, "true", 200, PSD2GetQueryRequestResponseBody(customer.id, user.id.toString(), refs.map { qid ->
        val a = bank.outerAccounts.first { it.iban == bank.psd2Queries[qid]!!["iban"] }
        PSD2GetQueryRequestResponseRefs(a.aspspId, aspspName(a.aspspId), payload?.invoke(a), qid, type, bank.psd2Queries[qid]!!["status"] as String)
    }.toTypedArray(), id, BankServer.JSON.toJson(Date()).trim('"')))

/** The demo customer's account at another bank, with its last salary. */
internal fun Bank.seedPsd2() {
    val a = OuterAccount("20", iban("UBBS96611020445566"), "BGN", users[0].main.egn, 1200.0)
    a.booked += outerEntry(1850.0, "BGN", iban("OTHR96611020000001"), "Employer Ltd", "Salary")
    outerAccounts += a
}
