package eu.wellevex.sdk.base.ui.base.notification

import androidx.fragment.app.Fragment
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMediaWarning

/**
 * The button, footer and close callbacks are separate. Assign each before it is invoked.
 */
abstract class NotificationWarningBaseFragment : Fragment() {
    lateinit var notificationData: NotificationMediaWarning
    lateinit var feedback: () -> Unit
    lateinit var feedbackFooter: () -> Unit
    lateinit var feedbackClose: () -> Unit
}
