package com.alvador.fibank.bankserver

import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.data.server.picklist.TypMwCardInfoServ
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.data.server.query.TypRatesServ
import com.alvador.fibank.rest.request.ebank.CardBlockUnblockServ
import com.alvador.fibank.data.server.query.custbal.SytyBalCustMainServ
import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.data.server.utility.TypUpDueServ
import com.alvador.fibank.data.server.utility.TypUpPaymentServ
import com.alvador.fibank.rest.request.ebank.GooglePayStatusResponseModel
import com.alvador.fibank.ui.products.vignettes.models.CheckVignetteValidityResponseModel
import com.alvador.fibank.ui.products.vignettes.models.StatusResponseModel
import com.alvador.fibank.data.query.SoftSignDev
import com.alvador.fibank.data.server.query.CustCertTokenServ
import com.alvador.fibank.etoken.hotp.HOTPProvider
import com.alvador.fibank.etoken.store.DesEdeProvider
import com.alvador.fibank.rest.request.ebank.TransactionDetail
import com.alvador.fibank.data.accounts.OpenDepositContractServ
import com.alvador.fibank.data.server.picklist.SytyPlListServ
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponseServ
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseBalancesServ
import com.alvador.fibank.ui.psd2.requestResponse.PSD2PostRedirectAdressResponse
import com.google.gson.Gson
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * The app's requests (paths, token form, headers, bodies) against the stand-in bank server, read with a
 * plain Gson into the app's server classes as the app's ServiceHttpCallback reads them.
 */
class BankServerTest {
    private val server = BankServer()
    private val client = OkHttpClient()
    private val gson = Gson()
    private lateinit var url: String

    @Before fun start() { url = server.start() }

    @After fun stop() = server.stop()

    private fun token(vararg form: Pair<String, String>): Response {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        return client.newCall(Request.Builder().url("$url/oauth2-server/oauth/token").post(body)
            .header("Authorization", Credentials.basic("E_BANK", "")).build()).execute()
    }

    private fun accessToken(vararg form: Pair<String, String>): String =
        token(*form).use { gson.fromJson(it.body!!.string(), Map::class.java)["access_token"] as String }

    private fun <T> get(path: String, token: String?, type: Class<T>, custId: String? = null): T =
        client.newCall(Request.Builder().url("$url/EMobile/api/v1/$path").apply {
            if (token != null) header("Authorization", "Bearer $token")
            if (custId != null) header("EBank-Cust-Id", custId)
        }.build()).execute().use {
            val text = it.body!!.string()
            assertEquals(text, 200, it.code)
            gson.fromJson(text, type)
        }

    @Test
    fun logInChain() {
        val app = accessToken("grant_type" to "client_credentials")
        val rule = get("sywsauthprovws/provision/userAuthRule?username=${Bank.DEMO_USER}", app, TypStatusMsgServ::class.java)
        assertEquals(1, rule.userAuthRule)
        val user = accessToken("grant_type" to "password", "username" to Bank.DEMO_USER, "password" to Bank.DEMO_PASSWORD)

        val rates = get("sywsquery/sywsquery/getrate", app, Array<TypRatesServ>::class.java)
        assertEquals(1.95583, rates.first { it.ccy1 == "EUR" }.midRate, 1e-9)
        val bal = get("sywsquery/sywsquery/GetCustBal?StmtType=T", user, SytyBalCustMainServ::class.java)
        assertEquals(5, bal.acc.size)
        assertTrue(bal.stmt.any { it.remI == "Salary" })
        assertEquals(0, get("sywsquery/sywsquery/getMwReadyCards", user, Array<TypMwCardInfoServ>::class.java).size)
        assertEquals("N", get("sywsptp/mpl/profile", user, P2PContactStatus::class.java).status)
        val gpay = "sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_USER_CUST_GOOGLE_PAY"
        assertEquals("Y", get(gpay, user, GooglePayStatusResponseModel::class.java, "101").gpayEnabled)
        assertEquals("N", get(gpay, user, GooglePayStatusResponseModel::class.java, "102").gpayEnabled)
    }

