/*
 * Combines a Shapes value, a RoiRectangle and an inverted flag in one value.
 */
package eu.wellevex.sdk.videoid.model

data class RoiShow(
    val shape: Shapes,
    val rectangle: RoiRectangle,
    val inverted: Boolean
)
