/*
 * Binds an NFC settings notification to a VideoIdImp; invoking forwards it to
 * rxNotificationNFCSettings, with no ack or hide callback.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationNFCSettings

internal class VideoIdImpSubscribeNfcSettings(
    private val videoIdImp: VideoIdImp,
    private val nfcSettingsNotification: NotificationNFCSettings
) : Function0<Unit> {

    override fun invoke() {
        videoIdImp.rxNotificationNFCSettings.invoke(nfcSettingsNotification)
    }
}
