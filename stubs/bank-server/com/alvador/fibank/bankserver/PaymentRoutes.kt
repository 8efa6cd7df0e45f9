// Stand-in for the bank's server: transfers (to own accounts, to the bank's other customers and to other
// banks, currency exchange), their fees, templates and favourite beneficiaries, the pick-lists the payment
// screens use, and negotiated exchange rates.
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.server.UploadPaymentDataServ
import com.alvador.fibank.data.server.charges.ChargePickupWrp
import com.alvador.fibank.data.server.picklist.SytyIbanInfoServ
import com.alvador.fibank.data.server.picklist.SytyPlBenServ
import com.alvador.fibank.data.server.picklist.SytyPlMainServ
import com.alvador.fibank.data.server.picklist.SytyPlPaymentMainServ
import com.alvador.fibank.data.query.custbal.BalCustStmt
import com.alvador.fibank.ui.pmt.PaymentPreviewModel
import com.alvador.fibank.data.server.charges.ChargePickupWrpPartResponse
import com.alvador.fibank.data.server.charges.RuleWiseChargeTbl
import com.alvador.fibank.data.server.payment.RateNegotiationServ
import com.alvador.fibank.data.server.payment.SaveRateNegotiationServ
import com.alvador.fibank.data.server.query.custbal.SytyBalCustAccServ
import com.alvador.fibank.data.server.picklist.SytyPlListServ
import com.alvador.fibank.rest.request.ebank.PayChannelsAfterAmount
import com.alvador.fibank.ui.budget.PaymentTypeResponseModel
import com.google.gson.JsonObject
import java.math.BigInteger
import java.util.Date

private const val PAY = "sywspayment/sywspayment/"
private const val PL = "sywspicklist/sywspicklist/"
private const val XP = "sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/"
/** Above this (BGN) a local transfer goes by the real-time gross settlement system. */
private const val RINGS_FROM = 100000.0
/** Fees by payment system, in BGN. */
private val FEES = mapOf("INT" to 0.0, "BISERA" to 1.2, "INST_PAYMENT" to 1.5, "P2P" to 0.0, "RINGS" to 12.0, "SEPA_TARGET2" to 3.9, "SWIFT" to 39.0)
/** The names the bank gives its payment systems where the code is no name (BISERA and RINGS are the systems' own names). */
private val PAY_SYSTEM_NAMES = mapOf("INST_PAYMENT" to "Blink (instant payment)")
/** Other banks, by the bank code in their IBANs (and their BIC). */
private val BANKS = mapOf("BNBG" to ("BNBGBGSD" to "Central bank"), "OTHR" to ("OTHRBGSF" to "Other Bank AD"), "UBBS" to ("UBBSBGSF" to "Second Bank AD"),
    "ABNA" to ("ABNANL2A" to "ABN AMRO Bank"), "NWBK" to ("NWBKGB2L" to "National Westminster Bank"))
/** Any bank in Bulgaria, by the four letters of its [code]: its BIC as Bulgarian BICs are (the code, BG, the location SF). */
private fun bgBank(code: String) = ("${code}BGSF" to "$code Bank AD").takeIf { code.matches(Regex("[A-Z]{4}")) }
/** The countries of the EU, by the IBAN's country code: SEPA transfers go there. */
private val EU = setOf("BG", "DE", "FR", "GR", "RO", "IT", "ES", "AT", "NL")
/** The treasury's IBANs for budget payments, with the types of payment each takes. */
private val TREASURY = mapOf("BG78BNBG96618000123401" to listOf("110000" to "Personal income tax", "130000" to "VAT"))

