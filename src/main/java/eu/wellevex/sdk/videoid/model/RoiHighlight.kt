/*
 * Wraps a single Level value; as a data class, equality compares only that level.
 */
package eu.wellevex.sdk.videoid.model

import eu.wellevex.sdk.domain.model.videoid.event.Level

data class RoiHighlight(
    val level: Level
)
