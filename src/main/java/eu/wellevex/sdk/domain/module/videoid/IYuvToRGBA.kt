/*
 * Converts an NV21 preview image into an RGBA byte array.
 */
package eu.wellevex.sdk.domain.module.videoid

import eu.wellevex.sdk.domain.model.camera.PreviewImage

interface IYuvToRGBA {
    fun nV21ToRGBA(previewImage: PreviewImage): ByteArray
}
