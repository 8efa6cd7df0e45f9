/*
 * Receives the phone number the user entered and sends it back as a notification acknowledgement
 * through the activity's view model. It then pops the top back-stack entry.
 */
package eu.wellevex.sdk.base.ui.base

import eu.wellevex.sdk.base.ui.model.Resource
import eu.wellevex.sdk.domain.model.videoid.event.notification.AckNotification
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPhoneRequest

internal class PhoneRequestFeedback(
    private val activity: VideoIdServiceActivity,
    private val resource: Resource<NotificationPhoneRequest>
) : (String) -> Unit {
    override fun invoke(phone: String) {
        // The number travels in the ack under the key "phone".
        val param = mapOf("phone" to phone)
        // resource.data must be non-null here, or the !! throws before anything is sent.
        activity.vm().sendNotificationAck(
            AckNotification(resource.data!!.actionButton, param)
        )

        // The pop happens only after the ack has been handed to the view model.
        with(activity) { supportFragmentManager.popBackStack() }
    }
}
