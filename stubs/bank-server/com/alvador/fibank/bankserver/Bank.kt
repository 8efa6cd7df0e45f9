// Stand-in for the bank's server: its in-memory state, seeded with two demo users, held in the app's own
// server classes so that what the server stores is what it answers.
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.data.compensatoryfees.DelictsCompensatoryFees
import com.alvador.fibank.data.installments.InstallmentPlanTot
import com.alvador.fibank.data.installments.InstallmentSaveInfo
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.data.server.query.TypIbCardAuthServ
import com.alvador.fibank.data.server.query.TypIbMessagesServ
import com.alvador.fibank.data.server.query.TypRatesServ
import com.alvador.fibank.data.server.query.TypUserSettingServ
import com.alvador.fibank.data.server.query.custbal.SytyBalCustAccServ
import com.alvador.fibank.data.server.query.custbal.SytyBalCustStmtServ
import com.alvador.fibank.data.server.utility.TypUpDueRegServ
import com.alvador.fibank.data.server.utility.TypUpDueServ
import com.alvador.fibank.data.server.utility.TypUpMerchantCategoryServ
import com.alvador.fibank.data.server.utility.TypUpPaymentServ
import com.alvador.fibank.data.server.payment.RateNegotiationServ
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.Date
import java.util.UUID

class Bank {
    class Customer(val id: String, val no: String, val name: String, val type: String, val main: Boolean, val phone: String, val egn: String, val nameCyrillic: String = name) {
        val accounts = mutableListOf<SytyBalCustAccServ>()
        val cards = mutableListOf<SypksCustQueryCardsServ>()
        var bankPackage = "PKG_START"
    }

    class User(val id: Long, val username: String, var password: String, val customers: List<Customer>, val newDesign: Boolean) {
        val setting = TypUserSettingServ().apply { language = "BG"; sessionTimeOut = 10; showAvlBal = 1; saveUsernameLogon = 1 }
        var pin: String? = null
        var deviceId: String? = null
        var failedLogins = 0
        /** The terms status the log-in reads: [TERMS_ACCEPTED] once the customer accepted the bank's current terms. */
        var termsCond = TERMS_ACCEPTED
        val notifications = defaultNotifications()
        /** Push tokens and the devices the user logged in from (OS, last log-in), by device id. */
        val pushTokens = HashMap<String, String>()
        val devices = HashMap<String, Pair<String, Date>>()
        val softTokens = mutableListOf<SoftToken>()
        /** Payment templates (by id), favourite beneficiaries, negotiated rates. */
        val templates = LinkedHashMap<String, JsonObject>()
        val beneficiaries = mutableListOf<JsonObject>()
        val negotiations = mutableListOf<RateNegotiationServ>()
        /** Notices for the dashboard (id to text) and those read. */
        val dashNotices = linkedMapOf("N1" to "Our offices work shorter hours on the holidays.")
        val dashRead = mutableSetOf<String>()
        /** The user's saved vehicles (as the app sends them). */
        val vehicles = mutableListOf<JsonObject>()
        /** The customer declared where his money comes from (the anti-money-laundering declaration). */
        var dopkDeclared = false
        /** The device activation under way, and the activated token's keys and counter. */
        var activation: Activation? = null
        var otpKey: ByteArray? = null
        var qrKey: ByteArray? = null
        var otpCounter = 1L
        /** The phone numbers the user last paid by phone. */
        val p2pRecent = mutableListOf<String>()
        var authRule = 1
        /** The bank asks this user to rate the app, and to take the store's newer version (appRateEnable, appUpdateModalEnbl). */
        var rateApp = false
        var updateModal = false
        var utilityAccepted = false
        /** The 3-D Secure phone (null: the customer's) and code. */
        var phone3d: String? = null
        var acsPint = "1234"
        val messages = mutableListOf<TypIbMessagesServ>()
        /** Utility subscriptions and the utility payments made. */
        val subscriptions = mutableListOf<TypUpDueRegServ>()
        val utilityPayments = mutableListOf<TypUpPaymentServ>()
        val main get() = customers.first { it.main }
        val email get() = "$username@mail.example"
    }

    /**
     * A token the bank issued; [user] is null for the app's own (client credentials) token and for a password
     * recovery token, which names the user it recovers in [recovers].
     */
    class Session(val user: User?, val token: String, val refreshToken: String, val recovers: User? = null)

