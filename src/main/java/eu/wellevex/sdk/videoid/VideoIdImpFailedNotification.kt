/*
 * Binds an error-feedback media notification to a VideoIdImp, so a later no-argument call forwards
 * it to rxNotificationMediaError.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationErrorFeedbackMedia

internal class VideoIdImpFailedNotification(
    private val videoIdImp: VideoIdImp,
    private val notificationData: NotificationErrorFeedbackMedia
) : Function0<Unit> {

    override fun invoke() {
        videoIdImp.rxNotificationMediaError.invoke(notificationData)
    }
}
