package eu.wellevex.sdk.base.ui.notification.customizable

import eu.wellevex.sdk.base.ui.base.notification.NotificationOtpCaptchaBaseFragment

/**
 * Base for an integrator's own look of this notification: returned by the matching
 * VideoIdServiceActivity.getCustom*Notification() hook, it gets the data and callbacks of the
 * SDK's fragment. [sendAckActionButton1] sends the code the user typed; [sendAckActionButton2] is
 * the second button (e.g. a new code), when the notification has one.
 */
abstract class CustomNotificationOtpCaptchaFragment : NotificationOtpCaptchaBaseFragment() {

    protected fun sendAckActionButton1(text: String) = feedback1(text)

    protected fun sendAckActionButton2() = feedback2()
}
