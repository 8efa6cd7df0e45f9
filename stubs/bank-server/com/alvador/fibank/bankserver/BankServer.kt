// Stand-in for the bank's server (its OAuth2 server and the EMobile/EBank services), run on loopback by
// the tests and the start command; the app reaches it through the fibank.server setting.
package com.alvador.fibank.bankserver

import com.alvador.fibank.config.WSConfigOkHttp
import com.alvador.fibank.data.gson.GsonConverterSingleton
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.oauth2.TokenResponse
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64

/**
 * Answers the app's requests from its own state ([Bank]). Tests: `val url = BankServer().start()`,
 * then `System.setProperty("fibank.server", url)`; [lastSmsCode] is the last code it sent "by SMS".
 */
class BankServer(val bank: Bank = Bank()) {
    private var http: HttpServer? = null
    internal val routes = HashMap<String, Route>()

    init {
        loginRoutes()
        passwordRoutes()
        signingRoutes()
        accountRoutes()
        cardRoutes()
        cardServiceRoutes()
        debitCardRoutes()
        utilityRoutes()
        branchRoutes()
        infoRoutes()
        transportRoutes()
        routePassRoutes()
        p2pRoutes()
        noticeRoutes()
        tokenRoutes()
        activationRoutes()
        paymentRoutes()
        productRoutes()
        packageRoutes()
        walletRoutes()
        onboardingRoutes()
        fileRoutes()
        psd2Routes()
    }

    /** The requests answered, as "method path", oldest first (tests read it while the server adds to it). */
    val log: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** The last one-time code the bank sent the customer's phone. */
    val lastSmsCode: String? get() = bank.lastSmsCode

    fun start(): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        http = server
        return "http://127.0.0.1:" + server.address.port
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /**
     * The bank's web banking, where [user] orders a transfer of [amount] BGN from his first account to [to] ([name]) for
     * [reason], to sign later: the page posts it to this server's savePayments. Gives the order waiting for signature.
     */
    fun webTransfer(user: Bank.User, to: String, name: String, amount: Double, reason: String): Doc {
        // The page fills in the beneficiary's bank and its BIC, as the order's preview shows them, for an account at this bank.
        val body = mapOf("remAccount" to user.main.accounts[0].iban, "amount" to amount, "ccy" to "BGN", "paymentDet1" to reason,
            "benAccount" to to, "benCustomer1" to name) + (if (bank.ownAccount(to) != null) mapOf("benBic" to BANK_BIC, "benBank1" to BANK_NAME) else emptyMap())
        val c = java.net.URL("http://127.0.0.1:${http!!.address.port}${ROOT}sywssave/sywssave/savePayments").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer " + bank.newSession(user).token); c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(JSON.toJson(body).toByteArray()) }
        return bank.docs.getValue(JSON.fromJson(c.inputStream.reader().readText(), TypStatusMsgServ::class.java).refNo!!)
    }

    /**
     * The service documents [user] ordered at the bank's offices and web banking, carried out: a bank guarantee, a
     * corporate credit card, the online customer's onboarding and the payments-by-phone registration, as their previews
     * read them. Gives them by type.
     */
    fun serviceOrders(user: Bank.User): Map<String, Doc> {
        val c = user.main
        fun order(type: String, description: String, body: Any) =
            Doc(bank.ref(), user, description, type, body) {}.apply { status = "UP"; drAcc = c.accounts[0].iban }.also { bank.docs[it.refNo] = it }
        val person = mapOf("firstName" to c.name, "egn" to c.egn, "idNo" to "6" + c.egn.takeLast(8), "mobilePhone" to c.phone)
        val proxy = com.alvador.fibank.data.p2p.P2PMplProxy(c.phone, c.accounts[0].iban, user.id.toString(), BANK_BIC)
        return listOf(
            order("BG_LC_REQUEST", "Bank guarantee", mapOf("bgLcAmount" to "5000.00", "bgLcCcy" to "BGN", "bgLcCompanyName" to "Stroy Build Ltd",
                "bgLcIban" to c.accounts[0].iban, "bgLcTypeProduct" to "GAR.BG", "fileName" to "guarantee-text.pdf")),
            order("CORP_CARD_REQ", "Corporate credit card", mapOf("creditCardReq" to mapOf("reqType" to "NCC",
                "applicantInfo" to mapOf("declarationConnectionCorp" to mapOf("companyName" to "Stroy Build Ltd", "companyRegId" to "204512347"),
                    "perAddrAddress" to "Sofia, 1 Vitosha Blvd"), "representerInfo" to listOf(person), "authUserInfo" to listOf(person)))),
            order("EID_CUST", "Online customer onboarding", mapOf<String, Any>()),
            order("P2P_REG", "Payments by phone", com.alvador.fibank.data.p2p.P2PActivationPreviewResponse("REG", "Payments by phone: REG", null, proxy, proxy)),
        ).associateBy { it.type!! }
    }

