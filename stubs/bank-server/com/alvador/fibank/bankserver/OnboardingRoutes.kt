// Stand-in for the bank's server: becoming a customer online (the prospect's sign-up, questionnaire,
// products, contract, the video-identification token, and the customer made once identified), and the
// old e-banking registration of an existing customer confirmed with his card.
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.data.server.picklist.SytyPlListServ
import com.alvador.fibank.rest.request.ebank.onboarding.SaveSignupRequestModel
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.bankPackagesSelection.OnBoardingAdditionalInfoResponse
import com.alvador.fibank.ui.views.questionnare.main.QuestionnaireMainModel
import com.google.gson.JsonObject

private const val OB = "sywsauthprovws/onboarding/"

/** Someone becoming a customer: the sign-up, the questionnaire's answers and the application, the video-identification token. */
class Prospect(val signup: SaveSignupRequestModel, val token: String) {
    var kyc: JsonObject? = null
    var application: JsonObject? = null
    var videoToken: String? = null
    var identified = false
}

/** A Bulgarian personal number (EGN) with its check digit. */
internal fun egnValid(egn: String?): Boolean {
    if (egn == null || !egn.matches(Regex("\\d{10}"))) return false
    val s = intArrayOf(2, 4, 8, 5, 10, 9, 7, 3, 6).withIndex().sumOf { (i, w) -> (egn[i] - '0') * w } % 11
    return (if (s == 10) 0 else s) == egn[9] - '0'
}

private fun flag(name: String, yes: Boolean) = SytyPlListServ().apply { fldName = name; fldDesc = if (yes) "Y" else "N" }

