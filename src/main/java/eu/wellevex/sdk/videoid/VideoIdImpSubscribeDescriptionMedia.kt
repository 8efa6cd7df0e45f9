/*
 * Pushes a stored DescriptionMedia to rxNotificationDescriptionMedia, then calls sendEmptyAck with
 * a callback that hides the multimedia notification; invoking again repeats both steps.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.DescriptionMedia
import eu.wellevex.sdk.domain.model.videoid.event.notification.crud.NotificationEvent

internal class VideoIdImpSubscribeDescriptionMedia(
    private val videoIdImp: VideoIdImp,
    private val notificationData: DescriptionMedia,
    private val notification: NotificationEvent
) : Function0<Unit> {

    override fun invoke() {
        videoIdImp.rxNotificationDescriptionMedia.invoke(notificationData)
        // The ack is read from the NotificationEvent itself, unlike the text, well-done and
        // hologram handlers, which take event.ack.
        videoIdImp.sendEmptyAck(
            time = notification.ttl,
            timeUnit = videoIdImp.timeUnitAck,
            ack = notification.ack,
            run = VideoIdImpHideMultimediaAfterDescription(videoIdImp)
        )
    }
}
