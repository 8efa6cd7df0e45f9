/*
 * Base fragment for NFC settings notifications: the owner assigns its data and a no-argument
 * callback before either is read.
 */
package eu.wellevex.sdk.base.ui.base.notification

import androidx.fragment.app.Fragment
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationNFCSettings

abstract class NotificationNfcSettingsBaseFragment : Fragment() {

    lateinit var notificationData: NotificationNFCSettings

    lateinit var feedback: () -> Unit

}
