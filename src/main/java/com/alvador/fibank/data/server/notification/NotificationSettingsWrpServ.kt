/*
 * The array defaults to empty rather than null, so callers can iterate it without a null check.
 */
package com.alvador.fibank.data.server.notification

class NotificationSettingsWrpServ(
        var notificationSettings: Array<NotificationSettingsServ> = arrayOf()

)