    @Test
    fun wrongPasswordIsRefusedAndLocksTheUserAtTheThirdTry() {
        repeat(3) { n ->
            token("grant_type" to "password", "username" to Bank.DEMO_USER, "password" to "wrong").use {
                assertEquals(401, it.code)
                val status = gson.fromJson(it.body!!.string(), TypStatusMsgServ::class.java)
                assertEquals(if (n < 2) "SY-USER-18" else "SY-USER-11", status.messageCode)
            }
        }
        token("grant_type" to "password", "username" to Bank.DEMO_USER, "password" to Bank.DEMO_PASSWORD).use { assertEquals(401, it.code) }
    }

    @Test
    fun userServicesNeedTheUsersTokenAndUnknownPathsFail() {
        val app = accessToken("grant_type" to "client_credentials")
        client.newCall(Request.Builder().url("$url/EMobile/api/v1/sywsquery/sywsquery/GetCustBal")
            .header("Authorization", "Bearer $app").build()).execute().use { assertEquals(401, it.code) }
        client.newCall(Request.Builder().url("$url/EMobile/api/v1/sywsquery/sywsquery/noSuchService")
            .header("Authorization", "Bearer $app").build()).execute().use {
            assertEquals(404, it.code)
            assertEquals("1", gson.fromJson(it.body!!.string(), TypStatusMsgServ::class.java).status)
        }
    }

    private fun <T> postAs(path: String, token: String, body: Any, type: Class<T>): T =
        client.newCall(Request.Builder().url(if (path.startsWith("/")) url + path else "$url/EMobile/api/v1/$path").header("Authorization", "Bearer $token")
            .post(gson.toJson(body).toRequestBody("application/json".toMediaType())).build()).execute().use {
            assertEquals(200, it.code)
            gson.fromJson(it.body!!.string(), type)
        }

    private fun post(path: String, token: String, body: Any): TypStatusMsgServ = postAs(path, token, body, TypStatusMsgServ::class.java)

    @Test
    fun signingChecksTheCodeAndASignedSettingStays() {
        val user = accessToken("grant_type" to "password", "username" to Bank.DEMO_USER, "password" to Bank.DEMO_PASSWORD)
        val saved = post("sywssave/sywssave/saveSettings", user, mapOf("language" to "EN", "sessionTimeOut" to 10))
        assertEquals(1, saved.userAuthRule)
        val wrong = post("sywsprocess/sywsprocess/authorize", user, mapOf("docId" to saved.refNo, "password" to "nope", "event" to "AUTH"))
        assertEquals("1" to "SY-AUTH-05", wrong.status to wrong.messageCode)
        assertEquals("BG", server.bank.users[0].setting.language)
        val ok = post("sywsprocess/sywsprocess/authorize", user, mapOf("docId" to saved.refNo, "password" to Bank.DEMO_PASSWORD, "event" to "AUTH"))
        assertEquals("0", ok.status)
        assertEquals("EN", server.bank.users[0].setting.language)
        assertEquals("1", post("sywsprocess/sywsprocess/authorize", user, mapOf("docId" to saved.refNo, "password" to Bank.DEMO_PASSWORD)).status)
    }

