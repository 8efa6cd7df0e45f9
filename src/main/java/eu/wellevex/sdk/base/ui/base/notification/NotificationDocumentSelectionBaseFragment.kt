/*
 * Base fragment for document selection: the owner assigns notificationData and feedback, a
 * callback taking an Int index, before either is read.
 */
package eu.wellevex.sdk.base.ui.base.notification

import androidx.fragment.app.Fragment
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationDocumentSelection

abstract class NotificationDocumentSelectionBaseFragment : Fragment() {

    lateinit var notificationData: NotificationDocumentSelection

    lateinit var feedback: (documentIndex: Int) -> Unit

}
