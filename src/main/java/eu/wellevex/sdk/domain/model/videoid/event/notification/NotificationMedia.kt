/*
 * Describes a media notification, identified by a code and a type; only code, type and action
 * button are non-null, and every other text and media field is nullable.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

import eu.wellevex.sdk.domain.model.videoid.event.notification.classification.NotificationMediaType

data class NotificationMedia(
    val code: String,
    val type: NotificationMediaType,
    val title: String?,
    val description: String?,
    val image: String?,
    val animation: String?,
    val audio: String?,
    val textButton: String?,
    val actionButton: String,
    val textFooter: String?,
    val actionFooter: String?,
    val closeButton: String?
)
