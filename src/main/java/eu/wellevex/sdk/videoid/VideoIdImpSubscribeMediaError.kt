/*
 * Binds a media error notification to a VideoIdImp; invoking forwards it to
 * rxNotificationMediaError and sends no ack, just as VideoIdImpFailedNotification does.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationErrorFeedbackMedia

internal class VideoIdImpSubscribeMediaError(
    private val videoIdImp: VideoIdImp,
    private val notificationData: NotificationErrorFeedbackMedia
) : Function0<Unit> {

    override fun invoke() {
        videoIdImp.rxNotificationMediaError.invoke(notificationData)
    }
}
