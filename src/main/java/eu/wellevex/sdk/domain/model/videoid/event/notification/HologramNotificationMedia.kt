/*
 * Hologram notification media made of nine strings; Java serialization of it works because every
 * field is a serializable String.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

import java.io.Serializable

data class HologramNotificationMedia(
    val code: String,
    val title: String,
    val subtitle: String,
    val gif: String,
    val animation: String,
    val audio: String,
    val description: String,
    val action: String,
    val actionText: String
) : Serializable
