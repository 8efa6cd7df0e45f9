// Stand-in for the bank's server: the offices, cash machines and news, and cash-desk orders (withdrawing or
// paying in cash at an office on a chosen day, and large withdrawals ordered in advance).
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.data.server.query.AtmInfoServ
import com.alvador.fibank.data.server.query.CityServ
import com.alvador.fibank.data.server.query.NewsItemServ
import com.alvador.fibank.data.server.query.OfficeInfoServ
import com.alvador.fibank.data.server.query.OfficePhoneServ
import com.alvador.fibank.data.server.query.TypIbOfficeWorkTimeServ
import com.alvador.fibank.ui.cashbranch.responseModel.CashDeskAmountResponseModel
import com.alvador.fibank.ui.cashbranch.responseModel.CashDeskAvailableAmountResponseModel
import com.alvador.fibank.ui.cashbranch.responseModel.CashDeskDateResponseModel
import com.alvador.fibank.ui.cashbranch.summary.response.CashDeskSummaryResponseModel
import java.util.Calendar
import java.util.Date

private const val XP = "sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/"
/** Above this (in BGN) cash is ordered days ahead; an office holds at most [OFFICE_CASH] a day. */
private const val SAME_DAY_LIMIT = 5000.0
private const val OFFICE_CASH = 50000.0
private val CASH_CCY = setOf("BGN", "EUR", "USD", "GBP", "CHF")

class Office(val id: Int, val cityId: Int, val city: String, val name: String, val address: String, val lat: Double, val lon: Double, val atm: Boolean)

val OFFICES = listOf(
    Office(1, 1, "Sofia", "Head office", "37 Dragan Tsankov Blvd", 42.6695, 23.3521, true),
    Office(2, 1, "Sofia", "Vitosha", "12 Vitosha Blvd", 42.6930, 23.3190, true),
    Office(3, 2, "Plovdiv", "Plovdiv centre", "5 Knyaz Alexander I St", 42.1466, 24.7490, false),
    Office(4, 3, "Varna", "Varna centre", "22 Slivnitsa Blvd", 43.2047, 27.9105, false),
    Office(5, 4, "Burgas", "Burgas centre", "8 Aleksandrovska St", 42.4958, 27.4710, false),
)

private fun office(code: String?) = OFFICES.firstOrNull { it.id.toString() == code } ?: throw Fail("Unknown office $code", "SY-BRN-01")

private fun days(n: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, n) }.time

private fun date(f: Map<*, *>): Date = (f["trnDate"] as String?)?.let { BankServer.JSON.fromJson("\"$it\"", Date::class.java) } ?: throw Fail("Choose a day", "SY-BRN-06")

private fun amount(s: String?) = s?.replace(',', '.')?.toDoubleOrNull()?.takeIf { it > 0 } ?: throw Fail("Wrong amount $s", "SY-BRN-02")

/** The fee for a cash withdrawal, in the account's currency: 0.3%, at least 1 BGN. */
private fun Bank.cashFee(bgn: Double, accCcy: String) = Math.max(bgn * 0.003, 1.0) / rate(accCcy)

