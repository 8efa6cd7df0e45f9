/*
 * Base fragment for a notification list: the owner assigns the list and two no-argument callbacks
 * before they are read.
 */
package eu.wellevex.sdk.base.ui.base.notification

import androidx.fragment.app.Fragment
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationList

abstract class NotificationListBaseFragment : Fragment() {

    lateinit var notificationData: NotificationList

    lateinit var feedback: () -> Unit
    lateinit var feedbackClose: () -> Unit
}