/** The pick-lists the screens ask for by name. */
private val CCYS = listOf("BGN", "EUR", "USD", "GBP", "CHF").map { it to it }
internal val PICKLISTS = mapOf(
    "ACC_TYPE" to listOf("CA_IND" to "Current account", "SAV" to "Savings account"), "ACC_TYPE_KID_TEEN" to listOf("CA_TEEN" to "Account for a child"),
    "CCY_ACC_EXISTING" to CCYS, "CCY_NEW" to CCYS.take(3), "PL_CASH_DEP_CCY" to CCYS, "PL_CCY_NEG" to CCYS.drop(1), "ALT_CCY_CODE" to CCYS,
    "PL_RATE_NEG_STAT" to listOf("SP" to "Approved", "US" to "Used", "EX" to "Expired"),
    "PL_SETTINGS_IBAN_VIS_TYPE" to listOf("IBAN_CCY" to "IBAN and currency", "IBAN_SYSTEM_NAME" to "The bank's name", "IBAN_SYNONYM" to "A name of your choice"),
    "PL_UTILITY_SUB_STATUS_TYPE" to listOf("Y" to "Active", "N" to "Inactive"), "PL_UTILITY_SUB_MAX_ACCOUNTING_DAYS" to listOf("30" to "30"),
    "NOTIF_SETTINGS" to listOf("PMT_IN" to "Incoming payment", "PMT_OUT" to "Outgoing payment", "CARD_TRN" to "Card transaction"),
    // The budget form keeps the first character of a document type's description as its code.
    "PL_BUD_DOCTYPE" to listOf("1" to "1 - Declaration", "2" to "2 - Revision act", "9" to "9 - Other"),
    "PL_EURO_EMISSION" to listOf("EURO3" to "EURO 3", "EURO4" to "EURO 4", "EURO5" to "EURO 5", "EURO6" to "EURO 6"),
)

