/*
 * Base fragment whose description media and title callback are assigned by the owner rather than
 * passed as arguments.
 */
package eu.wellevex.sdk.base.ui.base.notification

import androidx.fragment.app.Fragment
import eu.wellevex.sdk.domain.model.videoid.event.notification.DescriptionMedia

abstract class NotificationDescriptionBaseFragment : Fragment() {

    lateinit var notificationData: DescriptionMedia

    lateinit var feedback: (title: String) -> Unit

    /**
     * Lets callers check first, since reading an unassigned lateinit throws.
     */
    fun isDataInitialized(): Boolean {
        return this::notificationData.isInitialized
    }

}
