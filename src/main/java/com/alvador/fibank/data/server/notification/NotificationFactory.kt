/*
 * Converts between client notification models and their server forms through create overloads that
 * the compiler picks by argument type. The enabled flag is a Boolean on the client side and a
 * "Y"/"N" string on the server side.
 */
package com.alvador.fibank.data.server.notification

import com.alvador.fibank.data.notification.NotificationSettings
import com.alvador.fibank.data.notification.TypDeviceNotification
import com.alvador.fibank.data.save.UserLoginData
import com.alvador.fibank.data.server.save.TypUserLoginServ

@Suppress("unused")
object NotificationFactory {
    @JvmStatic
    fun create(data: TypDeviceNotification) = with(data) {
        TypDeviceNotificationServ(deviceId, notificationStat, platform, tokenId)

    }

    @JvmStatic
    fun create(data: UserLoginData) = with(data) {
        TypUserLoginServ(docId, event, password, system, username)
    }

    /**
     * Only an exact "Y" counts as enabled, so "y", "N" or any other string becomes false.
     */
    @JvmStatic
    fun create(input: NotificationSettingsServ) = NotificationSettings(
            input.event,
            input.eventId,
            input.notifEnabled == "Y")

    @JvmStatic
    fun create(input: NotificationSettings) = NotificationSettingsServ(
            input.event,
            input.eventId,
            if (input.notifEnabled) "Y" else "N")

    /**
     * Each element goes through the single-item overload, so the result keeps the input's order
     * and length.
     */
    @JvmStatic
    fun create(input: Array<NotificationSettingsServ>) = input.map { create(it) }.toTypedArray()

    @JvmStatic
    fun create(input: Array<NotificationSettings>) = input.map { create(it) }.toTypedArray()

}
