/*
 * Immutable record pairing a required code and description with optional title, footer, button,
 * image, audio and close-button strings.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

data class NotificationMediaError(
    val code: String,
    val title: String?,
    val description: String,
    val footer: String?,
    val textButton: String?,
    val actionButton: String?,
    val textFooter: String?,
    val actionFooter: String?,
    val image: String?,
    val audio: String?,
    val closeButton: String?
)
