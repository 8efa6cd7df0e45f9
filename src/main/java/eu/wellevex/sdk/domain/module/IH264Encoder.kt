package eu.wellevex.sdk.domain.module

/**
 * Interface to yuv to h264 converter
 */
interface IH264Encoder {
    /**
     * Init h264 encoder
     * @param width Video width
     * @param height Video height
     * @param frameRate Frame rate
     * @param bitRate Video bit rate
     */
    fun init(width: Int, height: Int, frameRate: Int, bitRate: Int)

    /**
     * Convert yuv nv21 byte array to h264 byte array
     * @param frame Yuv frame coded in nv21 byte array
     * @param h264Frame Callback with the h264 coded frame
     */
    fun nV21ToH264(frame: ByteArray, h264Frame: (ByteArray) -> Unit)

    /**
     * Release h264 encoder
     */
    fun release()
}
