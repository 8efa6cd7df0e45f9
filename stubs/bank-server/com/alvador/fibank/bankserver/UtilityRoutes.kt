// Stand-in for the bank's server: utility payments (merchants, subscriptions, bills, paying them, the
// payments' status, details and printed advices).
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.data.server.utility.EpayWsResponseServ
import com.alvador.fibank.data.server.utility.TypUpDueRegServ
import com.alvador.fibank.data.server.utility.TypUpDueServ
import com.alvador.fibank.data.server.utility.TypUpMerchantCategoryServ
import com.alvador.fibank.data.server.utility.TypUpMerchantsServ
import com.alvador.fibank.data.server.utility.TypUpPaymentDetServ
import com.alvador.fibank.data.server.utility.TypUpPaymentHistoryServ
import com.alvador.fibank.data.server.utility.TypUpPaymentMasterServ
import com.alvador.fibank.data.server.utility.TypUpPaymentServ
import java.util.Date

private const val UP = "sywsutilitypaymentsws/sywsutilitypaymentsws/"
private const val UM = "sywsutilitypaymain/sywsutilitypaymaint/"
/** The bank's fee for one utility payment, in BGN. */
const val UTILITY_FEE = 0.5

internal fun Bank.merchant(id: String?): TypUpMerchantsServ =
    merchants.flatMap { it.categoryMerchants.toList() }.firstOrNull { it.merchantId == id } ?: throw Fail("Unknown merchant $id", "SY-UP-01")

private fun Bank.category(m: TypUpMerchantsServ) = merchants.first { it.categoryId == m.merchantCategory }

/** The unpaid bills of a subscriber; a subscriber number the merchant doesn't know is refused. */
internal fun Bank.bills(merchantId: String?, subscr: String?): MutableList<TypUpDueServ> {
    merchant(merchantId)
    return bills["$merchantId/$subscr"] ?: throw Fail("No subscriber $subscr at this merchant", "SY-UP-02")
}

