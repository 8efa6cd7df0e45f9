/*
 * Decodes a JPEG picture into a Bitmap. The bitmap is cropped from the origin to the picture's
 * stated width and height and rotated by its rotation in degrees.
 */
package eu.wellevex.sdk.modules_framework.image.transform

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import eu.wellevex.sdk.domain.model.camera.PictureImage
import eu.wellevex.sdk.domain.model.mapper.Mapper

class PictureImageToBitmapMapper : Mapper<PictureImage, Bitmap>() {

    override fun map(model: PictureImage): Bitmap {
        val bitmap = BitmapFactory.decodeByteArray(model.data, 0, model.data.size)

        val width = model.width
        val height = model.height
        val matrix = Matrix().apply {
            postRotate(
                model.rotation.toFloat()
            )
        }

        // Filtering is on. With rotation 90, a 640x480 picture yields a 480x640 bitmap.
        return Bitmap.createBitmap(
            bitmap, 0, 0,
            width,
            height,
            matrix,
            true
        )
    }

    override fun inverseMap(model: Bitmap): PictureImage = TODO("not implemented")

}