internal fun BankServer.onboardingRoutes() {
    post("/oauth2-server/api/v1/eid/validateProspect", user = false, status = false) {
        val egn = body(Map::class.java)["prospectId"] as String?
        if (!egnValid(egn)) return@post arrayOf(SytyPlListServ().apply { fldName = "HAS_ERROR"; fldDesc = "Wrong personal number" })
        val customer = bank.users.flatMap { it.customers }.firstOrNull { it.egn == egn }
        val user = bank.users.firstOrNull { u -> u.customers.any { it.egn == egn } }
        val p = bank.prospects[egn]
        arrayOf(flag("HAS_IB_USER", user != null), flag("HAS_FC_CUSTOMER", customer != null), flag("HAS_ACCOUNT", customer?.accounts?.isNotEmpty() == true),
            flag("HAS_CARD", customer?.cards?.isNotEmpty() == true), flag("HAS_PACKAGE", customer != null), flag("HAS_KYC_DONE", p?.kyc != null),
            flag("HAS_EID_DONE", p?.identified == true), flag("HAS_USER_BLOCKED", (user?.failedLogins ?: 0) >= Bank.MAX_FAILED_LOGINS))
    }
    post("/oauth2-server/api/v1/eid/saveSignup", user = false, status = false) {
        val s = body(SaveSignupRequestModel::class.java)
        if (!egnValid(s.egn)) throw Fail("Wrong personal number", "SY-EID-01")
        if (bank.users.any { it.username.equals(s.username, true) } || bank.prospects.values.any { it.signup.username.equals(s.username, true) && it.signup.egn != s.egn })
            throw Fail("The user name is taken", "SY-EID-02")
        val phone = s.phoneCountryCode + s.phoneNumber
        if (bank.users.any { u -> u.customers.any { it.phone == phone } }) return@post BankServer.status("Found", "PHONE-EXISTS")
        if (s.password.length < 8) throw Fail("The password needs 8 characters", "SY-USER-34")
        val p = Prospect(s, bank.newSession(null).token)
        bank.prospects[s.egn] = p
        BankServer.status("Saved").apply { externalRef = p.token }
    }
    fun BankServer.Call.prospect(): Prospect {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        return bank.prospects.values.firstOrNull { it.token == token } ?: throw Fail("Sign up first", "SY-EID-03", 401)
    }
    get(OB + "getQuestionnaire", user = false) {
        prospect()
        fun q(id: String, text: String, vararg answers: String) = mapOf("id" to id, "parentId" to "", "text" to text, "hintAvailable" to "N", "hint" to "",
            "required" to "Y", "visualizationId" to "EXPANDABLE_BOX", "multiChoice" to "N", "expanded" to "N", "hasChild" to "N", "childData" to emptyList<Any>(),
            "data" to answers.mapIndexed { i, a -> mapOf("id" to "$id.$i", "parentId" to id, "text" to a, "code" to "$id.$i", "isSelected" to "N", "hasChild" to "N",
                "required" to "N", "multiChoice" to "N", "expanded" to "N", "hintAvailable" to "N", "hint" to "", "visualizationId" to "BOX_1", "childData" to emptyList<Any>(), "data" to emptyList<Any>()) })
        val pages = listOf(listOf(q("Q1", "Source of your income", "Salary", "Business", "Pension")), listOf(q("Q2", "Expected monthly turnover", "Up to 2000 BGN", "Over 2000 BGN")))
        BankServer.read(BankServer.JSON.toJsonTree(mapOf("pagesCount" to pages.size, "questType" to (query["questType"] ?: "KYC"), "questId" to "1",
            "pages" to pages.mapIndexed { i, d -> mapOf("page" to i + 1, "firstPage" to if (i == 0) "Y" else "N", "lastPage" to if (i == pages.size - 1) "Y" else "N", "data" to d) })),
            QuestionnaireMainModel::class.java)
    }
    get(OB + "getAddInfo", user = false) {
        prospect()
        BankServer.read(BankServer.JSON.toJsonTree(mapOf(
            "packagesInfo" to listOf(mapOf("pkgKey" to "PKG_START", "pkgName" to "Start", "price" to "2.00 BGN", "pkgNotes" to "Account and debit card",
                "pkgDet" to listOf("Current account", "Debit card", "Mobile banking").mapIndexed { i, n -> mapOf("prodKey" to "P$i", "sortOrder" to i, "prodName" to n, "prodText" to n) })),
            "cardAccounts" to listOf(mapOf("iban" to "", "ccy" to "BGN")),
            "cardProducts" to listOf(mapOf("fldName" to "MC", "fldDesc" to "MC_DEBIT"), mapOf("fldName" to "VISA", "fldDesc" to "VISA_DEBIT")))),
            OnBoardingAdditionalInfoResponse::class.java)
    }
    get(OB + "getAdvice", user = false) {
        val p = prospect()
        BankServer.pdf(listOf("Framework contract", "Customer: ${p.signup.username}, personal number ${p.signup.egn}", "Current account, debit card, mobile banking"))
    }
    post(OB + "updateSignup", user = false, status = false) {
        val p = prospect()
        val a = BankServer.JSON.fromJson(body, JsonObject::class.java)
        if (a["egn"]?.asString != p.signup.egn) throw Fail("The personal number differs from the sign-up", "SY-EID-04")
        a["questAnswers"]?.takeIf { it.isJsonObject }?.let { p.kyc = it.asJsonObject }
        p.application = a
        p.videoToken = p.videoToken ?: bank.videoIdSession()
        BankServer.status("Saved", refNo = p.videoToken)
    }
    get("sywsquery/sywsquery/checkForExistingCustomer", user = false) {
        val login = query["LoginName"].orEmpty()
        if (login.isNotEmpty() && bank.users.any { it.username.equals(login, true) }) throw Fail("The user name is taken", "SY-EID-02")
        val egn = query["Egn"].orEmpty().ifEmpty { query["Lnc"].orEmpty() }
        if (egn.isNotEmpty() && bank.users.flatMap { it.customers }.none { it.egn == egn }) throw Fail("No customer with this personal number", "SY-REG-01")
        BankServer.status("Found")
    }
    post("sywssave/sywssave/createUserMobile", user = false) {
        // (CreateUserMobileServ: egn, userLoginName, userPassword, confirmUserPassword, cardInfo {pan, expiryMonth, expiryYear, cvcCode})
        val r = BankServer.JSON.fromJson(body, JsonObject::class.java)
        fun f(o: JsonObject?, n: String) = o?.get(n)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        val ci = r["cardInfo"]?.asJsonObject
        val c = bank.users.flatMap { it.customers }.firstOrNull { it.egn == f(r, "egn") } ?: throw Fail("No customer with this personal number", "SY-REG-01")
        val card = c.cards.firstOrNull { bank.pans[it.cardRef] == f(ci, "pan").replace(" ", "") } ?: throw Fail("Wrong card data", "SY-REG-02")
        // The app sends the month as a number (5, 12) and the year in full.
        val exp = java.util.Calendar.getInstance().apply { time = card.expDate }
        if (bank.cvv(card.cardRef) != f(ci, "cvcCode") || f(ci, "expiryMonth").toIntOrNull() != exp.get(java.util.Calendar.MONTH) + 1 ||
            f(ci, "expiryYear").toIntOrNull() != exp.get(java.util.Calendar.YEAR)) throw Fail("Wrong card data", "SY-REG-02")
        val login = f(r, "userLoginName")
        if (login.isEmpty() || bank.users.any { it.username.equals(login, true) }) throw Fail("The user name is taken", "SY-EID-02")
        val pw = f(r, "userPassword")
        if (pw.length < 8 || pw != f(r, "confirmUserPassword")) throw Fail("The passwords don't match or are too short", "SY-USER-35")
        bank.users += Bank.User(bank.users.maxOf { it.id } + 1, login, pw, listOf(c), newDesign = true)
        BankServer.status("Registered")
    }
}

/**
 * The video identification of [egn] came out well: the prospect becomes a customer with a current account,
 * a debit card if asked for, and a mobile-banking user with the sign-up's user name and password.
 */
fun Bank.identified(egn: String): Bank.User {
    val p = prospects[egn] ?: throw Fail("Unknown prospect $egn", "SY-EID-05")
    val a = p.application ?: throw Fail("The application is not complete", "SY-EID-06")
    p.identified = true
    val n = (users.flatMap { it.customers }.maxOf { it.id.toInt() } + 1).toString()
    val c = Bank.Customer(n, (n.toInt() * 10 + 1).toString(), p.signup.username, "I", true, p.signup.phoneCountryCode + p.signup.phoneNumber, egn)
    val acc = newAccount(c, a["cardRequest"]?.asJsonObject?.get("accCcy")?.asString ?: "BGN", "CA", "Current account", 0.0)
    if (a["createCard"]?.asString == "Y") newCard(c, acc, "D", if (a["cardRequest"]?.asJsonObject?.get("cardBrand")?.asString == "VISA") "Visa" else "Mastercard")
    return Bank.User(users.maxOf { it.id } + 1, p.signup.username, p.signup.password, listOf(c), newDesign = true).also { users += it }
}