internal fun BankServer.utilityRoutes() {
    post(UM + "activateForClient") {
        user.utilityAccepted = true
        BankServer.status("Utility payments activated")
    }
    get(UM + "getMerchants") {
        val id = query["CategoryId"]?.toIntOrNull()
        bank.merchants.filter { id == null || it.categoryId == id }.map { c ->
            if (query["CategoryOnly"] != "Y") c else TypUpMerchantCategoryServ().apply {
                categoryId = c.categoryId; categoryName = c.categoryName; categoryType = c.categoryType; allowedForOneTimePmt = c.allowedForOneTimePmt
            }
        }.toTypedArray()
    }
    get(UP + "checkBill") {
        val dues = bank.bills(q("MerchantId"), q("SubscrNumber"))
        EpayWsResponseServ().apply {
            status = "00"; amount = dues.sumOf { it.amount }; inv = dues.firstOrNull()?.dueId; shortdesc = dues.firstOrNull()?.custName
            longdesc = dues.joinToString("; ") { it.longDesc }; secondid = q("SubscrNumber")
        }
    }
    get(UP + "getStateTaxesForRegister") {
        val m = bank.merchant(q("category"))
        bank.bills.values.flatten().filter { it.merchantId == m.merchantId && it.egn == customer.egn }.distinctBy { it.subscriptionId }.toTypedArray()
    }
    get(UM + "getUpClient") {
        val id = query["SubscriptionId"]
        user.subscriptions.filter { id == null || it.subscriptionId == id }.toTypedArray()
    }
    post(UM + "saveUpClient") {
        val reg = body(TypUpDueRegServ::class.java)
        // A new subscriber comes with its number as merchantRefNo (a subscriptionId is the bank's, of one registered).
        if (reg.subscriptionId.isNullOrBlank()) reg.subscriptionId = reg.merchantRefNo
        val m = bank.merchant(reg.merchantId)
        if (reg.subscriptionId.isNullOrBlank()) throw Fail("The subscriber number is empty", "SY-UP-03")
        if (m.subscrNumberRe != null && !reg.subscriptionId.matches(Regex(m.subscrNumberRe))) throw Fail("Wrong subscriber number: ${m.subscrNumberReHelp}", "SY-UP-03")
        bank.bills(reg.merchantId, reg.subscriptionId)
        if (reg.payAccount != null) bank.account(customer, reg.payAccount)
        val u = user
        saveDoc("Utility subscriber ${reg.subscriptionId}") {
            u.subscriptions.removeAll { it.merchantId == reg.merchantId && it.subscriptionId == reg.subscriptionId }
            u.subscriptions += reg.apply { merchantName = m.fullName; categoryType = bank.category(m).categoryType; if (active == null) active = "Y" }
        }
    }
    get(UP + "getPendingPayments") {
        user.subscriptions.filter { it.active == "Y" }.flatMap { s ->
            bank.bills["${s.merchantId}/${s.subscriptionId}"].orEmpty().onEach {
                it.subscriptionAlias = s.subscriptionAlias; it.dfltPayAccount = s.payAccount; it.dfltPayFrom = s.payFrom
                it.automaticPayment = s.automaticPayment; it.payAccountDesc = s.payAccountDesc
            }
        }.toTypedArray()
    }
    get(UP + "getSinglePayment") {
        val dues = query["SubscrId"]?.let { id -> bank.bills.values.firstOrNull { l -> l.any { it.subscriptionId == id } } }
            ?: bank.bills(q("MerchantId"), q("SubscrNumber"))
        dues.firstOrNull() ?: throw Fail("Nothing to pay", "SY-UP-04")
    }
    post(UP + "savePayments") {
        val payments = body(TypUpPaymentMasterServ::class.java).payments.orEmpty().toList()
        if (payments.isEmpty()) throw Fail("No payment", "SY-UP-05")
        val dues = payments.map { p ->
            bank.bills.values.flatten().firstOrNull { it.dueId == p.dueId && it.merchantId == p.merchantId }
                ?.takeIf { Math.abs(it.amount - p.amount) < 0.005 } ?: throw Fail("The bill ${p.dueId} is paid or changed", "SY-UP-06")
        }
        val acc = bank.account(customer, payments.first().payAccount)
        // A bill's amount is its total: the bill (amountNet) and the bank's fee (amountFee), taken once.
        val total = dues.sumOf { it.amount } / bank.rate(acc.ccy)
        if (total > acc.acyAvlBal + 1e-9) throw Fail("Insufficient available balance", "SY-PMT-02")
        val u = user
        saveDoc("Utility payments") {
            bank.debit(acc, total, dues.first().merchantName, "Utility payments " + dues.joinToString { it.subscriptionId })
            bank.bills.values.forEach { it.removeAll(dues) }
            u.utilityPayments += payments.map { p ->
                p.apply { docId = refNo; paymentId = bank.ref(); processStatus = "UP"; tpStatusCode = "TP_OK"; tpStatus = "Paid"; dt = BankServer.JSON.toJson(Date()).trim('"'); amountFee = UTILITY_FEE; amountNet = amount - UTILITY_FEE }
            }
        }
    }
    get(UM + "getPaymentHistory") {
        val from = query["FromDate"]?.let { parseQueryDate(it) }
        val to = query["ToDate"]?.let { parseQueryDate(it) }
        user.utilityPayments.filter { p -> bank.docs[p.docId]?.created?.let { (from == null || !it.before(from)) && (to == null || !it.after(to)) } ?: true }.map { p ->
            BankServer.make<TypUpPaymentHistoryServ>("paymentId" to p.paymentId, "amount" to p.amount, "amountFee" to p.amountFee, "amountNet" to p.amountNet,
                "ccy" to (p.ccy ?: "BGN"), "categoryType" to p.categoryType, "longDesc" to p.longDesc, "merchantName" to bank.merchant(p.merchantId).fullName,
                "payAccount" to p.payAccount, "payAccountDesc" to (bank.ownAccount(p.payAccount)?.acDesc ?: p.payAccount), "paymentDate" to bank.docs[p.docId]?.created, "paymentType" to if (p.categoryType == "MUNTAX") "TAX" else "UTP",
                "status" to if (p.tpStatusCode == "TP_OK") "00" else "UP-ERROR", "statusDesc" to p.tpStatus, "subscriptionAlias" to p.subscriptionId)
        }.toTypedArray()
    }
    get(UM + "getCurrStat") { user.utilityPayments.filter { it.docId == q("DocId") }.toTypedArray() }
    get(UM + "getPaymentDet") {
        val p = user.utilityPayments.firstOrNull { it.paymentId == q("PaymentId") } ?: throw Fail("Unknown payment", "SY-UP-07")
        val m = bank.merchant(p.merchantId)
        val det = TypUpPaymentDetServ().apply {
            merchantRefNo = p.merchantRefNo; payFrom = p.payFrom; amount = "%.2f".format(p.amountNet); customerName = p.custName
            dueDate = p.dueDate?.let { BankServer.JSON.toJson(it).trim('"') }; egn = p.egn; fullAmount = "%.2f".format(p.amount)
            installmentNo = p.instNo; interest = "%.2f".format(p.interest); period = p.taxPeriod; merchantName = m.fullName
            categoryType = p.categoryType; longDesc = p.longDesc; paymentStatus = p.tpStatus; amountFee = p.amountFee; amountNet = p.amountNet
        }
        query["GUID"]?.let { g ->
            bank.prints[g] = BankServer.pdf(listOf("Utility payment ${p.paymentId}", "Merchant: ${m.fullName}", "Subscriber: ${p.subscriptionId}",
                "Amount: ${det.amount} BGN, fee ${"%.2f".format(p.amountFee)} BGN", "Account: ${p.payAccount}", "Status: ${p.tpStatus}"))
        }
        det
    }
    get("sywsadvicews/sywsadvice/generate/custom/*") { bank.prints[rest] ?: throw Fail("Nothing to print", "SY-PDF-01", 404) }
}

