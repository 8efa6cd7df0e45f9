/*
 * Pairs a minimum camera width with the width used for scanning.
 */
package eu.wellevex.sdk.videoid.control.model.mediasource

data class CameraRequirement(
    val minWidth: Int,
    val scanWidth: Int
)
