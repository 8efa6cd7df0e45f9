/*
 * Holds one frame's image bytes with its decode results and the number of decode attempts.
 */
package eu.wellevex.sdk.domain.model.scan

data class BarcodeScanFrameResult(
    val image: ByteArray,
    val decoderResult: List<DecodeResult>,
    val attemptsToDecoder: Int
) {
    // Compares the image by content rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BarcodeScanFrameResult

        // contentEquals compares the bytes themselves, so two frames with identical bytes in
        // separate arrays are equal.
        if (!image.contentEquals(other.image)) return false
        if (decoderResult != other.decoderResult) return false
        return attemptsToDecoder == other.attemptsToDecoder
    }

    override fun hashCode(): Int {
        // Uses contentHashCode so the hash agrees with the content-based equals; the default array
        // hash would break hashed collections.
        var result = image.contentHashCode()
        result = 31 * result + decoderResult.hashCode()
        result = 31 * result + attemptsToDecoder
        return result
    }
}
