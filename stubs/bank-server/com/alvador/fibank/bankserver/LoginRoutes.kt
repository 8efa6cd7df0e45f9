// Stand-in for the bank's server: the start and log-in services (auth rule, user info, rates, balances,
// cards, menu tree, mobile-wallet cards, P2P profile, Google Pay status), and a forgotten password.
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.data.server.LostPasswordDataServ
import com.alvador.fibank.data.server.lostPassword.LostPasswordRequestModel
import com.alvador.fibank.data.server.picklist.TypMwCardInfoServ
import com.alvador.fibank.data.server.query.SypksCustQueryAccountServ
import com.alvador.fibank.data.server.query.SypksCustQueryCustomerServ
import com.alvador.fibank.data.server.query.SytyPlMenu2Serv
import com.alvador.fibank.data.server.query.SytyPlMenu3Serv
import com.alvador.fibank.data.server.query.SytyPlMenuServ
import com.alvador.fibank.data.server.query.TypIbUserInfoServ
import com.alvador.fibank.data.server.query.custbal.SytyBalCustAccServ
import com.alvador.fibank.data.server.query.custbal.SytyBalCustCategoryServ
import com.alvador.fibank.data.server.query.custbal.SytyBalCustCcyServ
import com.alvador.fibank.data.server.query.custbal.SytyBalCustMainServ
import com.alvador.fibank.data.server.query.custbal.SytyBalCustStmtServ
import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.rest.request.ebank.GooglePayStatusResponseModel
import java.util.Date

internal fun BankServer.loginRoutes() {
    get("sywsauthprovws/provision/userAuthRule", user = false) {
        val user = bank.users.firstOrNull { it.username.equals(q("username"), true) }
        TypStatusMsgServ().apply { status = "0"; userAuthRule = user?.authRule ?: 1; externalRef = if (user?.pin != null) "A" else "N" }
    }
    get("sywsquery/sywsquery/getCustQuery") { userInfo(user) }
    get("sywsquery/sywsquery/getrate", user = false) { bank.rates.toTypedArray() }
    get("sywsquery/sywsquery/GetMenu", user = false) { menu(PUBLIC_MENU) }
    get("sywsquery/sywsquery/GetCustBal") { balances(this) }
    // A credit card carries its account's available amount (minBal), which the app shows for it.
    get("sywsquery/sywsquery/getCardsInfo") { customer.cards.onEach { if (it.cardType == "C") it.minBal = bank.account(customer, it.ibanAcNo).acyAvlBal }.toTypedArray() }
    get("sywsquery/sywsquery/getMwReadyCards") {
        customer.cards.filter { it.insId != null }.map { c ->
            TypMwCardInfoServ().apply { insId = c.insId; ibanAcNo = c.cardRef; mobileCardActive = c.mobileCardActive; keysNumber = 10 }
        }.toTypedArray()
    }
    get("sywsptp/mpl/profile") {
        bank.p2p[user.main.phone]?.takeIf { it.ibUserId == user.id }
            ?: P2PContactStatus(ibUserId = user.id, names = user.main.name, status = "N", localReg = "N", shareStatus = "N")
    }
    get("sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_USER_CUST_GOOGLE_PAY") {
        val individual = customer.type == "I"
        GooglePayStatusResponseModel(if (individual) "Y" else "N", if (individual) "Y" else "N")
    }
}

