/*
 * Pairs a ReadingNFC value with a NotificationEvent in one immutable value compared field by
 * field.
 */
package eu.wellevex.sdk.videoid.model

import eu.wellevex.sdk.domain.model.videoid.event.notification.crud.NotificationEvent

internal data class NFCRead(
    val reading: ReadingNFC,
    val notification: NotificationEvent
)
