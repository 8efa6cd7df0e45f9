/*
 * Pushes a stored NotificationText to rxNotificationText, then calls sendEmptyAck with a callback
 * that hides the text notification; the text is pushed before sendEmptyAck receives the hide
 * callback.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationText
import eu.wellevex.sdk.domain.model.videoid.event.notification.crud.NotificationEvent
import eu.wellevex.sdk.videoid.model.VideoIdEvent

internal class VideoIdImpSubscribeText(
    private val videoIdImp: VideoIdImp,
    private val textNotification: NotificationText,
    private val notification: NotificationEvent,
    private val event: VideoIdEvent
) : Function0<Unit> {

    override fun invoke() {
        videoIdImp.rxNotificationText.invoke(textNotification)
        // The ttl comes from the NotificationEvent, the ack from the VideoIdEvent, and the ttl's
        // unit from videoIdImp.timeUnitAck.
        videoIdImp.sendEmptyAck(
            time = notification.ttl,
            timeUnit = videoIdImp.timeUnitAck,
            ack = event.ack,
            run = VideoIdImpHideNotificationText(videoIdImp)
        )
    }
}
