/*
 * Acknowledges the NFC settings notification's actionButton, together with a one-entry map telling
 * whether NFC is on, then pops the top fragment.
 */
package eu.wellevex.sdk.base.ui.base

import eu.wellevex.sdk.base.ui.model.Resource
import eu.wellevex.sdk.domain.model.videoid.event.notification.AckNotification
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationNFCSettings

internal class NfcSettingsAck(
    private val activity: VideoIdServiceActivity,
    private val resource: Resource<NotificationNFCSettings>
) :
    () -> Unit {
    override fun invoke() {
        // nfcActive is read at click time: a missing (null) default adapter or a disabled one
        // gives "false", and only an enabled adapter gives "true".
        activity.vm().sendNotificationAck(
            AckNotification(
                resource.data.actionButton,
                mapOf(
                    "nfcActive" to (activity.nfcManager.defaultAdapter?.isEnabled == true).toString()
                )
            )
        )
        activity.supportFragmentManager.popBackStack()
    }
}
