// Stand-in for the video-identification server's STOMP 1.2 broker on one WebSocket (videoid_stream): CONNECT with
// the session's token, SUBSCRIBE to /user/videoid.control, SEND to /app/videoid.{control,frameCapture,streaming}.
package eu.wellevex.videoidserver

import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

internal class StompConnection(
    private val sessions: (String) -> Session?,
    private val clientTerms: com.google.gson.JsonObject
) : WebSocketListener() {

    private lateinit var socket: WebSocket
    private var session: Session? = null
    private var subscription: String? = null
    private var heartbeat: ScheduledFuture<*>? = null
    private val messageIds = AtomicInteger()
    @Volatile private var open = true

    override fun onOpen(webSocket: WebSocket, response: Response) {
        socket = webSocket
    }

    override fun onMessage(webSocket: WebSocket, text: String) = frames(text.toByteArray(Charsets.UTF_8))

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) = frames(bytes.toByteArray())

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
        ended()
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = ended()

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = ended()

    /** Sends [json] to the subscriber of /user/videoid.control; false once the connection is gone. */
    fun message(json: String): Boolean {
        val id = subscription ?: return false
        val body = json.toByteArray(Charsets.UTF_8)
        return open && socket.send(String(frame("MESSAGE", listOf(
            "destination" to CONTROL_TOPIC, "subscription" to id, "message-id" to messageIds.incrementAndGet().toString(),
            "content-type" to "application/json;charset=UTF-8", "content-length" to body.size.toString()
        ), body), Charsets.UTF_8))
    }

    /** The server ends the connection (after a session's failure). */
    fun close() {
        open = false
        heartbeat?.cancel(false)
        socket.close(1000, "session ended")
    }

    private fun ended() {
        if (!open) return
        open = false
        heartbeat?.cancel(false)
        session?.detached(this)
    }

    private fun frames(data: ByteArray) {
        var start = 0
        while (start < data.size) {
            if (data[start] == '\n'.code.toByte() || data[start] == '\r'.code.toByte()) { start++; continue }
            val headEnd = indexOf(data, byteArrayOf(10, 10), start).takeIf { it >= 0 } ?: return
            val lines = String(data, start, headEnd - start, Charsets.UTF_8).split('\n').map { it.trimEnd('\r') }
            val headers = lines.drop(1).filter { ':' in it }.associate { unescape(it.substringBefore(':')) to unescape(it.substringAfter(':')) }
            val bodyStart = headEnd + 2
            val bodyEnd = headers["content-length"]?.toIntOrNull()?.let { minOf(bodyStart + it, data.size) }
                ?: (bodyStart until data.size).firstOrNull { data[it] == 0.toByte() } ?: data.size
            frame(lines.first(), headers, data.copyOfRange(bodyStart, bodyEnd))
            start = bodyEnd + 1
        }
    }

    private fun frame(command: String, headers: Map<String, String>, body: ByteArray) {
        when (command) {
            "CONNECT", "STOMP" -> connect(headers)
            "SUBSCRIBE" -> if (headers["destination"] == CONTROL_TOPIC && session != null) {
                subscription = headers["id"]
                session!!.attach(this)
            }
            "SEND" -> when (headers["destination"]) {
                "/app/videoid.control" -> session?.control(JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject)
                "/app/videoid.frameCapture" -> session?.still(body)
                "/app/videoid.streaming" -> session?.stream(body, headers["close"] == "true")
            }
            "DISCONNECT" -> {
                headers["receipt"]?.let { socket.send(String(frame("RECEIPT", listOf("receipt-id" to it)), Charsets.UTF_8)) }
                close()
                session?.detached(this)
            }
        }
    }

    /** The token must be an open session's and the video type its service; else ERROR and the socket closes. */
    private fun connect(headers: Map<String, String>) {
        val found = headers["authorization"]?.let(sessions)
        if (found == null || found.service != headers["videoType"] || found.isOver) {
            val reason = if (found == null) "Unauthorized" else if (found.isOver) "Session ended" else "Wrong video type"
            socket.send(String(frame("ERROR", listOf("message" to reason)), Charsets.UTF_8))
            close()
            return
        }
        session = found
        found.clientTerms = clientTerms
        // The client asks for a heart-beat every 2 s at least; the server sends one each 2 s and wants the same.
        socket.send(String(frame("CONNECTED", listOf("version" to "1.2", "heart-beat" to "$HEARTBEAT,$HEARTBEAT")), Charsets.UTF_8))
        heartbeat = TIMER.scheduleAtFixedRate({ if (open) socket.send("\n") }, HEARTBEAT, HEARTBEAT, TimeUnit.MILLISECONDS)
    }

    private companion object {
        const val CONTROL_TOPIC = "/user/videoid.control"
        const val HEARTBEAT = 2000L
        val TIMER = Executors.newSingleThreadScheduledExecutor { Thread(it, "videoid-server-heartbeat").apply { isDaemon = true } }

        fun frame(command: String, headers: List<Pair<String, String>>, body: ByteArray = ByteArray(0)): ByteArray =
            ByteArrayOutputStream().apply {
                val head = StringBuilder(command).append('\n')
                headers.forEach { (k, v) -> head.append(escape(k)).append(':').append(escape(v)).append('\n') }
                write(head.append('\n').toString().toByteArray(Charsets.UTF_8))
                write(body)
                write(0)
            }.toByteArray()

        fun escape(s: String) = s.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r").replace(":", "\\c")

        fun unescape(s: String) = s.replace("\\c", ":").replace("\\n", "\n").replace("\\r", "\r").replace("\\\\", "\\")

        fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int =
            (from..data.size - pattern.size).firstOrNull { i -> pattern.indices.all { data[i + it] == pattern[it] } } ?: -1
    }
}
