/*
 * Holds an ordered list of Point coordinates; the type sets no required point count.
 */
package eu.wellevex.sdk.videoid.model

import eu.wellevex.sdk.videoid.model.compose.Point

data class RoiRectangle(
    val coordinates: List<Point>
)
