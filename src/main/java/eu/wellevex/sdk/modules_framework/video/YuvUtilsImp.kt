/*
 * Adapts the YuvUtils NV21 routines to the domain rotate, scale and RGBA interfaces. Each call
 * unpacks a PreviewImage into its data, width and height, and the results are wrapped back into a
 * PreviewImage.
 */
package eu.wellevex.sdk.modules_framework.video

import eu.wellevex.sdk.domain.model.camera.PreviewImage
import eu.wellevex.sdk.domain.module.videoid.IYuvRotate
import eu.wellevex.sdk.domain.module.videoid.IYuvScale
import eu.wellevex.sdk.domain.module.videoid.IYuvToRGBA
import eu.wellevex.sdk.yuvutils.YuvUtils

class YuvUtilsImp(
    private val yuvUtils: YuvUtils
) : IYuvRotate, IYuvScale, IYuvToRGBA{

    override fun nV21Rotate(previewImage: PreviewImage, rotation: Int, swapUV: Boolean): PreviewImage {

        val nv21Data = yuvUtils.nV21Rotate(previewImage.data, previewImage.width,
            previewImage.height, rotation, swapUV)


        // Quarter turns swap the dimensions: a 640x480 frame rotated 90 or 270 becomes 480x640,
        // while 0 and 180 keep 640x480. Any other rotation throws IllegalArgumentException, but
        // only after the native rotation has already run.
        return PreviewImage(
            nv21Data,
            when (rotation) {
                0 -> previewImage.width
                90 -> previewImage.height
                180 -> previewImage.width
                270 -> previewImage.height
                else -> {
                    throw  IllegalArgumentException("Rotation fatal failed")}
            }, when (rotation) {
                0 -> previewImage.height
                90 -> previewImage.width
                180 -> previewImage.height
                270 -> previewImage.width
                else -> {
                    throw  IllegalArgumentException("Rotation fatal failed")}
            }
        )
    }

    override fun nV21Scale(previewImage: PreviewImage, dstWidth: Int, dstHeight: Int): PreviewImage {

        // When the size already matches, scaling is skipped and the same instance is returned.
        if (previewImage.width != dstWidth || previewImage.height != dstHeight) {
            val dstNv21 = yuvUtils.nV21Scale(
                previewImage.data,
                previewImage.width,
                previewImage.height,
                dstWidth,
                dstHeight)
            return PreviewImage(dstNv21, dstWidth, dstHeight)
        }

        return previewImage
    }

    override fun nV21ToRGBA(previewImage: PreviewImage): ByteArray {
        // Returns bare RGBA bytes, so callers must keep the source width and height themselves.
        return yuvUtils.nV21ToRGBA(previewImage.data, previewImage.width, previewImage.height)
    }

}