    @Test
    fun aSignedFreezeAndACardNameStay() {
        val user = accessToken("grant_type" to "password", "username" to Bank.DEMO_USER, "password" to Bank.DEMO_PASSWORD)
        val xp = "sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/"
        val saved = post(xp + "EB_CARD_BLOCK_UNBLOCK", user, mapOf("cardRefH" to "C1001", "cardStatus" to "BLOCK"))
        assertEquals("UNBLOCK", get(xp + "EB_CARD_GET_STATUS_ONL?cardRefH=C1001", user, CardBlockUnblockServ::class.java).cardStatus)
        post("sywsprocessws/sywsprocess/authorize", user, mapOf("docId" to saved.refNo, "password" to Bank.DEMO_PASSWORD, "event" to "AUTH"))
        assertEquals("BLOCK", get(xp + "EB_CARD_GET_STATUS_ONL?cardRefH=C1001", user, CardBlockUnblockServ::class.java).cardStatus)
        assertEquals("1", post(xp + "EB_CARD_BLOCK_UNBLOCK", user, mapOf("cardRefH" to "C9999", "cardStatus" to "BLOCK")).status)

        assertEquals("0", post("sywssave/sywssave/saveCardSettings", user, mapOf("cardRef" to "C1002", "cardDescr" to "Travel", "typeOfPreview" to "IBAN_SYNONYM")).status)
        val cards = get("sywsquery/sywsquery/getCardsInfo", user, Array<SypksCustQueryCardsServ>::class.java)
        assertEquals("Travel", cards.first { it.cardRef == "C1002" }.pseudonym)
    }

    private fun signed(path: String, user: String, body: Any): TypStatusMsgServ {
        val saved = post(path, user, body)
        assertEquals(saved.message, "0", saved.status)
        return post("sywsprocess/sywsprocess/authorize", user, mapOf("docId" to saved.refNo, "password" to Bank.DEMO_PASSWORD, "event" to "AUTH"))
    }

    @Test
    fun aUtilityBillPaidLowersTheBalanceAndShowsInTheStatement() {
        val user = accessToken("grant_type" to "password", "username" to Bank.DEMO_USER, "password" to Bank.DEMO_PASSWORD)
        val dues = get("sywsutilitypaymentsws/sywsutilitypaymentsws/getPendingPayments", user, Array<TypUpDueServ>::class.java)
        val due = dues.single()
        val iban = server.bank.users[0].main.accounts[0].iban
        val before = server.bank.users[0].main.accounts[0].acyAvlBal
        val payment = mapOf("payments" to listOf(mapOf("dueId" to due.dueId, "merchantId" to due.merchantId, "amount" to due.amount,
            "payAccount" to iban, "subscriptionId" to due.subscriptionId, "payFrom" to "ACCOUNT")))
        val done = signed("sywsutilitypaymentsws/sywsutilitypaymentsws/savePayments", user, payment)
        assertEquals("0", done.status)
        val stat = get("sywsutilitypaymain/sywsutilitypaymaint/getCurrStat?DocId=${done.refNo}", user, Array<TypUpPaymentServ>::class.java)
        assertEquals("UP", stat.single().processStatus)
        assertEquals(before - due.amountNet - UTILITY_FEE, server.bank.users[0].main.accounts[0].acyAvlBal, 1e-9)
        val bal = get("sywsquery/sywsquery/GetCustBal?Iban=$iban", user, SytyBalCustMainServ::class.java)
        assertTrue(bal.stmt.first().remI.contains(due.subscriptionId))
        assertEquals(0, get("sywsutilitypaymentsws/sywsutilitypaymentsws/getPendingPayments", user, Array<TypUpDueServ>::class.java).size)
        assertEquals("1", post("sywsutilitypaymentsws/sywsutilitypaymentsws/savePayments", user, payment).status)
    }

    @Test
    fun aPaymentAboveTheBalanceIsRefused() {
        val user = accessToken("grant_type" to "password", "username" to Bank.DEMO_USER, "password" to Bank.DEMO_PASSWORD)
        val acc = server.bank.users[0].main.accounts[0]
        acc.acyAvlBal = 10.0
        val due = get("sywsutilitypaymentsws/sywsutilitypaymentsws/getPendingPayments", user, Array<TypUpDueServ>::class.java).single()
        val saved = post("sywsutilitypaymentsws/sywsutilitypaymentsws/savePayments", user, mapOf("payments" to listOf(
            mapOf("dueId" to due.dueId, "merchantId" to due.merchantId, "amount" to due.amount, "payAccount" to acc.iban))))
        assertEquals("1" to "SY-PMT-02", saved.status to saved.messageCode)
    }