internal fun BankServer.branchRoutes() {
    get(XP + "EB_BRN_VALIDATE_AMOUNT") {
        val acc = bank.account(customer, q("accountNo"))
        val ccy = q("ccy").takeIf { it in CASH_CCY } ?: throw Fail("No cash in ${q("ccy")}", "SY-BRN-03")
        val amount = amount(q("amount"))
        val rate = bank.rate(ccy) / bank.rate(acc.ccy)
        // (transactionType: the screen's, DNR a deposit, WNR and WWR withdrawals)
        val withdraw = q("transactionType") in setOf("1001", "WNR", "WWR")
        val charge = if (withdraw) bank.cashFee(amount * bank.rate(ccy), acc.ccy) else 0.0
        CashDeskAmountResponseModel().apply {
            this.rate = rate; netAmount = amount * rate; this.charge = charge
            if (withdraw && amount * rate + charge > acc.acyAvlBal) {
                errorMsg = "The available balance is not enough"; errorLimit = "OVER"
                correctAmount = "%.2f".format(java.util.Locale.US, Math.floor((acc.acyAvlBal - charge) / rate * 100) / 100)
            }
        }
    }
    get(XP + "EB_BRN_CHECK_AVAILABLE_AMOUNT") {
        val bgn = amount(q("amount")) * bank.rate(q("ccy"))
        bank.account(customer, q("account"))
        val ordered = bank.docs.values.filter { it.type == "BRN_TRN" && it.status != "CL" && (it.body as? Map<*, *>)?.get("trnDate") == q("transactionDate") }
            .sumOf { it.amount * bank.rate(it.ccy ?: "BGN") }
        CashDeskAvailableAmountResponseModel().apply { if (bgn + ordered > OFFICE_CASH) message = "The office can't pay out this amount that day" }
    }
    get(XP + "EB_BRN_CASH_REQ_DATE") {
        office(q("officeId"))
        val over = amount(q("amount")) * bank.rate(q("ccy")) > SAME_DAY_LIMIT
        CashDeskDateResponseModel().apply { cashReqType = if (over) "OVER" else "UNDER"; nextDate = days(if (over) 2 else 0); maxNextDate = days(30) }
    }
    // The app's order forms (CashDeskOperationForm, ...RequestForm): amount, ccy, accountNo, officeCode, trnDate, narrative...
    val save: BankServer.Call.(String) -> Any = { code ->
        val f = body(Map::class.java)
        val acc = bank.account(customer, f["accountNo"] as String?)
        val ccy = (f["ccy"] as String?)?.takeIf { it in CASH_CCY } ?: throw Fail("No cash in ${f["ccy"]}", "SY-BRN-03")
        val amount = amount(f["amount"] as String?)
        val o = office(f["officeCode"] as String?)
        if (f["termsAndConditions"] != "Y") throw Fail("Accept the terms", "SY-BRN-04")
        val withdraw = code != "1401"
        val total = if (withdraw) amount * bank.rate(ccy) / bank.rate(acc.ccy) + bank.cashFee(amount * bank.rate(ccy), acc.ccy) else 0.0
        if (total > acc.acyAvlBal) throw Fail("Insufficient available balance", "SY-PMT-02")
        if (code == "OVER" && date(f).before(days(1))) throw Fail("Order large amounts at least two days ahead", "SY-BRN-07")
        else if (withdraw && code != "OVER" && amount * bank.rate(ccy) > SAME_DAY_LIMIT) throw Fail("Order amounts over $SAME_DAY_LIMIT BGN in advance", "SY-BRN-05")
        cashOrder(if (withdraw) "1001" else code, f["narrative"] as String?, acc.iban, o, ccy, amount, date(f), total)
    }
    post(XP + "EB_BRN_UPL_TRN_MAKER_1001") { save("1001") }
    post(XP + "EB_BRN_UPL_TRN_MAKER_1401") { save("1401") }
    post(XP + "EB_BRN_UPL_CASH_REQ") { save("OVER") }
    get(XP + "EB_BRN_GET_SUMMARY") {
        val d = doc()
        val b = d.body as Map<*, *>
        val acc = bank.account(customer, d.drAcc)
        CashDeskSummaryResponseModel().apply {
            amount = d.amount; ccy = d.ccy; charge = b["charge"] as Double; rate = bank.rate(d.ccy!!) / bank.rate(acc.ccy)
            totalAmount = b["total"] as Double; trnDate = b["date"] as Date?; refNo = d.refNo; status = d.status; iban = acc.iban
            accDesc = acc.acDesc; accType = acc.category; office = b["office"] as String; branch = b["branch"] as String; remarks = d.description
            operationType = b["code"] as String; officeWorktime = days(0)
        }
    }
}

