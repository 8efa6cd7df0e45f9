/*
 * Holds a list notification's texts, action and info entries; only description and close button
 * are nullable.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

data class NotificationList(
    val title: String,
    val textButton: String,
    val description: String?,
    val actionButton: String,
    val info: List<TextIcon>,
    val closeButton: String?
)