/** Electricity, water, telephone and local taxes, with bills for the demo customers' subscribers. */
internal fun Bank.seedUtilities() {
    fun category(id: Int, name: String, type: String, vararg m: TypUpMerchantsServ) = TypUpMerchantCategoryServ().apply {
        categoryId = id; categoryName = name; categoryType = type; allowedForOneTimePmt = if (type == "MUNTAX") "N" else "Y"
        categoryMerchants = m.map { it.apply { merchantCategory = id; categoryName = name } }.toTypedArray()
    }.also { merchants += it }
    fun merchant(id: String, name: String, re: String, help: String) = TypUpMerchantsServ().apply {
        merchantId = id; fullName = name; fullNameEn = name; webName = name; merchantShortDesc = name; active = "Y"; merchantInvoice = 1
        subscrNumberRe = re; subscrNumberReHelp = help; subscrNumberType = "Subscriber number"
    }
    fun bill(m: String, subscr: String, c: Bank.Customer, amount: Double, text: String, type: String = "UTIL", api: String? = null) = TypUpDueServ().apply {
        merchantId = m; merchantName = merchant(m).fullName; subscriptionId = subscr; dueId = ref(); this.amount = amount + UTILITY_FEE; amountFee = UTILITY_FEE
        amountNet = amount; ccy = "BGN"; custName = c.name; egn = c.egn; address = "Sofia"; longDesc = text; shortDesc = text; kindDebt = "1"
        categoryType = type; categoryApiType = api; dueDate = Date(System.currentTimeMillis() + 14L * 24 * 3600 * 1000); merchantRefNo = subscr
        if (type == "MUNTAX") { municipality = "Sofia"; regNum = subscr; taxPeriod = "2024"; instNo = "1" }
    }.also { bills.getOrPut("$m/$subscr") { mutableListOf() } += it }
    category(1, "Electricity", "UTIL", merchant("EVN", "Electricity supply", "\\d{10}", "10 digits"))
    category(2, "Water", "UTIL", merchant("WATER", "Water supply", "\\d{6,8}", "6 to 8 digits"))
    category(3, "Telecom", "UTIL", merchant("TEL", "Telecom operator", "\\d{9}", "9 digits"))
    category(4, "Local taxes", "MUNTAX", merchant("MUN", "Municipality of Sofia", "[A-Z0-9]{6,12}", "parcel number"))
    category(5, "Payment codes", "PAYFLY", merchant("PAYFLY", "Online shops' payment codes", "\\d{10}", "10 digits"))
    val ivan = users[0].main
    bill("EVN", "3000123456", ivan, 84.32, "Electricity, last month")
    bill("WATER", "1234567", ivan, 23.10, "Water, last month")
    bill("TEL", "888100200", ivan, 35.99, "Mobile plan")
    bill("MUN", "F1234A", ivan, 120.00, "Property tax", "MUNTAX", "MUNTAX_SOFIA")
    bill("PAYFLY", "4711052311", ivan, 64.90, "Online order 52311", "PAYFLY")
    bills["EVN/3000999999"] = mutableListOf()
    // The month before's water bill, paid: the payments' history holds it.
    val paid = Doc(ref(), users[0], "Utility payments", null, null) {}.apply { status = "UP" }.also { docs[it.refNo] = it }
    users[0].utilityPayments += TypUpPaymentServ().apply {
        merchantId = "WATER"; subscriptionId = "1234567"; merchantRefNo = "1234567"; docId = paid.refNo; paymentId = ref(); amountNet = 21.40; amountFee = UTILITY_FEE; amount = amountNet + amountFee
        ccy = "BGN"; categoryType = "UTIL"; longDesc = "Water, the month before"; custName = ivan.name; payAccount = ivan.accounts[0].iban; payFrom = "ACCOUNT"
        processStatus = "UP"; tpStatusCode = "TP_OK"; tpStatus = "Paid"
    }
    users[0].subscriptions += TypUpDueRegServ().apply {
        merchantId = "EVN"; merchantName = "Electricity supply"; subscriptionId = "3000123456"; subscriptionAlias = "Home"; active = "Y"
        categoryType = "UTIL"; payAccount = ivan.accounts[0].iban; payFrom = "ACCOUNT"; automaticPayment = "N"; customerName = ivan.name
    }
}