/** The user's profile: customers with their accounts and menu trees, settings, flags. */
internal fun userInfo(user: Bank.User) = TypIbUserInfoServ().apply {
    ibUserId = user.id.toDouble(); termsCond = user.termsCond; setting = user.setting; userMigrated = if (user.pin != null) "Y" else "N"
    userNewMobileDesign = if (user.newDesign) "Y" else "N"; appRateEnable = if (user.rateApp) "Y" else "N"; appUpdateModalEnbl = if (user.updateModal) "Y" else "N"; mwReload = 0
    utilityPaymentsAccepted = if (user.utilityAccepted) 1 else 0
    customer = user.customers.map { c ->
        SypksCustQueryCustomerServ().apply {
            ibCustomerId = c.id; customerNo = c.no; fullName = c.name; fullNameCyrillic = c.nameCyrillic; customerType = c.type
            mainCustomer = if (c.main) "1" else "0"; currCustomer = if (c.main) 1 else 0; activeBanking = "ACTIVE"; phoneNum = c.phone.removePrefix("+")
            email = user.email; address = "Sofia"; systemDate = Date(); resident = 1; roleName = "OWNER"
            if (c.type == "C") bulstat = c.egn else egn = c.egn
            // The identity card a person showed at the bank.
            if (c.type == "I") { identNo = "6" + c.egn.takeLast(8); identStartTime = Date(1_577_836_800_000); identEndTime = Date(1_893_456_000_000); identIssuedBy = "MVR Sofia" }
            // The new design's sections (services, products, ... profile) go to its users; the old design's drawer lists every section it gets.
            menu = menu(if (user.newDesign) CUSTOMER_MENU else CUSTOMER_MENU.take(2))
            account = c.accounts.map { a ->
                SypksCustQueryAccountServ().apply {
                    custAcNo = a.custAcNo; ibanAcNo = a.iban; ccy = a.ccy; acDesc = a.description; acDescUser = a.acDesc; category = a.category
                    branchCode = a.branchCode; defaultAccount = a.defaultAccount; ibRoleId = "1"; ibAccId = a.custAcNo.toLong()
                }
            }
        }
    }
}

/** Balances of the customer's accounts; with an Iban, that account's statement in the period asked for. */
internal fun balances(call: BankServer.Call): SytyBalCustMainServ = with(call) {
    val from = query["FromDate"]?.let { parseQueryDate(it) }
    val to = query["ToDate"]?.let { parseQueryDate(it) }
    // An empty Iban or DrCrInd (as some requests send them) asks for all.
    val drCr = query["DrCrInd"]?.takeIf { it.isNotEmpty() }
    val asked = query["Iban"]?.takeIf { it.isNotEmpty() }
    val accounts = customer.accounts.filter { asked == null || it.iban == asked || it.custAcNo == asked }
    if (accounts.isEmpty()) throw BankServer.Fail("Unknown account $asked")
    val stmt = accounts.flatMap { a -> a.stmt.orEmpty() }.filter {
        (from == null || !it.dateTime.before(from)) && (to == null || !it.dateTime.after(to)) && (drCr == null || it.dtkt == drCr)
    }.sortedByDescending { it.dateTime }
    SytyBalCustMainServ().apply {
        // One account's statement (an Iban asked for) carries the period's balance rows, as the bank's does: both designs'
        // statements read the opening and closing balance and the period's debit and credit turnover from them.
        // Each account carries its year-to-date credit and debit turnover (acyYtdToverCr/Dr, both designs' statements show them).
        val year = java.util.Calendar.getInstance().apply { time = Date(); set(java.util.Calendar.DAY_OF_YEAR, 1)
            set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0) }.time
        acc = accounts.map { a ->
            BankServer.JSON.fromJson(BankServer.JSON.toJson(a), SytyBalCustAccServ::class.java).apply {
                if (asked != null) this.stmt = a.stmt.orEmpty() + periodRows(a, from, to)
                val ytd = a.stmt.orEmpty().filter { it.trnType == "DE" && !it.dateTime.before(year) }
                acyYtdToverCr = ytd.filter { it.dtkt != "D" }.sumOf { it.amount }
                acyYtdToverDr = ytd.filter { it.dtkt == "D" }.sumOf { it.amount }
            }
        }
        this.stmt = stmt
        ccy = "BGN"
        ibCustId = customer.id
        ibUserId = user.id.toString()
        bal = accounts.sumOf { it.acyCurrBalance * bank.rate(it.ccy) }
        // The available balances per kind, in BGN, under the names the app reads (current accounts, deposits, card accounts).
        categoryBal = accounts.groupBy { it.category }.map { (cat, l) ->
            SytyBalCustCategoryServ().apply { category = AVL[cat] ?: cat; this.bal = l.sumOf { it.acyAvlBal * bank.rate(it.ccy) } }
        }
        ccyBal = accounts.groupBy { it.ccy }.map { (c, l) -> SytyBalCustCcyServ().apply { ccy = c; this.bal = l.sumOf { it.acyCurrBalance } } }
    }
}

