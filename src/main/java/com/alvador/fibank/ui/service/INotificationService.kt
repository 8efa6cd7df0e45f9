/*
 * Declares the one operation sendNotification and the shared notification id, channel names and
 * resource references that NotificationService reads when it builds and posts its notification.
 */
package com.alvador.fibank.ui.service

import com.alvador.fibank.R

interface INotificationService {
    companion object Constants {
        /**
         * NotificationService posts every notification under this id, so a new one replaces the
         * one still shown instead of stacking.
         */
        const val DEVICE_UNLOCK_NOTIFICATION_ID = 15
        const val DEVICE_UNLOCK_CHANNEL_ID = "deviceUnlockChannelId"

        const val FIB_DEFAULT_CHANNEL = "default_channel"
        const val FIB_DEFAULT_CHANNEL_NAME = "Default Channel"

        const val FIB_NOTIFICATION_COLOR = R.color.notification_color
        const val FIB_NOTIFICATION_LOGO = R.drawable.ic_logo_notification
        const val FIB_NOTIFICATION_TITLE = R.string.app_name
        const val FIB_NOTIFICATIONS_GROUP = "group_key_notifs"
    }

    fun sendNotification()
}
