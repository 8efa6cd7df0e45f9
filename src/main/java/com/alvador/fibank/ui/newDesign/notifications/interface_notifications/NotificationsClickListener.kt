package com.alvador.fibank.ui.newDesign.notifications.interface_notifications

import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.query.TypIbMessage

/**
 * Callbacks from the notification adapters when a message row or a type filter is tapped.
 */
interface NotificationsClickListener {
    fun notificationItemClick(itemsClicked: TypIbMessage)
    fun notificationTypeClick(itemClicked: KeyValuePairImpl)
}