    val users = mutableListOf<User>()
    val sessions = HashMap<String, Session>()
    val rates = mutableListOf<TypRatesServ>()
    val docs = HashMap<String, Doc>()
    /** A card's freeze status (BLOCK, UNBLOCK, PERMANENT_BLOCK), by card ref. */
    val freeze = HashMap<String, String>()
    var lastSmsCode: String? = null
    /** Utility merchants by category, and the bills they sent, by "merchantId/subscription number". */
    val merchants = mutableListOf<TypUpMerchantCategoryServ>()
    val bills = HashMap<String, MutableList<TypUpDueServ>>()
    /** Card numbers, PINs and authorised purchases, by card ref; the lower-limit offers, by customer id. */
    val pans = HashMap<String, String>()
    val cardPins = HashMap<String, String>()
    val auths = HashMap<String, MutableList<TypIbCardAuthServ>>()
    val iccallOffers = HashMap<String, String>()
    /** The customers approved for the credit card for all (ICCALL), by id. */
    val iccallCustomers = mutableSetOf<String>()
    /** The office each card is picked up at, by card ref. */
    val cardOffices = HashMap<String, String>()
    /** Card limits and channels as the customer set them, and the instalment plans, by card ref and by purchase id. */
    val cardRisk = HashMap<String, JsonObject>()
    val installments = HashMap<String, InstallmentSaveInfo>()
    /** The activation codes of cards registered for the phone's wallet, and the secrets for pushing cards to Google Pay, by card ref. */
    val walletCodes = HashMap<String, String>()
    /** The wallet cards' PIN pages not yet opened: the PIN, by the page's one-time name. */
    val pinPages = HashMap<String, String>()
    private val cardSecrets = HashMap<String, String>()
    /** Approved overdraft limits (BGN) the customers may take, by customer id. */
    val overdraftOffers = HashMap<String, Double>()
    /** The payments-by-phone directory, by phone number. */
    val p2p = HashMap<String, P2PContactStatus>()
    /** The road-toll system's vignettes and unpaid offences. */
    val vignettes = mutableListOf<Vignette>()
    val delicts = mutableListOf<DelictsCompensatoryFees>()
    /** A partner's activation codes for credit-card applications, and the applications received. */
    val partnerCodes = mutableSetOf("MT-482913")
    val cardApplications = mutableListOf<Any>()
    /** People becoming customers online, by personal number. */
    val prospects = HashMap<String, Prospect>()
    /** Opens a video identification for a prospect at the identification provider and gives its token (tests join their provider here). */
    var videoIdSession: () -> String = { java.util.UUID.randomUUID().toString() }
    /** Accounts at other banks, the consents to reach them, and the queries put to those banks, by id. */
    val outerAccounts = mutableListOf<OuterAccount>()
    val consents = HashMap<String, Consent>()
    val psd2Queries = HashMap<String, Map<String, Any?>>()
    /** How the customer has each account shown (IBAN_SYSTEM_NAME, IBAN_CCY, IBAN_SYNONYM: his own name), by IBAN. */
    val ibanViews = HashMap<String, String>()
    /** Stored files (uploaded copies, the bank's documents), by id. */
    val files = HashMap<String, ByteArray>()
    /** Contracts handed out for opening an account, by id. */
    val contracts = HashMap<String, String>()
    /** Documents prepared for printing, by the GUID the app gave. */
    val prints = HashMap<String, ByteArray>()
    /** BP_ISO_20022_ACTIVE: "1" while budget payments go by ISO 20022 (no document's type, number and dates). */
    var budgetIso20022 = "1"
    private val random = SecureRandom()
    private var nextRef = 1000L

    fun newSession(user: User?, recovers: User? = null) = Session(user, UUID.randomUUID().toString(), UUID.randomUUID().toString(), recovers)
        .also { sessions[it.token] = it }

    /** A password sign-in: the password, or the PIN once the device is activated, or a refresh token. */
    fun signIn(username: String?, password: String?, refreshToken: String?, systemId: String?, securityCode: String?): Session {
        if (username == null && refreshToken != null) return refresh(refreshToken)
        val user = users.firstOrNull { it.username.equals(username, true) }
            ?: throw Fail("Wrong user name or password", "SY-USER-18", 401)
        if (user.failedLogins >= MAX_FAILED_LOGINS) throw Fail("The user is locked after too many wrong passwords", "SY-USER-11", 401)
        val pinOk = user.pin != null && password == user.pin
        if (password != user.password && !pinOk) {
            user.failedLogins++
            throw if (user.failedLogins >= MAX_FAILED_LOGINS) Fail("The user is locked after too many wrong passwords", "SY-USER-11", 401)
            else Fail("Wrong user name or password", "SY-USER-18", 401)
        }
        if (securityCode != null && securityCode != lastSmsCode) throw Fail("Wrong security code", "SY-USER-05", 401)
        user.failedLogins = 0
        if (systemId != null && securityCode != null) user.deviceId = systemId
        return newSession(user)
    }

