/*
 * When invoked, first passes the media payload to videoIdImp.rxNotificationMultimedia, then calls
 * sendEmptyAck with the notification's ttl and ack, videoIdImp's timeUnitAck and a
 * NotificationMultimediaHideAction bound to the same videoIdImp.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMedia
import eu.wellevex.sdk.domain.model.videoid.event.notification.crud.NotificationEvent

internal class NotificationMultimediaAction(
    private val videoIdImp: VideoIdImp,
    private val notificationData: NotificationMedia,
    private val notification: NotificationEvent
): () -> Unit {

    override fun invoke() {
        videoIdImp.rxNotificationMultimedia(notificationData)
        videoIdImp.sendEmptyAck(notification.ttl, videoIdImp.timeUnitAck,
            notification.ack, NotificationMultimediaHideAction(
                videoIdImp
            )
        )
    }
}