/** [a]'s balance rows for the period from [from] to [to]: opening (OP), debit (DT) and credit (CT) turnover, closing (CL). */
private fun periodRows(a: SytyBalCustAccServ, from: Date?, to: Date?): List<SytyBalCustStmtServ> {
    val entries = a.stmt.orEmpty().filter { it.trnType == "DE" }
    fun signed(e: SytyBalCustStmtServ) = if (e.dtkt == "D") -e.amount else e.amount
    val inPeriod = entries.filter { (from == null || !it.dateTime.before(from)) && (to == null || !it.dateTime.after(to)) }
    val closing = a.acyCurrBalance - entries.filter { to != null && it.dateTime.after(to) }.sumOf { signed(it) }
    val opening = closing - inPeriod.sumOf { signed(it) }
    fun row(type: String, amount: Double) = SytyBalCustStmtServ().apply {
        trnType = type; this.amount = Math.abs(amount); dtkt = if (amount < 0 || type == "DT") "D" else "C"; ccy = a.ccy; trnAccount = a.iban
        dateTime = to ?: Date(); valueDt = dateTime
    }
    return listOf(row("OP", opening), row("DT", -inPeriod.filter { it.dtkt == "D" }.sumOf { it.amount }),
        row("CT", inPeriod.filter { it.dtkt != "D" }.sumOf { it.amount }), row("CL", closing))
}

private val AVL = mapOf("CA" to "AVL_CACC", "TD" to "AVL_TD", "CC" to "AVL_CARD_ACC")

internal fun parseQueryDate(s: String): Date? =
    runCatching { java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).parse(s) }.getOrNull()

/** The menu tree: sections, each with its items ("name:item item..."), as the drawer and the tabs read it. */
internal fun menu(sections: List<String>) = SytyPlMenuServ().apply {
    child = sections.map { s ->
        val (section, items) = s.split(':')
        SytyPlMenu2Serv().apply {
            menuName = section; menuDesc = MENU_LABELS.getValue(section); expanded = "1"
            child = items.trim().split(' ').filter { it.isNotEmpty() }.map { item ->
                val (name, sub) = (item.split('/') + "").let { it[0] to it[1] }
                SytyPlMenu3Serv().apply {
                    menuName = name; menuDesc = MENU_LABELS.getValue(name)
                    child = sub.split('+').filter { it.isNotEmpty() }.map { SytyPlMenu3Serv().apply { menuName = it; menuDesc = MENU_LABELS.getValue(it) } }
                }
            }
        }
    }
}

private val PUBLIC_MENU = listOf(
    "MAIN: LOGIN OFS_QUERY ATM_QUERY EX_RATE MOB_NEWS MOB_OFFERS CONTACTS CARD_REQ",
)

