package com.alvador.fibank.bankserver

import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.data.server.picklist.TypMwCardInfoServ
import com.alvador.fibank.data.server.query.TypRatesServ
import com.alvador.fibank.data.server.query.custbal.SytyBalCustMainServ
import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.rest.request.ebank.GooglePayStatusResponseModel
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
 * The log-in chain's requests (paths, token form, headers) against the stand-in bank server, read with a
 * plain Gson into the app's server classes as the app's ServiceHttpCallback reads them.
 */
class BankServerLoginTest {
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

    private fun post(path: String, token: String, body: Any): TypStatusMsgServ =
        client.newCall(Request.Builder().url("$url/EMobile/api/v1/$path").header("Authorization", "Bearer $token")
            .post(gson.toJson(body).toRequestBody("application/json".toMediaType())).build()).execute().use {
            assertEquals(200, it.code)
            gson.fromJson(it.body!!.string(), TypStatusMsgServ::class.java)
        }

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
}
