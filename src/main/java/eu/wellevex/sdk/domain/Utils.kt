/*
 * Byte helpers that join a list of arrays in order and split an Int into its low three bytes, high
 * first.
 */
package eu.wellevex.sdk.domain

fun List<ByteArray>.toByteArray(): ByteArray {

    val dst = ByteArray(sumOf { it.size })

    var idx = 0
    forEach {
        for (i in it.indices) {
            dst[idx++] = it[i]
        }
    }

    return dst

}

/**
 * For example, 0x123456 gives 0x12, 0x34, 0x56.
 */
fun Int.toThreeBytes(): ByteArray {
    return byteArrayOf(
        (this shr 16).toByte(),
        (this shr 8).toByte(),
        (this shr 0).toByte()
    )
}
