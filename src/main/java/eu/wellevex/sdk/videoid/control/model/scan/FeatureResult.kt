/*
 * Ties a feature type to a non-null bbox rectangle and its FeatureData.
 */
package eu.wellevex.sdk.videoid.control.model.scan

import eu.wellevex.sdk.domain.model.Rectangle

internal data class FeatureResult(
        val type: String,
        val bbox: Rectangle,
        val data: FeatureData
)
