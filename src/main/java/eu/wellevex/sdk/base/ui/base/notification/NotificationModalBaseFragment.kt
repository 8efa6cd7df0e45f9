/*
 * DialogFragment base for notification media: the owner assigns the media and a no-argument
 * callback before either is read.
 */
package eu.wellevex.sdk.base.ui.base.notification

import androidx.fragment.app.DialogFragment
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMedia

abstract class NotificationModalBaseFragment : DialogFragment() {

    lateinit var notificationData: NotificationMedia

    lateinit var feedback: () -> Unit

}
