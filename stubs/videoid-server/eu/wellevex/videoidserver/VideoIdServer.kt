// Stand-in for the video-identification server that the identity SDK (eu.wellevex) talks to: its REST calls
// (IEidApi, the speed test of DiscriminatorApi) and its STOMP-over-WebSocket endpoint, run on loopback by the
// tests and the start command; the bank passes its URL to the SDK through the fibank.videoid.url setting.
package eu.wellevex.videoidserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Serves one environment URL (`start()` gives it, ending in "/v2/"): `{service}.sdki18n`, `video.clientTerms`,
 * `{service}.failure`, `video/speedtest_download/{size}`, `video/speedtest_upload`, the Lottie animations its
 * notifications name, and the STOMP endpoint `videoid_stream`, where a [Session] runs once the SDK subscribes
 * to `/user/videoid.control`.
 *
 * A session is opened for a customer with [newSession], whose token is the "authorization" the bank passes;
 * [bandwidthKbps] throttles the speed-test downloads (0: the loopback's own speed).
 */
class VideoIdServer {
    private val http = MockWebServer()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val terms = ConcurrentHashMap<String, JsonObject>()
    private val payloads = ConcurrentHashMap<Int, String>()

    /** Error reports received on `{service}.failure`, with the service name under "service". */
    val failureReports = CopyOnWriteArrayList<JsonObject>()

    @Volatile var bandwidthKbps = 0L

    lateinit var url: String
        private set

    fun start(): String {
        http.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Each request is answered here; the recorded copies are not kept.
                while (http.takeRequest(0, TimeUnit.MILLISECONDS) != null) Unit
                return try { route(request) } catch (e: RuntimeException) { json(400, error("Bad.Request", e.toString())) }
            }
        }
        http.start(InetAddress.getLoopbackAddress(), 0)
        url = http.url("/v2/").toString()
        return url
    }

    fun stop() {
        sessions.values.forEach { it.end() }
        http.shutdown()
    }

    /**
     * Opens an identification for [service] ("VideoID", "VideoScan", "SmileID" or "CertID") and gives the
     * token the SDK must present. [document] is the customer's travel document (its chip is read in CertID).
     */
    fun newSession(service: String, document: Document = Document.DEMO): Session {
        require(service in Session.SERVICES) { "Unknown service $service" }
        val session = Session(UUID.randomUUID().toString(), service, document, url)
        sessions[session.token] = session
        return session
    }

    fun session(token: String): Session? = sessions[token]

    private fun route(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath.removePrefix("/v2/")
        val post = request.method == "POST"
        return when {
            path == "videoid_stream" -> stompUpgrade(request)
            !post && path.endsWith(".sdki18n") && path.removeSuffix(".sdki18n") in SERVICE_PATHS -> json(200, Messages.forLanguage(request.getHeader("Accept-Language")))
            post && path == "video.clientTerms" -> clientTerms(request)
            post && path.endsWith(".failure") && path.removeSuffix(".failure") in SERVICE_PATHS -> {
                val report = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                report.addProperty("service", path.removeSuffix(".failure"))
                failureReports += report
                MockResponse().setResponseCode(204)
            }
            !post && path.startsWith("video/speedtest_download/") -> speedTestDownload(path.substringAfterLast('/'))
            post && path == "video/speedtest_upload" -> {
                if (request.bodySize <= 0) json(400, error("Bad.Request", "empty payload")) else MockResponse().setResponseCode(200)
            }
            !post && path.startsWith("assets/") && path.endsWith(".json") -> MockResponse().setBody(LOTTIE).addHeader("Content-Type", "application/json")
            else -> json(404, error("Not.Found", path))
        }
    }

    /** The device's terms: the answer names the stream protocol and the sticky node the control connection must use. */
    private fun clientTerms(request: RecordedRequest): MockResponse {
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        if (!body.has("language") || !body.has("userEnvironment")) return json(400, error("Bad.Request", "incomplete client terms"))
        val node = UUID.randomUUID().toString().substring(0, 8)
        terms[node] = body
        val answer = JsonObject().apply {
            add("stream", JsonObject().apply { addProperty("protocol", "Adhoc") })
            add("control", JsonObject().apply {
                add("connection", JsonObject().apply {
                    add("headers", JsonObject())
                    add("cookies", JsonObject().apply { addProperty("NODE", node) })
                    add("querystring", JsonObject().apply { addProperty("node", node) })
                })
            })
        }
        return json(200, answer)
    }

    private fun speedTestDownload(size: String): MockResponse {
        val chars = ((size.toFloatOrNull() ?: return json(400, error("Bad.Request", size))) * 1_000_000).toInt()
        if (chars <= 0 || chars > 5_000_000) return json(400, error("Bad.Request", size))
        val payload = payloads.getOrPut(chars) { "0".repeat(chars) }
        val response = MockResponse().setBody("{\"size\":$chars,\"payload\":\"$payload\"}").addHeader("Content-Type", "application/json")
        val kbps = bandwidthKbps
        if (kbps > 0) response.throttleBody(kbps * 1000 / 8 / 10, 100, TimeUnit.MILLISECONDS)
        return response
    }

    /** The control connection: the token must be a session's, the sticky node one the terms gave. */
    private fun stompUpgrade(request: RecordedRequest): MockResponse {
        val node = request.requestUrl!!.queryParameter("node")
        val clientTerms = node?.let { terms[it] } ?: return json(404, error("Node.Unknown", node ?: "no node"))
        return MockResponse().withWebSocketUpgrade(StompConnection({ token -> sessions[token] }, clientTerms))
    }

    private fun json(code: Int, body: Any) =
        MockResponse().setResponseCode(code).addHeader("Content-Type", "application/json").setBody(GSON.toJson(body))

    private fun error(code: String, message: String) = JsonObject().apply {
        addProperty("error", code)
        addProperty("message", message)
    }

    /** An ICAO travel document: what its MRZ and chip hold. Dates are yyMMdd. */
    data class Document(val number: String, val dateOfBirth: String, val dateOfExpiry: String,
                        val surname: String, val givenNames: String, val nationality: String) {
        companion object {
            val DEMO = Document("L898902C3", "740812", "320415", "ERIKSSON", "ANNA MARIA", "UTO")
        }
    }

    companion object {
        internal val GSON = Gson()
        private val SERVICE_PATHS = setOf("videoid", "videoscan", "smileid", "certid")

        /** The smallest animation a Lottie player takes: one empty layer-less composition. */
        private const val LOTTIE = "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,\"nm\":\"nfc\",\"ddd\":0,\"assets\":[],\"layers\":[]}"
    }
}
