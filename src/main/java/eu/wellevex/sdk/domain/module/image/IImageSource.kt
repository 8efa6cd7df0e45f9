/*
 * Supplies preview images synchronously, sets the frame rate, and asynchronously takes a scan
 * picture at a requested width.
 */
package eu.wellevex.sdk.domain.module.image

import eu.wellevex.sdk.domain.model.camera.PictureImage
import eu.wellevex.sdk.domain.model.camera.PreviewImage
import io.reactivex.Single

interface IImageSource {
    fun previewImage(): PreviewImage
    fun setFps(fps: Int)
    fun takeScanImage(width: Int): Single<PictureImage>
}
