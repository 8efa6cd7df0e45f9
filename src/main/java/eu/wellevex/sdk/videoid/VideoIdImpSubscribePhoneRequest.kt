/*
 * Binds a phone request notification to a VideoIdImp; invoking forwards it to
 * rxNotificationPhoneRequest, with no ack or hide callback.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPhoneRequest

internal class VideoIdImpSubscribePhoneRequest(
    private val videoIdImp: VideoIdImp,
    private val phoneRequestNotification: NotificationPhoneRequest
) : Function0<Unit> {

    override fun invoke() {
        videoIdImp.rxNotificationPhoneRequest.invoke(phoneRequestNotification)
    }
}
