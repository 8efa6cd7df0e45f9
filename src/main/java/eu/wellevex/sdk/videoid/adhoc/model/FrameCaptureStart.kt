/*
 * Carries interval, width, quality and an optional region for frame-capture start.
 */
package eu.wellevex.sdk.videoid.adhoc.model

import eu.wellevex.sdk.domain.model.Rectangle

data class FrameCaptureStart(
    val interval: Long,
    val width: Int,
    val quality: Int,
    val roi: Rectangle?
)
