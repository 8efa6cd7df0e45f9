package eu.wellevex.sdk.domain.module.camera

import eu.wellevex.sdk.domain.model.camera.config.CameraConfig

/**
 * Get the camera configuration for the centered camera.
 */
interface IGetCameraConfig {
    /**
     * Get the front camera configuration according to parameters
     * @param previewWidthRequired width of preview required
     * @param pictureWidthRequired width of picture required
     * @return CameraConfig The camera configuration, or null when no camera of that side fits
     */
    fun getFrontConfig(previewWidthRequired: Int, pictureWidthRequired: Int): CameraConfig?

    /**
     * Get the back camera configuration according to parameters
     * @param previewWidthRequired width of preview required
     * @param pictureWidthRequired width of picture required
     * @return CameraConfig The camera configuration, or null when no camera of that side fits
     */
    fun getBackConfig(previewWidthRequired: Int, pictureWidthRequired: Int): CameraConfig?

    /**
     * Get the back error context
     */
    val backErrorContext: String?

    /**
     * Get the front error context
     */
    val frontErrorContext: String?

    /**
     * Get the focus error context
     */
    val focusErrorContext: String?
}
