package eu.wellevex.sdk.yuvutils

/**
 * Conversions of NV21 frames (camera preview): a full-size Y plane followed by one interleaved
 * V/U pair for each 2x2 block of pixels.
 */
class YuvUtils {

    /**
     * Rotates the frame clockwise by [rotation] degrees (90, 180 or 270; any other value copies it);
     * 90 and 270 swap the width and height. [swapUV] is true when the source chroma pairs are V first (NV21), which keeps
     * the output NV21; with false each chroma pair is swapped.
     */
    fun nV21Rotate(data: ByteArray, width: Int, height: Int, rotation: Int, swapUV: Boolean): ByteArray {
        val cw = (width + 1) / 2
        val ch = (height + 1) / 2
        val swap = rotation == 90 || rotation == 270
        val outW = if (swap) height else width
        val outCw = if (swap) ch else cw
        val out = ByteArray(outW * (if (swap) width else height) + outCw * (if (swap) cw else ch) * 2)
        for (y in 0 until height) for (x in 0 until width) {
            out[rotatedIndex(x, y, width, height, rotation, outW)] = data[y * width + x]
        }
        val srcUv = width * height
        val dstUv = outW * (if (swap) width else height)
        for (y in 0 until ch) for (x in 0 until cw) {
            val src = srcUv + (y * cw + x) * 2
            val dst = dstUv + rotatedIndex(x, y, cw, ch, rotation, outCw) * 2
            out[dst] = data[if (swapUV) src else src + 1]
            out[dst + 1] = data[if (swapUV) src + 1 else src]
        }
        return out
    }

    /**
     * Scales the frame to [dstWidth] x [dstHeight], taking for each output pixel the nearest source
     * pixel.
     */
    fun nV21Scale(data: ByteArray, width: Int, height: Int, dstWidth: Int, dstHeight: Int): ByteArray {
        val cw = (width + 1) / 2
        val dstCw = (dstWidth + 1) / 2
        val dstCh = (dstHeight + 1) / 2
        val out = ByteArray(dstWidth * dstHeight + dstCw * dstCh * 2)
        for (y in 0 until dstHeight) {
            val sy = y * height / dstHeight
            for (x in 0 until dstWidth) out[y * dstWidth + x] = data[sy * width + x * width / dstWidth]
        }
        val srcUv = width * height
        val dstUv = dstWidth * dstHeight
        for (y in 0 until dstCh) {
            val sy = minOf(y * 2 * height / dstHeight / 2, (height + 1) / 2 - 1)
            for (x in 0 until dstCw) {
                val sx = minOf(x * 2 * width / dstWidth / 2, cw - 1)
                val src = srcUv + (sy * cw + sx) * 2
                val dst = dstUv + (y * dstCw + x) * 2
                out[dst] = data[src]
                out[dst + 1] = data[src + 1]
            }
        }
        return out
    }

    /**
     * Converts the frame to RGBA, 4 bytes a pixel (ITU-R BT.601, full range), alpha opaque.
     */
    fun nV21ToRGBA(data: ByteArray, width: Int, height: Int): ByteArray {
        val cw = (width + 1) / 2
        val out = ByteArray(width * height * 4)
        for (y in 0 until height) for (x in 0 until width) {
            val luma = data[y * width + x].toInt() and 0xff
            val uv = width * height + ((y / 2) * cw + x / 2) * 2
            val v = (data[uv].toInt() and 0xff) - 128
            val u = (data[uv + 1].toInt() and 0xff) - 128
            val o = (y * width + x) * 4
            out[o] = clamp(luma + 1.402f * v)
            out[o + 1] = clamp(luma - 0.344136f * u - 0.714136f * v)
            out[o + 2] = clamp(luma + 1.772f * u)
            out[o + 3] = 0xff.toByte()
        }
        return out
    }

    private fun clamp(value: Float): Byte = value.toInt().coerceIn(0, 255).toByte()

    /**
     * Where pixel (x, y) of a width x height plane lands after rotating it clockwise.
     */
    private fun rotatedIndex(x: Int, y: Int, width: Int, height: Int, rotation: Int, outWidth: Int): Int = when (rotation) {
        90 -> x * outWidth + (height - 1 - y)
        180 -> (height - 1 - y) * outWidth + (width - 1 - x)
        270 -> (width - 1 - x) * outWidth + y
        else -> y * outWidth + x
    }
}
