/*
 * Converts a preview frame into a picture by encoding it as JPEG at quality 100 through the
 * injected mapper. The picture keeps the frame's width and height, and its rotation is set to 0.
 */
package eu.wellevex.sdk.modules_framework.image.transform

import eu.wellevex.sdk.domain.model.camera.PictureImage
import eu.wellevex.sdk.domain.model.camera.PreviewImage
import eu.wellevex.sdk.domain.model.mapper.Mapper

class PreviewImageToPictureImageMapper(
    private val previewImageToJPEG: Mapper<Pair<Int, PreviewImage>, ByteArray>
) : Mapper<PreviewImage, PictureImage>() {

    override fun map(model: PreviewImage): PictureImage =
        PictureImage(
            previewImageToJPEG.map(Pair(100, model)),
            width = model.width,
            height = model.height,
            rotation = 0
        )


    override fun inverseMap(model: PictureImage): PreviewImage = TODO("not implemented")
}