    fun refresh(refreshToken: String?): Session {
        val old = sessions.values.firstOrNull { it.refreshToken == refreshToken && it.user != null }
            ?: throw Fail("The session has expired", "SY-AUTH-03", 401)
        sessions.remove(old.token)
        return newSession(old.user)
    }

    /** A fresh one-time code "sent" to the customer's phone; tests read it from [lastSmsCode]. */
    fun sendSms(digits: Int = 6): String = (1..digits).joinToString("") { random.nextInt(10).toString() }.also { lastSmsCode = it }

    fun ref() = "FT" + (nextRef++)

    fun account(customer: Customer, iban: String?) =
        customer.accounts.firstOrNull { it.iban == iban || it.custAcNo == iban } ?: throw Fail("Unknown account $iban")

    /** Rate of one unit of [ccy] in BGN (mid rate). */
    fun rate(ccy: String): Double = if (ccy == "BGN") 1.0 else rates.firstOrNull { it.ccy1 == ccy }?.midRate ?: throw Fail("No rate for $ccy")

    /** Debits [acc] with [amount] (in its currency) and writes the statement line. */
    fun debit(acc: SytyBalCustAccServ, amount: Double, contragent: String?, text: String?): SytyBalCustStmtServ {
        if (amount <= 0) throw Fail("The amount must be positive", "SY-PMT-01")
        if (amount > acc.acyAvlBal + 1e-9) throw Fail("Insufficient available balance", "SY-PMT-02")
        acc.acyAvlBal -= amount
        acc.acyCurrBalance -= amount
        return entry(acc, -amount, contragent, text)
    }

    fun credit(acc: SytyBalCustAccServ, amount: Double, contragent: String?, text: String?): SytyBalCustStmtServ {
        acc.acyAvlBal += amount
        acc.acyCurrBalance += amount
        return entry(acc, amount, contragent, text)
    }

    private fun entry(acc: SytyBalCustAccServ, amount: Double, contragent: String?, text: String?) = SytyBalCustStmtServ().apply {
        this.amount = Math.abs(amount)
        dtkt = if (amount < 0) "D" else "C"
        ccy = acc.ccy
        lcyAmount = Math.abs(amount) * rate(acc.ccy)
        acBal = acc.acyCurrBalance
        this.contragent = contragent
        benOrderParty = contragent
        reference = ref()
        acEntrySrNo = nextRef.toDouble()
        remI = text
        trnAccount = acc.iban
        trnType = "DE"
        trnCode = if (amount < 0) "PMT" else "CRT"
        trname = if (amount < 0) "Outgoing transfer" else "Incoming transfer"
        dateTime = Date()
        valueDt = Date()
        acc.stmt = (acc.stmt ?: emptyList()) + this
    }

    /** Opens an account for [c] (its number follows the customer's others): named [desc] (`acDesc`, which the customer may rename), its type the product in its currency (`description`). */
    fun newAccount(c: Customer, ccy: String, category: String, desc: String, bal: Double) = SytyBalCustAccServ().apply {
        val n = c.accounts.size + 1
        custAcNo = c.no + n; iban = iban(UploadPaymentData.PATTERN_FIBANK + "%010d".format(c.no.toLong() * 10 + n)); this.ccy = ccy
        this.category = category; accountClass = category; description = "$desc in $ccy"; acDesc = desc; accStatus = "A"; branchCode = "001"
        acyCurrBalance = bal; acyAvlBal = bal; acyOpeningBal = bal; acOpenDate = Date(); valueDate = Date()
        defaultAccount = if (n == 1) "Y" else "N"; stmt = emptyList()
    }.also { c.accounts += it }

