package eu.wellevex.sdk.modules_framework.video

import eu.wellevex.sdk.domain.module.IH264Encoder
import eu.wellevex.sdk.h264encoder.X264Encoder

/**
 * [IH264Encoder] over the x264 encoder.
 */
class H264EncoderImp(
    private val x264Encoder: X264Encoder
) : IH264Encoder {

    override fun init(width: Int, height: Int, frameRate: Int, bitRate: Int) {
        x264Encoder.init(width, height, frameRate, bitRate)
    }

    /**
     * The callback runs only when the encoder gives out data: x264 may hold frames back.
     */
    override fun nV21ToH264(frame: ByteArray, h264Frame: (ByteArray) -> Unit) {
        x264Encoder.encode(frame).takeIf { it.isNotEmpty() }?.let(h264Frame)
    }

    override fun release() {
        x264Encoder.release()
    }
}
