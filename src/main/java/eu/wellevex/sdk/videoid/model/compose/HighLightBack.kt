/*
 * Bundles a nullable title, a Level and a RoiRectangle into one value-compared record.
 */
package eu.wellevex.sdk.videoid.model.compose

import eu.wellevex.sdk.domain.model.videoid.event.Level
import eu.wellevex.sdk.videoid.model.RoiRectangle

data class HighLightBack(val title: String?, val level: Level, val rectangle: RoiRectangle)