internal val CUSTOMER_MENU = listOf(
    "MAIN: START_QUERY ACC_QUERY DEP_QUERY INV_QUERY OPEN_INVESTMENT CARD_INFO DOC_PEND DOC_ORDER PAYMENT UTILITY_PMNT CURRENCY_EXCHANGE " +
        "RATE_NEGOTIATION CASH_REQ NFC_PAYMENT SCAN_QR_CODE CARD_REQ MARKETPLACE2/CARD_REQ+BANK_PACK_REQ+ACOP+" +
        // The marketplace's tiles: services (S_) and products (P_), as the products menu sorts them.
        "S_CREDIT_CARD_INSTALMENTS+S_TRANSPORT_SERVICES+P_BANK_PACKAGES+P_DEBIT_CARD_REQUEST+P_CREDIT_CARD_REQUEST+P_OVERDRAFT_EXPRESS+" +
        "P_CONSUMER_LOAN_REQUEST+P_MORTGAGE_LOAN_REQUEST " +
        "TRANSPORT_SERVICES/T_VIGNETTE+T_ROUTE_PASSES+T_COMPENSATORY_FEES+T_CHECK_VIGNETTE_VALIDITY+T_MY_VEHICLES",
    "ADDITIONAL: OFS_QUERY ATM_QUERY EX_RATE MOB_NEWS MOB_OFFERS MESSAGES NOTIFICATIONS CONTACTS " +
        "SETTINGS/SETTINGS_LANGUAGE+SETTINGS_SESSION+SETTINGS_SECURITY+SETTINGS_USERNAME+SETTINGS_PIN_CHANGE+SETTINGS_PHONE_CHANGE+" +
        "SETTINGS_3D_MAIN+SETTINGS_P2P+SETTINGS_FIBANK_TOKEN+SETTINGS_NOTIFICATIONS EXIT",
    "SERVICES: ACTION_SERV_EXCH_RATES ACTION_SERV_BRANCH_ATM ACTION_SERV_UTILITIES ACTION_SERV_TRADE_CCY ACTION_SERV_RATE_NEG " +
        "ACTION_SERV_CASH_DESK ACTION_SERV_PMT_TEN_DIGIT_CODE ACTION_SERV_CARD_INSTALLMENTS ACTION_SERV_SCAN_QR_CODE ACTION_SERV_NFC_PAYMENT ACTION_SERV_STOCKS",
    "BANK_PRODUCTS: ACTION_PRODUCT_ACC_OP ACTION_PRODUCT_DEP_OP ACTION_PRODUCT_CARD_REQ ACTION_PRODUCT_BANK_PKG ACTION_PRODUCT_OVERDRAFT_EXP " +
        "ACTION_PRODUCT_CUST_LOAN ACTION_PRODUCT_MORG_LOAN ACTION_PRODUCT_OVERDRAFT",
    "TRANSPORT: ACTION_TRANSPORT_VIGNETTE ACTION_TRANSPORT_VIGNETTE_VALIDITY ACTION_TRANSPORT_ROUTE_PASS ACTION_TRANSPORT_COMP_FEE ACTION_TRANSPORT_MY_VECHICLES",
    "ACCOUNTS: ACTION_ACC_STATEMENT ACTION_ACC_DETAILS ACTION_ACC_ALIAS ACTION_ACC_DEFAULT",
    "CARDS: ACTION_CARDS_ACTIVATION ACTION_CARDS_FREEZE ACTION_CARDS_BLOCK ACTION_CARDS_LIMITS ACTION_CARDS_ALIAS ACTION_CARDS_SHOW_DET " +
        "ACTION_CARDS_CHANGE_PIN ACTION_CARDS_REDIRECTION",
    "PAYMENTS: ACTION_PMT_NEW",
    "USER_PROFILE: ACTION_PROFILE_LANG ACTION_PROFILE_SESSION ACTION_PROFILE_AUTH_POLICY ACTION_PROFILE_CHANGE_PIN ACTION_PROFILE_CHANGE_PHONE " +
        "ACTION_PROFILE_P2P_SETTINGS ACTION_PROFILE_NOTIFICATIONS",
    "USER_PROFILE_TOP: ACTION_PROFILE_MESSAGES ACTION_PROFILE_PENDING_DOCS ACTION_PROFILE_ORDERED_DOCS",
)

