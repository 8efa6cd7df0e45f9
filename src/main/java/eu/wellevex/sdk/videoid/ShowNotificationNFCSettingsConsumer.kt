/*
 * Forwards each NotificationNFCSettings it receives to the emitter unchanged, so subscribers get
 * one item per call, in the order the calls occur.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationNFCSettings
import io.reactivex.ObservableEmitter

internal class ShowNotificationNFCSettingsConsumer(
    private val emitter: ObservableEmitter<NotificationNFCSettings>
): (NotificationNFCSettings) -> Unit {

    override fun invoke(notificationData: NotificationNFCSettings) {
        emitter.onNext(notificationData)
    }
}
