/*
 * Returns a PictureImage for the given rectangular area, taken from an input picture.
 */
package eu.wellevex.sdk.domain.module.image

import eu.wellevex.sdk.domain.model.Rectangle
import eu.wellevex.sdk.domain.model.camera.PictureImage

interface IExtractPictureImageArea {
    fun extract(pictureImage: PictureImage, area: Rectangle): PictureImage
}