/** The label the bank's menu gives each section and item. */
internal val MENU_LABELS = mapOf(
    "MAIN" to "Main", "ADDITIONAL" to "More", "SERVICES" to "Services", "BANK_PRODUCTS" to "Products", "TRANSPORT" to "Transport",
    "ACCOUNTS" to "Accounts", "CARDS" to "Cards", "PAYMENTS" to "Payments", "USER_PROFILE" to "Settings", "USER_PROFILE_TOP" to "Profile",
    "LOGIN" to "Log in", "OFS_QUERY" to "Offices", "ATM_QUERY" to "ATMs", "EX_RATE" to "Exchange rates", "MOB_NEWS" to "News",
    "MOB_OFFERS" to "Offers", "CONTACTS" to "Contacts", "CARD_REQ" to "Request a card", "START_QUERY" to "Home", "ACC_QUERY" to "Accounts",
    "DEP_QUERY" to "Deposits", "INV_QUERY" to "Investments", "OPEN_INVESTMENT" to "Open an investment", "CARD_INFO" to "Cards", "DOC_PEND" to "Pending documents",
    "DOC_ORDER" to "Ordered documents", "PAYMENT" to "Payments", "UTILITY_PMNT" to "Utility bills", "CURRENCY_EXCHANGE" to "Currency exchange",
    "RATE_NEGOTIATION" to "Rate negotiation", "CASH_REQ" to "Cash desk order", "NFC_PAYMENT" to "NFC payments", "SCAN_QR_CODE" to "Scan QR code",
    "MARKETPLACE2" to "Products", "BANK_PACK_REQ" to "Change bank package", "ACOP" to "Open an account", "TRANSPORT_SERVICES" to "Transport",
    "T_VIGNETTE" to "E-vignette", "T_ROUTE_PASSES" to "Route pass", "T_COMPENSATORY_FEES" to "Compensatory fees",
    "T_CHECK_VIGNETTE_VALIDITY" to "Vignette check", "T_MY_VEHICLES" to "My vehicles", "S_CREDIT_CARD_INSTALMENTS" to "Card installments",
    "S_TRANSPORT_SERVICES" to "Transport", "P_BANK_PACKAGES" to "Bank packages", "P_DEBIT_CARD_REQUEST" to "Debit card",
    "P_CREDIT_CARD_REQUEST" to "Credit card", "P_OVERDRAFT_EXPRESS" to "Overdraft Express", "P_CONSUMER_LOAN_REQUEST" to "Consumer loan",
    "P_MORTGAGE_LOAN_REQUEST" to "Mortgage loan", "MESSAGES" to "Messages", "NOTIFICATIONS" to "Notifications",
    "SETTINGS" to "Settings", "SETTINGS_LANGUAGE" to "Language", "SETTINGS_SESSION" to "Session timeout", "SETTINGS_SECURITY" to "Log-in and signing",
    "SETTINGS_USERNAME" to "Remember user name", "SETTINGS_PIN_CHANGE" to "Change PIN", "SETTINGS_PHONE_CHANGE" to "3-D Secure phone",
    "SETTINGS_3D_MAIN" to "3-D Secure code", "SETTINGS_P2P" to "Pay by phone", "SETTINGS_FIBANK_TOKEN" to "Software token",
    "SETTINGS_NOTIFICATIONS" to "Notification settings", "EXIT" to "Log out",
    "ACTION_SERV_EXCH_RATES" to "Exchange rates", "ACTION_SERV_BRANCH_ATM" to "Offices and ATMs", "ACTION_SERV_UTILITIES" to "Utility bills",
    "ACTION_SERV_TRADE_CCY" to "Buy and sell currency", "ACTION_SERV_RATE_NEG" to "Rate negotiation", "ACTION_SERV_CASH_DESK" to "Cash desk order",
    "ACTION_SERV_PMT_TEN_DIGIT_CODE" to "Pay by 10-digit code", "ACTION_SERV_CARD_INSTALLMENTS" to "Card installments",
    "ACTION_SERV_SCAN_QR_CODE" to "Scan QR code", "ACTION_SERV_NFC_PAYMENT" to "NFC payments", "ACTION_SERV_STOCKS" to "Investments",
    "ACTION_PRODUCT_ACC_OP" to "Open an account", "ACTION_PRODUCT_DEP_OP" to "Open a deposit", "ACTION_PRODUCT_CARD_REQ" to "Request a card",
    "ACTION_PRODUCT_BANK_PKG" to "Bank packages", "ACTION_PRODUCT_OVERDRAFT_EXP" to "Overdraft Express", "ACTION_PRODUCT_CUST_LOAN" to "Consumer loan",
    "ACTION_PRODUCT_MORG_LOAN" to "Mortgage loan", "ACTION_PRODUCT_OVERDRAFT" to "Overdraft",
    "ACTION_ACC_STATEMENT" to "Statement", "ACTION_ACC_DETAILS" to "Account details", "ACTION_ACC_ALIAS" to "Rename", "ACTION_ACC_DEFAULT" to "Default account",
    "ACTION_TRANSPORT_VIGNETTE" to "E-vignette", "ACTION_TRANSPORT_VIGNETTE_VALIDITY" to "Vignette check", "ACTION_TRANSPORT_ROUTE_PASS" to "Route pass",
    "ACTION_TRANSPORT_COMP_FEE" to "Compensatory fees", "ACTION_TRANSPORT_MY_VECHICLES" to "My vehicles",
    "ACTION_CARDS_ACTIVATION" to "Activate", "ACTION_CARDS_FREEZE" to "Freeze", "ACTION_CARDS_BLOCK" to "Block", "ACTION_CARDS_LIMITS" to "Limits",
    "ACTION_CARDS_ALIAS" to "Rename", "ACTION_CARDS_SHOW_DET" to "Card details", "ACTION_CARDS_CHANGE_PIN" to "Change PIN",
    "ACTION_CARDS_REDIRECTION" to "Card delivery", "ACTION_PMT_NEW" to "New payment",
    "ACTION_PROFILE_LANG" to "Language", "ACTION_PROFILE_SESSION" to "Session timeout", "ACTION_PROFILE_AUTH_POLICY" to "Log-in and signing",
    "ACTION_PROFILE_CHANGE_PIN" to "Change PIN", "ACTION_PROFILE_CHANGE_PHONE" to "3-D Secure phone", "ACTION_PROFILE_P2P_SETTINGS" to "Pay by phone",
    "ACTION_PROFILE_NOTIFICATIONS" to "Notification settings", "ACTION_PROFILE_MESSAGES" to "Messages",
    "ACTION_PROFILE_PENDING_DOCS" to "Pending documents", "ACTION_PROFILE_ORDERED_DOCS" to "Ordered documents",
)

