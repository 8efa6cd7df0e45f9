/*
 * Base fragment for OTP captcha notifications: the owner assigns the data, feedback1 (which takes
 * a String) and the no-argument feedback2 before use.
 */
package eu.wellevex.sdk.base.ui.base.notification

import androidx.fragment.app.Fragment
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationOtpCaptcha

abstract class NotificationOtpCaptchaBaseFragment : Fragment() {

    lateinit var notificationData: NotificationOtpCaptcha

    lateinit var feedback1: (finalText: String) -> Unit
    lateinit var feedback2: () -> Unit
}
