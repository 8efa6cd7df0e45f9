package eu.wellevex.sdk.domain.model

/**
 * A width and a height in pixels.
 */
data class Size(
    val width: Int,
    val height: Int
) {
    /**
     * Width over height, e.g. 1.333 for 640x480.
     */
    fun ratio(): Float = width.toFloat() / height
}
