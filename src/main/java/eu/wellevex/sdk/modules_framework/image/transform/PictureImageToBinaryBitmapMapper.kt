/*
 * Turns a JPEG picture into a ZXing binary bitmap for barcode decoding. It decodes the bytes and
 * rotates a region the size of the picture's stated width and height by the picture's rotation. It
 * then reads the ARGB pixels into an int array and wraps them in a luminance source with hybrid
 * binarization.
 */
package eu.wellevex.sdk.modules_framework.image.transform

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

import eu.wellevex.sdk.domain.model.camera.PictureImage
import eu.wellevex.sdk.domain.model.mapper.Mapper

class PictureImageToBinaryBitmapMapper : Mapper<PictureImage, BinaryBitmap>() {

    override fun map(model: PictureImage): BinaryBitmap {
        // The array is sized from the unrotated dimensions; a quarter turn swaps width and height
        // but keeps their product the same.
        val pixels = IntArray(model.width * model.height)
        val bitmap = BitmapFactory.decodeByteArray(model.data, 0, model.data.size)

        val width = model.width
        val height = model.height
        val matrix = Matrix().apply {
            postRotate(
                model.rotation.toFloat()
            )
        }

        // Takes a model-sized region from the origin, rotates it by model.rotation degrees with
        // filtering, then copies its pixels row by row using the rotated width as stride.
        val rotated = Bitmap.createBitmap(
            bitmap, 0, 0,
            width,
            height,
            matrix,
            true
        )
        // RGBLuminanceSource later reads this same array as rows of rotated.width pixels, which
        // matches the stride used here.
        rotated.getPixels(pixels, 0, rotated.width, 0, 0, rotated.width, rotated.height)
        return BinaryBitmap(
            HybridBinarizer(
                RGBLuminanceSource(
                    rotated.width,
                    rotated.height,
                    pixels
                )
            )
        )
    }

    override fun inverseMap(model: BinaryBitmap): PictureImage = TODO("not implemented")

}
