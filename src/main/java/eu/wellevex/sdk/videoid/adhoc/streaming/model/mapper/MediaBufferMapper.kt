package eu.wellevex.sdk.videoid.adhoc.streaming.model.mapper

import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.domain.model.streaming.MediaBuffer
import eu.wellevex.sdk.domain.toThreeBytes

/**
 * Converts a [MediaBuffer] object into a compact binary frame used by the streaming pipeline.
 *
 * The generated payload is composed of:
 * 1. 1 byte with the track ID
 * 2. 3 bytes representing the data length
 * 3. The raw media buffer data.
 */
class MediaBufferMapper : Mapper<MediaBuffer, ByteArray>() {

    override fun map(model: MediaBuffer): ByteArray {
        return toBinary(model)
    }

    override fun inverseMap(model: ByteArray): MediaBuffer {
        TODO("not implemented")
    }

    /**
     * The frame is 4 header bytes plus the data. For example, 10 data bytes give a 14-byte array:
     * the track byte, 3 length bytes, then the data from offset 4.
     */
    private fun toBinary(mediaBuffer: MediaBuffer): ByteArray {
        val buffer = ByteArray(4 + mediaBuffer.data.size)

        var index = 0

        // toByte keeps only the low 8 bits of track.
        buffer[index++] = mediaBuffer.track.toByte()

        // The data only lands at offset 4 if this yields exactly three bytes.
        val threeBytes = mediaBuffer.data.size.toThreeBytes()
        for (item in threeBytes) {
            buffer[index++] = item
        }

        for (item in mediaBuffer.data) {
            buffer[index++] = item
        }

        return buffer
    }
}
