/*
 * Shows one media notification through VideoIdImp's multimedia callback, then hands an empty
 * acknowledgement to sendEmptyAck.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMedia
import eu.wellevex.sdk.domain.model.videoid.event.notification.crud.NotificationEvent
import eu.wellevex.sdk.videoid.model.VideoIdEvent

internal class MultimediaNotificationAction(
    private val videoIdImp: VideoIdImp,
    private val notificationData: NotificationMedia,
    private val notification: NotificationEvent,
    private val event: VideoIdEvent) : () -> Unit {

    override fun invoke() {
        videoIdImp.rxNotificationMultimedia.invoke(notificationData)
        // The ack is built from the notification's ttl, VideoIdImp's timeUnitAck and the event's
        // ack. It carries a HideMultimediaNotificationAction for sendEmptyAck to run.
        videoIdImp.sendEmptyAck(
            notification.ttl,
            videoIdImp.timeUnitAck,
            event.ack,
            HideMultimediaNotificationAction(videoIdImp)
        )
    }
}
