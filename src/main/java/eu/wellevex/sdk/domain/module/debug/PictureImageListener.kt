/*
 * Callback that receives a picture image passed as a String value.
 */
package eu.wellevex.sdk.domain.module.debug

interface PictureImageListener {
    fun onPictureImage(image: String)
}
