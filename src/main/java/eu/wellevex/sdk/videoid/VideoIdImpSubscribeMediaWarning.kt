/*
 * Binds a media warning to a VideoIdImp; invoking forwards it to rxNotificationMediaWarning and,
 * unlike the text or media handlers, sends no ack.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMediaWarning

internal class VideoIdImpSubscribeMediaWarning(
    private val videoIdImp: VideoIdImp,
    private val notificationData: NotificationMediaWarning
) : Function0<Unit> {

    override fun invoke() {
        videoIdImp.rxNotificationMediaWarning.invoke(notificationData)
    }
}