    /** Issues a card on [acc], with its number, CVV and PIN known only here. */
    fun newCard(c: Customer, acc: SytyBalCustAccServ, type: String, brand: String, ref: String = "C" + (nextRef++)) = BankServer.blank<SypksCustQueryCardsServ>().apply {
        val digits = (if (brand == "Visa") "453201" else "534807") + String.format("%09d", Math.abs(random.nextLong()) % 1_000_000_000L)
        // The last digit is the Luhn check digit, as on a real card (the app checks it).
        val pan = digits + (10 - digits.reversed().mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 0) (d * 2).let { if (it > 9) it - 9 else it } else d } }.sum() % 10) % 10
        pans[ref] = pan; cardPins[ref] = String.format("%04d", random.nextInt(10000))
        cardRef = ref; cardType = type; cardMask = pan.take(6) + "******" + pan.takeLast(4); trademark = brand.uppercase()
        // The card's name, of 13 characters or more: the bank-package request reads its first 13 as the card.
        cardDescr = "$brand ${if (type == "C") "credit" else "debit"} card"
        nameOnCard = c.name.uppercase(); cardAccount = acc.custAcNo; ibanAcNo = acc.iban; accountCcy = acc.ccy; fccustno = c.no
        ibCustId = c.id.toDouble(); cardStatus = "A"; cardState = "A"; cardActiveState = "N"; isPinSet = "Y"; openDate = Date()
        expDate = Date(System.currentTimeMillis() + 3L * 365 * 24 * 3600 * 1000); mobileCard = "N"; mobileCardActive = "N"
        cardRiskLevel = "2"; cardRiskLevelDesc = "Standard"; showRiskLevels = "Y"; isInstantCard = "N"; showCardRedirect = "Y"
    }.also { c.cards += it }

    /** The card secret the bank hands out for pushing [ref] to Google Pay; the card platform knows it too. */
    fun cardSecret(ref: String?) = cardSecrets.getOrPut(ref ?: "") { UUID.randomUUID().toString() }

    /** The card's CVV: fixed per card number, known only here. */
    fun cvv(ref: String?) = String.format("%03d", Math.abs(pans[ref].hashCode()) % 1000)

    /** A card purchase the network authorised; [installments]: the customer may split it. */
    fun cardPurchase(card: SypksCustQueryCardsServ, amount: Double, merchant: String, installments: Boolean = false) = TypIbCardAuthServ().apply {
        cardRefH = card.cardRef; msgId = (nextRef++).toDouble(); trAm = amount; trCcy = card.accountCcy; chAm = amount; chCcy = card.accountCcy
        merchantName = merchant; termNameLoc = merchant; trDate12 = Date(); dateTerm = Date(); drCrInd = "D"; approved = 1.0
        panStars = card.cardMask; operation = "PURCHASE"; operationDesc = "Purchase"; insEnabled = if (installments) "Y" else "N"; trxState = "B"
        val acc = users.flatMap { it.customers }.flatMap { it.accounts }.first { it.iban == card.ibanAcNo }
        acc.acyAvlBal -= amount; restAm = acc.acyAvlBal; iban = acc.iban
    }.also { auths.getOrPut(card.cardRef) { mutableListOf() } += it }

    /** Splits [auth], made two months ago, into [n] equal monthly payments without interest, the first [paid] of them paid. */
    fun split(auth: TypIbCardAuthServ, n: Int, paid: Int) {
        val id = auth.msgId.toLong().toString()
        val pay = Math.round(auth.chAm / n * 100) / 100.0
        auth.trDate12 = Date(System.currentTimeMillis() - 60L * 24 * 3600 * 1000); auth.dateTerm = auth.trDate12; auth.note = "Instalments $n"
        installments[id] = InstallmentSaveInfo(auth.cardRefH, id, "$n", "$n", "$n", "$n", auth.chAm, 0.0, auth.chAm, auth.merchantName, auth.chAm,
            auth.chCcy, null, auth.panStars, Array(n) { InstallmentPlanTot(it + 1, pay, 0.0, pay, null, if (it < paid) "0" else "N") })
    }

    init {
        // Buy and sell rates as the bank publishes them: to four decimals.
        fun round4(x: Double) = Math.round(x * 10000) / 10000.0
        fun rate(ccy: String, mid: Double, lot: Double = 1.0) = TypRatesServ().apply {
            ccy1 = ccy; ccy2 = "BGN"; this.lot = lot; midRate = mid; buyRate = round4(mid * 0.99); sellRate = round4(mid * 1.01)
            rateDate = Date(); modified = Date(); timeStamp = Date()
        }
        rates += listOf(rate("EUR", 1.95583), rate("USD", 1.8012), rate("GBP", 2.2871), rate("CHF", 2.0436), rate("JPY", 1.2034, 100.0))

        val ivan = Customer("101", "1001", "Ivan Petrov", "I", true, "+359888100200", "8001011236")
        val firm = Customer("102", "2002", "Petrov Trade Ltd", "C", false, "+359888100200", "204000111")
        val bgn = newAccount(ivan, "BGN", "CA", "Current account", 5240.75).apply { accountClass = "10CAIN" }
        val eur = newAccount(ivan, "EUR", "CA", "Current account", 1830.20)
        newAccount(ivan, "USD", "CA", "Savings account", 950.00)
        newAccount(ivan, "BGN", "TD", "Term deposit 12 months", 10000.00).apply { maturityDate = Date(System.currentTimeMillis() + 180L * 24 * 3600 * 1000); acyAccruedCrIc = 87.45 }
        val ccAcc = newAccount(ivan, "BGN", "CC", "Credit card account", 3000.00).apply { todLimit = 3000.00 }
        newAccount(firm, "BGN", "CA", "Business account", 25400.00)
        newAccount(firm, "EUR", "CA", "Business account", 8100.00)
        val debit = newCard(ivan, bgn, "D", "Mastercard", "C1001").apply { mobileCard = "Y" }
        val credit = newCard(ivan, ccAcc, "C", "Visa", "C1002").apply {
            mobileCard = "Y"
            // Last month's statement: what is owed in full and the minimum due by the due date.
            totalOutstanding = 899.0; totalOutstandingPer = 899.0; totalInvoiced = 45.0; totalInvoicedPer = 45.0; isCalculating = "N"
            fromDate = Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000); toDate = Date(); dueDate = Date(System.currentTimeMillis() + 20L * 24 * 3600 * 1000)
        }
        newCard(ivan, eur, "D", "Mastercard", "C1003").apply { cardState = "NIC"; cardActiveState = "Y" }
        newCard(firm, firm.accounts[0], "D", "Visa", "C2001")
        iccallOffers[ivan.id] = "ICCALL" + ivan.id
        iccallCustomers += ivan.id
        overdraftOffers[ivan.id] = 2000.0
        credit(bgn, 2100.0, "Employer Ltd", "Salary")
        credit(eur, 150.0, "Maria Ivanova", "Rent share")
        users += User(1, DEMO_USER, DEMO_PASSWORD, listOf(ivan, firm), newDesign = true)
        cardPurchase(debit, 42.80, "Supermarket Sofia")
        cardPurchase(credit, 899.00, "Electronics store", installments = true)
        // Purchases split earlier: one being repaid (2 of 6 paid), one repaid in full.
        split(cardPurchase(credit, 1200.00, "Travel agency"), 6, 2)
        split(cardPurchase(credit, 450.00, "Furniture store"), 3, 3)
        ccAcc.acyAvlBal += 450.00
        fun message(u: User, topic: String, text: String, type: String?) = TypIbMessagesServ().apply {
            messageId = ref(); messageTopic = topic; message = text; notifType = type; isReaded = "N"; dateCreated = Date(); userIdTo = u.id.toDouble()
        }.also { u.messages += it }
        message(users[0], "Welcome", "Welcome to mobile banking.", null)
        message(users[0], "New card", "Your new card is ready for pick-up at office 001.", null)
        message(users[0], "Incoming transfer", "2100.00 BGN were credited to your current account.", "PUSH")

        val maria = Customer("201", "3003", "Maria Georgieva", "I", true, "+359877300400", "8505057784", "Мария Иванова Георгиева")
        newAccount(maria, "BGN", "CA", "Current account", 820.40).apply { accountClass = "10CAIN" }
        newAccount(maria, "EUR", "CA", "Current account", 95.00)
        newCard(maria, maria.accounts[0], "D", "Mastercard", "C3001")
        // Her company, whose menus are a corporate customer's.
        val mariaFirm = Customer("202", "4004", "Georgieva Design Ltd", "C", false, "+359877300400", "205000222")
        newAccount(mariaFirm, "BGN", "CA", "Business account", 3100.00)
        users += User(2, OLD_DESIGN_USER, DEMO_PASSWORD, listOf(maria, mariaFirm), newDesign = false)
        // She hasn't asked the app to remember her user name.
        users[1].setting.saveUsernameLogon = 0
        message(users[1], "Statement", "Your monthly statement is ready.", null).isReaded = "Y"
        message(users[1], "Card renewal", "Your card will be renewed next month.", null)
        seedUtilities()
        seedTransport()
        seedP2P()
        seedRemoteSigning()
        seedPsd2()
    }

    companion object {
        const val DEMO_USER = "ivan.petrov"
        const val OLD_DESIGN_USER = "maria.georgieva"
        const val DEMO_PASSWORD = "Demo-1234"
        const val MAX_FAILED_LOGINS = 3
        const val TERMS_ACCEPTED = 2.0
    }
}
