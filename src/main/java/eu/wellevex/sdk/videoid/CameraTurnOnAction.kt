/*
 * Turns a camera-on request for one VideoIdEvent into a media-source start and, when that yields a
 * camera config, passes the config on to the protocol manager, the stored state and the video
 * surface.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.camera.config.CameraConfig
import eu.wellevex.sdk.videoid.control.model.mediasource.CameraTurnOn
import eu.wellevex.sdk.videoid.model.VideoIdEvent

internal class CameraTurnOnAction(private val videoIdImp: VideoIdImp,
                                  private val event: VideoIdEvent,
                                  private val turnOn: CameraTurnOn) : (Boolean, Boolean) -> Unit {

    override fun invoke(light: Boolean, audio: Boolean) {
        val resultCameraConfigTurOn: CameraConfig? = videoIdImp.videoIdControl.mediaSourceOn(event.id, light, audio, turnOn)
        // When mediaSourceOn returns null, none of these updates run, so the protocol manager, the
        // stored config and the surface keep their earlier state.
        if (resultCameraConfigTurOn != null) {
            videoIdImp.protocolManager.mediaTurnOn(resultCameraConfigTurOn)
            videoIdImp.cameraConfig = resultCameraConfigTurOn
            videoIdImp.rxUpdateSurfaceViewSize(videoIdImp.videoSize.surfaceViewSize)
            videoIdImp.rxSurfaceBlack(false)
        }
    }
}
