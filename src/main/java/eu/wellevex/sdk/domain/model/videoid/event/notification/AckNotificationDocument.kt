/*
 * Acknowledgement pairing an action name with an integer idtype.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

data class AckNotificationDocument(
    val action: String,
    val idtype: Int
)
