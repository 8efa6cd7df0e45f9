/*
 * Samples the camera preview on a timer, scales each frame to a requested width with the preview's
 * aspect ratio, encodes it as JPEG at a given quality and queues it on prioritySend with a running
 * index. start checks the width against the real preview size, cancels any task already running
 * and hands the capture block to javaExecutor.scheduler. stop cancels that task. Exceptions inside
 * a capture are caught in the block, so they do not leave it, and they are printed only in debug
 * mode.
 */
package eu.wellevex.sdk.videoid.adhoc.capture

import eu.wellevex.sdk.domain.model.camera.PreviewImage
import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.domain.module.IJavaExecutor
import eu.wellevex.sdk.domain.module.IVideoSize
import eu.wellevex.sdk.domain.module.debug.FrameCaptureListener
import eu.wellevex.sdk.domain.module.image.IImageSource
import eu.wellevex.sdk.domain.module.videoid.IYuvScale
import eu.wellevex.sdk.videoid.priority_send.IPrioritySend
import eu.wellevex.sdk.videoid.priority_send.model.ElementBase
import eu.wellevex.sdk.videoid.priority_send.model.ElementFrameCapture

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

internal class FramesCaptureSchedulerImp(private val yuvScale: IYuvScale,
                                         private val iVideoSize: IVideoSize,
                                         private val previewImageToJpeg: Mapper<Pair<Int, PreviewImage>, ByteArray>,
                                         private val javaExecutor: IJavaExecutor,
                                         private val frameCaptureListener: FrameCaptureListener,
                                         private val prioritySend: IPrioritySend<ElementBase<*>>,
                                         private val isDebugMode: Boolean) : IFramesCaptureScheduler {
    /**
     * The one capture task owned by this instance; each start replaces it.
     */
    private var task: Future<*>? = null
    private val disposable = CompositeDisposable()
    /**
     * Sequence number for captured frames. It is taken when each ElementFrameCapture is built and
     * is never reset, so it keeps counting across restarts.
     */
    private var index = 0
    override fun start(imageSource: IImageSource, interval: Long, width: Int, quality: Int) {
        val previewSize = iVideoSize.realPreviewSize
        // A width equal to the preview width is allowed and means no downscaling.
        if (width > previewSize.width) {
            throw IllegalArgumentException("frame capture width can not be > preview width (" + previewSize.width)
        }

        // Example: with a 1280x720 preview and width 320, the ratio is 4.0 and the height is 180.
        val ratio = previewSize.width.toFloat() / width
        val height = previewSize.height / ratio
        // Cancelling first keeps a second start from leaving two capture tasks running.
        task?.cancel(true)
        task = javaExecutor.scheduler(interval, TimeUnit.MILLISECONDS) {
            try {
                val previewImage = imageSource.previewImage()
                val previewImageScaled = yuvScale.nV21Scale(previewImage,
                                                            width,
                                                            height.toInt())
                // The mapper receives the JPEG quality together with the scaled frame.
                val jpegImage = previewImageToJpeg.map(Pair(quality,
                                                             previewImageScaled))

                if (isDebugMode) {
                    frameCaptureListener.onFrameCapture(jpegImage)
                }
                prioritySend.add(ElementFrameCapture(jpegImage,
                                                     index++))
            } catch (e: Exception) {
                if (isDebugMode) println("Ignored exception on handler... ${e.localizedMessage}")
            }
        }
    }

    override fun stop() {
        if (!disposable.isDisposed) disposable.dispose()
        // cancel(true) may interrupt a capture that is already running; the stale reference stays
        // and is cancelled again harmlessly by the next start.
        task?.cancel(true)
    }

}
