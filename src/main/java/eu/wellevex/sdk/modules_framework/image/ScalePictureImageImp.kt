/*
 * Resizes a picture to a requested width while keeping its aspect ratio. It decodes the picture
 * through the injected mapper and re-encodes the result as JPEG at the given quality.
 */
package eu.wellevex.sdk.modules_framework.image

import android.graphics.Bitmap

import eu.wellevex.sdk.domain.model.camera.PictureImage
import eu.wellevex.sdk.domain.module.image.IScalePictureImage
import eu.wellevex.sdk.modules_framework.image.transform.PictureImageToBitmapMapper

import java.io.ByteArrayOutputStream

class ScalePictureImageImp(
    private val pictureImageToBitmapMapper: PictureImageToBitmapMapper
) : IScalePictureImage {
    override fun scale(
        picture: PictureImage,
        width: Int,
        quality: Int
    ): PictureImage {
        // When the width is unchanged and the quality is 100, the input is returned as it is,
        // which skips the decode and the re-encode.
        if (width == picture.width && quality == 100) return picture
        pictureImageToBitmapMapper.map(picture).let { bitmap: Bitmap ->

            val scale = bitmap.width.toFloat() / width
            var height = (bitmap.height / scale).toInt()
            // The height is rounded up to an even number: a 1000x750 bitmap scaled to width 500
            // gives scale 2.0 and height 375, which is stored as 376.
            if (height % 2 != 0) height += 1
            val bitmapFrom =
                Bitmap.createScaledBitmap(bitmap, width, height, true)


            ByteArrayOutputStream().run {
                bitmapFrom.compress(Bitmap.CompressFormat.JPEG, quality, this)
                return PictureImage(
                    this.toByteArray(),
                    bitmapFrom.width,
                    bitmapFrom.height,
                    picture.rotation
                )
            }
        }
    }
}
