package eu.wellevex.sdk.modules.video

import eu.wellevex.sdk.domain.module.IH264Encoder
import eu.wellevex.sdk.domain.module.IJavaExecutor
import eu.wellevex.sdk.domain.module.IVideoSize
import eu.wellevex.sdk.domain.module.debug.PreviewImageListener
import eu.wellevex.sdk.domain.module.image.AdhocCameraSource
import eu.wellevex.sdk.domain.module.streaming.IMediaSourceBuffer
import eu.wellevex.sdk.domain.module.videoid.IYuvScale
import eu.wellevex.sdk.domain.module.videoid.IYuvToRGBA
import java.io.ByteArrayOutputStream
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * The video half of the Adhoc stream: at each frame period it takes the camera's latest preview
 * frame, scales it to the stream width (keeping the video's aspect ratio), encodes it to H.264 and
 * keeps the result until [mediaBuffer] is read. In debug mode each scaled frame also goes to the
 * preview listener as RGBA.
 */
class VideoSourceBufferImp(
    private val videoSource: AdhocCameraSource,
    private val encoder: IH264Encoder,
    private val yuvScale: IYuvScale,
    private val yuvToRGBA: IYuvToRGBA,
    private val videoSize: IVideoSize,
    private val previewImageListener: PreviewImageListener,
    private val debugMode: Boolean,
    private val javaExecutor: IJavaExecutor
) : IMediaSourceBuffer {

    private val buffer = ByteArrayOutputStream()
    private var task: Future<*>? = null

    /**
     * The frames encoded since the last read; reading empties the buffer.
     */
    override val mediaBuffer: ByteArray
        get() = synchronized(buffer) { buffer.toByteArray().also { buffer.reset() } }

    override fun start(width: Int, fps: Int, bitrate: Int) {
        val size = videoSize.videoSize
        // Even sizes, as the encoder works on 2x2 chroma blocks.
        val height = (width * size.height / size.width) and 1.inv()
        val evenWidth = width and 1.inv()
        encoder.init(evenWidth, height, fps, bitrate)
        videoSource.setFps(fps)
        task = javaExecutor.scheduler(1000L / fps, TimeUnit.MILLISECONDS) {
            // Until the camera has given its first frame there is nothing to send.
            val preview = runCatching { videoSource.previewImage() }.getOrNull() ?: return@scheduler
            val frame = yuvScale.nV21Scale(preview, evenWidth, height)
            if (debugMode) previewImageListener.onPreviewImage(yuvToRGBA.nV21ToRGBA(frame), evenWidth, height)
            encoder.nV21ToH264(frame.data) { h264 ->
                synchronized(buffer) { buffer.write(h264) }
            }
        }
    }

    override fun stop() {
        task?.cancel(true)
        task = null
        encoder.release()
        synchronized(buffer) { buffer.reset() }
    }
}
