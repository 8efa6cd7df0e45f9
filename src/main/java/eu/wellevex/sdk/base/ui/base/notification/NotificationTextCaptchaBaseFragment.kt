package eu.wellevex.sdk.base.ui.base.notification

import androidx.fragment.app.Fragment
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationTextCaptcha

/**
 * Assign notificationData and feedback before the fragment reads them, or lateinit access throws.
 */
abstract class NotificationTextCaptchaBaseFragment : Fragment() {
    lateinit var notificationData: NotificationTextCaptcha
    lateinit var feedback: (captcha: String) -> Unit
}
