/*
 * Connects an ad hoc video session to AdhocProtocolManager. One AdhocCameraSource serves as the
 * image source, the flash and the camera switcher, while streaming and priority sending are
 * started and stopped together. Track ids, period and bitrate keep their defaults until an
 * "AdHoc.Config" event reaches managementExtraEvent, so that event has to come before
 * streamingStart for its values to be used. Frame capture events start and stop the scheduler,
 * which feeds encoded frames into the same prioritySend. reset stops streaming, the camera preview
 * and sending; onDestroy stops frame capture, streaming and sending.
 */
package eu.wellevex.sdk.videoid.adhoc

import eu.wellevex.sdk.domain.model.camera.CameraSide
import eu.wellevex.sdk.domain.model.camera.config.CameraConfig
import eu.wellevex.sdk.domain.module.IJavaExecutor
import eu.wellevex.sdk.domain.module.camera.IFlash
import eu.wellevex.sdk.domain.module.camera.ISwitchCamera
import eu.wellevex.sdk.domain.module.image.AdhocCameraSource
import eu.wellevex.sdk.domain.module.image.IImageSource
import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager
import eu.wellevex.sdk.domain.module.lifecycle.Lifecycle
import eu.wellevex.sdk.videoid.AdhocProtocolManager
import eu.wellevex.sdk.videoid.IStreaming
import eu.wellevex.sdk.videoid.adhoc.capture.IFramesCaptureScheduler
import eu.wellevex.sdk.videoid.adhoc.model.FrameCaptureStart
import eu.wellevex.sdk.videoid.model.AdHocConfig
import eu.wellevex.sdk.videoid.model.StreamResume
import eu.wellevex.sdk.videoid.model.VideoIdEvent
import eu.wellevex.sdk.videoid.priority_send.IPrioritySend
import eu.wellevex.sdk.videoid.priority_send.model.ElementBase

import java.io.IOException
import java.util.concurrent.TimeUnit

internal class ProtocolManagerAdHocImp(private val streaming: IStreaming,
                                       private val cameraSource: AdhocCameraSource,
                                       private val framesCaptureScheduler: IFramesCaptureScheduler,
                                       private val prioritySend: IPrioritySend<ElementBase<*>>,
                                       private val javaExecutor: IJavaExecutor,
                                       lifecycleManager: ILifecycleManager) :
        Lifecycle(lifecycleManager),
        AdhocProtocolManager {
    /**
     * Milliseconds. It is passed to streaming.start and is also the delay before streaming.stop
     * runs in streamingStop.
     */
    private var period = 300L
    /**
     * Also acts as the started flag for hasStarted: it stays 0 until AdHoc.Config sets it, so a
     * config with bitrate 0 still reads as not started.
     */
    private var bitrate = 0
    private var idVideoTrack = 0
    private var idAudioTrack = 0

    override fun imageSource(): IImageSource = cameraSource

    /**
     * An unchecked cast: it throws ClassCastException if the camera source does not implement
     * IFlash.
     */
    override fun flashService(): IFlash = cameraSource as IFlash

    override fun switchCamera(): ISwitchCamera = cameraSource

    override fun setExtraOperations(notifyError: (String) -> Unit) {
        // nothing
    }

    override fun hasStarted() = bitrate != 0

    override fun mediaTurnOn(config: CameraConfig) {
        cameraSource.switch(config)
    }

    override fun mediaTurnOff() {
        cameraSource.stopPreview()
    }

    @Throws(IOException::class)
    override fun streamingStart(width: Int, fps: Int) {
        prioritySend.start()
        // Without an earlier AdHoc.Config this sends tracks 0 and 0, period 300 and bitrate 0.
        streaming.start(idAudioTrack, idVideoTrack, period, width, fps, bitrate)
    }

    override fun reset() {
        // Streaming stops first, then the preview, and the sender is destroyed last.
        streamingStop()
        mediaTurnOff()
        prioritySend.destroy()
    }

    override fun streamingStop() {
        prioritySend.stop()
        // Sending stops at once, but the stream stop runs period milliseconds later (300 ms by
        // default) on the executor.
        javaExecutor.queue(period, TimeUnit.MILLISECONDS) { streaming.stop() }
    }

    override fun switchCamera(cameraSide: CameraSide) {
        // nothing
    }

    override fun connectionLost() {
        prioritySend.connectionLost()
    }

    override fun streamResume(data: StreamResume) {
        prioritySend.streamResume(data.params.sendPendingPackages)
    }

    override fun managementExtraEvent(videoIdEvent: VideoIdEvent) {
        // Dispatch is by exact event name, and unknown names are ignored.
        when (videoIdEvent.name) {
            "FrameCapture.Start" -> {
                // This throws ClassCastException if the payload is not a FrameCaptureStart.
                val data = videoIdEvent.data as FrameCaptureStart
                framesCaptureScheduler.start(cameraSource,
                                             data.interval,
                                             data.width,
                                             data.quality)
            }
            "FrameCapture.Stop" -> {
                framesCaptureScheduler.stop()
            }
            "SmileID.Started",
            "VideoID.Started",
            "VideoScan.Started" -> { }
            "AdHoc.Config" -> {
                // These values only take effect on the next streamingStart.
                val data = videoIdEvent.data as AdHocConfig
                idVideoTrack = data.trackVideo
                idAudioTrack = data.trackAudio
                period = data.period
                bitrate = data.bitrate
            }
            else -> {
                // nothing
            }
        }
    }

    override fun onDestroy() {
        // Unlike reset, this also stops frame capture and calls streaming.stop immediately instead
        // of queuing it.
        framesCaptureScheduler.stop()
        streaming.stop()
        prioritySend.destroy()
    }
}
