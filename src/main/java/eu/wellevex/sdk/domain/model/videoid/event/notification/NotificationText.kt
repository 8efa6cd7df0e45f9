/*
 * Holds a text with its Level; audio may be null and defaults to null when omitted.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

import eu.wellevex.sdk.domain.model.videoid.event.Level

data class NotificationText(
    val text: String,
    val audio: String? = null,
    val level: Level
)
