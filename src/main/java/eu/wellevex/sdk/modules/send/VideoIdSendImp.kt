package eu.wellevex.sdk.modules.send

import com.google.gson.Gson
import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager
import eu.wellevex.sdk.domain.module.lifecycle.Lifecycle
import eu.wellevex.sdk.domain.module.videoid.IVideoIdSend
import eu.wellevex.stomp.StompClient
import eu.wellevex.stomp.dto.StompHeader
import io.reactivex.Completable

/**
 * Sends the client's side of the session over STOMP:
 * - control messages as JSON to [CONTROL];
 * - captured JPEG frames to [FRAME_CAPTURE], with the elapsed time in the "elapsedTime" header;
 * - streamed media to [STREAMING], with "elapsedTime" and "close" (true on the last chunk).
 * Once the session is destroyed nothing more is sent.
 */
class VideoIdSendImp(
    private val client: StompClient,
    private val gson: Gson,
    private val debug: Boolean,
    lifecycleManager: ILifecycleManager
) : Lifecycle(lifecycleManager), IVideoIdSend {

    companion object {
        const val CONTROL = "/app/videoid.control"
        const val FRAME_CAPTURE = "/app/videoid.frameCapture"
        const val STREAMING = "/app/videoid.streaming"
    }

    @Volatile
    private var destroyed = false

    override fun sendFrameCapture(frames: ByteArray, elapsedTime: Int): Completable =
        send(FRAME_CAPTURE, frames, "image/jpeg", listOf(StompHeader("elapsedTime", elapsedTime.toString())))

    override fun sendStreaming(h264Frame: ByteArray, elapsedTime: Int, close: Boolean): Completable =
        send(
            STREAMING, h264Frame, "application/octet-stream",
            listOf(StompHeader("elapsedTime", elapsedTime.toString()), StompHeader("close", close.toString()))
        )

    override fun sendControl(control: Any): Completable {
        val json = gson.toJson(control)
        if (debug) {
            println(">>>")
            println(json)
        }
        return send(CONTROL, json.toByteArray(Charsets.UTF_8), "application/json;charset=UTF-8", emptyList())
    }

    private fun send(destination: String, body: ByteArray, contentType: String, headers: List<StompHeader>): Completable =
        Completable.defer {
            if (destroyed) Completable.complete() else client.send(destination, body, contentType, headers)
        }

    override fun onDestroy() {
        destroyed = true
    }
}
