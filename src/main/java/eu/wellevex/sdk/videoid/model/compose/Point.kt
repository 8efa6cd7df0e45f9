package eu.wellevex.sdk.videoid.model.compose

/**
 * A point in video coordinates, as the server sends it.
 */
data class Point(val x: Float, val y: Float)