    @Test
    fun aCardIsActivatedOnlyWithItsLastEightDigits() {
        val user = accessToken("grant_type" to "password", "username" to Bank.DEMO_USER, "password" to Bank.DEMO_PASSWORD)
        val xp = "sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/"
        val pan = server.bank.pans.getValue("C1003")
        assertEquals("1", post(xp + "EB_CARD_ACTIVATE_BY_USER", user, mapOf("cardRefH" to "C1003", "last8Digits" to "00000000")).status)
        assertEquals("0", signed(xp + "EB_CARD_ACTIVATE_BY_USER", user, mapOf("cardRefH" to "C1003", "last8Digits" to pan.takeLast(8))).status)
        assertEquals("N", get("sywsquery/sywsquery/getCardsInfo", user, Array<SypksCustQueryCardsServ>::class.java).first { it.cardRef == "C1003" }.cardActiveState)
    }

    @Test
    fun theCardNumberIsGivenOnlyOnceTheRequestIsSigned() {
        val user = accessToken("grant_type" to "password", "username" to Bank.DEMO_USER, "password" to Bank.DEMO_PASSWORD)
        val xp = "sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/"
        val saved = post(xp + "EB_FN_GET_SENSITIVE_CARD_DET", user, mapOf("cardRef" to "C1001"))
        assertTrue(saved.refNo != server.bank.pans["C1001"])
        val done = post("sywsprocess/sywsprocess/authorize", user, mapOf("docId" to saved.refNo, "password" to Bank.DEMO_PASSWORD, "event" to "AUTH"))
        assertEquals(server.bank.pans["C1001"], done.refNo)
    }

    @Test
    fun aBoughtVignetteIsValidAndASecondOneForThePlateIsRefused() {
        val user = accessToken("grant_type" to "password", "username" to Bank.DEMO_USER, "password" to Bank.DEMO_PASSWORD)
        val iban = server.bank.users[0].main.accounts[0].iban
        fun buy() = signed("sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_DIGITOLL_SAVE_PURCHASE", user, mapOf("savePurchase" to mapOf(
            "accountCard" to iban, "allAmount" to "15.00", "generalTerms" to "Y", "payFrom" to "ACCOUNT",
            "vignettes" to listOf(mapOf("countryCode" to "BG", "lpn" to "PB0001TT", "productId" to "CAR_WEEK")))))
        val stat = "sywsdigitoll/syws-digitoll/fnGetPaymentStat?docId="
        assertEquals("UP", get(stat + buy().refNo, user, StatusResponseModel::class.java).processStatus)
        val valid = get("sywsdigitoll/syws-digitoll/fnCheckVignetteValidity?countryCode=BG&lpn=PB0001TT", user, Array<CheckVignetteValidityResponseModel>::class.java)
        assertEquals(true, valid.single().valid)
        val again = get(stat + buy().refNo, user, StatusResponseModel::class.java)
        assertEquals("UE" to "TP_AAV", again.processStatus to again.tpStatusCode)
    }

    @Test
    fun aCashWithdrawalOrderReservesTheAmountWithItsFee() {
        val user = accessToken("grant_type" to "password", "username" to Bank.DEMO_USER, "password" to Bank.DEMO_PASSWORD)
        val acc = server.bank.users[0].main.accounts[0]
        val before = acc.acyAvlBal
        val form = mapOf("amount" to "1000", "ccy" to "BGN", "accountNo" to acc.custAcNo, "officeCode" to "1", "termsAndConditions" to "Y",
            "trnDate" to BankServer.JSON.toJson(java.util.Date()).trim('"'))
        assertEquals("0", signed("sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_BRN_UPL_TRN_MAKER_1001", user, form).status)
        assertEquals(before - 1003.0, acc.acyAvlBal, 1e-9)
        val big = post("sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_BRN_UPL_TRN_MAKER_1001", user, form + ("amount" to "9000"))
        assertEquals("1", big.status)
    }

