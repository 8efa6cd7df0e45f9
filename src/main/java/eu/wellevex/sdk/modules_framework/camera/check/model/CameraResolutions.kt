/*
 * Holds the preview and picture size lists reported for one camera, and prints both lists on two
 * lines.
 */
package eu.wellevex.sdk.modules_framework.camera.check.model

import eu.wellevex.sdk.domain.model.Size

data class CameraResolutions(
    val previewResolution: List<Size>,
    val pictureResolution: List<Size>
) {

    override fun toString(): String {
        return "previewResolutions: $previewResolution\n pictureResolutions: $pictureResolution"
    }

}