    /** [user]: needs a user's token (else an app or user token; [open]: none); [status]: answers with a status object. */
    class Route(val user: Boolean, val status: Boolean, val handler: Call.() -> Any?, val open: Boolean = false)

    /** One request: its query, body and the session its token belongs to. */
    inner class Call(val path: String, val rest: String, val query: Map<String, String>, val body: String, val raw: ByteArray,
                     val exchange: HttpExchange, val session: Bank.Session?) {
        val bank get() = this@BankServer.bank
        val user: Bank.User get() = session?.user ?: throw Fail("Not signed in", "SY-AUTH-01", 401)

        /** The customer the app works for: the EBank-Cust-Id header, else the user's main customer. */
        val customer: Bank.Customer
            get() {
                val id = exchange.requestHeaders.getFirst("EBank-Cust-Id")
                return user.customers.firstOrNull { it.id == id } ?: user.customers.first()
            }

        fun q(name: String): String = query[name]?.takeIf { it.isNotEmpty() } ?: throw Fail("Missing parameter $name")

        fun <T> body(type: Class<T>): T =
            try { JSON.fromJson(body, type) ?: throw Fail("Empty request") } catch (e: RuntimeException) {
                if (e is Fail) throw e else throw Fail("Bad request body")
            }
    }

    private fun handle(exchange: HttpExchange) = synchronized(bank) {
        val full = exchange.requestURI.rawPath
        val path = full.removePrefix(ROOT)
        val query = form(exchange.requestURI.rawQuery)
        val raw = exchange.requestBody.readBytes()
        val body = raw.toString(Charsets.UTF_8)
        val method = exchange.requestMethod.substring(0, 1)
        log += "$method $full"
        var route = routes["$method $path"]
        var rest = ""
        if (route == null) {
            val key = routes.keys.filter { it.endsWith("/*") && "$method $path".startsWith(it.dropLast(1)) }.maxByOrNull { it.length }
            if (key != null) {
                route = routes[key]
                rest = "$method $path".substring(key.length - 1)
            }
        }
        try {
            if (full == TOKEN_PATH && method == "P") return reply(exchange, 200, token(exchange, form(body)))
            if (route == null) throw Fail("Unknown service $method $full", "SY-NOT-FOUND", 404)
            // PDF and web-view loads carry the token as access_token (a header or the query).
            val session = (bearer(exchange) ?: exchange.requestHeaders.getFirst("access_token") ?: query["access_token"])?.let { bank.sessions[it] }
            if (!route.open && (session == null || (route.user && session.user == null))) throw Fail("Not authorised", "SY-AUTH-01", 401)
            val result = route.handler(Call(path, URLDecoder.decode(rest, "UTF-8"), query, body, raw, exchange, session))
            when (result) {
                is ByteArray -> {
                    // Advices and the other bank's pages may be HTML (web views load them), banners PNG; the rest are PDFs.
                    val head = String(result, 0, minOf(6, result.size), Charsets.ISO_8859_1)
                    exchange.responseHeaders.add("Content-Type", if (head == "<html>") "text/html; charset=UTF-8" else if (head.startsWith("\u0089PNG")) "image/png" else "application/pdf")
                    exchange.sendResponseHeaders(200, result.size.toLong())
                    exchange.responseBody.write(result)
                }
                null -> reply(exchange, 200, status("OK"))
                else -> reply(exchange, 200, result)
            }
        } catch (e: RuntimeException) {
            // A request missing what the service reads is a bad request. A status answer carries its failure inside a 200;
            // other answers come as an HTTP error.
            val fail = e as? Fail ?: Fail("Bad request")
            val http = if (fail.http == 400 && route?.status == true) 200 else fail.http
            log += "$method $full failed: ${fail.message}"
            reply(exchange, http, status(fail.message, fail.code, "1"))
        } catch (e: AssertionError) {
            // An answer naming a field its class doesn't hold ([read]): the stand-in's own fault, told rather than answered.
            System.err.println("bank server: $full: ${e.message}")
            reply(exchange, 500, status(e.message, "SY-ERR-02", "1"))
        }
    }

