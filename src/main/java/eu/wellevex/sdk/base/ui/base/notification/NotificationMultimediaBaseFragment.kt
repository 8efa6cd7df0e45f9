/*
 * Base fragment for multimedia notifications: the owner assigns the media and three callbacks, two
 * of which take nullable strings, before they are read.
 */
package eu.wellevex.sdk.base.ui.base.notification

import androidx.fragment.app.Fragment
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMedia

abstract class NotificationMultimediaBaseFragment : Fragment() {

    lateinit var notificationData: NotificationMedia

    lateinit var feedback: (title: String?) -> Unit
    lateinit var feedbackFooter: (feedback: String?) -> Unit
    lateinit var feedbackClose: () -> Unit

    /**
     * Guards reads of notificationData, which throws while it is unassigned.
     */
    fun isDataInitialized(): Boolean {
        return this::notificationData.isInitialized
    }
}
