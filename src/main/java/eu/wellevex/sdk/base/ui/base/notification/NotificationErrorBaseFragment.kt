/*
 * Base fragment for a media error notification: the owner assigns the data and three no-argument
 * callbacks before any is read.
 */
package eu.wellevex.sdk.base.ui.base.notification

import androidx.fragment.app.Fragment
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMediaError

abstract class NotificationErrorBaseFragment : Fragment() {

    lateinit var notificationData: NotificationMediaError

    lateinit var feedback: () -> Unit

    lateinit var feedbackFooter: () -> Unit
    lateinit var feedbackClose: () -> Unit

}
