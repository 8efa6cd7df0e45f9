package org.webrtc

import eu.wellevex.sdk.domain.model.camera.PictureImage
import eu.wellevex.sdk.domain.model.camera.PreviewImage
import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.domain.module.IVideoSize
import eu.wellevex.sdk.domain.module.videoid.IYuvRotate

/**
 * Makes the Camera1 capturer of a WebRTC session, which also gives the SDK the camera's preview
 * frames and pictures. The camera itself is chosen later, by the session's CameraConfig.
 */
class NCustomCamera1Enumerator(
    private val captureToTexture: Boolean,
    private val pictureMapper: Mapper<PreviewImage, PictureImage>,
    private val videoSize: IVideoSize,
    private val yuvRotate: IYuvRotate
) {

    fun createCapturer(eventsHandler: CameraVideoCapturer.CameraEventsHandler?) =
        NCustomCamera1CaptureKotlinBridge(captureToTexture, pictureMapper, videoSize, yuvRotate).apply {
            this.eventsHandler = eventsHandler
        }

    companion object {
        fun convertFramerates(arrayRanges: List<IntArray>): List<CameraEnumerationAndroid.CaptureFormat.FramerateRange> =
            Camera1Enumerator.convertFramerates(arrayRanges)
    }
}
