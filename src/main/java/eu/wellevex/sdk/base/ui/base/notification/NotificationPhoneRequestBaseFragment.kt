package eu.wellevex.sdk.base.ui.base.notification

import androidx.fragment.app.Fragment
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPhoneRequest

/**
 * Assign notificationData and feedback before the fragment reads them, or lateinit access throws.
 */
abstract class NotificationPhoneRequestBaseFragment : Fragment() {
    lateinit var notificationData: NotificationPhoneRequest
    lateinit var feedback: (phone: String) -> Unit
}
