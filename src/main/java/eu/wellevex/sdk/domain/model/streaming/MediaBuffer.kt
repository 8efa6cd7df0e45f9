/*
 * Pairs a byte payload with a track number, and overrides equality, hashing and text so that
 * arrays are compared by their contents.
 */
package eu.wellevex.sdk.domain.model.streaming

data class MediaBuffer(val data: ByteArray, val track: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MediaBuffer

        // ByteArray equality checks identity, so contentEquals is needed for two copies of the
        // same bytes to count as equal.
        if (!data.contentEquals(other.data)) return false
        if (track != other.track) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + track
        return result
    }

    override fun toString(): String {
        return "StreamPackage: Track $track, Size: ${data.size}"
    }
}
