// Stand-in for the bank's server: its in-memory state, seeded with two demo users, held in the app's own
// server classes so that what the server stores is what it answers.
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.data.server.query.TypIbMessagesServ
import com.alvador.fibank.data.server.query.TypRatesServ
import com.alvador.fibank.data.server.query.TypUserSettingServ
import com.alvador.fibank.data.server.query.custbal.SytyBalCustAccServ
import com.alvador.fibank.data.server.query.custbal.SytyBalCustStmtServ
import java.security.SecureRandom
import java.util.Date
import java.util.UUID

class Bank {
    class Customer(val id: String, val no: String, val name: String, val type: String, val main: Boolean, val phone: String) {
        val accounts = mutableListOf<SytyBalCustAccServ>()
        val cards = mutableListOf<SypksCustQueryCardsServ>()
    }

    class User(val id: Long, val username: String, var password: String, val customers: List<Customer>, val newDesign: Boolean) {
        val setting = TypUserSettingServ().apply { language = "BG"; sessionTimeOut = 5; showAvlBal = 1; saveUsernameLogon = 1 }
        var pin: String? = null
        var deviceId: String? = null
        var failedLogins = 0
        var termsCond = 1.0
        var p2p: P2PContactStatus? = null
        var authRule = 1
        var utilityAccepted = false
        val messages = mutableListOf<TypIbMessagesServ>()
        val main get() = customers.first { it.main }
    }

    /** A token the bank issued; [user] is null for the app's own (client credentials) token. */
    class Session(val user: User?, val token: String, val refreshToken: String)

    val users = mutableListOf<User>()
    val sessions = HashMap<String, Session>()
    val rates = mutableListOf<TypRatesServ>()
    val docs = HashMap<String, Doc>()
    var lastSmsCode: String? = null
    private val random = SecureRandom()
    private var nextRef = 1000L

    fun newSession(user: User?) = Session(user, UUID.randomUUID().toString(), UUID.randomUUID().toString())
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
    fun sendSms(): String = String.format("%06d", random.nextInt(1_000_000)).also { lastSmsCode = it }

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
        trnCode = if (amount < 0) "PMT" else "CRT"
        trname = if (amount < 0) "Outgoing transfer" else "Incoming transfer"
        dateTime = Date()
        valueDt = Date()
        acc.stmt = (acc.stmt ?: emptyList()) + this
    }

    init {
        fun rate(ccy: String, mid: Double, lot: Double = 1.0) = TypRatesServ().apply {
            ccy1 = ccy; ccy2 = "BGN"; this.lot = lot; midRate = mid; buyRate = mid * 0.99; sellRate = mid * 1.01
            rateDate = Date(); modified = Date(); timeStamp = Date()
        }
        rates += listOf(rate("EUR", 1.95583), rate("USD", 1.8012), rate("GBP", 2.2871), rate("CHF", 2.0436), rate("JPY", 1.2034, 100.0))

        fun acc(c: Customer, n: Int, ccy: String, category: String, desc: String, bal: Double) = SytyBalCustAccServ().apply {
            custAcNo = c.no + n; iban = "BG%02dDEMO9240%010d".format(10 + n, c.no.toLong() * 10 + n); this.ccy = ccy
            this.category = category; accountClass = category; description = desc; acDesc = desc; accStatus = "A"; branchCode = "001"
            acyCurrBalance = bal; acyAvlBal = bal; acyOpeningBal = bal; acOpenDate = Date(); valueDate = Date()
            defaultAccount = if (n == 1) "Y" else "N"; stmt = emptyList()
        }.also { c.accounts += it }

        fun card(c: Customer, acc: SytyBalCustAccServ, ref: String, type: String, mask: String, brand: String) = BankServer.JSON.fromJson("{}", SypksCustQueryCardsServ::class.java).apply {
            // (the class has no public no-arg constructor; Gson makes one as it does when the app reads it)

            cardRef = ref; cardType = type; cardMask = mask; trademark = brand; cardDescr = "$brand ${if (type == "C") "credit" else "debit"}"
            nameOnCard = c.name.uppercase(); cardAccount = acc.custAcNo; ibanAcNo = acc.iban; accountCcy = acc.ccy; fccustno = c.no
            ibCustId = c.id.toDouble(); cardStatus = "A"; cardState = "A"; cardActiveState = "A"; isPinSet = "Y"; openDate = Date()
            expDate = Date(System.currentTimeMillis() + 3L * 365 * 24 * 3600 * 1000); mobileCard = "N"; mobileCardActive = "N"
            cardRiskLevel = "2"; cardRiskLevelDesc = "Standard"; showRiskLevels = "Y"; isInstantCard = "N"; showCardRedirect = "Y"
        }.also { c.cards += it }

        val ivan = Customer("101", "1001", "Ivan Petrov", "I", true, "+359888100200")
        val firm = Customer("102", "2002", "Petrov Trade Ltd", "C", false, "+359888100200")
        val bgn = acc(ivan, 1, "BGN", "CA", "Current account", 5240.75)
        val eur = acc(ivan, 2, "EUR", "CA", "Current account", 1830.20)
        acc(ivan, 3, "USD", "CA", "Savings account", 950.00)
        acc(ivan, 4, "BGN", "TD", "Term deposit 12 months", 10000.00).apply { maturityDate = Date(System.currentTimeMillis() + 180L * 24 * 3600 * 1000) }
        val ccAcc = acc(ivan, 5, "BGN", "CC", "Credit card account", 3000.00)
        acc(firm, 1, "BGN", "CA", "Business account", 25400.00)
        acc(firm, 2, "EUR", "CA", "Business account", 8100.00)
        card(ivan, bgn, "C1001", "D", "5168 **** **** 1234", "Mastercard")
        card(ivan, ccAcc, "C1002", "C", "4532 **** **** 5678", "Visa")
        card(ivan, eur, "C1003", "D", "5168 **** **** 9012", "Mastercard")
        card(firm, firm.accounts[0], "C2001", "D", "4532 **** **** 3456", "Visa")
        credit(bgn, 2100.0, "Employer Ltd", "Salary")
        credit(eur, 150.0, "Maria Ivanova", "Rent share")
        users += User(1, DEMO_USER, DEMO_PASSWORD, listOf(ivan, firm), newDesign = true)
        fun message(u: User, topic: String, text: String, type: String?) = TypIbMessagesServ().apply {
            messageId = ref(); messageTopic = topic; message = text; notifType = type; isReaded = "N"; dateCreated = Date(); userIdTo = u.id.toDouble()
        }.also { u.messages += it }
        message(users[0], "Welcome", "Welcome to mobile banking.", null)
        message(users[0], "New card", "Your new card is ready for pick-up at office 001.", null)
        message(users[0], "Incoming transfer", "2100.00 BGN were credited to your current account.", "PUSH")

        val maria = Customer("201", "3003", "Maria Georgieva", "I", true, "+359877300400")
        acc(maria, 1, "BGN", "CA", "Current account", 820.40)
        acc(maria, 2, "EUR", "CA", "Current account", 95.00)
        card(maria, maria.accounts[0], "C3001", "D", "5168 **** **** 7788", "Mastercard")
        users += User(2, OLD_DESIGN_USER, DEMO_PASSWORD, listOf(maria), newDesign = false)
    }

    companion object {
        const val DEMO_USER = "ivan.petrov"
        const val OLD_DESIGN_USER = "maria.georgieva"
        const val DEMO_PASSWORD = "Demo-1234"
        const val MAX_FAILED_LOGINS = 3
    }
}