    @Test
    fun aRegisteredPhoneNumberIsFoundByOtherCustomers() {
        val ivan = accessToken("grant_type" to "password", "username" to Bank.DEMO_USER, "password" to Bank.DEMO_PASSWORD)
        val iban = server.bank.users[0].main.accounts[0].iban
        assertEquals("0", signed("sywsptp/mpl/registerSave", ivan, mapOf("iban" to iban, "shareStatus" to true)).status)
        val maria = accessToken("grant_type" to "password", "username" to Bank.OLD_DESIGN_USER, "password" to Bank.DEMO_PASSWORD)
        val found = postAs("sywsptp/mpl/lookup", maria, mapOf("originatorId" to "+359877300400", "beneficiaryId" to "+359888100200"), P2PContactStatus::class.java)
        assertEquals(iban to "A", found.iban to found.status)
    }

    @Test
    fun aSoftwareTokenIsRegisteredWithTheCodeSentToThePhone() {
        val user = accessToken("grant_type" to "password", "username" to Bank.DEMO_USER, "password" to Bank.DEMO_PASSWORD)
        val st = "sywssoftwaretokenws/sywssoftwaretokenws/"
        val dev = get(st + "getClientSignDev", user, SoftSignDev::class.java)
        val data = mapOf("softToken" to mapOf("tokenId" to dev.tokenId), "termsAndConditions" to "Y")
        assertEquals("1", post(st + "validateActivationCode", user, data + ("activationCode" to "000000x")).status)
        assertEquals("0", post(st + "validateActivationCode", user, data + ("activationCode" to server.lastSmsCode!!)).status)
        assertEquals("0", signed(st + "saveRegRequest", user, data).status)
        assertEquals(dev.tokenId, get(st + "userTokens", user, Array<CustCertTokenServ>::class.java).single().softTokenId)
    }

    @Test
    fun aForgottenPasswordIsResetWithTheCodeSentToThePhone() {
        val app = accessToken("grant_type" to "client_credentials")
        val found = client.newCall(Request.Builder().url("$url/oauth2-server/api/v1/client/forgotten-password-v2").header("Authorization", "Bearer $app")
            .post(FormBody.Builder().add("userName", Bank.DEMO_USER).add("email", "${Bank.DEMO_USER}@mail.example").add("client_id", "E_BANK").build())
            .build()).execute().use { gson.fromJson(it.body!!.string(), TypStatusMsgServ::class.java) }
        val recovery = found.externalRef!!
        val xp = "sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/"
        val docId = post(xp + "FN_EB_FP_SEND_AUTH_CODE", recovery, mapOf("typUserLoginNew" to mapOf("smsEmail" to "sms"))).externalRef
        val change = mapOf("newPassword" to "New-pass-42", "confirmPassword" to "New-pass-42", "confirmationCode" to "wrong")
        assertEquals("1", post(xp + "FN_EB_FP_UPDATE_PASSWORD", recovery, mapOf("docId" to docId, "typUserLoginNew" to change)).status)
        val ok = post(xp + "FN_EB_FP_UPDATE_PASSWORD", recovery, mapOf("docId" to docId, "typUserLoginNew" to change + ("confirmationCode" to server.lastSmsCode)))
        assertEquals("0", ok.status)
        token("grant_type" to "password", "username" to Bank.DEMO_USER, "password" to "New-pass-42").use { assertEquals(200, it.code) }
    }

