/*
 * Pushes a stored HologramNotificationMedia to rxHologramNotificationMedia, then calls
 * sendEmptyAck with the notification's ttl and a callback that hides the multimedia notification.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.HologramNotificationMedia
import eu.wellevex.sdk.domain.model.videoid.event.notification.crud.NotificationEvent
import eu.wellevex.sdk.videoid.model.VideoIdEvent

internal class VideoIdImpSubscribeHologramMedia(
    private val videoIdImp: VideoIdImp,
    private val notificationData: HologramNotificationMedia,
    private val notification: NotificationEvent,
    private val event: VideoIdEvent
) : Function0<Unit> {

    override fun invoke() {
        videoIdImp.rxHologramNotificationMedia.invoke(notificationData)
        // The ttl is read from the NotificationEvent and the ack from the VideoIdEvent;
        // timeUnitAck gives the ttl its unit.
        videoIdImp.sendEmptyAck(
            time = notification.ttl,
            timeUnit = videoIdImp.timeUnitAck,
            ack = event.ack,
            run = VideoIdImpHideMultimediaAfterHologram(videoIdImp)
        )
    }
}
