// Stand-in for the video-identification server's session logic: it drives one identification over the control
// topic the way the SDK's event classes expect, checks what the SDK answers and sends, and completes or fails it.
package eu.wellevex.videoidserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.io.ByteArrayInputStream
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import org.jmrtd.lds.icao.DG1File

/**
 * One identification. Once the SDK subscribes, a runner thread plays the service's script:
 * - VideoID and VideoScan: camera and microphone on, the stream started, stills requested, then the phases
 *   Front, Back and Face, each with its help text (shown for a while, then acked) and a scanned frame;
 * - SmileID: the front camera, the stream, the Face phase;
 * - CertID: the NFC phase, reading the document's chip with its MRZ key; DG1 must hold this document's number.
 * Each event that asks for an ack waits for the SDK's Message.Ack; a failed ack or none in time fails the session
 * with the ack's error code (a media source's own code first), else it completes with [videoId].
 */
class Session internal constructor(val token: String, val service: String, val document: VideoIdServer.Document,
                                   private val baseUrl: String) {

    enum class State { WAITING, RUNNING, COMPLETED, FAILED }

    @Volatile var state = State.WAITING
        private set
    @Volatile var failure: String? = null
        private set
    val videoId: String = UUID.randomUUID().toString()

    /** Phases the SDK acked as completed, notifications it acked, frames it scanned (JPEG), NFC files it read. */
    val phasesCompleted = CopyOnWriteArrayList<String>()
    val notificationsAcked = CopyOnWriteArrayList<String>()
    val scans = CopyOnWriteArrayList<ByteArray>()
    val nfcFiles = LinkedHashMap<String, ByteArray>()
    val stills = AtomicInteger()
    val streamBytes = AtomicLong()
    @Volatile var clientTerms: JsonObject? = null
        internal set

    /** Milliseconds the server waits for each ack. */
    @Volatile var ackTimeout = 20_000L

    val isOver get() = state == State.COMPLETED || state == State.FAILED

    private val attempts = AtomicInteger()
    private val eventIds = AtomicInteger()
    private val controls = LinkedBlockingQueue<JsonObject>()
    @Volatile private var connection: StompConnection? = null
    @Volatile private var runner: Thread? = null
    private val started = System.currentTimeMillis()

    internal fun attach(connection: StompConnection) {
        this.connection = connection
        attempts.incrementAndGet()
        if (runner == null) {
            state = State.RUNNING
            runner = Thread(::run, "videoid-session-$service").apply { isDaemon = true; start() }
        }
    }

    internal fun detached(connection: StompConnection) {
        if (this.connection === connection) this.connection = null
    }

    internal fun control(json: JsonObject) = controls.put(json)

    internal fun still(jpeg: ByteArray) {
        if (jpeg.isNotEmpty()) stills.incrementAndGet()
    }

    internal fun stream(chunk: ByteArray, @Suppress("UNUSED_PARAMETER") last: Boolean) {
        streamBytes.addAndGet(chunk.size.toLong())
    }

    internal fun end() {
        runner?.interrupt()
        connection?.close()
    }

    private class Failed(val code: String) : Exception(code)

    private fun run() {
        try {
            tell("Server.Terms", obj("attempt" to attempts.get()))
            when (service) {
                "VideoID", "VideoScan" -> {
                    mediaOn("backCamera")
                    tell("FrameCapture.Start", obj("interval" to 1000, "width" to 320, "quality" to 70, "roi" to null))
                    cameraPhase("Front", "DocumentFront.Help")
                    cameraPhase("Back", "DocumentBack.Help")
                    cameraPhase("Face", "Face.Help")
                    tell("FrameCapture.Stop", null)
                    mediaOff("backCamera")
                }
                "SmileID" -> {
                    mediaOn("frontCamera")
                    cameraPhase("Face", "Face.Help")
                    mediaOff("frontCamera")
                }
                "CertID" -> nfcPhase()
            }
            state = State.COMPLETED
            tell("$service.Completed", obj("time" to ((System.currentTimeMillis() - started) / 1000).toInt(), "videoId" to videoId))
        } catch (f: Failed) {
            fail(f.code)
        } catch (e: InterruptedException) {
            // the server stopped
        }
    }

    private fun mediaOn(camera: String) {
        val requirement = obj("minWidth" to 320, "scanWidth" to 640)
        ask("MediaSource.TurnOn", obj("sources" to obj(
            "backCamera" to if (camera == "backCamera") requirement else null,
            "frontCamera" to if (camera == "frontCamera") requirement else null,
            "sourcesNames" to array(camera, "microphone")
        )))
        val video = obj("id" to 1, "mediatype" to "video", "sources" to obj(camera to obj("width" to 320, "bitrate" to 256_000, "fps" to 15)))
        val audio = obj("id" to 2, "mediatype" to "audio", "sources" to obj("microphone" to obj("width" to 0, "bitrate" to 32_000, "fps" to 0)))
        ask("Stream.Start", obj("protocol" to "Adhoc", "params" to obj(
            "interval" to 300, "tracks" to array(video, audio), "sources" to array(camera, "microphone"), "iceServers" to null
        )))
    }

    private fun mediaOff(camera: String) {
        ask("Stream.Stop", null)
        ask("MediaSource.TurnOff", obj("sources" to array(camera, "microphone")))
    }

    private fun cameraPhase(phase: String, help: String) {
        ask("Phase.Start", obj("phase" to phase, "params" to null))
        ask("Notification.Show", obj("notification" to notification(help, "text", "normal", ttl = 300)))
        notificationsAcked += help
        val result = ask("ScanFrame.Requested", obj("timeout" to 10_000, "width" to 640, "quality" to 80, "roi" to null, "scan" to null))
        val image = result?.get("image")?.takeIf { it.isJsonPrimitive }?.asString?.let { decode(it) }
        if (image == null || image.isEmpty()) throw Failed("Document.NotReadable")
        scans += image
        ask("Phase.Complete", obj("phase" to phase, "params" to null))
        phasesCompleted += phase
    }

    private fun nfcPhase() {
        ask("Phase.Start", obj("phase" to "NFC", "params" to null))
        val tags = listOf("COM", "SOD", "DG1", "DG2", "DG7", "DG11")
        val bac = obj("documentNumber" to document.number, "dateOfBirth" to document.dateOfBirth, "dateOfExpiry" to document.dateOfExpiry)
        val help = notification("NFC.Help", "media", "normal", ttl = 0).apply {
            getAsJsonObject("data").apply {
                getAsJsonObject("texts").addProperty("title", Messages.NOTIFICATIONS["NFC.Help"])
                add("resources", obj("image" to null, "animation" to "${baseUrl}assets/nfc_read.json", "audio" to null, "gif" to null))
                add("others", obj("list" to array(*(1..4).map {
                    obj("icon" to "step$it", "text" to "Step $it", "number" to "$it")
                }.toTypedArray()), "idtypes" to null, "phoneCodes" to null))
            }
        }
        val result = ask("NFC.Read", obj(
            "reading" to obj("timeout" to 20_000, "params" to obj("tags" to array(*tags.toTypedArray()), "accessControl" to obj("bac" to bac))),
            "notification" to help
        ), ackTimeout + 20_000)
        result?.getAsJsonObject("data")?.getAsJsonArray("tags")?.forEach { entry ->
            val tag = entry.asJsonObject
            val data = tag.getAsJsonObject("data").entrySet().firstOrNull { it.value.isJsonPrimitive }?.value?.asString
            if (data != null) nfcFiles[tag.get("tag").asString] = decode(data) ?: ByteArray(0)
        }
        if (tags.any { nfcFiles[it]?.isNotEmpty() != true }) throw Failed("Document.NotReadable")
        val number = try {
            DG1File(ByteArrayInputStream(nfcFiles["DG1"])).mrzInfo.documentNumber
        } catch (e: Exception) {
            throw Failed("Document.NotReadable")
        }
        if (number.trimEnd('<') != document.number) throw Failed("Document.Mismatch")
        ask("Phase.Complete", obj("phase" to "NFC", "params" to null))
        phasesCompleted += "NFC"
    }

    /** The failure event, then the server closes the connection (the SDK shows the error once it is closed). */
    private fun fail(code: String) {
        failure = code
        state = State.FAILED
        val error = obj("date" to System.currentTimeMillis(), "error" to code, "errorId" to UUID.randomUUID().toString(), "message" to Messages.error(code))
        val notification = notification(code, "media", "error", ttl = 0).apply {
            getAsJsonObject("data").getAsJsonObject("texts").addProperty("title", Messages.error(code))
        }
        tell("$service.Failed", obj("error" to error, "notification" to notification))
        connection?.close()
    }

    /** Sends an event that needs no answer. */
    private fun tell(name: String, data: JsonElement?) {
        send(eventIds.incrementAndGet(), name, false, data)
    }

    /** Sends an event and waits for its ack; gives the ack's result, or fails the session. */
    private fun ask(name: String, data: JsonElement?, timeout: Long = ackTimeout): JsonObject? {
        val id = eventIds.incrementAndGet()
        send(id, name, true, data)
        val deadline = System.currentTimeMillis() + timeout
        while (true) {
            val left = deadline - System.currentTimeMillis()
            val control = (if (left > 0) controls.poll(left, TimeUnit.MILLISECONDS) else null) ?: throw Failed("Operation.Timeout")
            val ackData = control.getAsJsonObject("data") ?: continue
            if (ackData.getAsJsonObject("request")?.get("id")?.asInt != id) continue
            val response = ackData.getAsJsonObject("response")
            if (response.get("succeeded")?.asBoolean == true) return response.get("result")?.takeIf { it.isJsonObject }?.asJsonObject
            val error = response.get("error")?.takeIf { it.isJsonObject }?.asJsonObject
            val sourceCode = error?.get("data")?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()
                ?.mapNotNull { it.value.takeIf { v -> v.isJsonObject }?.asJsonObject?.get("code")?.asString }?.firstOrNull()
            throw Failed(sourceCode ?: error?.get("code")?.asString ?: "Operation.ErrorReportDetail")
        }
    }

    private fun send(id: Int, name: String, ack: Boolean, data: JsonElement?) {
        val event = obj("id" to id, "name" to name, "time" to System.currentTimeMillis(), "ack" to ack, "data" to data)
        connection?.message(VideoIdServer.GSON.toJson(event))
    }

    private fun notification(name: String, type: String, level: String, ttl: Long) = obj(
        "name" to name, "type" to type, "level" to level, "ack" to true, "ttl" to ttl,
        "data" to obj(
            "texts" to obj("title" to null, "description" to (Messages.NOTIFICATIONS[name] ?: Messages.error(name)),
                "subtitle" to null, "footer" to null, "phoneUpdate" to null, "countrySelector" to null, "documentSelector" to null),
            "resources" to null,
            "actions" to obj("action1" to obj("text" to "OK", "value" to "Ok", "disabled" to false)),
            "inputs" to null, "others" to null
        )
    )

    private fun decode(base64: String): ByteArray? =
        try { Base64.getMimeDecoder().decode(base64) } catch (e: IllegalArgumentException) { null }

    companion object {
        val SERVICES = setOf("VideoID", "VideoScan", "SmileID", "CertID")

        internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
            pairs.forEach { (k, v) -> add(k, json(v)) }
        }

        internal fun array(vararg items: Any?): JsonArray = JsonArray().apply { items.forEach { add(json(it)) } }

        private fun json(v: Any?): JsonElement = when (v) {
            null -> JsonNull.INSTANCE
            is JsonElement -> v
            else -> VideoIdServer.GSON.toJsonTree(v)
        }
    }
}
