/*
 * Reports a camera's resolution, its visible area rectangle and how many cameras are available.
 */
package eu.wellevex.sdk.videoid.control.model.mediasource

import eu.wellevex.sdk.domain.model.Rectangle
import eu.wellevex.sdk.domain.model.Size

data class AckOkCamera(
    val resolution: Size,
    val visibleArea: Rectangle,
    val availableCameras: Int
)