/**
 * A forgotten password: the user name and e-mail give a recovery token (which stands for the app's token
 * from then on), the code sent to the phone lets the user set a new password.
 */
internal fun BankServer.passwordRoutes() {
    val xp = "sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/"
    post("/oauth2-server/api/v1/client/forgotten-password-v2", user = false) {
        val f = BankServer.form(body)
        val u = bank.users.firstOrNull { it.username.equals(f["userName"], true) && it.email.equals(f["email"], true) }
            ?: throw Fail("The user name and e-mail don't match", "SY-USER-30")
        BankServer.status("Found").apply { externalRef = bank.newSession(null, recovers = u).token }
    }
    fun BankServer.Call.recovering(): Bank.User = session?.recovers ?: throw Fail("Start the password recovery again", "SY-USER-31", 401)
    post(xp + "FN_EB_FP_GET_USER_PHONE", user = false) { BankServer.status("Found").apply { externalRef = masked(recovering().main.phone) } }
    post(xp + "FN_EB_FP_SEND_AUTH_CODE", user = false) {
        val u = recovering()
        val b = body(LostPasswordRequestModel::class.java).typUserLoginNew ?: throw Fail("Bad request body")
        if (b.smsEmail == "email" && u.customers.none { it.no == b.customerNo }) throw Fail("Wrong customer number", "SY-USER-32")
        // The recovery code has 8 digits (the app asks for 8).
        val d = Doc(bank.ref(), u, "Password recovery", null, null) {}.apply { smsCode = bank.sendSms(8) }
        bank.docs[d.refNo] = d
        BankServer.status("The code was sent").apply { externalRef = d.refNo }
    }
    post(xp + "FN_EB_FP_UPDATE_PASSWORD", user = false) {
        val u = recovering()
        val b = BankServer.JSON.fromJson(body, com.google.gson.JsonObject::class.java)
        val data = BankServer.JSON.fromJson(b["typUserLoginNew"], LostPasswordDataServ::class.java) ?: throw Fail("Bad request body")
        val d = bank.docs[b["docId"]?.asString]?.takeIf { it.user == u && it.status == "WP" } ?: throw Fail("Ask for a code first", "SY-USER-33")
        if (d.smsCode != data.confirmationCode) throw Fail("Wrong code", "SY-USER-05")
        val pw = data.newPassword
        if (pw == null || pw.length < 8 || pw.none { it.isDigit() } || pw.none { it.isLetter() }) throw Fail("The password needs 8 characters with letters and digits", "SY-USER-34")
        if (pw != data.confirmPassword) throw Fail("The passwords don't match", "SY-USER-35")
        u.password = pw; u.failedLogins = 0; d.status = "UP"
        bank.sessions.remove(session!!.token)
        BankServer.status("The password was changed")
    }
    post("/EBank/api/v1/sywssave/sywssave/savePasswordChange", status = false, open = true) {
        val f = BankServer.form(body).ifEmpty { body(Map::class.java).mapKeys { it.key.toString() }.mapValues { it.value.toString() } }
        val u = bank.users.firstOrNull { it.id.toString() == f["ibUserId"] } ?: throw Fail("Unknown user", "SY-USER-18", 401)
        if (u.password != f["oldPassword"]) throw Fail("Wrong password", "SY-USER-18", 401)
        val pw = f["newPassword"]
        if (pw == null || pw.length < 8 || pw != f["confirmPassword"]) throw Fail("The new passwords don't match or are too short", "SY-USER-35")
        u.password = pw
        BankServer.status("The password was changed")
    }
}
