/*
 * Stops the preview and switches to a camera described by a CameraConfig.
 */
package eu.wellevex.sdk.domain.module.camera

import eu.wellevex.sdk.domain.model.camera.config.CameraConfig

interface ISwitchCamera {
    fun stopPreview()
    fun switch(cameraConfig: CameraConfig)
}