/** Saves a cash-desk order; signing it reserves a withdrawal's [total] (with the fee) on the account. */
private fun BankServer.Call.cashOrder(code: String, text: String?, iban: String, o: Office, ccy: String, amount: Double, date: Date?, total: Double): Any {
    val acc = bank.account(customer, iban)
    val charge = if (total > 0) bank.cashFee(amount * bank.rate(ccy), acc.ccy) else 0.0
    val body = mapOf("code" to code, "office" to o.name, "branch" to o.city, "date" to date, "trnDate" to date?.let { java.text.SimpleDateFormat("MM/dd/yyyy").format(it) },
        "charge" to charge, "total" to total)
    return saveDoc(text ?: if (code == "1001") "Cash withdrawal" else "Cash deposit", "BRN_TRN", body,
        { this.amount = amount; this.ccy = ccy; drAcc = iban; crName = o.name }) {
        if (total > 0) bank.debit(acc, total, o.name, "Cash withdrawal order $refNo at ${o.name}")
    }
}

/** Cash machines away from the offices: city, address, latitude, longitude, takes cash in. */
private val ATMS = listOf(Triple(1, "Airport Terminal 2", doubleArrayOf(42.6952, 23.4062)), Triple(2, "Main station", doubleArrayOf(42.1375, 24.7410)))

/** The offices by city, as the office screens and the card requests show them. */
internal fun officeCities() = OFFICES.groupBy { it.cityId }.map { (id, l) ->
    CityServ().apply {
        cityId = id.toString(); cityName = l.first().city; city = cityName
        offices = l.map { o ->
            OfficeInfoServ().apply {
                this.id = o.id.toString(); this.name = o.name; address = o.address; latitude = o.lat.toString(); longitude = o.lon.toString()
                isWorking = "Y"; isWorkingCashDesk = "Y"; phones = arrayOf(BankServer.make<OfficePhoneServ>("phone" to "+35928000" + o.id)); faxes = arrayOf()
                worktime = arrayOf(BankServer.make<TypIbOfficeWorkTimeServ>("startTime" to "09:00", "endTime" to "17:30", "satStartTime" to "10:00", "satEndTime" to "14:00"))
            }
        }.toTypedArray()
    }
}.toTypedArray()

/** The offices and cash machines by city, and the bank's news, as the public screens show them. */
internal fun BankServer.infoRoutes() {
    get("sywsquery/sywsquery/getOffices", user = false) { officeCities() }
    get("sywsquery/sywsquery/getAtms", user = false) {
        OFFICES.groupBy { it.cityId }.map { (id, l) ->
            CityServ().apply {
                cityId = id.toString(); cityName = l.first().city; city = cityName
                atmList = (OFFICES.filter { it.cityId == id && it.atm }.map { Triple(it.id, it.address, doubleArrayOf(it.lat, it.lon)) } +
                    ATMS.filter { it.first == id }.map { Triple(100 + it.first, it.second, it.third) }).map { (n, addr, at) ->
                    BankServer.make<AtmInfoServ>("id" to n, "address" to addr, "latitude" to at[0], "longitude" to at[1], "cashIn" to if (n < 100) "Y" else "N",
                        "unsighted" to "N", "changed" to java.util.Date())
                }.toTypedArray()
            }
        }.toTypedArray()
    }
    get("sywsquery/sywsquery/getMobileNews", user = false) {
        listOf("New mobile app" to "Pay by phone number, now in the app.", "Card offer" to "No fee for the first year of a credit card.",
            "Holiday hours" to "Offices work 10:00-14:00 on holidays.").mapIndexed { i, (t, d) ->
            BankServer.make<NewsItemServ>("newsId" to i + 1, "newsTitle" to t, "newsDescription" to d, "type" to if (i == 1) "add" else "news",
                "modified" to java.util.Date(), "newsLink" to "",
                "imageUrl" to "http://" + exchange.requestHeaders.getFirst("Host") + "/news/${i + 1}.png")
        }.toTypedArray()
    }
}
