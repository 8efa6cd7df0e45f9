/*
 * Callback that receives each captured frame as JPEG bytes.
 */
package eu.wellevex.sdk.domain.module.debug

interface FrameCaptureListener {
    fun onFrameCapture(jpegImage: ByteArray)
}
