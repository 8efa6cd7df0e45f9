package eu.wellevex.sdk.base.ui.notification.customizable

import eu.wellevex.sdk.base.ui.base.notification.NotificationListBaseFragment

/**
 * Base for an integrator's own look of this notification: returned by the matching
 * VideoIdServiceActivity.getCustom*Notification() hook, it gets the data and callbacks of the
 * SDK's fragment. Its button acknowledges with [sendAckActionButton].
 */
abstract class CustomNotificationListFragment : NotificationListBaseFragment() {

    protected fun sendAckActionButton() = feedback()
}
