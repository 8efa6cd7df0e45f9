/*
 * Declares the camera, flash, image-source and streaming controls that a video-id protocol
 * implementation provides, plus hooks for stream resume, extra events, connection loss and reset.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.camera.CameraSide
import eu.wellevex.sdk.domain.model.camera.config.CameraConfig
import eu.wellevex.sdk.domain.module.camera.IFlash
import eu.wellevex.sdk.domain.module.camera.ISwitchCamera
import eu.wellevex.sdk.domain.module.image.IImageSource
import eu.wellevex.sdk.videoid.model.StreamResume
import eu.wellevex.sdk.videoid.model.VideoIdEvent

import java.io.IOException

interface IProtocolManager {

    fun switchCamera(): ISwitchCamera

    fun flashService(): IFlash

    fun imageSource(): IImageSource

    /**
     * Takes a callback through which the implementation reports error messages as strings.
     */
    fun setExtraOperations(notifyError: (String) -> Unit)

    fun mediaTurnOn(config: CameraConfig)

    fun switchCamera(cameraSide: CameraSide)

    /**
     * Declared to throw IOException, so Kotlin callers should handle a failed stream start.
     */
    @Throws(IOException::class)
    fun streamingStart(width: Int, fps: Int)

    fun streamingStop()

    fun streamResume(data: StreamResume)

    fun managementExtraEvent(videoIdEvent: VideoIdEvent)

    fun mediaTurnOff()

    fun connectionLost()

    fun reset()

    fun hasStarted(): Boolean
}