private fun JsonObject.s(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asString

/** The IBAN with its check digits for a Bulgarian [bban]. */
internal fun iban(bban: String) = "BG%02d%s".format(98 - BigInteger(digits(bban + "BG00")).mod(BigInteger.valueOf(97)).toInt(), bban)

private fun digits(s: String) = s.map { if (it.isLetter()) (it - 'A' + 10).toString() else it.toString() }.joinToString("")

internal fun ibanValid(iban: String?): Boolean {
    val i = iban?.replace(" ", "")?.uppercase() ?: return false
    if (!i.matches(Regex("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}"))) return false
    return BigInteger(digits(i.drop(4) + i.take(4))).mod(BigInteger.valueOf(97)) == BigInteger.ONE
}

/** An account of the bank's, of any customer, by IBAN. */
internal fun Bank.ownAccount(iban: String?) = users.flatMap { it.customers }.distinct().flatMap { it.accounts }.firstOrNull { it.iban == iban }

/** The payment system a transfer goes by (the new design sends a transfer abroad as SWIFT: one in EUR to the EU goes by SEPA). */
private fun Bank.paySystem(p: JsonObject, bgn: Double): String = p.s("paySystem")?.takeIf { it in FEES && it != "SWIFT" } ?: when {
    ownAccount(p.s("benAccount")) != null -> "INT"
    p.s("benAccount")?.startsWith("BG") != true -> if (p.s("ccy") == "EUR" && p.s("benAccount")?.take(2) in EU) "SEPA_TARGET2" else "SWIFT"
    p.s("ccy") != "BGN" -> "SWIFT"
    bgn >= RINGS_FROM -> "RINGS"
    else -> "BISERA"
}

/** A transfer worked out: the account it comes from, its amount there, the fee (account currency) and the system. */
private class Transfer(val from: SytyBalCustAccServ, val debit: Double, val fee: Double, val system: String, val to: SytyBalCustAccServ?, val credit: Double)

private fun BankServer.Call.transfer(p: JsonObject): Transfer {
    val from = bank.account(customer, p.s("remAccount"))
    val amount = p["amount"]?.asDouble?.takeIf { it > 0 } ?: throw Fail("The amount must be positive", "SY-PMT-01")
    val ccy = p.s("ccy") ?: from.ccy
    // A payment by phone names the phone: the directory gives the account behind it.
    val to = if (p.s("paySystem") == "P2P") bank.p2p[p.s("benAccount")]?.iban ?: throw Fail("The number is not registered for payments by phone", "SY-P2P-05")
        else p.s("benAccount")
    if (!ibanValid(to)) throw Fail("Wrong IBAN $to", "SY-PMT-03")
    if (to == from.iban) throw Fail("The accounts are the same", "SY-PMT-04")
    if (p.s("benCustomer1").isNullOrBlank()) throw Fail("Enter the beneficiary's name", "SY-PMT-05")
    val negotiated = p.s("rateCode")?.let { code -> user.negotiations.firstOrNull { it.rateCode == code && it.status == "SP" } ?: throw Fail("Unknown rate $code", "SY-PMT-06") }
    val bgn = amount * bank.rate(ccy)
    val own = bank.ownAccount(to)
    val system = bank.paySystem(p, bgn)
    // The negotiated rate replaces the mid rate of the currency bought or sold.
    val rate = { c: String -> if (negotiated != null && (c == negotiated.buyCcy || c == negotiated.sellCcy) && c != "BGN") negotiated.negRate else bank.rate(c) }
    val debit = amount * rate(ccy) / rate(from.ccy)
    val fee = FEES.getValue(system) / bank.rate(from.ccy)
    if (debit + fee > from.acyAvlBal + 1e-9) throw Fail("Insufficient available balance", "SY-PMT-02")
    return Transfer(from, debit, fee, system, own, own?.let { amount * rate(ccy) / rate(it.ccy) } ?: 0.0)
}

private fun charges(t: Transfer, ccy: String?) = ChargePickupWrp(ChargePickupWrpPartResponse(t.fee, t.from.ccy, t.fee, t.debit, ccy,
    arrayOf(RuleWiseChargeTbl("FEE_" + t.system, "Fee for a transfer by ${t.system}", t.fee, t.from.ccy)), t.debit + t.fee))

internal fun BankServer.paymentRoutes() {
    post("sywssave/sywssave/savePayments") {
        val p = BankServer.JSON.fromJson(body, JsonObject::class.java)
        // A currency exchange between the customer's own accounts carries no reason: the app asks for none; a budget payment
        // carries it in its first row (budjInfo).
        val budj = p["budjInfo"]?.takeIf { it.isJsonArray }?.asJsonArray?.firstOrNull { it.isJsonObject }?.asJsonObject
        val reason = (p.s("paymentDet1") ?: budj?.s("paymentDet1"))?.takeIf { it.isNotBlank() } ?: if (p.s("typePayment") == "TCP") "Currency exchange" else throw Fail("Enter the reason for payment", "SY-PMT-07")
        val t = transfer(p)
        p.addProperty("paySystem", t.system); p.addProperty("remCcy", t.from.ccy)
        val u = user
        val amount = p["amount"].asDouble
        // A pending order sent again (its docId) is saved over, not beside it.
        val again = p.s("docId")?.let { id -> bank.docs[id]?.takeIf { it.user == u && it.status == "WP" } }
        saveDoc(reason, "PY", p, { this.amount = amount; ccy = p.s("ccy"); drAcc = t.from.iban; crAcc = p.s("benAccount"); crName = p.s("benCustomer1") },
            refNo = again?.refNo) {
            val now = transfer(p)
            bank.debit(now.from, now.debit, crName, description)
            if (now.fee > 0) bank.debit(now.from, now.fee, "Bank", "Fee for $refNo")
            now.to?.let { bank.credit(it, now.credit, u.main.name, description) }
            p.s("rateCode")?.let { c -> u.negotiations.firstOrNull { it.rateCode == c }?.status = "US" }
            (bank.p2p[crAcc] ?: bank.p2p.values.firstOrNull { it.iban == crAcc })?.proxyId?.let { u.p2pRecent.remove(it); u.p2pRecent.add(0, it) }
        }
    }
    post(XP + "EB_PMT_TRN_CHARGE", status = false) {
        val p = BankServer.JSON.fromJson(body, JsonObject::class.java)["typUploadPayment"]?.asJsonObject ?: throw Fail("Bad request body")
        // A payment from an account at another bank (PSD2) bears that bank's fees, none of this bank's.
        if (bank.outerAccounts.any { it.iban == p.s("remAccount") }) (p["amount"]?.asDouble ?: 0.0).let { amount ->
            ChargePickupWrp(ChargePickupWrpPartResponse(0.0, remitterCcy(p.s("remAccount")), 0.0, amount, p.s("ccy"), arrayOf(), amount))
        } else charges(transfer(p), p.s("ccy"))
    }
    post(XP + "EB_PMT_TRN_MULTI_CHARGE", status = false) {
        val ids = BankServer.JSON.fromJson(body, JsonObject::class.java)["userLogin"]?.asJsonObject?.get("docs")?.asJsonArray?.map { it.asJsonObject.s("docId") }.orEmpty()
        val docs = ids.map { doc(it) }.filter { it.type == "PY" }
        val fee = docs.sumOf { d -> FEES[(d.body as JsonObject).s("paySystem")] ?: 0.0 }
        ChargePickupWrp(ChargePickupWrpPartResponse(fee, "BGN", fee, docs.sumOf { it.amount * bank.rate(it.ccy ?: "BGN") }, "BGN",
            arrayOf(RuleWiseChargeTbl("FEE", "Fees for ${docs.size} transfers", fee, "BGN")), docs.sumOf { it.amount * bank.rate(it.ccy ?: "BGN") } + fee))
    }
    post("sywssave/sywssave/savePaymentsTmpl") {
        val p = BankServer.JSON.fromJson(body, JsonObject::class.java)
        val name = p.s("templateName")?.takeIf { it.isNotBlank() } ?: throw Fail("Name the template", "SY-PMT-08")
        if (!ibanValid(p.s("benAccount"))) throw Fail("Wrong IBAN ${p.s("benAccount")}", "SY-PMT-03")
        val u = user
        saveDoc("Template $name") { u.templates[refNo] = p.deepCopy().apply { addProperty("docId", refNo) } }
    }
    get(PAY + "getPaymentsTmpl") {
        val id = query["docId"]
        (if (id != null) listOf(user.templates[id] ?: (doc(id).body as? JsonObject)?.deepCopy()?.apply { addProperty("docId", id) } ?: throw Fail("Not a payment", "SY-PMT-09"))
        else user.templates.values.filter { query["paymentType"] == null || it.s("typePayment") == query["paymentType"] })
            .map { BankServer.JSON.fromJson(it, UploadPaymentDataServ::class.java) }.toTypedArray()
    }
    post("sywssave/sywssave/saveBen") {
        val b = BankServer.JSON.fromJson(body, JsonObject::class.java)
        if (!ibanValid(b.s("iban"))) throw Fail("Wrong IBAN ${b.s("iban")}", "SY-PMT-03")
        if (b.s("custName").isNullOrBlank()) throw Fail("Enter the beneficiary's name", "SY-PMT-05")
        val u = user
        saveDoc("Beneficiary ${b.s("custName")}") { u.beneficiaries.removeAll { it.s("iban") == b.s("iban") }; u.beneficiaries += b.apply { addProperty("docId", refNo) } }
    }
    get(PL + "getBenInfo") {
        user.beneficiaries.filter { query["iban"] == null || it.s("iban") == query["iban"] }.map { BankServer.JSON.fromJson(it, SytyPlBenServ::class.java) }.toTypedArray()
    }
    get(PL + "getPaymentDflt") {
        fun l(vararg p: Pair<String, String>) = p.map { SytyPlListServ().apply { fldName = it.first; fldDesc = it.second } }
        // The new design reads who pays the charges by these descriptions (its own labels): O ours, B the beneficiary's, U shared.
        BankServer.make<SytyPlPaymentMainServ>("chargeWhom" to l("O" to "At ordering party expense", "B" to "At beneficiary expense", "U" to "Shared expenses"),
            "executionType" to l("T" to "Standard", "C" to "Urgent"), "individualType" to l("I" to "Individual", "C" to "Company"),
            "payChannel" to listOf(Triple("INT", "Within the bank", listOf("INT")), Triple("LOCAL_CL", "Local clearing", listOf("BISERA", "RINGS", "INST_PAYMENT")),
                Triple("SEPA", "SEPA", listOf("SEPA_TARGET2")), Triple("SWIFT", "SWIFT", listOf("SWIFT"))).map { (c, d, sys) ->
                mapOf("payChannel" to c, "payChannelDesc" to d, "paySystem" to l(*sys.map { it to (PAY_SYSTEM_NAMES[it] ?: it) }.toTypedArray()),
                    "ccy" to l(*(if (c == "LOCAL_CL") listOf("BGN") else if (c == "SEPA") listOf("EUR") else listOf("BGN", "EUR", "USD", "GBP", "CHF")).map { it to it }.toTypedArray()))
            },
            "favBen" to user.beneficiaries.map { BankServer.JSON.fromJson(it, SytyPlBenServ::class.java) },
            "tmpl" to user.templates.values.map { BankServer.JSON.fromJson(it, UploadPaymentDataServ::class.java) }, "ibCustId" to customer.id, "ibUserId" to user.id.toString())
    }
    val bic: BankServer.Call.(String) -> Any = { iban ->
        val valid = ibanValid(iban)
        val own = bank.ownAccount(iban) != null || iban.drop(4).startsWith(UploadPaymentData.PATTERN_FIBANK.take(4))
        val other = BANKS[iban.drop(4).take(4)] ?: bgBank(iban.drop(4).take(4))?.takeIf { iban.startsWith("BG") }
        // validIban is a return code: 0 for a valid IBAN, as the app reads it; a bank it doesn't know has the BIC "ERROR".
        BankServer.make<SytyIbanInfoServ>("validIban" to if (valid) 0 else 1, "bicCode" to (if (own) BANK_BIC else other?.first ?: "ERROR"), "bankName" to (if (own) BANK_NAME else other?.second),
            "isCountryInEu" to if (iban.take(2) in EU) "1" else "0", "accType" to if (own) "INT" else if (iban.startsWith("BG")) "LOCAL" else "SWIFT")
    }
    get(PAY + "getBankBic") { bic(q("iban")) }
    get(PAY + "getBankBicFromIban") { bic(q("Iban")) }
    get(PAY + "getBankInfo") {
        val code = q("Bic")
        val bank = if (code == BANK_BIC) BANK_NAME else BANKS.values.firstOrNull { it.first == code }?.second
            ?: bgBank(code.take(4))?.takeIf { it.first == code }?.second ?: throw Fail("Unknown BIC $code", "SY-PMT-10")
        BankServer.make<SytyPlBenServ>("bankBicCode" to code, "bankName" to bank, "bankAddress1" to "Sofia")
    }
    get(PL + "getAccountCcy") {
        // A phone number in the payments-by-phone directory stands for its account there, in BGN as the scheme's are; an
        // account of the bank's (any customer's) has its currency, and an IBAN the bank doesn't hold none: the app then
        // takes the payment's defaults.
        val ccy = if (q("iban") in bank.p2p) "BGN" else bank.ownAccount(q("iban"))?.ccy
        SytyPlListServ().apply { fldName = ccy; fldDesc = ccy }
    }
    get(PL + "getPayChannel") {
        val ccy = remitterCcy(q("DrAccount"))
        val to = query["CrAccount"]
        val channels = when {
            bank.ownAccount(to) != null -> listOf("INT" to "Within the bank")
            to?.startsWith("BG") == true && ccy == "BGN" -> listOf("LOCAL_CL" to "Local clearing")
            // An IBAN outside the EU takes no SEPA transfer.
            ibanValid(to) && to!!.take(2) !in EU -> listOf("SWIFT" to "SWIFT")
            else -> listOf("SEPA" to "SEPA", "SWIFT" to "SWIFT")
        }
        channels.map { SytyPlListServ().apply { fldName = it.first; fldDesc = it.second } }.toTypedArray()
    }
    get(PL + "getPayChannelDec") {
        val ccy = remitterCcy(q("drAccount"))
        val p = JsonObject().apply { addProperty("benAccount", q("crAccount")); addProperty("ccy", ccy) }
        // A phone number in the payments-by-phone directory goes by that scheme.
        if (q("crAccount") in bank.p2p) p.addProperty("paySystem", "P2P")
        val system = bank.paySystem(p, (q("amount").replace(',', '.').toDoubleOrNull() ?: 0.0) * bank.rate(ccy))
        // A payment by phone goes through the local clearing, by the P2P system (the summary shows it so: its LOCAL_CL branch).
        val channel = mapOf("INT" to "INT", "BISERA" to "LOCAL_CL", "RINGS" to "LOCAL_CL", "SEPA_TARGET2" to "SEPA", "SWIFT" to "SWIFT", "P2P" to "LOCAL_CL").getValue(system)
        BankServer.read(BankServer.JSON.toJsonTree(mapOf("payChannels" to listOf(mapOf("payChannel" to channel,
            "paySystem" to listOf(mapOf("fldName" to system, "fldDesc" to system)))), "dfltChannel" to channel, "dfltSystem" to system)), PayChannelsAfterAmount::class.java)
    }
    get(PAY + "getPaymentType") {
        // The old design's budget details ask it of the remitter's account too: an account that takes no types has none.
        TREASURY[q("Iban")].orEmpty().map { PaymentTypeResponseModel("Taxes", it.second, it.first) }.toTypedArray()
    }
    get(PAY + "getRateNegotiation") {
        user.negotiations.filter { n ->
            (query["reference"] == null || n.rateCode == query["reference"]) && (query["status"] == null || n.status == query["status"]) &&
                (query["sellCcy"] == null || n.sellCcy == query["sellCcy"]) && (query["buyCcy"] == null || n.buyCcy == query["buyCcy"])
        }.onEach { if (it.status == "SP" && it.expiryDate.before(Date())) { it.status = "EX"; it.statusDesc = "Expired" } }.toTypedArray()
    }
    post(PAY + "saveRateNegotiation") {
        val r = body(SaveRateNegotiationServ::class.java)
        val ccy = listOf(r.buyCcy, r.sellCcy).firstOrNull { it != "BGN" } ?: throw Fail("One currency must not be BGN", "SY-RN-01")
        if (r.buyCcy == r.sellCcy) throw Fail("Choose two currencies", "SY-RN-02")
        if (r.amount * bank.rate(ccy) < 20000) throw Fail("Rates are negotiated from 20000 BGN", "SY-RN-03")
        val mid = bank.rate(ccy)
        // The app sends the request unsigned: the dealer quotes at once, half the spread of the board rate.
        val neg = if (r.sellBuy == "B") mid * 1.005 else mid * 0.995
        val refNo = bank.ref()
        user.negotiations += RateNegotiationServ("Approved", if (r.sellBuy == "B") "Buy" else "Sell", Date(), r.sellBuy, r.buyCcy, r.sellCcy,
            if (r.sellBuy == "B") mid * 1.01 else mid * 0.99, r.amount * mid, neg, r.amount * neg, "SP", Date(System.currentTimeMillis() + 3600_000), refNo, r.amount)
        BankServer.status("Saved", refNo = refNo)
    }
    get(PAY + "getPaymentObjectPreview") {
        val d = doc(q("RefNo")).takeIf { it.type == "PY" } ?: throw Fail("Not a payment", "SY-PMT-09")
        preview(PaymentPreviewModel::class.java, doc = d)
    }
    get(PL + "getPicklist") {
        q("picklistNames").split(',').map { it.trim() }.filter { it.isNotEmpty() }.map { name ->
            val vals = PICKLISTS[name] ?: if (name.startsWith("BANK_PKG_GTC_")) listOf(name to "General terms of the ${name.removePrefix("BANK_PKG_GTC_")} package")
            else throw Fail("Unknown pick-list $name", "SY-PL-01")
            BankServer.make<SytyPlMainServ>("picklistName" to name, "vals" to vals.map { mapOf("fldName" to it.first, "fldDesc" to it.second) })
        }.toTypedArray()
    }
    get("sywsquery/sywsquery/getTrnByLimit") {
        val n = query["Limit"]?.toIntOrNull() ?: 5
        customer.accounts.flatMap { a -> a.stmt.orEmpty() }.sortedByDescending { it.dateTime }.take(n)
            .map { BankServer.JSON.fromJson(BankServer.JSON.toJsonTree(it), BalCustStmt::class.java) }.toTypedArray()
    }
    // Screens read these as accounts of their own (not reached through a linked account).
    val accounts: BankServer.Call.() -> Any = {
        BankServer.JSON.toJsonTree(balances(this).apply { stmt = emptyList() }).asJsonObject.apply { this["acc"]?.asJsonArray?.forEach { it.asJsonObject.addProperty("viaLinkedAcc", "N") } }
    }
    get(PL + "getAccountsForScreen", handler = accounts)
}