    /** The OAuth2 token endpoint: client credentials, a user's password (or PIN), or a refresh token. */
    private fun token(exchange: HttpExchange, form: Map<String, String>): Any {
        val basic = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Basic ")
            ?.let { String(Base64.getMimeDecoder().decode(it)) }
        if (basic == null || !basic.contains(':')) throw Fail("Unknown client", "SY-AUTH-02", 401)
        val session = when (form["grant_type"]) {
            "client_credentials" -> bank.newSession(null)
            "password" -> bank.signIn(form["username"], form["password"], form["refresh_token"], form["system_id"], form["security_code"]).also { s ->
                exchange.requestHeaders.getFirst("EBank-Device-Id")?.let { s.user!!.devices[it] = (exchange.requestHeaders.getFirst("EBank-Device-OS") ?: "") to java.util.Date() }
            }
            "refresh_token" -> bank.refresh(form["refresh_token"])
            else -> throw Fail("Unsupported grant type", "SY-AUTH-02")
        }
        return TokenResponse().apply { accessToken = session.token; tokenType = "bearer"; expiresIn = 900; refreshToken = session.refreshToken }
    }

    private fun bearer(exchange: HttpExchange) =
        exchange.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ") }?.substring(7)

    private fun reply(exchange: HttpExchange, code: Int, body: Any) {
        val bytes = JSON.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    internal fun get(path: String, user: Boolean = true, open: Boolean = false, handler: Call.() -> Any?) {
        routes["G $path"] = Route(user, false, handler, open)
    }

    internal fun post(path: String, user: Boolean = true, status: Boolean = true, open: Boolean = false, handler: Call.() -> Any?) {
        routes["P $path"] = Route(user, status, handler, open)
    }

    /** A request the bank refuses: its message and code reach the app in a status object. */
    class Fail(override val message: String, val code: String = "SY-ERR-01", val http: Int = 400) : RuntimeException(message)

    companion object {
        const val ROOT = "/EMobile/api/v1/"
        const val TOKEN_PATH = "/oauth2-server/oauth/token"

        /** The app's own Gson (its adapters), with dates as the app writes and reads them (WSConfigOkHttp.SERVER_DATE_FORMAT). */
        val JSON: Gson = GsonConverterSingleton.getInstance().newBuilder().setDateFormat(WSConfigOkHttp.SERVER_DATE_FORMAT).create()

        /** An empty instance of a server class, made as Gson makes it when the app reads one (some have no public constructor). */
        inline fun <reified T> blank(): T = JSON.fromJson("{}", T::class.java)

        /**
         * A server class filled from [fields] as Gson fills it when the app reads one (some have no setters); a field
         * the class doesn't hold, at any depth, fails here rather than reaching the app as a shape it doesn't read.
         */
        inline fun <reified T> make(vararg fields: Pair<String, Any?>): T = read(JSON.toJsonTree(mapOf(*fields)), T::class.java)

        fun <T> read(tree: JsonElement, type: Class<T>): T =
            JSON.fromJson(tree, type).also { dropped(tree, JSON.toJsonTree(it), type.simpleName)?.let { p -> throw AssertionError("$p: no such field") } }

        private fun dropped(sent: JsonElement, kept: JsonElement?, path: String): String? = when {
            sent.isJsonObject -> sent.asJsonObject.entrySet().firstNotNullOfOrNull { (k, v) ->
                if (v.isJsonNull) null else if (kept?.isJsonObject != true || !kept.asJsonObject.has(k)) "$path.$k" else dropped(v, kept.asJsonObject[k], "$path.$k")
            }
            sent.isJsonArray -> sent.asJsonArray.withIndex().firstNotNullOfOrNull { (i, v) -> dropped(v, kept?.takeIf { it.isJsonArray }?.asJsonArray?.takeIf { i < it.size() }?.get(i), "$path[$i]") }
            else -> null
        }

        fun status(message: String?, code: String? = null, status: String = "0", refNo: String? = null) =
            TypStatusMsgServ().also {
                it.status = status
                it.message = message
                it.messageCode = code
                it.refNo = refNo
            }

        /** A one-page PDF (Helvetica, Latin-1) with [lines]: the advices and contracts the bank prints. */
        fun pdf(lines: List<String>): ByteArray {
            val text = lines.mapIndexed { i, l -> "BT /F1 11 Tf 50 ${790 - 16 * i} Td (${l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET" }.joinToString("\n")
            val objects = listOf("<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica/Encoding/WinAnsiEncoding>>",
                "<</Length ${text.toByteArray(Charsets.ISO_8859_1).size}>>\nstream\n$text\nendstream")
            val out = StringBuilder("%PDF-1.4\n")
            val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
            val xref = out.length
            out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
            offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
            out.append("trailer\n<</Size ${objects.size + 1}/Root 1 0 R>>\nstartxref\n$xref\n%%EOF\n")
            return out.toString().toByteArray(Charsets.ISO_8859_1)
        }

        fun form(raw: String?): Map<String, String> =
            raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val i = it.indexOf('=').let { n -> if (n < 0) it.length else n }
                URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(minOf(i + 1, it.length)), "UTF-8")
            }
    }
}
