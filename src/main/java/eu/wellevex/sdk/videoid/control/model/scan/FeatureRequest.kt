/*
 * Pairs a feature type string with an optional roi rectangle.
 */
package eu.wellevex.sdk.videoid.control.model.scan

import eu.wellevex.sdk.domain.model.Rectangle

internal data class FeatureRequest (val type: String,
                                    val roi: Rectangle?)
