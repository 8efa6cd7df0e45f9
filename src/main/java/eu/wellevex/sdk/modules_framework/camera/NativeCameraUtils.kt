/*
 * Computes camera rotation angles from a CameraConfig and the display rotation, and checks a
 * candidate resolution against a minimum width and aspect ratio. degrees maps the display's
 * Surface rotation to 0, 90, 180 or 270, and both rotation methods combine it with the config's
 * side and orientation.
 */
package eu.wellevex.sdk.modules_framework.camera

import android.view.Display
import android.view.Surface

import eu.wellevex.sdk.domain.model.Size
import eu.wellevex.sdk.domain.model.camera.CameraSide
import eu.wellevex.sdk.domain.model.camera.config.CameraConfig

class NativeCameraUtils {

    fun isValidResolution(currentRatio: Float, portrait: Boolean, size: Size, previewWidth: Int): Boolean {
        // A currentRatio of 0 skips the ratio match, so any size that is wide enough passes.
        val ratioValid = if (currentRatio == 0.0f) {
            (if (portrait) size.height else size.width) >= previewWidth
        } else {
            currentRatio == size.ratio()
        }
        val sizeValid = (if (portrait) size.height else size.width) >= previewWidth
        return ratioValid && sizeValid
    }

    fun rotationDegreesImage(config: CameraConfig, display: Display): Int {
        val degree = degrees(display)
        val imageDegree = if (config.sideCamera == CameraSide.BACK) 360 - degree else degree
        // For a back camera with orientation 90 on a display at 90: (360 - 90 + 90) % 360 = 0.
        return (imageDegree + config.orientation) % 360
    }

    fun rotationDegreesSurface(config: CameraConfig, display: Display): Int {
        val degree = degrees(display)
        val surfaceDegree = if (config.sideCamera == CameraSide.FRONT) {
            // For a front camera with orientation 270 on a display at 90: aux = 0, and the result
            // is 0.
            val aux = (config.orientation + degree) % 360
            (360 - aux) % 360
        } else {
            (config.orientation - degree + 360) % 360
        }
        return surfaceDegree
    }

    private fun degrees(display: Display): Int {
        return when (display.rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
    }

}