    @Test
    fun anActivatedDeviceSignsWithItsTokensOneTimeCode() {
        val user = accessToken("grant_type" to "password", "username" to Bank.DEMO_USER, "password" to Bank.DEMO_PASSWORD)
        val prov = "sywsauthprovws/provision/"
        val started = postAs(prov + "provisionUser?ibCustomerId=101", user, emptyMap<String, String>(), TypStatusMsgServ::class.java)
        val wrong = get(prov + "transportKey?docId=${started.refNo}&password=x", user, Map::class.java)
        assertEquals(null, wrong["id"])
        val transport = get(prov + "transportKey?docId=${started.refNo}&password=${server.lastSmsCode}", user, Map::class.java)
        val keys = get(prov + "downloadOtpKeys?keyId=${transport["id"]}", user, Array<Any>::class.java).single() as Map<*, *>
        fun bytes(hex: String) = ByteArray(hex.length / 2) { hex.substring(2 * it, 2 * it + 2).toInt(16).toByte() }
        // As ClientMigrationPresenter.storeKeys unwraps the key (TokenService.decryptKey)
        val otpKey = DesEdeProvider(bytes(transport["key"] as String)).decrypt(bytes(keys["otpKey"] as String))
        val done = post(prov + "activateMigration", user, mapOf("docId" to started.refNo, "pin" to "2468", "secret" to started.externalRef, "password" to ""))
        assertEquals("0", done.status)

        val saved = post("sywssave/sywssave/saveSettings", user, mapOf("language" to "EN", "sessionTimeOut" to 10))
        assertEquals(108, saved.userAuthRule)
        val details = postAs("sywsprocess/sywsprocess/transactionDetails", user, mapOf("documents" to listOf(mapOf("docId" to saved.refNo))), TransactionDetail::class.java)
        // As OtpCryptoManager.generateOTP makes the code, with the counter the token starts at
        val otp = HOTPProvider().generateOtp(otpKey, 1L, details.detailsJson)
        fun sign(code: String) = post("sywsprocess/sywsprocess/authorize", user, mapOf("docId" to saved.refNo, "password" to code, "event" to "AUTH"))
        assertEquals("1", sign(HOTPProvider().generateOtp(otpKey, 1L, "other data")).status)
        assertEquals("0", sign(otp).status)
        assertEquals("EN", server.bank.users[0].setting.language)
    }

    @Test
    fun aTransferToAnotherCustomerMovesTheMoneyAndShowsInBothStatements() {
        val user = accessToken("grant_type" to "password", "username" to Bank.DEMO_USER, "password" to Bank.DEMO_PASSWORD)
        val from = server.bank.users[0].main.accounts[0]
        val to = server.bank.users[1].main.accounts[0]
        val (before, theirs) = from.acyAvlBal to to.acyAvlBal
        val payment = mapOf("remAccount" to from.iban, "amount" to 100.0, "ccy" to "BGN", "benAccount" to to.iban, "benCustomer1" to "Maria Georgieva",
            "paymentDet1" to "Rent")
        assertEquals("SY-PMT-03", post("sywssave/sywssave/savePayments", user, payment + ("benAccount" to "BG00FINV91500000000000")).messageCode)
        assertEquals("0", signed("sywssave/sywssave/savePayments", user, payment).status)
        assertEquals(before - 100.0, from.acyAvlBal, 1e-9)
        assertEquals(theirs + 100.0, to.acyAvlBal, 1e-9)
        val maria = accessToken("grant_type" to "password", "username" to Bank.OLD_DESIGN_USER, "password" to Bank.DEMO_PASSWORD)
        val stmt = get("sywsquery/sywsquery/GetCustBal?Iban=${to.iban}", maria, SytyBalCustMainServ::class.java).stmt
        assertEquals("Rent" to "C", stmt.first().remI to stmt.first().dtkt)
    }

