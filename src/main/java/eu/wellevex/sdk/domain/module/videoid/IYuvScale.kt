/*
 * Scales an NV21 preview image to the given new width and height.
 */
package eu.wellevex.sdk.domain.module.videoid

import eu.wellevex.sdk.domain.model.camera.PreviewImage

interface IYuvScale {
    fun nV21Scale(previewImage: PreviewImage, newW: Int, newH: Int): PreviewImage
}
