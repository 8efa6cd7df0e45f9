/*
 * Has the same interval and attempts fields as Scan, but each key maps to a FeatureResult instead
 * of a FeatureRequest.
 */
package eu.wellevex.sdk.videoid.control.model.scan

internal data class Scans(val interval: Long,
                          val attempts: Int,
                          val features: Map<String, FeatureResult>)
