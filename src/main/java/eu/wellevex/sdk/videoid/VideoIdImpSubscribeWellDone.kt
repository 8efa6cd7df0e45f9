/*
 * Pushes a stored NotificationWellDone to rxNotificationWellDone, then calls sendEmptyAck with a
 * callback that hides the well-done notification, in the same order as VideoIdImpSubscribeText.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationWellDone
import eu.wellevex.sdk.domain.model.videoid.event.notification.crud.NotificationEvent
import eu.wellevex.sdk.videoid.model.VideoIdEvent

internal class VideoIdImpSubscribeWellDone(
    private val videoIdImp: VideoIdImp,
    private val wellDoneNotification: NotificationWellDone,
    private val notification: NotificationEvent,
    private val event: VideoIdEvent
) : Function0<Unit> {

    override fun invoke() {
        videoIdImp.rxNotificationWellDone.invoke(wellDoneNotification)
        // The ttl is read from the NotificationEvent and counted in videoIdImp.timeUnitAck, while
        // the ack is read from the VideoIdEvent.
        videoIdImp.sendEmptyAck(
            time = notification.ttl,
            timeUnit = videoIdImp.timeUnitAck,
            ack = event.ack,
            run = VideoIdImpHideNotificationWellDone(videoIdImp)
        )
    }
}
