/*
 * Immutable record of a required code, title and description plus optional button, footer, image,
 * audio and close-button strings.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

data class NotificationMediaWarning(
    val code: String,
    val title: String,
    val description: String,
    val textButton: String?,
    val actionButton: String?,
    val textFooter: String?,
    val actionFooter: String?,
    val image: String?,
    val audio: String?,
    val closeButton: String?
)
