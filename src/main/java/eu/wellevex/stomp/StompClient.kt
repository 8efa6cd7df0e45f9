package eu.wellevex.stomp

import android.util.Log
import eu.wellevex.stomp.dto.StompHeader
import eu.wellevex.stomp.dto.StompLifecycleEvent
import eu.wellevex.stomp.dto.StompMessage
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * A STOMP 1.2 client over one WebSocket. Built by [Stomp.over].
 *
 * Subscriptions made with [topic] before [connect] are sent once the server has answered CONNECTED.
 * A subscription lives as long as the connection it was sent on: when the connection is lost or
 * closed its stream completes, and the caller subscribes again for the next connection.
 * After a loss the client does not connect by itself: with [withReconnect] it sends
 * RECONNECTION_ATTEMPT every delay, and the caller calls [connect] again, until the timeout.
 */
class StompClient internal constructor(
    private val okHttpClient: OkHttpClient,
    private val url: String,
    private val handshakeHeaders: Map<String, String>
) {

    private var clientHeartbeat = 0
    private var serverHeartbeat = 0
    private var debug = false
    private var reconnectDelay = 0L
    private var reconnectTimeout = 0L

    private val lifecycleSubject = PublishSubject.create<StompLifecycleEvent>()
    private val subscriptions = ConcurrentHashMap<String, Subscription>()
    private val channelListeners = CopyOnWriteArrayList<Any>()
    private val subscriptionIds = AtomicInteger()
    private val timer = Executors.newSingleThreadScheduledExecutor()

    private var webSocket: WebSocket? = null
    @Volatile private var connected = false
    @Volatile private var clientClosing = false
    @Volatile private var lastReceived = 0L
    private var lostAt: Long? = null
    private var heartbeatTasks = listOf<ScheduledFuture<*>>()
    private var reconnectTask: ScheduledFuture<*>? = null

    private class Subscription(val destination: String, val emitter: FlowableEmitter<StompMessage>) {
        @Volatile var sent = false
    }

    /** Milliseconds between the heartbeats this client offers to send (0: none). */
    fun withClientHeartbeat(ms: Int) = apply { clientHeartbeat = ms }

    /** Milliseconds between the heartbeats this client wants from the server (0: none). */
    fun withServerHeartbeat(ms: Int) = apply { serverHeartbeat = ms }

    fun withDebugLogging(enabled: Boolean) = apply { debug = enabled }

    /**
     * After a connection loss, RECONNECTION_ATTEMPT is sent every delayMs until the client is
     * connected again; after timeoutMs the client gives up with CLIENT_DISCONNECT.
     */
    fun withReconnect(delayMs: Long, timeoutMs: Long) = apply {
        reconnectDelay = delayMs
        reconnectTimeout = timeoutMs
    }

    val isConnected: Boolean
        get() = connected

    fun lifecycle(): Observable<StompLifecycleEvent> = lifecycleSubject

    /**
     * [listener] is woken (notifyAll) after each frame this client writes or fails to write, and at
     * each client heartbeat, so a thread waiting on it for the channel never sleeps longer than one
     * heartbeat.
     */
    fun addChannelListener(listener: Any) {
        channelListeners.add(listener)
    }

    /**
     * Opens the WebSocket and sends CONNECT with [headers]. A connection still open or opening is
     * dropped first.
     */
    @Synchronized
    fun connect(headers: List<StompHeader>) {
        webSocket?.cancel()
        connected = false
        clientClosing = false
        subscriptions.entries.filter { it.value.sent }.forEach { (id, subscription) ->
            subscriptions.remove(id)
            subscription.emitter.onComplete()
        }
        val request = Request.Builder().url(url).apply {
            handshakeHeaders.forEach { (k, v) -> addHeader(k, v) }
        }.build()
        webSocket = okHttpClient.newWebSocket(request, Listener(headers))
    }

    /**
     * Messages sent by the server to [destination], from the next CONNECTED (or now, if connected)
     * until the connection ends or the subscriber cancels.
     */
    fun topic(destination: String): Flowable<StompMessage> = Flowable.create({ emitter ->
        val id = "sub-${subscriptionIds.incrementAndGet()}"
        val subscription = Subscription(destination, emitter)
        subscriptions[id] = subscription
        emitter.setCancellable {
            if (subscriptions.remove(id) != null && subscription.sent && connected) {
                write(frame("UNSUBSCRIBE", listOf(StompHeader("id", id))))
            }
        }
        if (connected) sendSubscribe(id, subscription)
    }, BackpressureStrategy.BUFFER)

    /**
     * Sends [body] to [destination]. Fails with IllegalStateException when not connected.
     */
    fun send(
        destination: String,
        body: ByteArray,
        contentType: String,
        headers: List<StompHeader> = emptyList()
    ): Completable = Completable.fromAction {
        check(connected) { "STOMP client not connected" }
        val frameHeaders = listOf(
            StompHeader("destination", destination),
            StompHeader("content-type", contentType),
            StompHeader("content-length", body.size.toString())
        ) + headers
        val text = contentType.startsWith("text/") || contentType.startsWith("application/json")
        check(write(frame("SEND", frameHeaders, body), text)) { "STOMP frame not sent" }
    }

    /**
     * Sends DISCONNECT and closes the connection; CLIENT_DISCONNECT follows once it is closed.
     */
    @Synchronized
    fun disconnect() {
        clientClosing = true
        stopReconnect()
        if (connected) write(frame("DISCONNECT", emptyList()))
        connected = false
        stopHeartbeats()
        completeSubscriptions()
        webSocket?.close(1000, "disconnect")
    }

    private fun sendSubscribe(id: String, subscription: Subscription) {
        subscription.sent = write(
            frame("SUBSCRIBE", listOf(StompHeader("id", id), StompHeader("destination", subscription.destination), StompHeader("ack", "auto")))
        )
    }

    private fun write(frame: ByteArray, text: Boolean = true): Boolean {
        val socket = webSocket
        if (debug) Log.d(TAG, ">>> ${String(frame, Charsets.UTF_8).substringBefore('\n')}")
        val sent = socket != null && if (text) socket.send(String(frame, Charsets.UTF_8)) else socket.send(frame.toByteString())
        notifyChannelListeners()
        return sent
    }

    private fun notifyChannelListeners() {
        channelListeners.forEach { listener ->
            synchronized(listener) { (listener as java.lang.Object).notifyAll() }
        }
    }

    private inner class Listener(private val connectHeaders: List<StompHeader>) : WebSocketListener() {

        private fun current(webSocket: WebSocket) = webSocket === this@StompClient.webSocket

        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (!current(webSocket)) return
            val headers = listOf(
                StompHeader("accept-version", "1.2"),
                StompHeader("host", response.request.url.host),
                StompHeader("heart-beat", "$clientHeartbeat,$serverHeartbeat")
            ) + connectHeaders
            write(frame("CONNECT", headers))
        }

        override fun onMessage(webSocket: WebSocket, text: String) = onFrames(webSocket, text.toByteArray(Charsets.UTF_8))

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) = onFrames(webSocket, bytes.toByteArray())

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (!current(webSocket)) return
            closed(if (clientClosing) StompLifecycleEvent.CLIENT_DISCONNECT else StompLifecycleEvent.SERVER_DISCONNECT)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (debug) Log.d(TAG, "failure: $t")
            if (!current(webSocket)) return
            if (clientClosing) closed(StompLifecycleEvent.CLIENT_DISCONNECT) else lost()
        }

        private fun onFrames(webSocket: WebSocket, data: ByteArray) {
            if (!current(webSocket)) return
            lastReceived = System.currentTimeMillis()
            var start = 0
            while (start < data.size) {
                // Heartbeats are bare end-of-lines between frames.
                if (data[start] == '\n'.code.toByte() || data[start] == '\r'.code.toByte()) {
                    start++
                    continue
                }
                start = parseFrame(webSocket, data, start)
            }
        }

        private fun parseFrame(webSocket: WebSocket, data: ByteArray, start: Int): Int {
            val headerEnd = indexOf(data, "\n\n".toByteArray(), start).let { if (it < 0) indexOf(data, "\r\n\r\n".toByteArray(), start) else it }
            if (headerEnd < 0) return data.size
            val lines = String(data, start, headerEnd - start, Charsets.UTF_8).split('\n').map { it.trimEnd('\r') }
            val command = lines.first()
            val headers = lines.drop(1).filter { it.contains(':') }.map {
                StompHeader(unescape(it.substringBefore(':')), unescape(it.substringAfter(':')))
            }
            val bodyStart = if (data[headerEnd] == '\r'.code.toByte()) headerEnd + 4 else headerEnd + 2
            val length = headers.firstOrNull { it.key == "content-length" }?.value?.toIntOrNull()
            val bodyEnd = length?.let { minOf(bodyStart + it, data.size) }
                ?: data.indexOfFirstFrom(0, bodyStart).let { if (it < 0) data.size else it }
            val body = String(data, bodyStart, bodyEnd - bodyStart, Charsets.UTF_8)
            if (debug) Log.d(TAG, "<<< $command $headers")
            onFrame(webSocket, command, headers, body)
            return bodyEnd + 1
        }

        private fun onFrame(webSocket: WebSocket, command: String, headers: List<StompHeader>, body: String) {
            when (command) {
                "CONNECTED" -> connectedFrame(headers.firstOrNull { it.key == "heart-beat" }?.value)
                "MESSAGE" -> headers.firstOrNull { it.key == "subscription" }?.value?.let { id ->
                    subscriptions[id]?.emitter?.onNext(StompMessage(body))
                }
                "ERROR" -> {
                    Log.w(TAG, "STOMP ERROR ${headers.firstOrNull { it.key == "message" }?.value}: $body")
                    webSocket.close(1000, "error")
                    closed(StompLifecycleEvent.SERVER_DISCONNECT)
                }
            }
        }
    }

    @Synchronized
    private fun connectedFrame(serverHeartbeatHeader: String?) {
        connected = true
        val (sx, sy) = serverHeartbeatHeader?.split(',')?.map { it.trim().toIntOrNull() ?: 0 }
            ?.takeIf { it.size == 2 }?.let { it[0] to it[1] } ?: (0 to 0)
        startHeartbeats(
            sendEvery = if (clientHeartbeat == 0 || sy == 0) 0 else maxOf(clientHeartbeat, sy),
            receiveEvery = if (serverHeartbeat == 0 || sx == 0) 0 else maxOf(serverHeartbeat, sx)
        )
        subscriptions.forEach { (id, subscription) -> if (!subscription.sent) sendSubscribe(id, subscription) }
        val reestablished = lostAt != null
        lostAt = null
        stopReconnect()
        lifecycleSubject.onNext(if (reestablished) StompLifecycleEvent.CONNECTION_REESTABLISHED else StompLifecycleEvent.OPENED)
    }

    @Synchronized
    private fun lost() {
        val firstLoss = lostAt == null
        connected = false
        stopHeartbeats()
        completeSubscriptions()
        webSocket = null
        if (!firstLoss) return
        lostAt = System.currentTimeMillis()
        lifecycleSubject.onNext(StompLifecycleEvent.CONNECTION_LOST)
        if (reconnectDelay > 0) {
            reconnectTask = timer.scheduleWithFixedDelay({ reconnectTick() }, reconnectDelay, reconnectDelay, TimeUnit.MILLISECONDS)
        }
    }

    @Synchronized
    private fun reconnectTick() {
        val since = lostAt ?: return stopReconnect()
        if (System.currentTimeMillis() - since >= reconnectTimeout) {
            stopReconnect()
            lostAt = null
            webSocket?.cancel()
            webSocket = null
            lifecycleSubject.onNext(StompLifecycleEvent.CLIENT_DISCONNECT)
        } else {
            lifecycleSubject.onNext(StompLifecycleEvent.RECONNECTION_ATTEMPT)
        }
    }

    @Synchronized
    private fun closed(event: StompLifecycleEvent) {
        connected = false
        stopHeartbeats()
        stopReconnect()
        completeSubscriptions()
        webSocket = null
        lifecycleSubject.onNext(event)
    }

    private fun startHeartbeats(sendEvery: Int, receiveEvery: Int) {
        stopHeartbeats()
        lastReceived = System.currentTimeMillis()
        val tasks = mutableListOf<ScheduledFuture<*>>()
        if (sendEvery > 0) tasks += timer.scheduleAtFixedRate({
            if (connected) webSocket?.send("\n")
            notifyChannelListeners()
        }, sendEvery.toLong(), sendEvery.toLong(), TimeUnit.MILLISECONDS)
        if (receiveEvery > 0) tasks += timer.scheduleAtFixedRate({
            // A server silent for three of its heartbeat periods is taken as a lost connection.
            val socket = webSocket
            if (connected && socket != null && System.currentTimeMillis() - lastReceived > receiveEvery * 3L) {
                socket.cancel()
                lost()
            }
        }, receiveEvery.toLong(), receiveEvery.toLong(), TimeUnit.MILLISECONDS)
        heartbeatTasks = tasks
    }

    private fun stopHeartbeats() {
        heartbeatTasks.forEach { it.cancel(false) }
        heartbeatTasks = emptyList()
    }

    private fun stopReconnect() {
        reconnectTask?.cancel(false)
        reconnectTask = null
    }

    private fun completeSubscriptions() {
        val ended = subscriptions.values.toList()
        subscriptions.clear()
        ended.forEach { it.emitter.onComplete() }
    }

    private companion object {
        const val TAG = "Stomp"

        fun frame(command: String, headers: List<StompHeader>, body: ByteArray = ByteArray(0)): ByteArray =
            ByteArrayOutputStream().apply {
                val head = StringBuilder(command).append('\n')
                headers.forEach { head.append(escape(it.key)).append(':').append(escape(it.value)).append('\n') }
                head.append('\n')
                write(head.toString().toByteArray(Charsets.UTF_8))
                write(body)
                write(0)
            }.toByteArray()

        fun escape(s: String) = s.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c")

        fun unescape(s: String): String {
            val out = StringBuilder()
            var i = 0
            while (i < s.length) {
                val c = s[i]
                if (c == '\\' && i + 1 < s.length) {
                    out.append(when (s[i + 1]) { 'n' -> '\n'; 'r' -> '\r'; 'c' -> ':'; else -> s[i + 1] })
                    i += 2
                } else {
                    out.append(c)
                    i++
                }
            }
            return out.toString()
        }

        fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
            for (i in from..data.size - pattern.size) {
                if (pattern.indices.all { data[i + it] == pattern[it] }) return i
            }
            return -1
        }

        fun ByteArray.indexOfFirstFrom(value: Byte, from: Int): Int {
            for (i in from until size) if (this[i] == value) return i
            return -1
        }
    }
}
