/*
 * Immutable record of five strings, all required, including audio and button action.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

data class NotificationNFCSettings(
    val title: String,
    val description: String,
    val audio: String,
    val textButton: String,
    val actionButton: String,
)
