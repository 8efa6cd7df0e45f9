/*
 * Wraps a list of HighLightBack items; the list may be empty and keeps its given order.
 */
package eu.wellevex.sdk.videoid.model

import eu.wellevex.sdk.videoid.model.compose.HighLightBack

internal data class HighLights(val highlights: List<HighLightBack>)
