/*
 * Scales a PictureImage to a target width at a given quality.
 */
package eu.wellevex.sdk.domain.module.image

import eu.wellevex.sdk.domain.model.camera.PictureImage

interface IScalePictureImage {
    fun scale(pictureImage: PictureImage, width: Int, quality: Int): PictureImage
}
