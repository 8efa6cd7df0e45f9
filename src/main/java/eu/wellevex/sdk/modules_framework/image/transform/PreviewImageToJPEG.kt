/*
 * Encodes an NV21 preview frame as JPEG bytes. The injected converter yields RGBA bytes, which
 * fill an ARGB_8888 bitmap of the frame's size. The bitmap is then compressed at the quality
 * passed as the pair's first element.
 */
package eu.wellevex.sdk.modules_framework.image.transform

import android.graphics.Bitmap

import eu.wellevex.sdk.domain.model.camera.PreviewImage
import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.domain.module.videoid.IYuvToRGBA

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class PreviewImageToJPEG(private val yuvToRGBA: IYuvToRGBA) :
    Mapper<Pair<Int, PreviewImage>, ByteArray>() {

    override fun inverseMap(model: ByteArray): Pair<Int, PreviewImage> = TODO("Not yet implemented")

    override fun map(model: Pair<Int, PreviewImage>): ByteArray {
        val previewImage = model.second

        val rgbaByteArray = yuvToRGBA.nV21ToRGBA(previewImage)
        Bitmap.createBitmap(
            previewImage.width, previewImage.height,
            Bitmap.Config.ARGB_8888
        ).apply {
            // The buffer holds four bytes per pixel, so a 640x480 frame needs 1,228,800 bytes.
            ByteBuffer.allocate(
                previewImage.width * previewImage.height * 4
            ).let { byteBuffer ->
                byteBuffer.put(rgbaByteArray)
                // put leaves the position at the end of the data; without rewind,
                // copyPixelsFromBuffer would find no bytes left and throw.
                byteBuffer.rewind()
                copyPixelsFromBuffer(byteBuffer)

                ByteArrayOutputStream().run {
                    compress(Bitmap.CompressFormat.JPEG, model.first, this)
                    return this.toByteArray()
                }
            }
        }
    }

}
