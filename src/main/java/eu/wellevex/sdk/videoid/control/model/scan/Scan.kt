/*
 * Groups an interval, an attempt count and feature requests keyed by string.
 */
package eu.wellevex.sdk.videoid.control.model.scan

internal data class Scan(
        val interval: Long,
        val attempts: Int,
        val features: Map<String, FeatureRequest>
)