    @Test
    fun aTermDepositOpensWithItsContractAndIsFundedFromTheAccount() {
        val user = accessToken("grant_type" to "password", "username" to Bank.DEMO_USER, "password" to Bank.DEMO_PASSWORD)
        val bp = "sywsbankproducts/sywsbankproducts/"
        val from = server.bank.users[0].main.accounts[0]
        val before = from.acyAvlBal
        val contract = get(bp + "getAccOpenContract?Ccy=BGN&MarketingProd=TD_IND&Tenor=6M", user, OpenDepositContractServ::class.java)
        val save = mapOf("marketingProd" to "TD_IND", "ccy" to "BGN", "tenor" to "6M", "relatedAccNo" to from.iban, "custAccContract" to mapOf("contractId" to contract.contractId))
        assertEquals("SY-ACOP-05", post(bp + "saveAcc", user, save + ("amount" to 100)).messageCode)
        assertEquals("0", signed(bp + "saveAcc", user, save + ("amount" to 1000)).status)
        assertEquals(before - 1000, from.acyAvlBal, 1e-9)
        assertEquals(1000.0, server.bank.users[0].main.accounts.last().acyAvlBal, 1e-9)
    }

    @Test
    fun aProspectSignsUpIsIdentifiedAndLogsIn() {
        val app = accessToken("grant_type" to "client_credentials")
        fun flags(egn: String) = postAs("/oauth2-server/api/v1/eid/validateProspect", app, mapOf("prospectId" to egn), Array<SytyPlListServ>::class.java)
            .associate { it.fldName to it.fldDesc }
        assertTrue(flags("9002024567").containsKey("HAS_ERROR"))
        assertEquals("N", flags("9002024564")["HAS_FC_CUSTOMER"])
        val signup = mapOf("egn" to "9002024564", "email" to "new@mail.example", "password" to "Start-2024", "username" to "new.customer",
            "personalIdType" to "ID", "personalId" to "640000001", "phoneCountryCode" to "+359", "phoneNumber" to "887000111")
        val token = post("/oauth2-server/api/v1/eid/saveSignup", app, signup).externalRef!!
        val video = post("sywsauthprovws/onboarding/updateSignup", token, mapOf("egn" to "9002024564", "createCard" to "Y", "createAccount" to "Y")).refNo
        assertTrue(video!!.isNotEmpty())
        server.bank.identified("9002024564")
        assertEquals("Y" to "Y", flags("9002024564").let { it["HAS_EID_DONE"] to it["HAS_CARD"] })
        token("grant_type" to "password", "username" to "new.customer", "password" to "Start-2024").use { assertEquals(200, it.code) }
    }

    @Test
    fun anAccountAtAnotherBankIsSeenOnceTheConsentIsGivenOnItsPage() {
        val user = accessToken("grant_type" to "password", "username" to Bank.DEMO_USER, "password" to Bank.DEMO_PASSWORD)
        val psd2 = "sywspsd2ws/sywspsd2ws/"
        val consent = postAs(psd2 + "createConsent", user, mapOf("aspspId" to 20, "aspspName" to "Other Bank AD"), PSD2PostRedirectAdressResponse::class.java)
        assertEquals(0, get(psd2 + "getAccountAccessInfo", user, PSD2GetAccountsResponseServ::class.java).responseBody!!.consents!!.size)
        client.newCall(Request.Builder().url(consent.responseBody!!.scaRedirect!!).build()).execute().use { assertEquals(200, it.code) }
        val access = get(psd2 + "getAccountAccessInfo", user, PSD2GetAccountsResponseServ::class.java).responseBody!!.consents!!.single().accountAccess!!.single()
        val id = postAs(psd2 + "aspspQueryRequest/balances", user, emptyMap<String, String>(), PSD2GetQueryRequestResponseBalancesServ::class.java).responseBody!!.queryRequestId
        // As the app's Gson adapter (PSD2GetQueryRequestSingleBalanceResponse) reads the answer
        val balance = QueryFactory.create(get(psd2 + "getAspspQueryRequest/balances?queryRequestId=$id", user, PSD2GetQueryRequestResponseBalancesServ::class.java)).single()
        assertEquals(Triple(access.accountIdentifier, "1200.00", "READY"), Triple(balance.iban, balance.amount, balance.status))
    }
}
