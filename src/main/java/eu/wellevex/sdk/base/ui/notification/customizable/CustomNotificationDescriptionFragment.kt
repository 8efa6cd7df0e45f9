package eu.wellevex.sdk.base.ui.notification.customizable

import eu.wellevex.sdk.base.ui.base.notification.NotificationDescriptionBaseFragment

/**
 * Base for an integrator's own look of this notification: returned by the matching
 * VideoIdServiceActivity.getCustom*Notification() hook, it gets the data and callbacks of the
 * SDK's fragment.
 */
abstract class CustomNotificationDescriptionFragment : NotificationDescriptionBaseFragment()
