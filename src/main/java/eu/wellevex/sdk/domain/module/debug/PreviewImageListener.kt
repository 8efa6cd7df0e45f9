/*
 * Callback that receives an RGBA preview frame with its width and height.
 */
package eu.wellevex.sdk.domain.module.debug

interface PreviewImageListener {
    fun onPreviewImage(imageRgba: ByteArray, width: Int, height: Int)
}
