/*
 * Pairs an Error with the NotificationEvent it came with, both required and compared by value.
 */
package eu.wellevex.sdk.videoid.model

import eu.wellevex.sdk.domain.model.videoid.event.notification.crud.NotificationEvent
import eu.wellevex.sdk.videoid.model.compose.Error

data class VideoIdError(val error: Error, val notification: NotificationEvent)
